/*
 * Dialog button listener that finishes the activity for whichever button index it receives.
 */
package webapp.shell.main;

import android.content.DialogInterface;

class ExitAdListener implements DialogInterface.OnClickListener {
    final WebViewActivity webViewActivity;

    ExitAdListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.webViewActivity.finish();
    }
}
