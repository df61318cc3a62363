/*
 * The negative button opens a notice that cannot be cancelled, with a title and no message. Its
 * only button is confirm, handled by ExitClickListener, so the notice can't be backed out of to
 * return to the registration dialog.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import webapp.shell.main.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

// The registration's negative button: no way on without a code, so the app ends
class CancelClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    CancelClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setTitle(activity.getString(R.string.notice_title));
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.confirm),
                new ExitClickListener(this));
        alertDialog.show();
    }
}
