/*
 * Returning true consumes every long press on the view this listener is set on, so that view's own
 * long-press handling never runs.
 */
package webapp.shell.main;

import android.view.View;

// Swallows long presses on the page, so no text selection or copy menu opens
class LongClickListener implements View.OnLongClickListener {
    final WebViewActivity webViewActivity;

    LongClickListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
