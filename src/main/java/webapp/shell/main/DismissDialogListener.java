/*
 * Dialog button handler that only dismisses the dialog it is called on; onClick never reads the
 * stored activity.
 */
package webapp.shell.main;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
        final WebViewActivity webViewActivity;

        DismissDialogListener(WebViewActivity webViewActivity) {
            this.webViewActivity = webViewActivity;
        }

        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
