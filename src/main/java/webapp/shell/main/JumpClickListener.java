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
        if ((AppConfig.isPrivacyConsentRequired && this.requireAd) || !AppConfig.isPrivacyConsentRequired) {
            this.webViewActivity.lawsLayout.setVisibility(8);
            this.webViewActivity.jump();
        }
    }
}
