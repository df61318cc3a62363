/*
 * Checks a typed registration code against the device id shown in idField and the page title,
 * using ConsentDialog's fingerprint and date helpers. On success it stores two settings through
 * ConsentDialog.setConfig and returns. Every failure opens a notice that cannot be cancelled,
 * whose only button is handled by ExitClickListener2.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import webapp.shell.main.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import java.util.Date;

import strings.StringDecoder;

// The registration's positive button. A code is the 6-character fingerprint of
// (device id, pageTitle) followed by the hex day count that getFinalDate reads;
// it is taken only when the fingerprint matches and its final date is still ahead.
class RegisterClickListener implements DialogInterface.OnClickListener {
    final EditText emailField;
    final boolean showAutoComplete;
    final Activity activity;
    final String pageTitle;
    final EditText idField;

    RegisterClickListener(EditText emailField, boolean showAutoComplete, Activity activity, String pageTitle, EditText idField) {
        this.emailField = emailField;
        this.showAutoComplete = showAutoComplete;
        this.activity = activity;
        this.pageTitle = pageTitle;
        this.idField = idField;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // trim removes spaces copied along with the code.
        String code = emailField.getText().toString().trim();
        String fingerPrint = ConsentDialog.getFingerPrint(idField.getText().toString(), pageTitle);
        // The length test requires at least one character after the fingerprint, and a null
        // fingerprint rejects every code. For example, fingerprint "a1b2c3" and code "a1b2c31e"
        // leave "1e" for getFinalDate.
        if (fingerPrint != null && code.length() > fingerPrint.length() && code.startsWith(fingerPrint)) {
            Date finalDate = ConsentDialog.getFinalDate(code.substring(fingerPrint.length()));
            // A final date that is now or already past takes the same failure path as a
            // fingerprint mismatch.
            if (finalDate.after(new Date())) {
                // the keys and the value ConsentDialog.show() reads
                ConsentDialog.setConfig(activity, StringDecoder.decode(""), finalDate.toGMTString());
                ConsentDialog.setConfig(activity, StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }
        }
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setTitle(activity.getString(R.string.notice_title));
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.confirm),
                new ExitClickListener2(this));
        alertDialog.show();
    }
}
