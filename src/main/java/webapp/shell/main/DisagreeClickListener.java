/*
 * Disagree button of the terms screen: finishes the activity at once and stores nothing.
 */
package webapp.shell.main;

import android.view.View;

class DisagreeClickListener implements View.OnClickListener {
    final WebViewActivity webViewActivity;

    DisagreeClickListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onClick(View v) {
        this.webViewActivity.finish();
    }
}
