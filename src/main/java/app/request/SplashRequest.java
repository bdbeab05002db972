package app.request;

import b.c.a.b.y;

import com.app.micai.zhichi.entity.AdConfigEntity;
import com.app.micai.zhichi.entity.ConfigEntity;
import com.app.micai.zhichi.entity.ResultEntity;

import app.api.ApiFactory;
import app.api.RequestParams;
import app.presenter.SplashPresenter;

import f.d_2;
import f.f_2;
import f.t;

public class SplashRequest {

    public SplashPresenter view;

    public void setView(SplashPresenter view) {
        this.view = view;
    }

    /**
     * Errors and unsuccessful responses are dropped silently, so the presenter is only called when
     * a body arrived.
     */
    public void loadAd() {
        RequestParams params = new RequestParams();
        ApiFactory.createApi().fetchAds(params.getParams()).a(new f_2<ResultEntity<AdConfigEntity>>() {
            @Override
            public void a(d_2<ResultEntity<AdConfigEntity>> call, Throwable throwable) {

            }

            @Override
            public void b(d_2<ResultEntity<AdConfigEntity>> call, t<ResultEntity<AdConfigEntity>> response) {
                ResultEntity<AdConfigEntity> entity = response.a();
                if (response.d() && entity != null) {
                    view.onAdLoaded(entity);
                }
            }
        });

    }

    //获取系统配置
    public void loadConfig() {
        RequestParams params = new RequestParams();
        ApiFactory.createApi().fetchConfig(params.getParams()).a(new f_2<ConfigEntity>() {
            @Override
            public void a(d_2<ConfigEntity> call, Throwable throwable) {

            }

            @Override
            public void b(d_2<ConfigEntity> call, t<ConfigEntity> response) {
                ConfigEntity entity = response.a();
                if (response.d() && entity != null && entity.getData() != null) {
                    y.c().l("private_agreement_url", entity.getData().getPrivate_agreement_url());
                    y.c().l("user_agreement_url", entity.getData().getUser_agreement_url());
                    // The key is "about_url", not the entity's about_us_url name.
                    y.c().l("about_url", entity.getData().getAbout_us_url());
                }
            }
        });
    }
}
