/*
 * Dialog key listener that consumes the search key so the dialog never receives it, and passes
 * every other key on; the stored UpdateCheckTask is not consulted.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

class SearchKeyListener implements DialogInterface.OnKeyListener {

    final UpdateCheckTask updateCheckTask;

    SearchKeyListener(UpdateCheckTask updateCheckTask) {
        this.updateCheckTask = updateCheckTask;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            return true;
        }
        return false;
    }
}
