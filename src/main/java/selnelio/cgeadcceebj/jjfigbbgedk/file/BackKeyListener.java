/*
 * Key listener that turns a Back press into a goBack on the installer while it can go back,
 * consuming the event; any other key passes through unhandled.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {

    final ApkInstaller apkInstaller;

    BackKeyListener(ApkInstaller apkInstaller) {
        this.apkInstaller = apkInstaller;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the down event is acted on, so one press triggers a single goBack instead of one
        // each for down and up.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK && apkInstaller.canGoBack()) {
                apkInstaller.goBack();
                return true;
            }
        }
        return false;
    }
}
