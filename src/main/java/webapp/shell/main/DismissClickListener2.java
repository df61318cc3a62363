package webapp.shell.main;

import android.content.DialogInterface;

class DismissClickListener2 implements DialogInterface.OnClickListener {
    final DownloadTask downloadTask;

    DismissClickListener2(DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
