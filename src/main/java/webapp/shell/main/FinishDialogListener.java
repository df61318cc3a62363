/*
 * Dialog button handler that finishes the owning WebViewActivity; it does not call dismiss on the
 * dialog.
 */
package webapp.shell.main;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
        final WebViewActivity webViewActivity;

        FinishDialogListener(WebViewActivity webViewActivity) {
            this.webViewActivity = webViewActivity;
        }

        public void onClick(DialogInterface dialog, int which) {
            this.webViewActivity.finish();
        }
    }
