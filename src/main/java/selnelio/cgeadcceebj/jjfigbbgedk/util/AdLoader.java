/*
 * Loads a splash ad sized to the screen into the given container, and reports the result to
 * SplashListener. A timer on the main looper runs onLoadTimeout after AppConfig.timeoutSeconds,
 * and if loading has not finished by then it calls jump(). The activity has to be a
 * WebViewActivity, because jump casts it.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import webapp.shell.main.AppConfig;
import webapp.shell.main.WebViewActivity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;

public class AdLoader extends BaseSplashPresenter {
    final Activity activity;
    boolean loadFinished = false;
    final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    ViewGroup splashContainer;

    public AdLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void load(ViewGroup container) {
        this.splashContainer = container;
        // timeoutSeconds is parsed on every load, so "5" gives 5000 ms. Text that is not a number
        // throws NumberFormatException before any ad is requested.
        timeoutHandler.postDelayed(this::onLoadTimeout, Integer.parseInt(AppConfig.timeoutSeconds) * 1000L);
        AdManager.get().createAdNative(activity).loadSplashAd(new AdSlot.Builder()
                .setCodeId(AppConfig.splashAdCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(AppUtils.screenWidth, AppUtils.screenHeight)
                .build(), new SplashListener(this));
    }

    private void onLoadTimeout() {
        if (!loadFinished) {
            // The flag is set before jump, so any later call through this check does nothing.
            loadFinished = true;
            jump();
        }
    }

    void jump() {
        ((WebViewActivity) activity).jump();
    }
}
