/*
 * Shows an app update prompt from a CheckVersionEntity.DataDTO and, on confirm, downloads the APK
 * and hands it to the system installer. The caller must pass the data through setUpdateInfo before
 * the dialog is shown, because onCreateView reads it back from the arguments. Download callbacks
 * become Messages for handler, which moves the ProgressDialog and then starts the install or shows
 * a failure toast. An update_type of 2 makes the dialog uncancellable and turns the back key into
 * an app exit.
 */
package com.app.micai.zhichi.ui.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.app.shared.core.util.FileDownloader;

import com.app.micai.zhichi.AppApplication;
import com.app.micai.zhichi.databinding.DialogFragmentUpdateBinding;
import com.app.micai.zhichi.entity.CheckVersionEntity;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

public class UpdateDialogFragment extends BaseDialogFragment {

    public DialogFragmentUpdateBinding binding;
    public CheckVersionEntity.DataDTO updateInfo;
    /**
     * Message codes shared by the download listener and handler; they only need to differ from
     * each other.
     */
    public static int MSG_PROGRESS = 2;
    public static int MSG_DOWNLOADED = 3;
    public static int MSG_FAILED = -1;

    public ProgressDialog progressDialog;
    /**
     * Fixed file name, so each download writes to the same file in the external cache directory.
     */
    public String apkName = "update_app.apk";

    /**
     * Built without an explicit Looper, so it runs on the looper of the thread that creates the
     * fragment; the listener posts here instead of touching the dialog directly.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_PROGRESS) {
                // The downloader's fraction is scaled to the dialog's percentage, e.g. 0.42
                // becomes 42.
                float progress = (float) msg.obj;
                if (progressDialog != null) {
                    progressDialog.setProgress((int) (progress * 100));
                }
            } else if (msg.what == MSG_DOWNLOADED) {
                if (progressDialog != null) {
                    progressDialog.setProgress(100);
                    progressDialog.dismiss();
                }
                // obj carries the absolute path set in onComplete.
                String apkPath = (String) msg.obj;
                AppUtils.installApp(apkPath);
            } else if (msg.what == MSG_FAILED) {
                ToastUtils.showShort("下载失败,请重试");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        }
    };


    /**
     * Type 2 returns false here and in isCanceledOnTouchOutside, so neither cancel nor an outside
     * tap closes the prompt.
     */
    @Override
    public boolean shouldCancel() {
        return updateInfo.getUpdate_type() != 2;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return updateInfo.getUpdate_type() != 2;
    }

    public final void initProgressDialog() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("软件更新");
        progressDialog.setMessage("正在下载新版本，请稍候…");
        // Not cancellable, so the user cannot close it; only the MSG_DOWNLOADED and MSG_FAILED
        // branches dismiss it.
        progressDialog.setCancelable(false);
    }

    public void setUpdateInfo(CheckVersionEntity.DataDTO updateInfo) {
        this.updateInfo = updateInfo;
        // Kept in the arguments too, so a dialog the system recreates still has it.
        Bundle arguments = new Bundle();
        arguments.putSerializable("updateInfo", updateInfo);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reading from the arguments rather than the field also covers instances rebuilt by the
        // system; requireArguments throws if setUpdateInfo was never called.
        updateInfo = (CheckVersionEntity.DataDTO) requireArguments().getSerializable("updateInfo");
        binding = DialogFragmentUpdateBinding.inflate(inflater, container, false);
        binding.btnNote.setText(updateInfo.getUpdate_desc());
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no URL the tap does nothing and the prompt stays open.
                if (TextUtils.isEmpty(updateInfo.getUpdate_url())) {
                    return;
                }
                // A new ProgressDialog is built on every tap, replacing the reference held in
                // progressDialog.
                initProgressDialog();
                progressDialog.show();
                FileDownloader.download(updateInfo.getUpdate_url(), AppApplication.getAppContext().getExternalCacheDir(), apkName, new FileDownloader.DownloadListener() {
                    @Override
                    public void onProgress(float progress) {
                        Message msg = new Message();
                        msg.what = MSG_PROGRESS;
                        msg.obj = progress;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onComplete(File file) {
                        Message msg = new Message();
                        msg.obj = file.getAbsolutePath();
                        msg.what = MSG_DOWNLOADED;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onFailed() {
                        handler.sendEmptyMessage(MSG_FAILED);
                    }
                });
            }
        });
        return binding.getRoot();
    }

    @Override
    public int getDialogWidth() {
        // Three quarters of the screen width, e.g. 810 px on a 1080 px screen.
        return (int) (ScreenUtils.getScreenWidth() * 0.75f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-down half is handled, so exitApp runs once per press; returning
                // false leaves other keys and other update types to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (updateInfo.getUpdate_type() == 2) {
                        AppUtils.exitApp();
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
