/*
 * Positive button of AdDialog: runs the dialog's positiveListener with which 0 when one is set,
 * then always dismisses the dialog.
 */
package webapp.shell.main;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final AdDialog adDialog;

    ConfirmClickListener(AdDialog adDialog) {
        this.adDialog = adDialog;
    }

    @Override
    public void onClick(View v) {
        if (adDialog.positiveListener != null) {
            adDialog.positiveListener.onClick(adDialog, 0);
        }
        adDialog.dismiss();
    }
}
