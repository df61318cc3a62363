/*
 * Hides websiteFrame with GONE; ShowOverlayClickListener makes it visible again.
 */
package webapp.shell.main;

import android.view.View;

class HideViewClickListener implements View.OnClickListener {
    final WebViewActivity webViewActivity;

    HideViewClickListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    public void onClick(View v) {
        this.webViewActivity.websiteFrame.setVisibility(View.GONE);
    }
}
