/*
 * Forward-button handler that moves the activity's web view one page forward; a null web view or
 * no page ahead makes the click do nothing.
 */
package webapp.shell.main;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
        final WebViewActivity webViewActivity;

        ForwardClickListener(WebViewActivity webViewActivity) {
            this.webViewActivity = webViewActivity;
        }

        public void onClick(View v) {
            if (this.webViewActivity.webView != null && this.webViewActivity.webView.canGoForward()) {
                this.webViewActivity.webView.goForward();
            }
        }
    }
