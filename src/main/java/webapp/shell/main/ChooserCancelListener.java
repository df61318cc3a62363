/*
 * When the chooser dialog is cancelled, for example by back or an outside tap, it hands off to the
 * activity's releaseUpload.
 */
package webapp.shell.main;

import android.content.DialogInterface;

class ChooserCancelListener implements DialogInterface.OnCancelListener {
    final WebViewActivity webViewActivity;

    ChooserCancelListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.webViewActivity.releaseUpload();
    }
}
