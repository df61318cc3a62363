/*
 * Keeps the activity, share text and page title until the click, then reopens registration through
 * ConsentDialog.showRegister with the same values. The new dialog therefore computes the
 * fingerprint from the same pageTitle.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.app.Activity;
import android.content.DialogInterface;

// The expiry notice's button: the only way on is a new registration
class ContinueClickListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final String shareText;
    final String pageTitle;

    ContinueClickListener(Activity activity, String shareText, String pageTitle) {
        this.activity = activity;
        this.shareText = shareText;
        this.pageTitle = pageTitle;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ConsentDialog.showRegister(activity, shareText, pageTitle);
    }
}
