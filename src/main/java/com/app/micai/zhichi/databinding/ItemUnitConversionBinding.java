/*
 * Binds item_unit_conversion: an EditText and two TextViews under a ConstraintLayout root. Only
 * the three-argument inflate exists, so callers pass the parent whose layout params should apply.
 * inflate defers to bind, which checks et_value, tv_exchange and tv_unit in that order.
 */
package com.app.micai.zhichi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.micai.zhichi.R;

public final class ItemUnitConversionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText valueInput;

    @NonNull
    public final TextView tvExchange;

    @NonNull
    public final TextView tvUnit;

    /**
     * The EditText from et_value arrives as etValue and is stored in valueInput, so the field name
     * and the ID differ.
     */
    public ItemUnitConversionBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etValue,
            @NonNull TextView tvExchange, @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.valueInput = etValue;
        this.tvExchange = tvExchange;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUnitConversionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; the view is added below when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_unit_conversion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUnitConversionBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // If et_value and tv_unit are both absent, et_value is reported, because it is looked
            // up first.
            id = R.id.et_value;
            EditText etValue = (EditText) rootView.findViewById(id);
            if (etValue == null) {
                break missingId;
            }

            id = R.id.tv_exchange;
            TextView tvExchange = (TextView) rootView.findViewById(id);
            if (tvExchange == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = (TextView) rootView.findViewById(id);
            if (tvUnit == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemUnitConversionBinding((ConstraintLayout) rootView, etValue, tvExchange,
                    tvUnit);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
