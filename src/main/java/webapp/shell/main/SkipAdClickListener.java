/*
 * Click handler that hides lawsLayout and calls the activity's jump, but only when privacy consent
 * is not required or privacyAgreed was set at construction.
 */
package webapp.shell.main;

import android.view.View;

class SkipAdClickListener implements View.OnClickListener {
    final WebViewActivity webViewActivity;
    final boolean privacyAgreed;

    SkipAdClickListener(WebViewActivity webViewActivity, boolean privacyAgreed) {
        this.webViewActivity = webViewActivity;
        this.privacyAgreed = privacyAgreed;
    }

    public void onClick(View v) {
        // Reduces to privacyAgreed || !isPrivacyConsentRequired; with consent required and
        // privacyAgreed false, the click does nothing.
        if (AppConfig.isPrivacyConsentRequired && this.privacyAgreed || !AppConfig.isPrivacyConsentRequired) {
            this.webViewActivity.lawsLayout.setVisibility(View.GONE);
            this.webViewActivity.jump();
        }
    }
}
