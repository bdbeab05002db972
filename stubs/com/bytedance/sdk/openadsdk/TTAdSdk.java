// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, served by no registry here).
// init() is the step before the user's consent, start() the one after it; the SDK is ready only
// once both have run.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    private static TTAdManager manager;
    private static boolean started;

    public static void init(Context context) {
        manager = new TTAdManager();
        started = false;
    }

    public static void start() {
        started = manager != null;
    }

    public static boolean isSdkReady() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
