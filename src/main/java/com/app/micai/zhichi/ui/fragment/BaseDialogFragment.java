/*
 * Gives dialog fragments a shared window setup once their view exists. It applies outside-touch
 * cancelling, a transparent, unpadded, centred window sized by getDialogWidth and getDialogHeight,
 * and cancelability from shouldCancel. Subclasses change this behaviour by overriding those four
 * hooks, which default to wrap-content or true.
 */
package com.app.micai.zhichi.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {

    public final void initCanceledOnTouchOutside() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        }
    }

    public void applyWindowStyle() {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // With the transparent background and zero decor padding, the window shows only the
        // fragment's own layout at the requested size.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = getDialogWidth();
        params.height = getDialogHeight();
        window.setAttributes(params);
    }

    public int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initCanceledOnTouchOutside();
        applyWindowStyle();
        // This call runs last, so a subclass that calls setCancelable after super.onViewCreated
        // has the final say.
        setCancelable(shouldCancel());
    }

    public boolean shouldCancel() {
        return true;
    }
}
