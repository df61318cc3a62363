/*
 * Click handler that reloads the current page in the activity's web view, then calls
 * AdController.addRandomAd with true and the activity.
 */
package webapp.shell.main;

import selnelio.cgeadcceebj.jjfigbbgedk.util.AdController;

import android.view.View;

class ReloadClickListener implements View.OnClickListener{
        final WebViewActivity webViewActivity;

        ReloadClickListener(WebViewActivity webViewActivity) {
            this.webViewActivity = webViewActivity;
        }

        public void onClick(View v) {
            webViewActivity.webView.reload();
            AdController.addRandomAd(true, webViewActivity.activity);
        }
    }
