/*
 * Dialog button handler that closes its dialog and asks the system to open the owner's file with
 * an activity chosen by the file's MIME type. From API 24 the file is passed through a
 * FileProvider content URI with temporary read permission; older versions pass a plain file URI.
 * If no activity can handle the intent, the exception text is shown as a toast.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import strings.StringDecoder;

class OpenFileClickListener implements DialogInterface.OnClickListener {
    final OpenFileDialog owner;

    OpenFileClickListener(OpenFileDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(DialogInterface ignore, int which) {
        ignore.dismiss();
        try {
            Intent intent = new Intent(StringDecoder.decodeBase64Field(""));
            // On API 24 and later, passing a file URI outside the app can throw
            // FileUriExposedException, hence the content URI.
            if (Build.VERSION.SDK_INT >= 24) {
                // The authority must match a FileProvider declared in the manifest, or this throws
                // IllegalArgumentException, which is not caught.
                Uri contentUri = FileProvider.getUriForFile(this.owner.activity, this.owner.activity.getPackageName() + StringDecoder.decodeBase64Field(""), this.owner.file);
                // setFlags replaces all flags, so the read grant must be added after it with
                // addFlags.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, ApkInstaller.getMimeType(this.owner.file));
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(this.owner.file), ApkInstaller.getMimeType(this.owner.file));
            }
            this.owner.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The cast requires owner.activity to be an Activity.
            ApkInstaller.showToast((Activity) this.owner.activity, e.toString());
        }
    }
}
