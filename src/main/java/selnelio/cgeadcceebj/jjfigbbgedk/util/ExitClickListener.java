/*
 * Dialog button listener that ends the whole process with System.exit(0); onClick reads neither
 * the dialog, the button index nor the stored listener.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {

    final /* synthetic */ CancelClickListener cancelClickListener;

    ExitClickListener(CancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
