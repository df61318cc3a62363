package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

class SearchKeyListener implements DialogInterface.OnKeyListener {

    final /* synthetic */ ExitDialog exitDialog;

    SearchKeyListener(ExitDialog exitDialog) {
        this.exitDialog = exitDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            return true;
        }
        return false;
    }
}
