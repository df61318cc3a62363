/*
 * Enter in the search field loads its trimmed text through the activity's loadUrl.
 */
package webapp.shell.main;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {
    final WebViewActivity webViewActivity;

    SearchKeyListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of Enter is handled and consumed, so one press loads once; the down
        // event and all other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            this.webViewActivity.loadUrl(this.webViewActivity.searchEditText.getText().toString().trim());
            return true;
        }
        return false;
    }
}
