package webapp.shell.main;

import android.view.View;

class SkipAdClickListener implements View.OnClickListener {
    final WebViewActivity webViewActivity;
    final boolean isSkippable;

    SkipAdClickListener(WebViewActivity webViewActivity, boolean isSkippable) {
        this.webViewActivity = webViewActivity;
        this.isSkippable = isSkippable;
    }

    public void onClick(View v) {
        if (AppConfig.isPrivacyConsentRequired && this.isSkippable || !AppConfig.isPrivacyConsentRequired) {
            this.webViewActivity.lawsLayout.setVisibility(View.GONE);
            this.webViewActivity.jump();
        }
    }
}
