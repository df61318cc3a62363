/*
 * Singleton that requests native express ads through the shared ad SDK and binds them to views.
 * getAd starts a load whose AdLoadListener renders the results and writes the first ad into
 * expressAd. What getAd returns is whatever that field holds when the call returns, which may be
 * null or an ad from an earlier load. The bind overload that takes single views builds the click
 * and creative view lists and delegates to the list-based overload.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import webapp.shell.main.AppConfig;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeAdManager {
    private static NativeAdManager instance;
    HashMap<String, List<TTNativeExpressAd>> map = new HashMap<>();
    /**
     * Per-code-id flag, set to true each time getAd issues a request for that id.
     */
    HashMap<String, Boolean> refreshing = new HashMap<>();
    private TTAdNative adNative;
    TTNativeExpressAd expressAd;
    Context context;

    private NativeAdManager() {
    }

    public static NativeAdManager getInstance() {
        if (instance == null) {
            synchronized (NativeAdManager.class) {
                instance = new NativeAdManager();
            }
        }
        return instance;
    }

    private void setRefreshing(String codeId, boolean z) {
        this.refreshing.put(codeId, Boolean.valueOf(z));
    }

    public TTNativeExpressAd getAd(Context context, String str) {
        // When ads are disabled in AppConfig, no request is made and null is returned.
        if (!AppConfig.isAdsEnabled) return null;

        // The loader is created once, from the context of the first call, and reused afterwards.
        if (this.adNative == null) {
            this.adNative = AdManager.get().createAdNative(context);
        }
        setRefreshing(str, true);
        this.adNative.loadNativeExpressAd(new AdSlot.Builder()
                .setCodeId(str)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(400.0f, 320.0f)
                .setImageAcceptedSize(400, 320)
                .setAdCount(3)
                .build(), new AdLoadListener(this, context));

        return this.expressAd;
    }

    public void bind(String codeId, Activity activity, TTNativeExpressAd ad, ViewGroup viewGroup, View view, View view2) {
        List<View> clickViews = new ArrayList<>();
        clickViews.add(view);
        List<View> creativeViews = new ArrayList<>();
        // Without a separate creative view, the click view doubles as the creative view.
        if (view2 != null) {
            creativeViews.add(view2);
        } else {
            creativeViews.add(view);
        }
        bind(codeId, activity, ad, viewGroup, clickViews, creativeViews, new NativeAdInteractionListener(this));
    }

    public void bind(String codeId, Activity activity, TTNativeExpressAd view, ViewGroup viewGroup, List<View> list, List<View> list2, TTNativeAd.AdInteractionListener listener) {

    }

}
