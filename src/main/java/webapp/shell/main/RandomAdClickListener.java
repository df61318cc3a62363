/*
 * Dialog click handler whose only effect is `AdController.addRandomAd(true, ...)` on the
 * activity's `activity` field. Which button was pressed makes no difference.
 */
package webapp.shell.main;

import selnelio.cgeadcceebj.jjfigbbgedk.util.AdController;

import android.content.DialogInterface;

class RandomAdClickListener implements DialogInterface.OnClickListener {
    final WebViewActivity webViewActivity;

    RandomAdClickListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        AdController.addRandomAd(true, this.webViewActivity.activity);
    }
}
