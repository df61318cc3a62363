/*
 * Makes the activity's website frame visible and loads a fixed URL into its law web view. Each
 * click reloads that page.
 */
package webapp.shell.main;

import android.view.View;

import strings.StringDecoder;

class ShowWebClickListener implements View.OnClickListener {
    final WebViewActivity webViewActivity;

    ShowWebClickListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.webViewActivity.websiteFrame.setVisibility(View.VISIBLE);
        this.webViewActivity.lawWebView.loadUrl(StringDecoder.decodeBase64Field(""));
    }
}
