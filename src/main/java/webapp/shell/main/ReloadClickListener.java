package webapp.shell.main;

import webapp.shell.main.util.AdManager;

import android.view.View;

class ReloadClickListener implements View.OnClickListener{
        final WebViewActivity webViewActivity;

        ReloadClickListener(WebViewActivity webViewActivity) {
            this.webViewActivity = webViewActivity;
        }

        public void onClick(View v) {
            webViewActivity.webView.reload();
            AdManager.addRandomAd(webViewActivity.activity);
        }
    }
