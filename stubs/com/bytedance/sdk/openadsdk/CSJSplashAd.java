// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, served by no registry here).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface CSJSplashAd {

    MediationManager getMediationManager();

    void setSplashAdListener(SplashAdListener listener);

    View getSplashView();

    interface MediationManager {
        void destroy();
    }

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);

        void onSplashAdClick(CSJSplashAd ad);
    }
}
