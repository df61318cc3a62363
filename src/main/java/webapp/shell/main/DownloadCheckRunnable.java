/*
 * Asks the activity whether url is a download URL and, if not, posts a ToastRunnable to the
 * activity's handler, so the toast runs on that handler's thread while the check runs wherever
 * this is run.
 */
package webapp.shell.main;

class DownloadCheckRunnable implements Runnable {
    final WebDownloadListener downloadListener;
    final String url;

    DownloadCheckRunnable(WebDownloadListener downloadListener, String url) {
        this.downloadListener = downloadListener;
        this.url = url;
    }

    public void run() {
        if (!this.downloadListener.webViewActivity.isDownloadUrl(this.downloadListener.webViewActivity.activity, this.url)) {
            this.downloadListener.webViewActivity.handler.post(new ToastRunnable(this));
        }
    }
}
