package webapp.shell.main;

import android.view.View;

class ConfirmDialogListener implements View.OnClickListener {
    final CustomDialog dialog2;

    ConfirmDialogListener(CustomDialog dialog2) {
        this.dialog2 = dialog2;
    }

    public void onClick(View v) {
        try {
            if (this.dialog2.clickListener != null) {
                this.dialog2.clickListener.onClick(this.dialog2, 0);
            }
            this.dialog2.dismiss();
        } catch (Exception ex) {
        }
    }
}
