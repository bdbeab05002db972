/*
 * Fires the splash screen's ad and configuration requests. Ad results reach SplashPresenter only
 * when the HTTP call succeeds with a body; configuration results are written into the default
 * SPUtils preferences instead of being returned. Network failures are ignored in both, so nothing
 * downstream is called.
 */
package app.request;

import com.blankj.utilcode.util.SPUtils;

import com.app.micai.zhichi.entity.AdConfigEntity;
import com.app.micai.zhichi.entity.ConfigEntity;
import com.app.micai.zhichi.entity.ResultEntity;

import app.api.ApiFactory;
import app.api.RequestParams;
import app.presenter.SplashPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashRequest {

    public SplashPresenter presenter;

    public void setPresenter(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    public void loadAd() {
        RequestParams params = new RequestParams();
        // Sends only the common version and channel parameters.
        ApiFactory.createApi().fetchAds(params.getParams()).enqueue(new Callback<ResultEntity<AdConfigEntity>>() {
            @Override
            public void onFailure(Call<ResultEntity<AdConfigEntity>> call, Throwable throwable) {

            }

            @Override
            public void onResponse(Call<ResultEntity<AdConfigEntity>> call, Response<ResultEntity<AdConfigEntity>> response) {
                ResultEntity<AdConfigEntity> entity = response.body();
                // No business code in the body is checked here; the whole ResultEntity is passed
                // on as received.
                if (response.isSuccessful() && entity != null) {
                    presenter.onAdLoaded(entity);
                }
            }
        });

    }

    //获取系统配置
    public void loadConfig() {
        RequestParams params = new RequestParams();
        ApiFactory.createApi().fetchConfig(params.getParams()).enqueue(new Callback<ConfigEntity>() {
            @Override
            public void onFailure(Call<ConfigEntity> call, Throwable throwable) {

            }

            @Override
            public void onResponse(Call<ConfigEntity> call, Response<ConfigEntity> response) {
                ConfigEntity entity = response.body();
                // The data object is null-checked too, so a reply without data leaves any
                // previously stored URLs unchanged.
                if (response.isSuccessful() && entity != null && entity.getData() != null) {
                    // Stored under keys private_agreement_url, user_agreement_url and about_url;
                    // the last comes from the about_us_url field.
                    SPUtils.getInstance().put("private_agreement_url", entity.getData().getPrivate_agreement_url());
                    SPUtils.getInstance().put("user_agreement_url", entity.getData().getUser_agreement_url());
                    SPUtils.getInstance().put("about_url", entity.getData().getAbout_us_url());
                }
            }
        });
    }
}
