/*
 * A WebView subclass that turns on JavaScript and installs its own clients and key listener:
 * JsDialogClient shows the page's alert and confirm calls as native dialogs. The static helpers
 * post their work to the activity's UI thread through runOnUiThread, so they can be called from
 * any thread, for example when a download finishes.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;

import java.io.File;
import java.util.Locale;

public class ApkInstaller extends WebView {

    public boolean openInWebView;

    public ApkInstaller(Context context) {
        super(context);
        init();
    }

    public ApkInstaller(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new UrlOverrideWebViewClient(this));
        setWebChromeClient(new JsDialogClient(this));
        setOnKeyListener(new BackKeyListener(this));
    }

    public static void installApk(Activity activity, File file) {
        activity.runOnUiThread(new OpenFileDialog(activity, file));
    }

    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // For "report.PDF" the extension is lowercased to "pdf" before the lookup; the dot itself
        // is skipped.
        String type = dot < 0 ? null : MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type != null ? type : "*/*";
    }

    public static void showToast(Activity activity, String message) {
        activity.runOnUiThread(new ToastRunnable(activity, message));
    }
}
