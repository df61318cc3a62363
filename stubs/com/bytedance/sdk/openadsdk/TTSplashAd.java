// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not the real SDK: no network, blank ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/** The stand-in splash never ends by itself; a tap on its view is the skip. */
public class TTSplashAd {
    private final View view;

    public interface AdInteractionListener {
        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context) {
        this.view = new View(context);
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        view.setOnClickListener(v -> listener.onAdSkip());
    }
}
