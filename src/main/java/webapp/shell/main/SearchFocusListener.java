/*
 * Selects the whole search text whenever the field gains focus, so typing replaces the previous
 * query; losing focus changes nothing.
 */
package webapp.shell.main;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {
    final WebViewActivity webViewActivity;

    SearchFocusListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.webViewActivity.searchEditText.selectAll();
        }
    }
}
