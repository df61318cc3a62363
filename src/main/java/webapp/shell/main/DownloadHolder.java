/*
 * Toggles the download panel's buttons (start off, pause on) and starts a FileDownloader task for
 * the URL, with progress reported to DownloadProgressListener.
 */
package webapp.shell.main;

import android.os.Environment;
import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import selnelio.cgeadcceebj.jjfigbbgedk.util.AppUtils;

// Starts (or resumes) the download of the URL into the app's download folder
class DownloadHolder implements View.OnClickListener {
    final WebViewActivity webViewActivity;
    final String url;

    DownloadHolder(WebViewActivity webViewActivity, String url) {
        this.webViewActivity = webViewActivity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        this.webViewActivity.addButton.setEnabled(false);
        this.webViewActivity.pauseButton.setEnabled(true);
        File dir = this.webViewActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when external storage is unavailable, and the internal
        // files directory is used instead.
        if (dir == null) {
            dir = this.webViewActivity.getFilesDir();
        }
        // The file name is AppUtils.getLocalName of the same URL, so two URLs that map to one name
        // share one target path.
        FileDownloader.getImpl().create(this.url)
                .setPath(new File(dir, AppUtils.getLocalName(this.url)).getAbsolutePath())
                .setListener(new DownloadProgressListener(this))
                .start();
    }
}
