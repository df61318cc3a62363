/*
 * Receives native ad click, creative click and show events and ignores all of them; it is built
 * with a NativeAdManager.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

class NativeAdInteractionListener implements TTNativeAd.AdInteractionListener {
    final NativeAdManager nativeAdManager;

    NativeAdInteractionListener(NativeAdManager nativeAdManager) {
        this.nativeAdManager = nativeAdManager;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
    }
}
