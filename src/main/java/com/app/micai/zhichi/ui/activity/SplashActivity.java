/*
 * Opening screen that gates on the privacy agreement and then tries to show a splash ad before
 * opening MainActivity. Once agreement is given, startSplashFlow arms a 5-second fallback (message
 * 2 on timeoutHandler) and asks the presenter for the ad config. onAdConfigLoaded picks the
 * "startApp" entry and leads through showSplashAd to bindSplashView. A successful load replaces
 * the fallback with a 3-second one, and showing the ad removes it. Every path ends in goToMain,
 * which cancels the fallback and opens MainActivity only while the activity is not already
 * finishing.
 */
package com.app.micai.zhichi.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import app.ads.AdConfigCache;
import app.presenter.SplashPresenter;
import app.util.SdkInitializer;
import app.util.UiUtils;
import app.view.ViewClickListener;

import com.app.micai.zhichi.databinding.ActivitySplashBinding;
import com.app.micai.zhichi.entity.AdConfigEntity;
import com.app.micai.zhichi.entity.ResultEntity;
import com.app.micai.zhichi.ui.fragment.AgreeDialogFragment;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.List;

/**
 * 开屏页面
 */
public class SplashActivity extends BaseActivity {
    private ActivitySplashBinding binding;
    private SplashPresenter presenter;
    private CSJSplashAd splashAd;
    /**
     * Set while the activity is paused, so that an ad closed during that time leaves the
     * navigation to onResume.
     */
    private boolean paused;
    /**
     * Records that the ad was closed, so onResume can finish the navigation if the close happened
     * while paused.
     */
    private boolean adClosed;

    @Override
    public View createContentView() {
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
        presenter = new SplashPresenter();
        presenter.attach(this);
    }

    @Override
    public void initData() {
        // The system config (the agreement URLs) is fetched first, so the dialog's links can open
        // their pages. Until "is_agree" is stored, SDK setup and the ad flow wait for the user to
        // accept the agreement dialog.
        loadSystemConfig();
        boolean isAgreePrivacyProtocol = SPUtils.getInstance().getBoolean(
                "is_agree");
        if (!isAgreePrivacyProtocol) {
            AgreeDialogFragment fragment = new AgreeDialogFragment();
            fragment.setListener(new ViewClickListener() {
                @Override
                public void onPrimaryClick(View view) {
                    // Declining the agreement closes the splash screen without starting the SDK or
                    // storing the flag.
                    finish();
                }

                @Override
                public void onSecondaryClick(View view) {
                    // The SDK is set up before the flag is stored and the flow starts, so the SDK
                    // has a chance to be ready before showSplashAd checks it.
                    SdkInitializer.init();
                    SPUtils.getInstance().put("is_agree", true);
                    startSplashFlow();
                }
            });
            fragment.show(getSupportFragmentManager(), AgreeDialogFragment.class.getSimpleName());
        } else {
            startSplashFlow();
        }
    }

    /**
     * Created during construction, so it uses the main thread's looper. Message 2 is the fallback
     * timeout and leads to the main screen; any other message is ignored.
     */
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    goToMain();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending timeout is dropped so it cannot fire after the activity is destroyed.
        if (timeoutHandler.hasMessages(2)) {
            timeoutHandler.removeMessages(2);
        }
        if (splashAd != null && splashAd.getMediationManager() != null) {
            splashAd.getMediationManager().destroy();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Completes a close that onSplashAdClose skipped because the activity was paused at the
        // time.
        if (adClosed) {
            goToMain();
        }
    }


    @Override
    public void initListener() {

    }

    private void loadAdConfig() {
        presenter.loadAd();
    }

    public void onAdConfigLoaded(ResultEntity<AdConfigEntity> response) {
        // The whole response is cached before any checks, even when it has no data.
        AdConfigCache.saveAds(response);
        AdConfigEntity entity = response.getData();
        // With no data, no ad list or no "startApp" entry, nothing happens here; the 5-second
        // fallback opens the main screen.
        if (entity == null) {
            return;
        }
        List<AdConfigEntity.AdListBean> adList = entity.getAdList();
        if (adList == null) {
            return;
        }
        for (int i = 0; i < adList.size(); i++) {
            AdConfigEntity.AdListBean adBean = adList.get(i);
            // Only the first "startApp" entry is used.
            if ("startApp".equals(adBean.getPosition())) {
                showSplashAdWhenReady(adBean);
                return;
            }
        }
    }

    private void loadSystemConfig() {
        presenter.loadConfig();
    }

    private void startSplashFlow() {
        // Fallback: if nothing else navigates within 5000 ms, message 2 opens the main screen.
        timeoutHandler.sendEmptyMessageDelayed(2, 5000);
        loadAdConfig();
    }

    private void showSplashAd(AdConfigEntity.AdListBean adBean) {
        if (isFinishing()) {
            return;
        }
        String adId = adBean.getId();
        TTAdManager adManager = TTAdSdk.getAdManager();
        // A disabled entry, an empty id, an SDK that is not ready, or a missing manager skips the
        // ad and opens the main screen at once.
        if (!adBean.isShow() || TextUtils.isEmpty(adId) || !TTAdSdk.isSdkReady() || adManager == null) {
            goToMain();
            return;
        }
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId) //广告位id
                .setImageAcceptedSize(width, height)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height))
                .build();
        //请求广告，调用开屏广告异步请求接口，对请求回来的广告做处理
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                // The ad is kept for onDestroy, and the 5-second fallback is replaced by a
                // 3-second one for rendering and showing.
                splashAd = ad;
                timeoutHandler.removeMessages(2);
                timeoutHandler.sendEmptyMessageDelayed(2, 3000);
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                goToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                bindSplashView(ad);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                goToMain();
            }
        }, 3500);
    }

    private void showSplashAdWhenReady(AdConfigEntity.AdListBean adBean) {
        if (adBean == null) {
            return;
        }
        // If the SDK is not ready, showSplashAd is passed to ThreadUtils.runOnUiThreadDelayed with 500L. showSplashAd still
        // goes to the main screen if the SDK is not ready then.
        if (TTAdSdk.isSdkReady()) {
            showSplashAd(adBean);
        } else {
            // A single retry 500 ms later; if the SDK is still not ready, showSplashAd opens the
            // main screen.
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    showSplashAd(adBean);
                }
            }, 500L);
        }
    }

    public void bindSplashView(CSJSplashAd ad) {
        if (isFinishing()) {
            return;
        }
        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                if (isFinishing()) {
                    return;
                }
                // Once the ad is visible, the fallback is removed, so the ad's own close decides
                // when to leave this screen.
                timeoutHandler.removeMessages(2);
                binding.mainLogoLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                adClosed = true;
                // While paused, navigation waits for onResume.
                if (!paused) {
                    goToMain();
                }
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {

            }
        });
        View splashView = ad.getSplashView();
        // The splash view is detached from any earlier parent and frameAd is emptied first,
        // because a View can have only one parent.
        UiUtils.removeFromParent(splashView);
        binding.frameAd.removeAllViews();
        binding.frameAd.addView(splashView);
    }


    /**
     * 进入主页面
     */
    private void goToMain() {
        // Any pending fallback is cleared, so a later timeout cannot call this a second time.
        if (timeoutHandler.hasMessages(2)) {
            timeoutHandler.removeMessages(2);
        }
        // After the first call, finish makes isFinishing true, so later calls from other callbacks
        // return here and MainActivity is started only once.
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
