/*
 * A third-party WebView subclass. Only the constructor that takes attributes, which is the one
 * used when the view is inflated from layout XML, turns on JavaScript.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class BaseWebView extends WebView {
    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }
}
