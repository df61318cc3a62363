/*
 * Requests one interaction express ad from the ad SDK for each call. init keeps the application
 * context, and addRandomAd does nothing unless show is true, ads are enabled in AppConfig and init
 * has run. The load result goes to a NativeAdListener built with the calling activity.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import webapp.shell.main.AppConfig;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;

public class AdController {
    // Set by init(), which AppUtils.initApp runs only when ads are on
    private static Context context;

    public static void init(Context context) {
        // The application context is stored, so this static field does not keep an Activity alive.
        AdController.context = context.getApplicationContext();
    }

    public static void addRandomAd(boolean show, Activity activity) {
        if (!show || !AppConfig.isAdsEnabled || context == null) {
            return;
        }
        AdManager.get().createAdNative(context).loadInteractionExpressAd(new AdSlot.Builder()
                .setCodeId(AppConfig.interactionAdCodeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .build(), new NativeAdListener(activity));
    }
}
