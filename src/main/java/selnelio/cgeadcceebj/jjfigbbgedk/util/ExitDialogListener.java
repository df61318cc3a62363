package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final boolean skipExit;

    ExitDialogListener(boolean skipExit) {
        this.skipExit = skipExit;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (!this.skipExit) {
            System.exit(0);
        }
    }
}
