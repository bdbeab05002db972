/*
 * Logs in with a phone number and a verification code. The get-code button checks the phone field,
 * starts a 60-second countdown driven by delayed Handler messages, and asks LoginPresenter to send
 * the code. The login button checks the phone, the code and the agreement box, shows loading, and
 * calls presenter.login. The public onLoginSuccess and onLoginFailed end that loading state, and
 * success also stores the session, broadcasts it and closes the screen.
 */
package com.app.micai.zhichi.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import app.user.UserSession;
import app.presenter.LoginPresenter;
import app.util.AgreementLinks;

import com.app.micai.zhichi.databinding.ActivityLoginBinding;
import com.app.micai.zhichi.entity.LoginEntity;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding binding;
    private LoginPresenter presenter;
    /**
     * 验证码倒计时
     */
    private int countdown = 60;
    /**
     * Tagging ticks with this value lets handleMessage ignore other messages and lets onDestroy
     * remove just the pending ticks.
     */
    private int messageWhat = 0; //handler  消息类型
    private int tickDelay = 1000;//handler  每次消息的间隔 毫秒


    @Override
    public View createContentView() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter();
        presenter.attach(this);
    }

    @Override
    public void initListener() {
        binding.getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.editTextPhone.getText().toString().trim();
                // Only emptiness is checked. The countdown starts before sendCode and runs
                // whatever the send produces.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                //开始倒计时
                beginCountdown();
                //发送验证码
                presenter.sendCode(phone);
            }
        });
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.editTextPhone.getText().toString().trim();
                String verifyCode = binding.editTextPwd.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                // Login is refused until the agreement box is ticked, even when both fields are
                // filled.
                if (!binding.checkAgreement.isChecked()) {
                    ToastUtils.showShort("请勾选同意后再进行登录");
                    return;
                }

                // The loading indicator shown here is cleared by dismissLoading in onLoginSuccess
                // or onLoginFailed.
                showLoading();
                presenter.login(phone, verifyCode);
            }
        });

        binding.privacyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                intent.putExtra("url", AgreementLinks.getPrivacyPolicyUrl());
                startActivity(intent);
            }
        });
        binding.agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                intent.putExtra("url", AgreementLinks.getUserAgreementUrl());
                startActivity(intent);
            }
        });

    }

    /**
     * 点击获取验证码，开始倒计时
     */
    private void beginCountdown() {
        // Disabling the button stops a second click from starting a parallel chain of delayed
        // messages, which would make the count drop twice per second.
        binding.getCode.setEnabled(false);
        binding.getCode.setText(countdown + "s");
        timerHandler.sendEmptyMessageDelayed(messageWhat, tickDelay);
    }

    /**
     * 倒计时结束
     */
    private void resetCountdown() {
        // Restoring 60 makes the next beginCountdown run a full minute again.
        countdown = 60;
        binding.getCode.setEnabled(true);
        binding.getCode.setText("获取验证码");
    }


    /**
     * 验证码倒计时计时器
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick decrements and reschedules itself one second later. Starting from 60, the
            // label runs 59s down to 1s, and the sixtieth tick resets the button. The no-argument
            // Handler binds to the looper of the thread that constructs the activity.
            if (msg.what == messageWhat) {
                countdown--;
                if (countdown <= 0) {
                    resetCountdown();
                } else {
                    binding.getCode.setText(countdown + "s");
                    timerHandler.sendEmptyMessageDelayed(messageWhat, tickDelay);
                }
            }
        }
    };

    public void onLoginSuccess(LoginEntity entity) {
        dismissLoading();
        // The session is stored first. Then the entity is posted on the LiveEventBus "login"
        // channel for other screens, and the activity finishes.
        UserSession.getInstance().saveLogin(entity);
        LiveEventBus.get("login").post(entity);
        ToastUtils.showShort("登录成功");
        finish();
    }

    public void onLoginFailed() {
        dismissLoading();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending ticks keeps the handler from touching the view binding after the
        // activity is destroyed.
        timerHandler.removeMessages(messageWhat);
    }
}
