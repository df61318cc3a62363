/*
 * Opens the system screen where this app can be granted access to all files.
 */
package webapp.shell.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class OpenSettingsListener implements DialogInterface.OnClickListener {
    final WebViewActivity webViewActivity;

    OpenSettingsListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        // The URI names this app's own package, so the settings screen opens on this app's entry.
        intent.setData(Uri.parse("package:" + this.webViewActivity.getPackageName()));
        this.webViewActivity.startActivity(intent);
    }
}
