/*
 * Pull-to-refresh for the web view: a pull is accepted only when the page is scrolled to its very
 * top, and a refresh reloads the page.
 */
package webapp.shell.main;

import android.view.View;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullRefreshHandler implements PtrHandler {
    final WebViewActivity webViewActivity;
    final PtrClassicFrameLayout frameLayout;

    PullRefreshHandler(WebViewActivity webViewActivity, PtrClassicFrameLayout frameLayout) {
        this.webViewActivity = webViewActivity;
        this.frameLayout = frameLayout;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A null web view blocks refreshing, so onRefreshBegin is not reached while webView is
        // null.
        return this.webViewActivity.webView != null && this.webViewActivity.webView.getWebScrollY() == 0;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        this.webViewActivity.webView.reload();
        // refreshComplete is called right after reload() starts, not when loading finishes, so the
        // header retracts at once.
        this.frameLayout.refreshComplete();
    }
}
