/*
 * Receives the result of a native express ad request made by NativeAdManager. On failure it shows
 * a short toast with the error text and code. On success it renders every returned ad and hands
 * the first one back to the manager.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.content.Context;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import strings.StringDecoder;

class AdLoadListener implements TTAdNative.NativeExpressAdListener {
    final NativeAdManager nativeAdManager;
    final Context context;

    AdLoadListener(NativeAdManager nativeAdManager, Context context) {
        this.nativeAdManager = nativeAdManager;
        this.context = context;
    }

    @Override
    public void onError(int code, String message) {
        Toast.makeText(this.context, StringDecoder.decode("") + message + StringDecoder.decode("") + code, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list leaves the manager's stored ad unchanged.
        if (ads != null && !ads.isEmpty()) {
            for (TTNativeExpressAd ad : ads) {
                ad.render();
            }
            this.nativeAdManager.expressAd = ads.get(0);
        }
    }
}
