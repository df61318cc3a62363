/*
 * WebView client that decides where each navigated URL goes. A URL that starts with neither
 * decoded prefix nor "ftp" is parsed as an intent URI and given to another app. A URL that matches
 * loads in the same WebView when ApkInstaller.openInWebView is set; otherwise it is also given to
 * another app. The page lifecycle and error callbacks just defer to WebViewClient.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

import strings.StringDecoder;

class UrlOverrideWebViewClient extends WebViewClient {
    final ApkInstaller apkInstaller;

    UrlOverrideWebViewClient(ApkInstaller apkInstaller) {
        this.apkInstaller = apkInstaller;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    // Other schemes go to an external app; web URLs load in place only when enabled.
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // The prefix tests are case-sensitive, and "ftp" also matches any scheme that starts with
        // those letters.
        if (!url.startsWith(StringDecoder.decodeBase64Field("")) && !url.startsWith(StringDecoder.decodeBase64Field("")) && !url.startsWith("ftp")) {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector stops the URI from naming an exact target,
                // so only browsable activities matching the intent can receive it.
                intent.setComponent(null);
                intent.setSelector(null);
                this.apkInstaller.getContext().startActivity(intent);
                // Returning true tells the WebView the navigation is handled, so it does not load
                // the URL itself.
                return true;
            } catch (URISyntaxException | ActivityNotFoundException e) {
                // On a parse error or when no activity matches, false lets the WebView try to load
                // the URL itself.
                return false;
            }
        } else if (this.apkInstaller.openInWebView) {
            // Loading the URL here and returning true keeps navigation inside this view.
            webView.loadUrl(url);
            return true;
        } else {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                this.apkInstaller.getContext().startActivity(intent);
                return true;
            } catch (URISyntaxException | ActivityNotFoundException e) {
                return false;
            }
        }
    }
}
