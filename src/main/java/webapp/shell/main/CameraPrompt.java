/*
 * Shows a confirm dialog with a notice title; confirm hands off to CameraClickListener with this
 * prompt, while cancel only closes the dialog because its listener is null.
 */
package webapp.shell.main;

import androidx.appcompat.app.AlertDialog;

// Asks before the QR scanner opens the camera
class CameraPrompt {
    final WebViewActivity webViewActivity;

    CameraPrompt(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    void show() {
        new AlertDialog.Builder(this.webViewActivity)
                .setTitle(R.string.notice_title)
                .setPositiveButton(R.string.confirm, new CameraClickListener(this))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
