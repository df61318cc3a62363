/*
 * Sends both ways a splash ad can end, skipped or timed out, to the same jump() on the shared
 * SplashListener's adLoader, so both paths go on the same way.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
    final SplashListener splashListener;

    SplashInteractionListener(SplashListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void onAdSkip() {
        splashListener.adLoader.jump();
    }

    @Override
    public void onAdTimeOver() {
        splashListener.adLoader.jump();
    }
}
