/*
 * Shows websiteFrame and loads a decoded URL into lawWebView on every click; HideViewClickListener
 * hides the frame again.
 */
package webapp.shell.main;

import android.view.View;

import strings.StringDecoder;

class ShowOverlayClickListener implements View.OnClickListener {
    final WebViewActivity webViewActivity;

    ShowOverlayClickListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    public void onClick(View v) {
        this.webViewActivity.websiteFrame.setVisibility(View.VISIBLE);
        this.webViewActivity.lawWebView.loadUrl(StringDecoder.decode(""));
    }
}
