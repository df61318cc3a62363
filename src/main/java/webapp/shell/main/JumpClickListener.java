package webapp.shell.main;

import android.view.View;

class JumpClickListener implements View.OnClickListener {
    final WebViewActivity webViewActivity;
    final boolean requireAd;

    JumpClickListener(WebViewActivity webViewActivity, boolean requireAd) {
        this.webViewActivity = webViewActivity;
        this.requireAd = requireAd;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if ((AppConfig.isExternalBrowserOnly && this.requireAd) || !AppConfig.isExternalBrowserOnly) {
            this.webViewActivity.lawsLayout.setVisibility(8);
            this.webViewActivity.jump();
        }
    }
}
