/*
 * Bound to the main looper, so its messages run on the UI thread wherever they are sent from: what
 * 1 calls the activity's init(), what 0 hides the welcome screen, and any other value is ignored.
 */
package webapp.shell.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MessageHandler extends Handler {
    final WebViewActivity webViewActivity;

    MessageHandler(WebViewActivity webViewActivity) {
        super(Looper.getMainLooper());
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            this.webViewActivity.init();
        } else if (msg.what == 0) {
            // the page has been up for a while: the welcome screen must be gone by now
            this.webViewActivity.hideWelcome();
        }
    }
}
