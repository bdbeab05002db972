/*
 * Sends the login and verification-code requests asynchronously and reports login outcomes to
 * LoginPresenter. Both build RequestParams with the phone number, so the common version and
 * channel fields are sent too, and a null phone or code is left out of the form. A login failure,
 * whether a network error or a reply that is not HTTP success with code 200, shows a toast and
 * calls onLoginFailed; the code request only shows toasts.
 */
package app.request;

import com.app.micai.zhichi.entity.LoginEntity;
import com.app.micai.zhichi.entity.VerificationCodeEntity;
import com.blankj.utilcode.util.ToastUtils;

import app.api.ApiFactory;
import app.api.RequestParams;
import app.presenter.LoginPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginRequest {

    public LoginPresenter presenter;

    public void setPresenter(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public void login(String phone, String code) {
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        params.put("captcha", code);

        ApiFactory.createApi().login(params.getParams()).enqueue(new Callback<LoginEntity>() {
            @Override
            public void onFailure(Call<LoginEntity> call, Throwable throwable) {
                ToastUtils.showShort("登录失败");
                presenter.onLoginFailed();
            }

            @Override
            public void onResponse(Call<LoginEntity> call, Response<LoginEntity> response) {
                LoginEntity entity = response.body();
                // Success needs all three: an HTTP 2xx status, a parsed body, and a body code of
                // 200; for example HTTP 200 carrying code 500 takes the failure branch.
                if (response.isSuccessful() && entity != null && entity.getCode() == 200) {
                    presenter.onLoginSuccess(entity);
                } else {
                    ToastUtils.showShort("登录失败");
                    presenter.onLoginFailed();
                }
            }
        });
    }

    public void sendCode(String phone) {
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        // The outcome is only shown as a toast; the presenter is never told whether the code was
        // sent.
        ApiFactory.createApi().sendSms(params.getParams()).enqueue(new Callback<VerificationCodeEntity>() {
            @Override
            public void onFailure(Call<VerificationCodeEntity> call, Throwable throwable) {
                ToastUtils.showShort("验证码发送失败");
            }

            @Override
            public void onResponse(Call<VerificationCodeEntity> call, Response<VerificationCodeEntity> response) {
                VerificationCodeEntity entity = response.body();
                if (response.isSuccessful() && entity != null && entity.getCode() == 200) {
                    ToastUtils.showShort("验证码发送成功");
                } else {
                    ToastUtils.showShort("验证码发送失败");
                }
            }
        });
    }

}
