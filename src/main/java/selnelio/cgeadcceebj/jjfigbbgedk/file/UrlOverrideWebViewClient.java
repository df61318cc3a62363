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
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
    }

    @Override
    public void onReceivedError(WebView webView, int i2, String str, String str2) {
        super.onReceivedError(webView, i2, str, str2);
    }

    // Other schemes go to an external app; web URLs load in place only when enabled.
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        if (!str.startsWith(StringDecoder.decodeBase64Field("")) && !str.startsWith(StringDecoder.decodeBase64Field("")) && !str.startsWith("ftp")) {
            try {
                Intent parseUri = Intent.parseUri(str, 1);
                parseUri.addCategory(Intent.CATEGORY_BROWSABLE);
                parseUri.setComponent(null);
                parseUri.setSelector(null);
                this.apkInstaller.getContext().startActivity(parseUri);
                return true;
            } catch (URISyntaxException | ActivityNotFoundException e) {
                return false;
            }
        } else if (this.apkInstaller.openInWebView) {
            webView.loadUrl(str);
            return true;
        } else {
            try {
                Intent parseUri2 = Intent.parseUri(str, 1);
                parseUri2.addCategory(Intent.CATEGORY_BROWSABLE);
                parseUri2.setComponent(null);
                parseUri2.setSelector(null);
                this.apkInstaller.getContext().startActivity(parseUri2);
                return true;
            } catch (URISyntaxException | ActivityNotFoundException e2) {
                return false;
            }
        }
    }
}
