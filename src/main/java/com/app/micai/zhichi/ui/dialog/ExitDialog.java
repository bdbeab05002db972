package com.app.micai.zhichi.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.FeedAd;
import b.c.a.b.a0;
import b.c.a.b.a_2;
import b.c.a.b.z;

import com.app.micai.zhichi.databinding.DialogExitBinding;
import com.app.micai.zhichi.ui.fragment.BaseDialogFragment;

/**
 * Exit prompt that shows a feed ad inside contentFrame.
 */
public class ExitDialog extends BaseDialogFragment {
    public DialogExitBinding binding;
    public FeedAd popupWindow;

    public static ExitDialog newInstance() {
        return new ExitDialog();
    }

    @Override
    public int getDialogWidth() {
        // Three quarters of z.b(): for 1080 this gives 810.
        return (int) (z.b() * 0.75);
    }

    public final void initPopup() {
        // Only a ConstraintLayout parent honours matchConstraintMaxHeight. With any other parent
        // the frame height is left uncapped.
        if (binding.contentFrame.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.contentFrame.getLayoutParams();
            // Caps the frame at z.a() less a0.b(50.0F), so the ad content cannot grow past that
            // bound.
            params.matchConstraintMaxHeight = z.a() - a0.b(50.0F);
            binding.contentFrame.setLayoutParams(params);
        }
        popupWindow = new FeedAd(-3, -2);
        popupWindow.loadFeed(getActivity(), binding.contentFrame, 4);
    }

    public final void bindClicks() {
        binding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before a_2.a() runs.
                dismiss();
                a_2.a();
            }
        });
        binding.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogExitBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (popupWindow != null) {
            popupWindow.destroy();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both steps read binding, so they must follow onCreateView. super has already sized the
        // window from getDialogWidth.
        bindClicks();

        initPopup();
    }
}
