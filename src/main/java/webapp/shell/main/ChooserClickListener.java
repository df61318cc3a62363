/*
 * Maps the chosen item of a list dialog to an action on the activity. Index 0 takes a photo, index
 * 1 opens the file chooser, and any other index does nothing.
 */
package webapp.shell.main;

import android.content.DialogInterface;

class ChooserClickListener implements DialogInterface.OnClickListener {
    final WebViewActivity webViewActivity;

    ChooserClickListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i != 0) {
            if (i != 1) {
                return;
            }
            this.webViewActivity.openFileChooseProcess();
            return;
        }
        this.webViewActivity.takePhoto();
    }
}
