/*
 * Handles the positive click on a permission dialog. It closes the dialog and asks the system for
 * every permission in `requiredPermissions` with request code 1, and the answer comes back to the
 * activity's permission-result callback.
 */
package webapp.shell.main;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class PermissionClickListener implements DialogInterface.OnClickListener {
    final WebViewActivity webViewActivity;

    PermissionClickListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        ActivityCompat.requestPermissions(this.webViewActivity, WebViewActivity.requiredPermissions, 1);
    }
}
