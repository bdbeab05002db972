/*
 * Loads one TTAdSdk feed express ad for the "xinXiLiu" placement into a container. loadFeed checks
 * the placement in AdConfigCache, then loadFeedAd posts a FeedLoadTask to the container. The task
 * turns the size sentinels into dp values and requests the ad. FeedLoadListener keeps the first
 * ad, attaches the interaction and dislike listeners and renders it. FeedInteractionListener adds
 * the rendered view and makes the container visible. Each nested class reaches the owner,
 * container and activity through the object that created it.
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

public class FeedAd {

    public TTNativeExpressAd ad;
    /**
     * Either a dp width or one of two sentinels, -3 or MATCH_PARENT. run() overwrites the sentinel
     * with the resolved value.
     */
    public int width;
    /**
     * A dp height, or WRAP_CONTENT, which run() stores back as 0.
     */
    public int height;

    public FeedAd(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final void setGroupVisibility(ViewGroup group, int visibility) {
        group.setVisibility(visibility);
    }

    public void loadFeed(final Activity activity, final ViewGroup group, final int visibility) {
        AdConfigEntity.AdListBean ad = AdConfigCache.getAd("xinXiLiu");
        // A missing or disabled placement applies the fallback visibility and sends no request.
        if (ad == null) {
            setGroupVisibility(group, visibility);
            return;
        }
        if (!ad.isShow()) {
            setGroupVisibility(group, visibility);
            return;
        }
        loadFeedAd(activity, ad, group, visibility);
    }

    public final void loadFeedAd(final Activity activity,
                            AdConfigEntity.AdListBean ad,
                            final ViewGroup group,
                            final int visibility) {
        // A null container returns silently, with no visibility change.
        if (group == null) {
            return;
        }
        // Posting runs the request on the UI thread after work already queued there, so the -3
        // case reads the container width after that layout work.
        group.post(new FeedLoadTask(this, group, activity, ad, visibility));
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
        // Called before each newly loaded ad is stored, so the previous ad is released first.
        if (ad != null) {
            ad.destroy();
        }
    }

    /**
     * Carries everything the request and its callbacks need, so the load can run later from the
     * container's queue.
     */
    public class FeedLoadTask implements Runnable {

        private final FeedAd owner;
        private final ViewGroup group;
        private final Activity activity;
        private final AdConfigEntity.AdListBean bean;
        private final int visibility;

        public FeedLoadTask(FeedAd owner,
                            ViewGroup group,
                            Activity activity,
                            AdConfigEntity.AdListBean ad,
                            int visibility) {
            this.owner = owner;
            this.group = group;
            this.activity = activity;
            this.bean = ad;
            this.visibility = visibility;
        }

        @Override
        public void run() {
            // The resolved value overwrites the sentinel, so later loads with this instance reuse
            // it instead of re-measuring. Example: a container 1080 wide becomes whatever
            // SizeUtils.px2dp(1080) returns.
            if (owner.width == -3) {//-3 时取容器宽度
                owner.width = SizeUtils.px2dp(group.getWidth());
            } else if (owner.width == ViewGroup.LayoutParams.MATCH_PARENT) {//传了MATCH_PARENT=-1时直接传屏幕宽度进去
                owner.width = SizeUtils.px2dp(ScreenUtils.getScreenWidth());
            }
            // WRAP_CONTENT becomes 0. For example, FeedAd(MATCH_PARENT, WRAP_CONTENT) on a
            // 1080-pixel screen requests px2dp(1080) by 0.
            owner.height = owner.height == ViewGroup.LayoutParams.WRAP_CONTENT ? 0 : owner.height;
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(bean.getId())
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(owner.width, owner.height)
                    .build();
            // The listener keeps this task so callbacks can reach the owner, container, activity
            // and visibility.
            adNative.loadNativeExpressAd(adSlot, new FeedLoadListener(this));
        }

        public class FeedLoadListener implements TTAdNative.NativeExpressAdListener {
            private final FeedLoadTask task;

            public FeedLoadListener(FeedLoadTask task) {
                this.task = task;
            }

            @Override
            public void onError(int code, String message) {
                // When the activity is gone, the container is left as it is.
                if (task.activity == null || task.activity.isFinishing()) {
                    return;
                }
                // A load error applies the fallback visibility.
                task.owner.setGroupVisibility(task.group, task.visibility);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (task.activity == null || task.activity.isFinishing()) {
                    return;
                }
                // Unlike a load error, an empty result leaves the container's visibility
                // unchanged.
                if (ads == null || ads.size() <= 0) {
                    return;
                }
                // An ad from an earlier load is released. Listeners are attached before render()
                // so render results reach them.
                task.owner.destroy();
                task.owner.ad = ads.get(0);
                task.owner.ad.setExpressInteractionListener(new FeedInteractionListener(this));
                task.owner.setDislikeListener(task.activity, task.owner.ad, task.group, task.visibility);
                task.owner.ad.render();
            }

            public class FeedInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
                private final FeedLoadListener listener;

                public FeedInteractionListener(FeedLoadListener listener) {
                    this.listener = listener;
                }

                @Override
                public void onAdClicked(View view, int type) {

                }

                @Override
                public void onAdShow(View view, int type) {

                }

                @Override
                public void onRenderFail(View view, String message, int code) {
                    if (listener.task.activity == null || listener.task.activity.isFinishing()) {
                        return;
                    }
                    // Render failure applies the same fallback visibility as a load error.
                    listener.task.owner.setGroupVisibility(listener.task.group, listener.task.visibility);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    if (listener.task.activity == null || listener.task.activity.isFinishing()) {
                        return;
                    }
                    // Old children are removed so a reload replaces the ad rather than stacking
                    // views.
                    listener.task.group.removeAllViews();
                    listener.task.group.addView(view);
                    // The container is made visible explicitly, so a caller may keep it hidden
                    // until an ad renders.
                    listener.task.group.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
