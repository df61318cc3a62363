/*
 * Confirm-button handler for a CustomDialog: calls the dialog's clickListener with which 0 when
 * one is set, then dismisses the dialog.
 */
package webapp.shell.main;

import android.view.View;

class ConfirmDialogListener implements View.OnClickListener {
    final CustomDialog customDialog;

    ConfirmDialogListener(CustomDialog customDialog) {
        this.customDialog = customDialog;
    }

    public void onClick(View v) {
        // Any exception is swallowed; if the callback throws, dismiss is skipped and the dialog
        // stays open.
        try {
            if (this.customDialog.clickListener != null) {
                this.customDialog.clickListener.onClick(this.customDialog, 0);
            }
            this.customDialog.dismiss();
        } catch (Exception ex) {
        }
    }
}
