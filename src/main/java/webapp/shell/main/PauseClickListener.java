/*
 * Pause button of the download panel: pauses every FileDownloader task, then disables pause and
 * enables start again, the reverse of DownloadHolder's toggling.
 */
package webapp.shell.main;

import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;

class PauseClickListener implements View.OnClickListener {
    final WebViewActivity webViewActivity;

    PauseClickListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onClick(View v) {
        FileDownloader.getImpl().pauseAll();
        this.webViewActivity.pauseButton.setEnabled(false);
        this.webViewActivity.addButton.setEnabled(true);
    }
}
