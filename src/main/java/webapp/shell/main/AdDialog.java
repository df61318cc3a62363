/*
 * Shows an ad in a dialog as wide as the screen and as tall as its content, with confirm and
 * cancel text buttons below the ad. The constructor sizes the window, builds the content view from
 * the `dialog_ad` layout and turns off cancelling. `onCreate` attaches that view with the same
 * size, and `setAd` fills or hides the ad area at any point after construction. `show` refuses to
 * run when the host activity is going away, and `dismiss` ignores errors. Setup failures are
 * reported through `ShowCommonMessage`.
 */
package webapp.shell.main;

import selnelio.cgeadcceebj.jjfigbbgedk.base.BaseDialog;
import selnelio.cgeadcceebj.jjfigbbgedk.util.AppUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class AdDialog extends BaseDialog {
    /**
     * The constructor replaces both defaults, setting the width to `AppUtils.screenWidth` and the
     * height to WRAP_CONTENT. `onCreate` then reuses the pair for the content view's layout
     * params.
     */
    private int dialogWidth = 0;
    private int dialogHeight = 300;
    protected Context context;
    protected Resources resources;

    private View contentView;
    private RelativeLayout adContainer;
    private TextView confirmView;
    private TextView cancelView;
    DialogInterface.OnClickListener positiveListener = null;

    public AdDialog(Context context) {
        super(context, R.style.ad_dialog);

        try {
            this.context = context;
            this.resources = context.getResources();
            Window window = this.getWindow();
            this.dialogWidth = AppUtils.screenWidth;
            this.dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

            // The size is set on the window attributes so the dialog frame matches the view
            // attached later in `onCreate`.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = dialogWidth;
            lp.height = dialogHeight;
            window.setAttributes(lp);
            // Both touching outside and the back key are disabled, so the dialog closes only
            // through its buttons or an explicit `dismiss`.
            this.setCanceledOnTouchOutside(false);
            // The view is built in the constructor, not in `onCreate`, so `adContainer` exists and
            // `setAd` works before `show` is called.
            this.contentView = initFavorStyleView1(context);
            setCancelable(false);
        } catch (Exception ex) {
            // Any exception during setup is shown to the user as an alert with the exception's
            // localized message instead of being thrown to the caller.
            ShowCommonMessage(context, ex.getLocalizedMessage());
        }
    }

    /**
     * Returns without showing anything when `context` is null. Otherwise it shows a one-button
     * alert with the given message, which a touch outside also closes.
     */
    public static void ShowCommonMessage(Context context, String message) {
        if (context == null) {
            return;
        }

        AlertDialog d = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.message_title))
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.confirm), new MessageClickListener())
                .create();
        d.setCanceledOnTouchOutside(true);
        d.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Attaches the view built in the constructor, using the width and height that were already
        // applied to the window.
        addContentView(this.contentView, new ViewGroup.LayoutParams(this.dialogWidth, this.dialogHeight));
    }

    @Override
    public void show() {
        // The context must be an Activity, or the cast throws. The null check covers only a null
        // context.
        Activity act = (Activity) context;
        if (act != null) {
            if (act.isFinishing()) return;
            // `isDestroyed` exists only from API 17 (JELLY_BEAN_MR1), so on older devices only the
            // finishing check applies. Showing a dialog over an activity that is closing would
            // fail, so the call returns silently instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && act.isDestroyed()) return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Any exception from `super.dismiss`, such as one from a window that is already detached,
        // is swallowed so callers never crash here.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    private View initFavorStyleView1(Context context) {
        // Also stores the context in the inherited `mContext` field.
        this.mContext = context;
        View v = View.inflate(context, R.layout.dialog_ad, null);
        adContainer = (RelativeLayout) v.findViewById(R.id.rl_content);
        confirmView = (TextView) v.findViewById(R.id.tv_confirm);
        cancelView = (TextView) v.findViewById(R.id.tv_cancel);
        confirmView.setOnClickListener(new ConfirmClickListener(this));
        cancelView.setOnClickListener(new DismissClickListener(this));
        return v;
    }

    /**
     * Only the listener is stored, in `positiveListener`. Returning `this` allows chained calls.
     */
    public AdDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    /**
     * With a non-null ad, the container is emptied first, so repeated calls leave exactly one ad
     * view. A null ad sets the container to GONE so it takes no space. If the container was never
     * found, the call does nothing.
     */
    public void setAd(TTNativeExpressAd ad) {
        if (adContainer!=null){
            if(ad!=null){
                adContainer.setVisibility(View.VISIBLE);
                adContainer.removeAllViews();
                adContainer.addView(ad.getExpressAdView());
            }else{
                adContainer.setVisibility(View.GONE);
            }
        }
    }
}
