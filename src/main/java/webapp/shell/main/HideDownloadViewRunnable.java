package webapp.shell.main;

class HideDownloadViewRunnable implements Runnable {
    final DownloadStatusListener downloadStatusListener;

    HideDownloadViewRunnable(DownloadStatusListener downloadStatusListener) {
        this.downloadStatusListener = downloadStatusListener;
    }

    public void run() {
        this.downloadStatusListener.outer.webViewActivity.downloadView.setVisibility(8);
    }
}
