/*
 * Handles a click in the camera prompt. It triggers a random ad, requests permissions when a
 * single permission check fails, and then opens the camera through the prompt's `WebViewActivity`.
 */
package webapp.shell.main;

import selnelio.cgeadcceebj.jjfigbbgedk.util.AdController;
import selnelio.cgeadcceebj.jjfigbbgedk.util.PermissionHelper;

import android.content.DialogInterface;

import strings.StringDecoder;

class CameraClickListener implements DialogInterface.OnClickListener {
    final CameraPrompt parent;

    CameraClickListener(CameraPrompt parent) {
        this.parent = parent;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        AdController.addRandomAd(true, this.parent.webViewActivity.activity);
        // `openCamera` runs right after this check whether or not permissions were just requested,
        // because requesting them does not wait for the user's answer.
        if (!PermissionHelper.hasPermission(this.parent.webViewActivity, StringDecoder.decodeBase64Field(""))) {
            this.parent.webViewActivity.requestPermissions();
        }
        this.parent.webViewActivity.openCamera();
    }
}
