/*
 * The agree button of the terms screen: one tap writes a config entry through ConfigManager, asks
 * for permissions via givePermissionEx, hides lawsLayout and calls jump() on the activity, in that
 * order.
 */
package webapp.shell.main;

import android.view.View;

import selnelio.cgeadcceebj.jjfigbbgedk.util.ConfigManager;
import strings.StringDecoder;

// Stores the agreement that onCreate reads back, then goes on to the site
class AgreeClickListener implements View.OnClickListener {
    final WebViewActivity webViewActivity;

    AgreeClickListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onClick(View v) {
        ConfigManager.SetConfig(this.webViewActivity, StringDecoder.decode(""), StringDecoder.decode(""));
        this.webViewActivity.givePermissionEx();
        this.webViewActivity.lawsLayout.setVisibility(View.GONE);
        this.webViewActivity.jump();
    }
}
