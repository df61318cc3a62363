/*
 * A web view subclass that keeps a reference to its owning WebViewActivity, set after construction
 * by setWebViewPage and null until then.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

import webapp.shell.main.WebViewActivity;

// The X5 web view of the main screen
public class SlidingWebView extends WebView {
    WebViewActivity webViewActivity;

    public SlidingWebView(Context context) {
        super(context);
    }

    public SlidingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWebViewPage(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }
}
