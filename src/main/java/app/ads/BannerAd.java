/*
 * Loads one TTAdSdk banner express ad into a caller's container. loadBanner sizes the container,
 * looks up the "allBanner" placement in AdConfigCache and starts the request. BannerLoadListener
 * keeps the first returned ad, attaches the interaction and dislike listeners, then calls render.
 * BannerInteractionListener puts the rendered view into the container. A missing or disabled
 * placement, a load error, an empty result, a render failure or a dislike each set the container
 * to the visibility the caller passed. Callbacks do nothing once the activity is finishing.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.app.micai.zhichi.entity.AdConfigEntity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

public class BannerAd {

    /**
     * The ad currently held. It is replaced on each successful load and set to null by destroy.
     */
    public TTNativeExpressAd ad;

    public BannerAd() {

    }

    /**
     * Applies the caller-chosen visibility that every failure path uses.
     */
    public final void setGroupVisibility(ViewGroup group, int visibility) {
        group.setVisibility(visibility);
    }

    /**
     * The slot is five times as wide as it is high. Example: if ScreenUtils.getScreenWidth() returns 1080, height is 216.
     * If SizeUtils.px2dp(216) returns 72, the slot is 360 × 72, while the container height is set to the
     * unconverted 216.
     */
    public void loadBanner(final Activity activity, final ViewGroup group, final int visibility) {
        int height = ScreenUtils.getScreenWidth() / 5;
        int heightDp = SizeUtils.px2dp(height);
        // The container must already have LayoutParams, because its height is written before any
        // ad check.
        ViewGroup.LayoutParams layoutParams = group.getLayoutParams();
        layoutParams.height = height;
        group.setLayoutParams(layoutParams);
        AdConfigEntity.AdListBean ad = AdConfigCache.getAd("allBanner");//这里对应后台config中广告位置
        // The container keeps its new height even though no ad will load.
        if (ad == null) {
            setGroupVisibility(group, visibility);
            return;
        }
        if (!ad.isShow()) {
            setGroupVisibility(group, visibility);
            return;
        }
        // The width is heightDp * 5 rather than a separate px2dp of the screen width, so the
        // requested size keeps the 5:1 ratio in dp.
        loadBannerAd(activity, ad.getId(), group, heightDp * 5, heightDp, visibility);
    }

    /**
     * Requests one ad. The width and height are the express view size in dp.
     */
    public final void loadBannerAd(final Activity activity,
                              String adId,
                              final ViewGroup group,
                              int width,
                              int height,
                              final int visibility) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();
        // The listener carries the activity, container and visibility so later callbacks can act
        // on them.
        adNative.loadBannerExpressAd(adSlot, new BannerLoadListener(this, activity, group, visibility));
    }

    public final void setDislikeListener(final Activity activity,
                                    TTNativeExpressAd ad,
                                    final ViewGroup group,
                                    final int visibility) {
        // Choosing a dislike option applies the fallback visibility. Cancel and show are ignored.
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                setGroupVisibility(group, visibility);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    public void destroy() {
        if (ad != null) {
            // Setting the field to null afterwards makes repeated destroy calls do nothing.
            ad.destroy();
            ad = null;
        }
    }

    /**
     * Gets its BannerAd through the explicit owner argument, and the render listener reaches these
     * fields through it.
     */
    public class BannerLoadListener implements TTAdNative.NativeExpressAdListener {

        private final BannerAd owner;
        private final Activity activity;
        private final ViewGroup group;
        private final int visibility;

        public BannerLoadListener(BannerAd owner, Activity activity, ViewGroup group, int visibility) {
            this.owner = owner;
            this.activity = activity;
            this.group = group;
            this.visibility = visibility;
        }

        @Override
        public void onError(int code, String message) {
            // When the activity is gone, the container is left untouched.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            owner.setGroupVisibility(group, visibility);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // A null or empty list is handled like a load error.
            if (ads == null || ads.size() <= 0) {
                owner.setGroupVisibility(group, visibility);
                return;
            }
            // Only the first ad is kept, and an ad from an earlier load is released. Listeners are
            // attached before render() so render results reach them.
            owner.destroy();
            owner.ad = ads.get(0);
            owner.ad.setExpressInteractionListener(new BannerInteractionListener(this));
            owner.setDislikeListener(activity, owner.ad, group, visibility);
            owner.ad.render();
        }

        public class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
            private final BannerLoadListener loader;

            public BannerInteractionListener(BannerLoadListener loader) {
                this.loader = loader;
            }

            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                // Render failure uses the same fallback visibility as a load failure.
                if (loader.activity == null || loader.activity.isFinishing()) {
                    return;
                }
                loader.owner.setGroupVisibility(loader.group, loader.visibility);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (loader.activity == null || loader.activity.isFinishing()) {
                    return;
                }
                // Existing children are removed so that a repeated load replaces the ad instead of
                // stacking views. The container's visibility is not changed here.
                loader.group.removeAllViews();
                loader.group.addView(view);
            }
        }

    }

}
