/*
 * Holds an activity and a message and, when run, shows the message as a long toast, so the toast
 * can be queued as a Runnable.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.app.Activity;
import android.widget.Toast;

class ActivityToastRunnable implements Runnable {
    final Activity activity;
    final String message;

    ActivityToastRunnable(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
