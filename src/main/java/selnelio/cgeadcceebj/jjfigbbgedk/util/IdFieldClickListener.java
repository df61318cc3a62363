/*
 * Reads the field's text at tap time and puts it on the clipboard as plain text with a null label
 * when the clipboard service exists. The id is shown as a toast in every case, even when there is
 * no clipboard service.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

// A tap on the device-id field copies the id
class IdFieldClickListener implements View.OnClickListener {
    final Activity activity;
    final EditText idField;

    IdFieldClickListener(Activity activity, EditText idField) {
        this.activity = activity;
        this.idField = idField;
    }

    @Override
    public void onClick(View v) {
        String id = idField.getText().toString();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, id));
        }
        ToastUtil.showToast(activity, id);
    }
}
