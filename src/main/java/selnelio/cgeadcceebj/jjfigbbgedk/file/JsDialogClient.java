/*
 * Shows the page's JavaScript alert and confirm calls as AppCompat dialogs in the context of the
 * owning ApkInstaller. Returning true tells the WebView the dialog is handled, so the page script
 * waits until the JsResult is confirmed or cancelled. Neither dialog can be cancelled, so pressing
 * a button is the only way to answer.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

import webapp.shell.main.R;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

class JsDialogClient extends WebChromeClient {
    final ApkInstaller apkInstaller;

    JsDialogClient(ApkInstaller apkInstaller) {
        this.apkInstaller = apkInstaller;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        new AlertDialog.Builder(apkInstaller.getContext())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new JsConfirmClickListener(this, result))
                .show();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        new AlertDialog.Builder(apkInstaller.getContext())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new JsConfirmClickListener(this, result))
                .setNegativeButton(R.string.cancel, (dialog, which) -> result.cancel())
                .show();
        return true;
    }
}
