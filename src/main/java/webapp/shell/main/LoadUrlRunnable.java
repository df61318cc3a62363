/*
 * Loads finalUrl in the activity's web view when run, so a load can be posted to a handler instead
 * of run at once.
 */
package webapp.shell.main;

class LoadUrlRunnable implements Runnable {
        final String finalUrl;
        final WebViewActivity webViewActivity;

        LoadUrlRunnable(WebViewActivity webViewActivity, String str) {
            this.webViewActivity = webViewActivity;
            this.finalUrl = str;
        }

        public void run() {
            this.webViewActivity.webView.loadUrl(this.finalUrl);
        }
    }
