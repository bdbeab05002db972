/*
 * Shows a full-screen video ad for the "chaPing" placement, no more than once per getShowtime()
 * hours. The time of the last show is kept in SPUtils under "interaction_ad_show_time".
 * showIfNeeded checks the placement and the cooldown, then loadAd requests the ad. The load
 * callback stores the ad in the field. The no-argument cached callback attaches a listener that
 * records the show time, shows the ad and clears the field.
 */
package app.ads;

import android.app.Activity;

import com.app.micai.zhichi.entity.AdConfigEntity;
import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenAd {

    /**
     * Set by the load callback and read by the cached callback. It is null again once the ad is
     * shown.
     */
    public TTFullScreenVideoAd ad;

    public FullScreenAd() {

    }

    public void release() {
        // Drops the reference without calling anything on the ad.
        if (ad != null) {
            ad = null;
        }
    }

    public void showIfNeeded(final Activity activity) {
        AdConfigEntity.AdListBean ad = AdConfigCache.getAd("chaPing");
        if (ad == null) {
            return;
        }
        if (!ad.isShow()) {
            return;
        }
        long lastShowTime = SPUtils.getInstance().getLong("interaction_ad_show_time", -1L);
        // -1 means no ad has been shown yet. For example, with getShowtime() of 2 the cooldown is
        // 7,200,000 ms, so a show one hour ago skips the load.
        if (lastShowTime != -1
                && (System.currentTimeMillis() - lastShowTime) < (1000 * 60 * 60 * ad.getShowtime())) {//缓存时间小时
            return;
        }
        loadAd(activity, ad.getId());
    }

    public final void loadAd(final Activity activity, String adId) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adId)
                .setOrientation(1)
                .build();
        // Load errors are ignored, and nothing is shown.
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // The ad is stored but not shown here. Showing waits for the cached callback.
                ad = ttFullScreenVideoAd;
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            // Showing happens only in this no-argument callback, and it needs the ad stored by
            // onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached() {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (ad == null) {
                    return;
                }
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        // The cooldown starts at the moment the ad is shown, not when it loads, so
                        // failed loads do not delay the next attempt.
                        SPUtils.getInstance().put("interaction_ad_show_time", System.currentTimeMillis());
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                ad.showFullScreenVideoAd(activity);
                // Clearing the field stops the same ad from being shown a second time.
                ad = null;
            }
        });
    }

}
