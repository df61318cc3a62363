/*
 * Closes the download panel: it pauses every FileDownloader task, not only one, enables the start
 * button again, disables pause and hides downloadView.
 */
package webapp.shell.main;

import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;

class CancelDownloadClickListener implements View.OnClickListener {
        final WebViewActivity webViewActivity;

        CancelDownloadClickListener(WebViewActivity webViewActivity) {
            this.webViewActivity = webViewActivity;
        }

        public void onClick(View v) {
            this.webViewActivity.addButton.setEnabled(true);
            this.webViewActivity.pauseButton.setEnabled(false);
            FileDownloader.getImpl().pauseAll();
            this.webViewActivity.downloadView.setVisibility(View.GONE);
        }
    }
