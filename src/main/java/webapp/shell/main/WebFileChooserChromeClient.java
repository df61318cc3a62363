/*
 * Routes every file-picker request from the web view to WebFileChooserActivity: each entry point
 * stores the web view's callback on the activity and then calls openFileChooseProcess, which can
 * deliver the chosen file through it. The three openFileChooser overloads store a single-Uri
 * callback in filePathCallback and ignore acceptType and capture; onShowFileChooser stores the
 * array callback in filePathCallbackLollipop and ignores the params. Storing before calling
 * matters, since the chooser process needs the callback already set.
 */
package webapp.shell.main;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class WebFileChooserChromeClient extends WebChromeClient {
    final WebFileChooserActivity fileChooserActivity;

    WebFileChooserChromeClient(WebFileChooserActivity fileChooserActivity) {
        this.fileChooserActivity = fileChooserActivity;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        this.fileChooserActivity.filePathCallback = uploadMsg;
        this.fileChooserActivity.openFileChooseProcess();
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        this.fileChooserActivity.filePathCallback = uploadMsg;
        this.fileChooserActivity.openFileChooseProcess();
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        this.fileChooserActivity.filePathCallback = uploadFile;
        this.fileChooserActivity.openFileChooseProcess();
    }

    /**
     * Returning true tells the web view the app will answer through filePathCallback, so the
     * activity has to invoke it, even with no result.
     */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        this.fileChooserActivity.filePathCallbackLollipop = filePathCallback;
        this.fileChooserActivity.openFileChooseProcess();
        return true;
    }
}
