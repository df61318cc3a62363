/*
 * Hosts a web view that loads a fixed page and handles its file uploads. `openFileChooseProcess`
 * launches a system chooser for any file type with request code 0. `onActivityResult` hands the
 * picked Uri to whichever pending callback is set and clears it, or sends null to both on cancel.
 * `onDestroy` destroys the web view before the activity ends.
 */
package webapp.shell.main;

import selnelio.cgeadcceebj.jjfigbbgedk.util.BaseWebView;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.smtt.sdk.ValueCallback;

import strings.StringDecoder;

public class WebFileChooserActivity extends Activity {
    /**
     * These hold pending file requests from the page: one callback takes a single Uri and the
     * other an array. Each is set to null once answered.
     */
    ValueCallback<Uri> filePathCallback;
    ValueCallback<Uri[]> filePathCallbackLollipop;
    private BaseWebView webView;

    @Override //android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_file_chooser);
        webView = (BaseWebView) findViewById(R.id.web_filechooser);
        // The chrome client receives this activity so it can reach `openFileChooseProcess` and the
        // two callback fields.
        webView.setWebChromeClient(new WebFileChooserChromeClient(this));
        webView.loadUrl(StringDecoder.decodeBase64Field(""));
    }

    final void openFileChooseProcess() {
        Intent i = new Intent(StringDecoder.decodeBase64Field(""));
        i.addCategory(StringDecoder.decodeBase64Field(""));
        i.setType("*/*");
        // Request code 0 is the value `onActivityResult` checks before delivering a result.
        startActivityForResult(Intent.createChooser(i, StringDecoder.decodeBase64Field("")), 0);
    }

    @Override // android.app.Activity
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is RESULT_OK, 0 is RESULT_CANCELED
        if (resultCode == -1) {
            // Results from any other request code return without touching the callbacks.
            if (requestCode == 0) {
                if (this.filePathCallback != null) {
                    // A null intent gives a null Uri instead of throwing.
                    Uri result = intent == null || resultCode != -1 ? null : intent.getData();
                    this.filePathCallback.onReceiveValue(result);
                    this.filePathCallback = null;
                }
                if (filePathCallbackLollipop != null) {
                    Uri result2 = intent == null || resultCode != -1 ? null : intent.getData();
                    // The array callback always gets a one-element array, whose element is null
                    // when the intent carried no data.
                    filePathCallbackLollipop.onReceiveValue(new Uri[]{result2});
                    filePathCallbackLollipop = null;
                    return;
                }
                return;
            }
            return;
        } else if (resultCode == 0) {
            if (this.filePathCallback != null) {
                this.filePathCallback.onReceiveValue(null);
                this.filePathCallback = null;
            }
            if (filePathCallbackLollipop != null) {
                filePathCallbackLollipop.onReceiveValue(null);
                filePathCallbackLollipop = null;
            }
            return;
        } else {
            return;
        }
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        // The web view is destroyed before `super.onDestroy` so its resources are released while
        // the activity still exists. The null check covers a web view that was never found.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
