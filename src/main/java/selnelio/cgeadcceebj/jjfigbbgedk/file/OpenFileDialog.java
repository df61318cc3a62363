/*
 * A Runnable that ApkInstaller.installApk posts to the UI thread. It shows a notice with the saved
 * file's absolute path; the confirm button goes to OpenFileClickListener and the cancel button to
 * DismissClickListener. Each listener gets this runnable, so it can reach the activity and the
 * file.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

import webapp.shell.main.R;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

// Asks whether to open the downloaded file
class OpenFileDialog implements Runnable {
    final Activity activity;
    final File file;

    OpenFileDialog(Activity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.notice_title)
                .setMessage(activity.getString(R.string.download_saved_format, file.getAbsolutePath()))
                .setPositiveButton(R.string.confirm, new OpenFileClickListener(this))
                .setNegativeButton(R.string.cancel, new DismissClickListener(this))
                .show();
    }
}
