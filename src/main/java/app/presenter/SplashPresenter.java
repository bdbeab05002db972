/*
 * Connects SplashActivity to SplashRequest once attach has run. Ad results return through
 * onAdLoaded to the activity; loadConfig has no callback here, since SplashRequest stores its
 * result in preferences.
 */
package app.presenter;

import com.app.micai.zhichi.entity.AdConfigEntity;
import com.app.micai.zhichi.entity.ResultEntity;
import com.app.micai.zhichi.ui.activity.SplashActivity;

import app.request.SplashRequest;

public class SplashPresenter {

    public SplashActivity activity;

    public SplashRequest request;

    public void attach(SplashActivity activity) {
        this.activity = activity;
        this.request = new SplashRequest();
        request.setPresenter(this);
    }

    public void loadAd() {
        request.loadAd();
    }

    public void onAdLoaded(ResultEntity<AdConfigEntity> entity) {
        activity.onAdConfigLoaded(entity);
    }

    public void loadConfig() {
        request.loadConfig();
    }
}
