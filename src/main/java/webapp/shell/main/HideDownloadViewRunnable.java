package webapp.shell.main;

import android.view.View;

class HideDownloadViewRunnable implements Runnable {
    final DownloadProgressListener downloadStatusListener;

    HideDownloadViewRunnable(DownloadProgressListener downloadStatusListener) {
        this.downloadStatusListener = downloadStatusListener;
    }

    public void run() {
        this.downloadStatusListener.holder.webViewActivity.downloadView.setVisibility(View.GONE);
    }
}
