/*
 * A Runnable that builds the download confirmation dialog, with the file name from
 * AppUtils.getLocalName as its message; confirm goes to DownloadDialogListener and cancel to
 * DownloadDismissListener, both given this task.
 */
package webapp.shell.main;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import selnelio.cgeadcceebj.jjfigbbgedk.util.AppUtils;

// Asks whether to download the file behind the URL
class DownloadTask implements Runnable {
    final WebViewActivity webViewActivity;
    final Context context;
    final String url;

    DownloadTask(WebViewActivity webViewActivity, Context context, String url) {
        this.webViewActivity = webViewActivity;
        this.context = context;
        this.url = url;
    }

    @Override
    public void run() {
        // An AlertDialog must be created and shown on a thread with a Looper, so run() belongs on
        // the UI thread.
        new AlertDialog.Builder(this.context)
                .setTitle(R.string.notice_title)
                .setMessage(AppUtils.getLocalName(this.url))
                .setPositiveButton(R.string.confirm, new DownloadDialogListener(this))
                .setNegativeButton(R.string.cancel, new DownloadDismissListener(this))
                .show();
    }
}
