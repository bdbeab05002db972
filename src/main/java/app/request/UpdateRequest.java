/*
 * Runs the version check and reports to UpdatePresenter. A network failure, non-2xx status or
 * missing body goes to onUpdateFailed; any parsed body goes to onUpdateSuccess without its
 * contents being examined.
 */
package app.request;

import com.blankj.utilcode.util.AppUtils;

import com.app.micai.zhichi.entity.CheckVersionEntity;

import app.api.ApiFactory;
import app.api.RequestParams;
import app.presenter.UpdatePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateRequest {

    public UpdatePresenter presenter;

    public void setPresenter(UpdatePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The versioncode and app_version keys repeat RequestParams' common parameters, and the later
     * put replaces them. If AppUtils.getAppVersionName() is null, put skips it, so the common value stays.
     */
    public void checkVersion() {
        RequestParams params = new RequestParams();
        params.put("versioncode", AppUtils.getAppVersionCode() + "");
        params.put("app_version", AppUtils.getAppVersionName());

        ApiFactory.createApi().checkVersion(params.getParams()).enqueue(new Callback<CheckVersionEntity>() {
            @Override
            public void onFailure(Call<CheckVersionEntity> call, Throwable throwable) {
                // Reached on transport errors, such as the shared OkHttp client's connect, read or
                // write timeouts.
                presenter.onUpdateFailed();
            }

            @Override
            public void onResponse(Call<CheckVersionEntity> call, Response<CheckVersionEntity> response) {
                CheckVersionEntity entity = response.body();
                // No code field is checked here, so a body that reports an error still arrives as
                // success.
                if (response.isSuccessful() && entity != null) {
                    presenter.onUpdateSuccess(entity);
                } else {
                    presenter.onUpdateFailed();
                }
            }
        });

    }

}
