// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, served by no registry here).
// No ad server is reachable, so every request answers with no ad, on the main thread. The code
// ids asked for are kept in requests.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTAdManager {

    public static final int NO_AD = 20001;

    public static final List<String> requests = new ArrayList<>();

    private static void answer(AdSlot slot, Runnable noAd) {
        requests.add(slot.codeId);
        new Handler(Looper.getMainLooper()).post(noAd);
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                loadNativeExpressAd(slot, listener);
            }

            @Override
            public void loadNativeExpressAd(AdSlot slot, final NativeExpressAdListener listener) {
                answer(slot, () -> listener.onError(NO_AD, "no ad"));
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener) {
                answer(slot, () -> listener.onError(NO_AD, "no ad"));
            }

            @Override
            public void loadSplashAd(AdSlot slot, final CSJSplashAdListener listener, int timeout) {
                // The timeout is ignored here; the real SDK fails the splash load once that many
                // milliseconds pass without an ad.
                answer(slot, () -> listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad")));
            }
        };
    }
}
