/*
 * Both the down and the up event of KEYCODE_BACK count as handled, while any other key returns
 * false and gets the dialog's normal handling.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

// The registration dialog swallows the back key
class BackKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
