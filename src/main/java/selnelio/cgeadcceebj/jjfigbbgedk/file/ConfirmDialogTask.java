/*
 * Runnable that builds and shows a modal alert with a fixed title, the given message and one
 * positive button handled by ExitClickListener; showing a dialog needs the UI thread, so it is run
 * there, for example through runOnUiThread.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

import webapp.shell.main.R;

import android.app.Activity;
import android.app.AlertDialog;

class ConfirmDialogTask implements Runnable {

    final Activity activity;
    final String message;
    final boolean cancelable;

    ConfirmDialogTask(Activity activity, String message, boolean cancelable) {
        this.activity = activity;
        this.message = message;
        this.cancelable = cancelable;
    }

    @Override
    public void run() {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.dffaddgcebi))// 设置对话框标题
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.adbedfjfedd), new ExitClickListener(this))
                .create();
        // Cancelable is forced off again on the built dialog, so Back and outside taps cannot
        // dismiss it and the positive button is the only way out.
        dialog.setCancelable(false);
        dialog.setInverseBackgroundForced(false);
        dialog.show();
    }
}
