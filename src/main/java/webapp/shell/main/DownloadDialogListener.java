/*
 * Dialog button handler that starts downloading the task's url with the task's context via
 * AppUtils.startDownload, and only then dismisses the dialog.
 */
package webapp.shell.main;

import selnelio.cgeadcceebj.jjfigbbgedk.util.AppUtils;

import android.content.DialogInterface;

class DownloadDialogListener implements DialogInterface.OnClickListener {
    final DownloadTask downloadTask;

    DownloadDialogListener(DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    public void onClick(DialogInterface dialog, int which) {
        AppUtils.startDownload(this.downloadTask.url, this.downloadTask.context);
        dialog.dismiss();
    }
}
