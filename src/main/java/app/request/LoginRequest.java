package app.request;

import com.app.micai.zhichi.entity.LoginEntity;
import com.app.micai.zhichi.entity.VerificationCodeEntity;
import com.blankj.utilcode.util.ToastUtils;

import app.api.ApiFactory;
import app.api.RequestParams;
import app.presenter.LoginPresenter;

import f.d_2;
import f.f_2;
import f.t;

public class LoginRequest {

    public LoginPresenter view;

    public void setView(LoginPresenter view) {
        this.view = view;
    }

    /**
     * Success needs a non-null body whose code is 200. Any other outcome, including a thrown
     * error, shows the same toast and then tells the presenter.
     */
    public void login(String phone, String code) {
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        params.put("captcha", code);

        ApiFactory.createApi().login(params.getParams()).a(new f_2<LoginEntity>() {
            @Override
            public void a(d_2<LoginEntity> call, Throwable throwable) {
                ToastUtils.r("登录失败");
                view.onLoginFailed();
            }

            @Override
            public void b(d_2<LoginEntity> call, t<LoginEntity> response) {
                LoginEntity entity = response.a();
                if (response.d() && entity != null && entity.getCode() == 200) {
                    view.onLoginSuccess(entity);
                } else {
                    ToastUtils.r("登录失败");
                    view.onLoginFailed();
                }
            }
        });
    }

    /**
     * Reports only through toasts and never calls the presenter, so the login screen gets no
     * signal either way.
     */
    public void sendCode(String phone) {
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        ApiFactory.createApi().sendSms(params.getParams()).a(new f_2<VerificationCodeEntity>() {
            @Override
            public void a(d_2<VerificationCodeEntity> call, Throwable throwable) {
                ToastUtils.r("验证码发送失败");
            }

            @Override
            public void b(d_2<VerificationCodeEntity> call, t<VerificationCodeEntity> response) {
                VerificationCodeEntity entity = response.a();
                if (response.d() && entity != null && entity.getCode() == 200) {
                    ToastUtils.r("验证码发送成功");
                } else {
                    ToastUtils.r("验证码发送失败");
                }
            }
        });
    }

}
