/*
 * Home button: loads the activity's homeUrl in the web view, and does nothing while the web view
 * is null.
 */
package webapp.shell.main;

import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final WebViewActivity webViewActivity;

    HomeClickListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.webViewActivity.webView != null) {
            this.webViewActivity.webView.loadUrl(this.webViewActivity.homeUrl);
        }
    }
}
