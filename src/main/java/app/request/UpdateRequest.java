package app.request;

import b.c.a.b.d_2;

import com.app.micai.zhichi.entity.CheckVersionEntity;

import app.api.ApiFactory;
import app.api.RequestParams;
import app.presenter.UpdatePresenter;

import f.f_2;
import f.t;

public class UpdateRequest {

    public UpdatePresenter view;

    public void setView(UpdatePresenter view) {
        this.view = view;
    }

    /**
     * The versioncode and app_version keys repeat RequestParams' common parameters, and the later
     * put replaces them. If d_2.c() is null, put skips it, so the common value stays.
     */
    public void checkVersion() {
        RequestParams params = new RequestParams();
        params.put("versioncode", d_2.a() + "");
        params.put("app_version", d_2.c());

        ApiFactory.createApi().checkVersion(params.getParams()).a(new f_2<CheckVersionEntity>() {
            @Override
            public void a(f.d_2<CheckVersionEntity> call, Throwable throwable) {
                view.onUpdateFailed();
            }

            @Override
            public void b(f.d_2<CheckVersionEntity> call, t<CheckVersionEntity> response) {
                CheckVersionEntity entity = response.a();
                // Exactly one presenter callback runs per request. A null body counts as failure
                // even when the first check passes.
                if (response.d() && entity != null) {
                    view.onUpdateSuccess(entity);
                } else {
                    view.onUpdateFailed();
                }
            }
        });

    }

}
