/*
 * Negative button of the download prompt: it only closes the dialog and starts no download.
 */
package webapp.shell.main;

import android.content.DialogInterface;

class DownloadDismissListener implements DialogInterface.OnClickListener {
    final DownloadTask downloadTask;

    DownloadDismissListener(DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
