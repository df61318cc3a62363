package webapp.shell.main;

import android.view.View;

class JumpClickListener implements View.OnClickListener {
    final WebViewActivity webViewActivity;
    final boolean privacyAgreed;

    JumpClickListener(WebViewActivity webViewActivity, boolean privacyAgreed) {
        this.webViewActivity = webViewActivity;
        this.privacyAgreed = privacyAgreed;
    }

    /**
     * Handles a click on the legal-terms layout. It hides that layout and calls `jump()`, but when
     * `AppConfig` requires privacy consent, only if `privacyAgreed` was true when this listener
     * was built.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The condition is `!required || agreed`. Required with agreed false blocks the click,
        // while not required lets it through whatever the flag says.
        if ((AppConfig.isPrivacyConsentRequired && this.privacyAgreed) || !AppConfig.isPrivacyConsentRequired) {
            this.webViewActivity.lawsLayout.setVisibility(View.GONE);
            this.webViewActivity.jump();
        }
    }
}
