package webapp.shell.main;

class DownloadCheckRunnable implements Runnable {
    final WebDownloadListener downloadListener;
    final String url2;

    DownloadCheckRunnable(WebDownloadListener downloadListener, String str) {
        this.downloadListener = downloadListener;
        this.url2 = str;
    }

    public void run() {
        if (!this.downloadListener.webViewActivity.isDownloadUrl(this.downloadListener.webViewActivity.activity, this.url2)) {
            this.downloadListener.webViewActivity.handler.post(new ToastRunnable(this));
        }
    }
}
