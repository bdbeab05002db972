/*
 * Binds distance_course_dialog: a LinearLayout root holding one required ImageView. Both inflate
 * overloads end in bind. bind either returns a binding with that ImageView or throws
 * NullPointerException naming iv_guide.
 */
package com.app.micai.zhichi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.micai.zhichi.R;

public final class DistanceCourseDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivGuide;

    public DistanceCourseDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGuide) {
        this.rootView = rootView;
        this.ivGuide = ivGuide;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DistanceCourseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root comes back detached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DistanceCourseDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; the view is added below when attachToParent is true.
        View root = inflater.inflate(R.layout.distance_course_dialog, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, so that case needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DistanceCourseDialogBinding bind(@NonNull View rootView) {
        // Looks up the required child; if it is missing, it is reported by its ID.
        int id;
        missingId: {
            id = R.id.iv_guide;
            ImageView ivGuide = (ImageView) rootView.findViewById(id);
            if (ivGuide == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new DistanceCourseDialogBinding((LinearLayout) rootView, ivGuide);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
