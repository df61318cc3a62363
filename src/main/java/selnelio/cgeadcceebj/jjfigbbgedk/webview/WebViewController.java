/*
 * Connects the web view's page events to WebViewActivity. The constructor registers the controller
 * as the view's chrome client. Progress drives the progress bar, titles go to the activity, and
 * file-chooser requests store the page's callback on the activity before opening its image
 * chooser. Full-screen video attaches the page's custom view to the window's decor view and
 * toggles both the activity's full-screen mode and App.isVideoFullScreen.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.webview;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import webapp.shell.main.App;
import webapp.shell.main.WebViewActivity;

// The chrome client of the main web view: progress, title, file chooser and full-screen video
public class WebViewController extends WebChromeClient {
    final WebViewActivity webViewActivity;
    final WebView webView;
    final ProgressBar progressBar;
    final Activity activity;
    private View customView;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    public WebViewController(WebViewActivity webViewActivity, WebView webView, ProgressBar progressBar, Activity activity) {
        this.webViewActivity = webViewActivity;
        this.webView = webView;
        this.progressBar = progressBar;
        this.activity = activity;
        // Registering here means constructing the controller is enough; a later setWebChromeClient
        // on the same view would replace it.
        webView.setWebChromeClient(this);
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        this.progressBar.setProgress(progress);
        // Hidden at 100 and shown for any lower value, so a new load brings the bar back.
        this.progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        this.webViewActivity.onReceivedTitle(title);
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // Returning true tells the web view this callback will be answered, so the activity must
        // later deliver a result through the stored field.
        this.webViewActivity.fileChooserCallbacks = callback;
        this.webViewActivity.openImageChooserActivity();
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
        // The single-file callback is stored in a separate field from the multi-file one above.
        this.webViewActivity.fileChooserCallback = callback;
        this.webViewActivity.openImageChooserActivity();
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // Only one custom view at a time: a second request is refused at once by telling its
        // callback the view is hidden.
        if (this.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        this.customView = view;
        this.customViewCallback = callback;
        ((ViewGroup) this.activity.getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(-1, -1));
        App.isVideoFullScreen = true;
        this.webViewActivity.showFullScreen(true);
    }

    @Override
    public void onHideCustomView() {
        // Does nothing when no custom view is shown, so a repeated hide changes no state.
        if (this.customView == null) {
            return;
        }
        ((ViewGroup) this.activity.getWindow().getDecorView()).removeView(this.customView);
        this.customView = null;
        // The page's callback is told only after the view is removed and the field cleared.
        this.customViewCallback.onCustomViewHidden();
        App.isVideoFullScreen = false;
        this.webViewActivity.showFullScreen(false);
    }
}
