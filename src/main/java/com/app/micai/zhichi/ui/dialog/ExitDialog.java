/*
 * Asks the user to confirm leaving the app, in a dialog three quarters of the screen wide with a
 * feed ad in its content frame. onCreateView inflates the binding. onViewCreated first lets the
 * base class apply the window width from getDialogWidth, then wires the confirm and cancel
 * buttons, then caps the frame height and starts the ad load. The FeedAd created there is released
 * in onDestroy.
 */
package com.app.micai.zhichi.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.FeedAd;
import com.app.micai.zhichi.databinding.DialogExitBinding;
import com.app.micai.zhichi.ui.fragment.BaseDialogFragment;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

public class ExitDialog extends BaseDialogFragment {
    public DialogExitBinding binding;
    public FeedAd feedAd;

    public static ExitDialog newInstance() {
        return new ExitDialog();
    }

    @Override
    public int getDialogWidth() {
        // Three quarters of ScreenUtils.getScreenWidth(): for 1080 this gives 810.
        return (int) (ScreenUtils.getScreenWidth() * 0.75);
    }

    public final void initPopup() {
        // The height cap is applied only when the frame sits in a ConstraintLayout. Otherwise its
        // layout params are left alone, and the ad is still loaded.
        if (binding.contentFrame.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.contentFrame.getLayoutParams();
            // Caps the frame at ScreenUtils.getScreenHeight() less SizeUtils.dp2px(50.0F), so the ad content cannot grow past that
            // bound.
            params.matchConstraintMaxHeight = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(50.0F);
            binding.contentFrame.setLayoutParams(params);
        }
        feedAd = new FeedAd(-3, ViewGroup.LayoutParams.WRAP_CONTENT);
        feedAd.loadFeed(getActivity(), binding.contentFrame, View.INVISIBLE);
    }

    public final void bindClicks() {
        binding.actionConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before AppUtils.exitApp() runs.
                dismiss();
                AppUtils.exitApp();
            }
        });
        binding.actionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog, and the app keeps running.
                dismiss();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned root into its
        // dialog itself.
        binding = DialogExitBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // feedAd is null if the view was never created, because only initPopup assigns it.
        if (feedAd != null) {
            feedAd.destroy();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClicks();

        initPopup();
    }
}
