/*
 * Binds dialog_exit: cancel and confirm Buttons plus a FrameLayout under a ConstraintLayout root.
 * Only the three-argument inflate exists, so callers always state the parent and whether to
 * attach. inflate builds the view tree and then hands it to bind, which checks each child before
 * the constructor runs.
 */
package com.app.micai.zhichi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.micai.zhichi.R;

public final class DialogExitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button actionCancel;

    @NonNull
    public final Button actionConfirm;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * The FrameLayout arrives as contentContainer and is stored in contentFrame; bind finds it
     * under banner_container2, so field, parameter and ID names all differ.
     */
    public DialogExitBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionCancel,
            @NonNull Button actionConfirm, @NonNull FrameLayout contentContainer) {
        this.rootView = rootView;
        this.actionCancel = actionCancel;
        this.actionConfirm = actionConfirm;
        this.contentFrame = contentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the view is added to it below when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExitBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            Button actionCancel = (Button) rootView.findViewById(id);
            if (actionCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button actionConfirm = (Button) rootView.findViewById(id);
            if (actionConfirm == null) {
                break missingId;
            }

            // This lookup uses banner_container2, an app-wide ID constant that other bindings also
            // use; a layout that renames it fails here.
            id = R.id.banner_container2;
            FrameLayout contentContainer = (FrameLayout) rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new DialogExitBinding((ConstraintLayout) rootView, actionCancel, actionConfirm,
                    contentContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
