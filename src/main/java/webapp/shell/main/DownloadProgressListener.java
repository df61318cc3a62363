/*
 * Reports a download's progress into the activity's info label. On completion it hides the
 * download view on the UI thread, installs the downloaded file as an APK and shows a long toast
 * with the saved path. The pending, error, connected, paused and warn callbacks only defer to the
 * library base class. The activity is reached through the shared `DownloadHolder`.
 */
package webapp.shell.main;

import selnelio.cgeadcceebj.jjfigbbgedk.file.ApkInstaller;
import selnelio.cgeadcceebj.jjfigbbgedk.util.FileUtils;
import selnelio.cgeadcceebj.jjfigbbgedk.util.ToastUtil;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;

import java.io.File;
import java.text.DecimalFormat;

import strings.StringDecoder;

class DownloadProgressListener extends FileDownloadSampleListener {
    final DownloadHolder holder;

    DownloadProgressListener(DownloadHolder holder) {
        this.holder = holder;
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.pending(task, soFarBytes, totalBytes);
    }

    @Override // com.liulishuo.filedownloader.FileDownloadListener
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.progress(task, soFarBytes, totalBytes);
        // Builds the "done/total" size text from the two byte counts.
        String progress = FileUtils.formatFileSize(soFarBytes) + "/" + FileUtils.formatFileSize(totalBytes);
        // The multiply uses a long because 30,000,000 bytes times 100 would overflow an int.
        // Integer division truncates, so 1,500,000 of 6,000,000 gives 150,000,000 / 6,000,000 =
        // 25, shown as "25%". A total of zero or less, meaning the size is unknown, takes the
        // fallback string and avoids dividing by zero.
        String percent = totalBytes > 0 ? new DecimalFormat(StringDecoder.decodeBase64Field("")).format(soFarBytes * 100L / totalBytes) + "%" : StringDecoder.decodeBase64Field("");
        // The label shows the file name on its first line, then the formatted sizes, percent and
        // speed. `task.getSpeed()` is a kilobyte figure, so it is scaled by 1024 before
        // `formatFileSize`.
        this.holder.webViewActivity.downloadInfoLabel.setText(task.getFilename() + "\n" + String.format(this.holder.webViewActivity.getString(R.string.download_progress_format), progress, percent, FileUtils.formatFileSize(task.getSpeed() * 1024)));
    }

    @Override // com.liulishuo.filedownloader.FileDownloadListener
    protected void error(BaseDownloadTask task, Throwable e) {
        super.error(task, e);
    }

    @Override // com.liulishuo.filedownloader.FileDownloadListener
    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
    }

    @Override // com.liulishuo.filedownloader.FileDownloadListener
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.paused(task, soFarBytes, totalBytes);
    }

    @Override // com.liulishuo.filedownloader.FileDownloadListener
    protected void completed(BaseDownloadTask task) {
        super.completed(task);
        // Hiding the download view is posted to the UI thread because view changes must run there.
        this.holder.webViewActivity.runOnUiThread(new HideDownloadViewRunnable(this));
        // Installs the file at the task's target path, which is the same path the toast below
        // reports.
        ApkInstaller.installApk(this.holder.webViewActivity.activity, new File(task.getTargetFilePath()));
        ToastUtil.showLongToast(this.holder.webViewActivity, String.format(this.holder.webViewActivity.getString(R.string.download_saved_format), task.getTargetFilePath()));
    }

    @Override // com.liulishuo.filedownloader.FileDownloadListener
    protected void warn(BaseDownloadTask task) {
        super.warn(task);
    }
}
