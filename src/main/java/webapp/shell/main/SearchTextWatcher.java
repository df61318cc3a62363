/*
 * Text watcher whose three callbacks are all empty, so attaching it reacts to no edit of the
 * search field.
 */
package webapp.shell.main;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final WebViewActivity webViewActivity;

    SearchTextWatcher(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
