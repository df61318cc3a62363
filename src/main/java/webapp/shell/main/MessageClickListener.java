/*
 * Dialog button listener that only dismisses its dialog, for any button.
 */
package webapp.shell.main;

import android.content.DialogInterface;

class MessageClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
