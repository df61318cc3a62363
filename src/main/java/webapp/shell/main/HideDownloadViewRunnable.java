/*
 * Hides the activity's downloadView, reached through the progress listener's holder; GONE also
 * removes it from layout.
 */
package webapp.shell.main;

import android.view.View;

class HideDownloadViewRunnable implements Runnable {
    final DownloadProgressListener progressListener;

    HideDownloadViewRunnable(DownloadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void run() {
        this.progressListener.holder.webViewActivity.downloadView.setVisibility(View.GONE);
    }
}
