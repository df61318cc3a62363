/*
 * Dialog button handler that only dismisses its dialog, whichever button was pressed.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final OpenFileDialog owner;

    DismissClickListener(OpenFileDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(DialogInterface ignore, int which) {
        ignore.dismiss();
    }
}
