/*
 * Two static wrappers around the ad SDK: one hands it the context from
 * AppApplication.getAppContext, the other starts it.
 */
package app.util;

import com.app.micai.zhichi.AppApplication;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Sets the ad SDK going in two steps: preInit before the user's consent, init after it. Ads are
 * ready only once both have run.
 */
public class SdkInitializer {

    public static void preInit() {
        TTAdSdk.init(AppApplication.getAppContext());
    }

    public static void init() {
        TTAdSdk.start();
    }
}
