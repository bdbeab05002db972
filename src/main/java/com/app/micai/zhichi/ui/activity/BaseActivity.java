/*
 * Gives every screen one fixed start-up sequence run once from onCreate, plus one loading dialog
 * per activity, built lazily and shown or hidden through showLoading and dismissLoading.
 */
package com.app.micai.zhichi.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.app.micai.zhichi.databinding.DialogLoadingBinding;

/**
 * Sets createContentView() as the content, then runs the hooks in this order: initPresenter,
 * initView, initData, loadData, initListener, bindListeners, initWebView. Each hook is empty
 * unless a screen overrides it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Dialog loadingDialog;

    public abstract View createContentView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set before any hook, so every hook may use views and bindings made in
        // createContentView.
        setContentView(createContentView());
        initPresenter();
        initView();
        initData();
        loadData();
        initListener();
        bindListeners();
        initWebView();
    }

    public void initPresenter() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void initListener() {
    }

    public void bindListeners() {
    }

    public void initWebView() {
    }

    public void showLoading() {
        // Built on first use and then reused, so repeated calls show the same dialog rather than
        // stacking new ones.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(DialogLoadingBinding.inflate(getLayoutInflater()).getRoot());
            // The back key cannot close it; only dismissLoading does.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Does nothing when no dialog was built or none is showing; one call hides it however many
        // times showLoading ran.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
