/*
 * Settings screen with logout, cache size and clearing, and an update check. The logout button is
 * shown only while UserSession reports a logged-in user. Logging out clears the session, posts a
 * "logout" event on LiveEventBus for other screens, and closes this screen. The update check goes
 * through UpdatePresenter, which reports back through the UpdateView methods onUpdateSuccess and
 * onUpdateFailed.
 */
package com.app.micai.zhichi.ui.activity;

import android.view.View;

import app.user.UserSession;
import app.presenter.UpdatePresenter;
import app.util.CacheUtils;
import app.view.UpdateView;

import com.app.micai.zhichi.databinding.ActivitySettingBinding;
import com.app.micai.zhichi.entity.CheckVersionEntity;
import com.app.micai.zhichi.ui.fragment.UpdateDialogFragment;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class SettingActivity extends BaseActivity implements UpdateView {

    private ActivitySettingBinding binding;
    private UpdatePresenter presenter;

    @Override
    public View createContentView() {
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
        presenter = new UpdatePresenter();
        presenter.attach(this);
    }

    @Override
    public void initData() {
        binding.buttonLogout.setVisibility(UserSession.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
        // The result is shown as megabytes below; a negative value is treated as zero.
        double cacheSize = CacheUtils.getCacheSize(1024 * 1024);
        if (cacheSize < 0) {
            cacheSize = 0;
        }
        // Shown with two decimals, for example 3.456 becomes "3.46MB".
        binding.tvCache.setText(String.format("%.2f", cacheSize) + "MB");
    }

    @Override
    public void initListener() {
        binding.buttonLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserSession.getInstance().clear();
                // Other screens that observe the "logout" key receive true and can react to the
                // logout.
                LiveEventBus.get("logout").post(true);
                finish();
            }
        });
        binding.frameClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheUtils.clearCache();
                // The label is reset directly rather than measured again.
                binding.tvCache.setText("0.00MB");
                ToastUtils.showShort("缓存已全部清除");
            }
        });
        binding.frameUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.checkUpdate();
            }
        });
    }

    @Override
    public void onUpdateSuccess(CheckVersionEntity entity) {
        // A result that arrives after the screen started closing is ignored.
        if (isFinishing()) return;
        dismissLoading();
        if (entity.getData() == null) {
            ToastUtils.showShort("检测版本失败,请重试");
            return;
        }
        // update_type 0 means no update is needed; any other value opens the update dialog with
        // the returned data.
        if (entity.getData().getUpdate_type() == 0) {
            ToastUtils.showShort("当前已经是最新版本");
            return;
        }
        UpdateDialogFragment dialogFragment = new UpdateDialogFragment();
        dialogFragment.setUpdateInfo(entity.getData());
        dialogFragment.show(getSupportFragmentManager(), UpdateDialogFragment.class.getSimpleName());

    }

    @Override
    public void onUpdateFailed() {
        // The failure toast is shown before the finishing check, so it appears even when the
        // screen is closing.
        ToastUtils.showShort("检测版本失败,请重试");
        if (isFinishing()) return;
        dismissLoading();
    }
}
