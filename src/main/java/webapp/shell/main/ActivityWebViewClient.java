/*
 * Decides, for each navigation in the app's web view, whether the page loads in place, opens in
 * the external browser, or is handed to another app, and runs scripts after every finished page.
 * shouldOverrideUrlLoading first asks the owning activity's urlCanLoad with the lowercased URL,
 * then filters against the comma-separated AppConfig.allowedUrlKeywords. onPageFinished schedules
 * message 0 on the activity's messageHandler 5 seconds later, refreshes the forward button and
 * evaluates the configured scripts.
 */
package webapp.shell.main;

import android.os.Build;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import strings.StringDecoder;

class ActivityWebViewClient extends WebViewClient {
    final WebViewActivity webViewActivity;

    ActivityWebViewClient(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (this.webViewActivity.urlCanLoad(url.toLowerCase())) {
            if (!AppConfig.allowedUrlKeywords.equals("")) {
                boolean matched = false;
                for (String keyword : AppConfig.allowedUrlKeywords.split(",")) {
                    if (url.toLowerCase().contains(keyword.toLowerCase())) {
                        matched = true;
                        break;
                    }
                }
                if (!matched) {
                    WebViewActivity.openBrowser(this.webViewActivity.activity, url);
                    return true;
                }
            }
            // Returning false lets the web view load the URL itself; returning true means it was
            // handled here.
            return false;
        } else {
            // URLs the activity refuses never load in the web view.
            this.webViewActivity.startThirdpartyApp(url);
            return true;
        }
    }

    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.webViewActivity.messageHandler.sendEmptyMessageDelayed(0, 5000);
        // Build.VERSION.SDK is the API level as a string, so it is parsed first.
        if (Integer.parseInt(Build.VERSION.SDK) >= 16) {
            this.webViewActivity.changeGoForwardButton(view);
        }
        if (!"".equals(AppConfig.injectScript)) {
            this.webViewActivity.webView.evaluateJavascript(AppConfig.injectScript, null);
        }
        if (!AppConfig.isScreenCaptureAllowed) {
            this.webViewActivity.webView.evaluateJavascript(StringDecoder.decode(""), null);
        }
        // Evaluated after every page whatever the flags; the middle part is added only when
        // isInjectEnabled is set.
        this.webViewActivity.webView.evaluateJavascript(StringDecoder.decode("") + (AppConfig.isInjectEnabled ? StringDecoder.decode("") : "") + StringDecoder.decode(""), null);
    }
}
