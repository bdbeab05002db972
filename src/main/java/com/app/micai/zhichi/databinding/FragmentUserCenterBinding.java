/*
 * Binds fragment_user_center, whose root is a NestedScrollView. bind checks ten children in a
 * fixed order. The constructor keeps eight of them as fields; the ConstraintLayout from
 * user_info_layout and the LinearLayout from ll_content must be present but are not exposed.
 * inflate hands the inflated root to bind, so every inflate call runs the same checks.
 */
package com.app.micai.zhichi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.app.micai.zhichi.R;

public final class FragmentUserCenterBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final FrameLayout bannerContainerID1;

    @NonNull
    public final FrameLayout bannerContainerID2;

    @NonNull
    public final FrameLayout bannerContainerID3;

    @NonNull
    public final ImageView ivHead;

    /**
     * llPlaceHolder is a FrameLayout found under banner_container2, not under an ID that matches
     * its name.
     */
    @NonNull
    public final FrameLayout llPlaceHolder;

    @NonNull
    public final LinearLayout llTest;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    /**
     * Takes all ten children in lookup order; userInfoLayout and llContent are not assigned to any
     * field.
     */
    public FragmentUserCenterBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout userInfoLayout, @NonNull FrameLayout bannerContainerID1,
            @NonNull FrameLayout bannerContainerID2, @NonNull FrameLayout bannerContainerID3,
            @NonNull ImageView ivHead, @NonNull FrameLayout llPlaceHolder,
            @NonNull LinearLayout llContent, @NonNull LinearLayout llTest, @NonNull TextView tvName,
            @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.bannerContainerID1 = bannerContainerID1;
        this.bannerContainerID2 = bannerContainerID2;
        this.bannerContainerID3 = bannerContainerID3;
        this.ivHead = ivHead;
        this.llPlaceHolder = llPlaceHolder;
        this.llTest = llTest;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; the view is added below when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserCenterBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Checked first, so a layout without user_info_layout fails here before any banner
            // container is looked up.
            id = R.id.user_info_layout;
            ConstraintLayout userInfoLayout = (ConstraintLayout) rootView.findViewById(id);
            if (userInfoLayout == null) {
                break missingId;
            }

            id = R.id.banner_container_i_d1;
            FrameLayout bannerContainerID1 = (FrameLayout) rootView.findViewById(id);
            if (bannerContainerID1 == null) {
                break missingId;
            }

            id = R.id.banner_container_i_d2;
            FrameLayout bannerContainerID2 = (FrameLayout) rootView.findViewById(id);
            if (bannerContainerID2 == null) {
                break missingId;
            }

            id = R.id.banner_container_i_d3;
            FrameLayout bannerContainerID3 = (FrameLayout) rootView.findViewById(id);
            if (bannerContainerID3 == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = (ImageView) rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            // This uses banner_container2, the same ID constant as the home and exit-dialog
            // bindings; IDs are app-wide, so each layout's view with that ID resolves here.
            id = R.id.banner_container2;
            FrameLayout llPlaceHolder = (FrameLayout) rootView.findViewById(id);
            if (llPlaceHolder == null) {
                break missingId;
            }

            // ll_content is seventh of ten. If it and tv_status are both missing, ll_content is
            // reported, because the lookups stop at the first gap.
            id = R.id.ll_content;
            LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_test;
            LinearLayout llTest = (LinearLayout) rootView.findViewById(id);
            if (llTest == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = (TextView) rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            // The layout root must be a NestedScrollView, or this cast throws ClassCastException.
            return new FragmentUserCenterBinding((NestedScrollView) rootView, userInfoLayout,
                    bannerContainerID1, bannerContainerID2, bannerContainerID3, ivHead,
                    llPlaceHolder, llContent, llTest, tvName, tvStatus);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
