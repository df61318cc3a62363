/*
 * Back button for the page: steps back in the web view's history when there is one, and does
 * nothing when the view is null or already on its first page.
 */
package webapp.shell.main;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final WebViewActivity webViewActivity;

    BackClickListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.webViewActivity.webView != null && this.webViewActivity.webView.canGoBack()) {
            this.webViewActivity.webView.goBack();
        }
    }
}
