/*
 * Relays login actions from LoginActivity to LoginRequest and results back to the activity. attach
 * must run first, because it creates the request and links it back to this presenter, which login
 * and sendCode need.
 */
package app.presenter;

import com.app.micai.zhichi.entity.LoginEntity;
import com.app.micai.zhichi.ui.activity.LoginActivity;

import app.request.LoginRequest;

public class LoginPresenter {
    public LoginActivity activity;

    public LoginRequest request;

    public void attach(LoginActivity activity) {
        this.activity = activity;
        this.request = new LoginRequest();
        request.setPresenter(this);
    }

    public void login(String phone, String code) {
        request.login(phone, code);
    }

    public void onLoginFailed() {
        activity.onLoginFailed();
    }

    public void onLoginSuccess(LoginEntity entity) {
        activity.onLoginSuccess(entity);
    }

    public void sendCode(String phone) {
        request.sendCode(phone);
    }
}
