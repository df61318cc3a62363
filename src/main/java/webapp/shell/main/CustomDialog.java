/*
 * The constructor builds a vertical layout of title, message and a trailing button row, then wires
 * both buttons; the setters fill in texts and listeners afterwards and return this for chaining.
 * The positive button goes through ConfirmDialogListener, which receives the dialog, while the
 * negative button calls negativeListener and then always dismisses.
 */
package webapp.shell.main;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import selnelio.cgeadcceebj.jjfigbbgedk.base.BaseDialog;

// A plain dialog with a title, a message and two buttons, built in code
public class CustomDialog extends BaseDialog {
    /**
     * Set by setPositiveButton; package-visible, unlike the private negativeListener.
     */
    DialogInterface.OnClickListener clickListener;
    private DialogInterface.OnClickListener negativeListener;
    private final TextView titleView;
    private final TextView messageView;
    private final Button negativeButton;
    private final Button positiveButton;

    public CustomDialog(Context context) {
        super(context, R.style.ad_dialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        // Padding values are raw pixels, not dp, so the same numbers give less spacing on denser
        // screens.
        layout.setPadding(32, 32, 32, 16);
        this.titleView = new TextView(context);
        this.titleView.setTextSize(18);
        this.titleView.setTextColor(0xFF212121);
        this.messageView = new TextView(context);
        this.messageView.setTextColor(0xFF424242);
        this.messageView.setPadding(0, 24, 0, 24);
        LinearLayout buttons = new LinearLayout(context);
        // Gravity.END pushes both buttons to the trailing edge; negative is added first, so it
        // sits before the positive button.
        buttons.setGravity(Gravity.END);
        this.negativeButton = new Button(context);
        this.positiveButton = new Button(context);
        buttons.addView(this.negativeButton);
        buttons.addView(this.positiveButton);
        layout.addView(this.titleView);
        layout.addView(this.messageView);
        layout.addView(buttons);
        setContentView(layout);
        this.positiveButton.setOnClickListener(new ConfirmDialogListener(this));
        // A null negativeListener is allowed, and the button then only dismisses.
        this.negativeButton.setOnClickListener(v -> {
            if (this.negativeListener != null) {
                this.negativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            }
            dismiss();
        });
    }

    public CustomDialog setTitleEx(String title) {
        this.titleView.setText(title);
        return this;
    }

    public CustomDialog setMessageEx(String message) {
        this.messageView.setText(message);
        return this;
    }

    /**
     * Texts and listeners can be set at any time after construction; a button never given text
     * still shows, without a label.
     */
    public CustomDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeButton.setText(text);
        this.negativeListener = listener;
        return this;
    }

    public CustomDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        this.positiveButton.setText(text);
        this.clickListener = listener;
        return this;
    }
}
