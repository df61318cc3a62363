/*
 * Touch listener that never consumes the event: returning false lets the view handle every touch
 * as usual.
 */
package webapp.shell.main;

import android.view.MotionEvent;
import android.view.View;

class EditTouchListener implements View.OnTouchListener {
    final WebViewActivity webViewActivity;

    EditTouchListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
