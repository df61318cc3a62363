/*
 * Posts itself again on the given handler after each run, so one first post keeps the navigation
 * bar hidden until the activity is finishing.
 */
package webapp.shell.main;

import android.os.Handler;

import selnelio.cgeadcceebj.jjfigbbgedk.util.NavBarUtils;

// Hides the navigation bar again every two seconds while the activity runs
class AutoHideRunnable implements Runnable {
    final WebViewActivity webViewActivity;
    final Handler handler;

    AutoHideRunnable(WebViewActivity webViewActivity, Handler handler) {
        this.webViewActivity = webViewActivity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Returning here ends the chain, since no further post is made once the activity is
        // finishing.
        if (this.webViewActivity.isFinishing()) {
            return;
        }
        NavBarUtils.hideBottomUIMenu(this.webViewActivity);
        this.handler.postDelayed(this, 2000);
    }
}
