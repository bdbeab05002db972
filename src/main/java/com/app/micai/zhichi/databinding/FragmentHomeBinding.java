/*
 * Binds fragment_home so the home screen's fifteen views, the LinearLayout root plus fourteen
 * children, can be reached as typed fields without repeated lookups. inflate builds the layout
 * against an optional parent, attaches it only when asked, and then defers to bind. bind checks
 * every child and only then calls the constructor. The constructor itself checks nothing, so code
 * that calls it directly skips the missing-view checks.
 */
package com.app.micai.zhichi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.micai.zhichi.R;

/**
 * Holds the views of fragment_home: two banner containers, eight LinearLayout entries and four
 * plain views, all required.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Both banner hosts must be FrameLayouts, or their casts in bind throw ClassCastException.
     */
    @NonNull
    public final FrameLayout bannerContainer1;

    @NonNull
    public final FrameLayout bannerContainer2;

    @NonNull
    public final LinearLayout ivCalculator;

    @NonNull
    public final LinearLayout ivExoscope;

    @NonNull
    public final LinearLayout ivGoldStandard;

    @NonNull
    public final LinearLayout ivScales;

    @NonNull
    public final LinearLayout itemOne;

    @NonNull
    public final LinearLayout itemTwo;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final LinearLayout fourthLayout;

    /**
     * The four line fields are plain View, so a caller needs a cast to use anything more specific.
     */
    @NonNull
    public final View line12;

    @NonNull
    public final View line13;

    @NonNull
    public final View line21;

    @NonNull
    public final View line24;

    /**
     * Arguments follow the same order as the lookups in bind and are stored exactly as given.
     */
    public FragmentHomeBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout bannerContainer1, @NonNull FrameLayout bannerContainer2,
            @NonNull LinearLayout ivCalculator, @NonNull LinearLayout ivExoscope,
            @NonNull LinearLayout ivGoldStandard, @NonNull LinearLayout ivScales,
            @NonNull LinearLayout itemOne, @NonNull LinearLayout itemTwo,
            @NonNull LinearLayout thirdLayout, @NonNull LinearLayout fourthLayout,
            @NonNull View line12, @NonNull View line13, @NonNull View line21,
            @NonNull View line24) {
        this.rootView = rootView;
        this.bannerContainer1 = bannerContainer1;
        this.bannerContainer2 = bannerContainer2;
        this.ivCalculator = ivCalculator;
        this.ivExoscope = ivExoscope;
        this.ivGoldStandard = ivGoldStandard;
        this.ivScales = ivScales;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.line12 = line12;
        this.line13 = line13;
        this.line21 = line21;
        this.line24 = line24;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; passing false keeps the inflater from adding
        // the view, so the attach below is the only place it happens.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, so that case needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The fourteen lookups run in field order and stop at the first absent ID, which the
            // exception then names. For example, if only line_13 and line_24 are missing, line_13
            // is reported.
            id = R.id.banner_container1;
            FrameLayout bannerContainer1 = (FrameLayout) rootView.findViewById(id);
            if (bannerContainer1 == null) {
                break missingId;
            }

            // banner_container2 is an app-wide ID constant that other bindings also look up;
            // within this layout it must belong to a FrameLayout.
            id = R.id.banner_container2;
            FrameLayout bannerContainer2 = (FrameLayout) rootView.findViewById(id);
            if (bannerContainer2 == null) {
                break missingId;
            }

            id = R.id.iv_calculator;
            LinearLayout ivCalculator = (LinearLayout) rootView.findViewById(id);
            if (ivCalculator == null) {
                break missingId;
            }

            id = R.id.iv_exoscope;
            LinearLayout ivExoscope = (LinearLayout) rootView.findViewById(id);
            if (ivExoscope == null) {
                break missingId;
            }

            id = R.id.iv_gold_standard;
            LinearLayout ivGoldStandard = (LinearLayout) rootView.findViewById(id);
            if (ivGoldStandard == null) {
                break missingId;
            }

            id = R.id.iv_scales;
            LinearLayout ivScales = (LinearLayout) rootView.findViewById(id);
            if (ivScales == null) {
                break missingId;
            }

            id = R.id.item_one;
            LinearLayout itemOne = (LinearLayout) rootView.findViewById(id);
            if (itemOne == null) {
                break missingId;
            }

            id = R.id.item_two;
            LinearLayout itemTwo = (LinearLayout) rootView.findViewById(id);
            if (itemTwo == null) {
                break missingId;
            }

            id = R.id.third_layout;
            LinearLayout thirdLayout = (LinearLayout) rootView.findViewById(id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.fourth_layout;
            LinearLayout fourthLayout = (LinearLayout) rootView.findViewById(id);
            if (fourthLayout == null) {
                break missingId;
            }

            // The line views are typed as View, so any widget under these IDs passes. The eight
            // entries above must be LinearLayouts, or their casts throw ClassCastException.
            id = R.id.line_12;
            View line12 = rootView.findViewById(id);
            if (line12 == null) {
                break missingId;
            }

            id = R.id.line_13;
            View line13 = rootView.findViewById(id);
            if (line13 == null) {
                break missingId;
            }

            id = R.id.line_21;
            View line21 = rootView.findViewById(id);
            if (line21 == null) {
                break missingId;
            }

            id = R.id.line_24;
            View line24 = rootView.findViewById(id);
            if (line24 == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException
            // before any binding exists.
            return new FragmentHomeBinding((LinearLayout) rootView, bannerContainer1, bannerContainer2,
                    ivCalculator, ivExoscope, ivGoldStandard, ivScales, itemOne, itemTwo, thirdLayout,
                    fourthLayout, line12, line13, line21,
                    line24);
        }
        // getResourceName turns the numeric ID in id back into its full package:id/entry name, so
        // the message names the layout ID rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
