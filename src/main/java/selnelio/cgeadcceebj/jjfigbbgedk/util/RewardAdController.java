/*
 * Loads one reward video ad for the activity and acts as its own load listener. A loaded ad gets a
 * RewardAdListener and is shown at once. A load error goes straight to AdManager.showRepeatAd, so
 * the repeat cycle continues even without a video.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import webapp.shell.main.AppConfig;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardAdController implements TTAdNative.RewardVideoAdListener {
    final Activity activity;

    public RewardAdController(Activity activity) {
        this.activity = activity;
    }

    public void load() {
        AdManager.get().createAdNative(activity).loadRewardVideoAd(new AdSlot.Builder()
                .setCodeId(AppConfig.rewardAdCodeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .build(), this);
    }

    @Override
    public void onError(int code, String message) {
        AdManager.showRepeatAd();
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // A null ad stops here without posting the repeat event that onError posts.
        if (ad == null) {
            return;
        }
        ad.setRewardAdInteractionListener(new RewardAdListener(this));
        ad.showRewardVideoAd(activity);
    }
}
