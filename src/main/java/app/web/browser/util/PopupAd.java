/*
 * Wraps AlertDialog.Builder for one-off notices, so it needs an Activity that is currently showing
 * for the dialog to attach to.
 */
package app.web.browser.util;

import webapp.shell.main.R;

import android.app.Activity;
import android.app.AlertDialog;

// A notice shown at start: the given title (the notice title when empty) and message; nothing when the message is empty
public class PopupAd {

    public static void show(Activity activity, String title, String message, boolean cancelable) {
        if (message == null || message.isEmpty()) {
            return;
        }
        // The confirm button has no listener, so it only closes the dialog. The cancelable flag
        // decides whether back or a tap outside the dialog also closes it.
        new AlertDialog.Builder(activity)
                .setTitle(title == null || title.isEmpty() ? activity.getString(R.string.notice_title) : title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.confirm, null)
                .show();
    }
}
