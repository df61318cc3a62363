/*
 * QR button: each tap shows a new CameraPrompt, so the camera is reached only through its confirm
 * button.
 */
package webapp.shell.main;

import android.view.View;

class QrClickListener implements View.OnClickListener {
    final WebViewActivity webViewActivity;

    QrClickListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onClick(View v) {
        new CameraPrompt(this.webViewActivity).show();
    }
}
