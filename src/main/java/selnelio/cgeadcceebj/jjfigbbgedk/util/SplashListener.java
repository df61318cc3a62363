/*
 * Splash-ad callbacks for an AdLoader. Every outcome sets loadFinished. Error, timeout, a null ad
 * or ads disabled all call jump; otherwise the ad view replaces splashContainer's children and
 * later ad events go to a SplashInteractionListener.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import webapp.shell.main.AppConfig;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashListener implements TTAdNative.SplashAdListener {

    final AdLoader adLoader;

    SplashListener(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void onError(int i, String s) {
        adLoader.loadFinished = true;
        adLoader.jump();
    }

    @Override
    public void onTimeout() {
        adLoader.loadFinished = true;
        adLoader.jump();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        adLoader.loadFinished = true;
        // Only this successful-load path clears what is pending on timeoutHandler, before the ad
        // view is placed.
        adLoader.timeoutHandler.removeCallbacksAndMessages((Object) null);
        if (ttSplashAd == null) {
            adLoader.jump();
            return;
        }
        if (AppConfig.isAdsEnabled) {
            View view = ttSplashAd.getSplashView();
            adLoader.splashContainer.removeAllViews();
            adLoader.splashContainer.addView(view);
            ttSplashAd.setSplashInteractionListener(new SplashInteractionListener(this));
        } else {
            adLoader.jump();
        }
    }
}
