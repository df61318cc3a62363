/*
 * Dialog button handler that forwards its URL to the WebViewActivity held by an UpdateCheckTask,
 * whichever button was pressed.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import webapp.shell.main.WebViewActivity;

import android.content.DialogInterface;

class DownloadClickListener implements DialogInterface.OnClickListener {
    final UpdateCheckTask updateCheckTask;
    final String url;

    DownloadClickListener(UpdateCheckTask updateCheckTask, String url) {
        this.updateCheckTask = updateCheckTask;
        this.url = url;
    }

    /**
     * The task's activity must be a WebViewActivity, or the cast throws ClassCastException.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ((WebViewActivity) updateCheckTask.activity).isDownloadUrl(updateCheckTask.activity, url);
    }
}
