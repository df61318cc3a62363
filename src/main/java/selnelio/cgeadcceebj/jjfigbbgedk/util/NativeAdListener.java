/*
 * Receives express-ad load results from the ad SDK and ignores load errors. On a non-empty result
 * it stores the first ad in AdManager.interactionAd and binds its listener through AdManager. It
 * then renders the ad and shows it as an interstitial over the activity held since construction.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class NativeAdListener implements TTAdNative.NativeExpressAdListener {
    final Activity activity;
    NativeAdListener(Activity activity) {
        this.activity = activity;
    }
    //这是一个广告加载错误的回调
    public void onError(int code, String message) {
    }
    //这是广告加载成功回调
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        //空回调
        if (ads==null || ads.size()==0)
            return;
        //这里是想弹出一个广告窗口来展示
        //而且也只给第一个list广告添加
        AdManager.interactionAd =ads.get(0);
        //绑定对象
        AdManager.bindAdListener(AdManager.interactionAd);
        //渲染广告
        AdManager.interactionAd.render();
        //显示插屏广告
        AdManager.interactionAd.showInteractionExpressAd(activity);
    }
}
