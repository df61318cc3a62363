/*
 * View click listener that hands off to the activity's exit() method, with no checks of its own.
 */
package webapp.shell.main;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final WebViewActivity webViewActivity;

    ExitClickListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onClick(View v) {
        this.webViewActivity.exit();
    }
}
