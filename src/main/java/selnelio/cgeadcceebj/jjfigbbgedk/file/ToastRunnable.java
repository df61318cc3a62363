/*
 * Runnable that shows the message as a long toast for the given activity, so it can be posted to
 * the UI thread.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

import android.app.Activity;
import android.widget.Toast;

class ToastRunnable implements Runnable {
    final Activity activity;
    final String message;

     ToastRunnable(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, this.message, Toast.LENGTH_LONG).show();
    }
}
