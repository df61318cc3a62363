/*
 * Dialog button handler that ends the whole process when the owning ConfirmDialogTask is
 * cancelable; otherwise it only dismisses the dialog.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    final ConfirmDialogTask confirmDialogTask;

    ExitClickListener(ConfirmDialogTask confirmDialogTask) {
      this.confirmDialogTask = confirmDialogTask;
    }

    @Override
    public void onClick(DialogInterface ignore, int which) {
        if (this.confirmDialogTask.cancelable) {
            System.exit(0);
        }
        ignore.dismiss();
    }
}
