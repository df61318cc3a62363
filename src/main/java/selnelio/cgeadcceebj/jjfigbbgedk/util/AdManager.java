/*
 * Gives static access to the ad SDK's manager and holds the shared interaction-ad state.
 * interactionAd stores the current ad, and the listener installed by bindAdListener clears it when
 * the ad is dismissed. showRepeatAd posts an App.eventCodeRepeatAd event with empty data on the
 * event bus.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import webapp.shell.main.App;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.web.browser.util.EventBusUtil;

public class AdManager {
    /**
     * Package-visible static state that stays null while no interaction ad is held.
     */
    static TTNativeExpressAd interactionAd;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new InteractionListener());
    }

    // The reward video is over: WebViewActivity.message starts the next PopVideoTimer
    static void showRepeatAd() {
        EventBusUtil.post(new Event<>(App.eventCodeRepeatAd, ""));
    }

    private static class InteractionListener implements TTNativeExpressAd.AdInteractionListener {
        public void onAdDismiss() {
            // Dismissal is the only event that changes state; the other callbacks are ignored.
            interactionAd = null;
        }

        public void onAdClicked(View view, int type) {
        }

        public void onAdShow(View view, int type) {
        }

        public void onRenderFail(View view, String msg, int code) {
        }

        public void onRenderSuccess(View view, float width, float height) {
        }
    }
}
