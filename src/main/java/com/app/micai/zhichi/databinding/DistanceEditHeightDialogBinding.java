/*
 * Binds distance_edit_height_dialog: an edit Button and a height EditText under a LinearLayout
 * root. The one-argument inflate delegates with no parent, and both overloads pass the inflated
 * root to bind. bind checks the Button first and then the EditText before it constructs the
 * binding.
 */
package com.app.micai.zhichi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.micai.zhichi.R;

public final class DistanceEditHeightDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnEdit;

    @NonNull
    public final EditText etHeight;

    public DistanceEditHeightDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
            @NonNull EditText etHeight) {
        this.rootView = rootView;
        this.btnEdit = btnEdit;
        this.etHeight = etHeight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DistanceEditHeightDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DistanceEditHeightDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; the view is added below when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.distance_edit_height_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DistanceEditHeightDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // If both children are missing, btn_edit is reported, because it is looked up first.
            id = R.id.btn_edit;
            Button btnEdit = (Button) rootView.findViewById(id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.et_height;
            EditText etHeight = (EditText) rootView.findViewById(id);
            if (etHeight == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new DistanceEditHeightDialogBinding((LinearLayout) rootView, btnEdit, etHeight);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
