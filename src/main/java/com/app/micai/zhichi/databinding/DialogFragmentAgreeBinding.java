/*
 * Binds dialog_fragment_agree under a ConstraintLayout root. bind needs seven children: one
 * LinearLayout and six TextViews. The binding then exposes four of the TextViews as fields. The
 * constructor is public and checks nothing, so only bind enforces that every child is present.
 */
package com.app.micai.zhichi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.micai.zhichi.R;

public final class DialogFragmentAgreeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView privacy2;

    @NonNull
    public final TextView protocol3;

    @NonNull
    public final TextView link2;

    @NonNull
    public final TextView link3;

    /**
     * Takes all seven children in lookup order; only privacy2, protocol3, link2 and link3 are
     * assigned to fields.
     */
    public DialogFragmentAgreeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout serviceView,
            @NonNull TextView privacy2, @NonNull TextView btnNote, @NonNull TextView protocol3,
            @NonNull TextView link2, @NonNull TextView btnTitle, @NonNull TextView link3) {
        this.rootView = rootView;
        this.privacy2 = privacy2;
        this.protocol3 = protocol3;
        this.link2 = link2;
        this.link3 = link3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentAgreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; the view is added to it below when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_fragment_agree, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentAgreeBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The seven lookups stop at the first absent ID. For example, if btn_note and link3
            // are both missing, btn_note is reported, because it is third of seven and link3 is
            // seventh.
            id = R.id.service_view;
            LinearLayout serviceView = (LinearLayout) rootView.findViewById(id);
            if (serviceView == null) {
                break missingId;
            }

            id = R.id.privacy2;
            TextView privacy2 = (TextView) rootView.findViewById(id);
            if (privacy2 == null) {
                break missingId;
            }

            id = R.id.btn_note;
            TextView btnNote = (TextView) rootView.findViewById(id);
            if (btnNote == null) {
                break missingId;
            }

            id = R.id.protocol3;
            TextView protocol3 = (TextView) rootView.findViewById(id);
            if (protocol3 == null) {
                break missingId;
            }

            id = R.id.link2;
            TextView link2 = (TextView) rootView.findViewById(id);
            if (link2 == null) {
                break missingId;
            }

            id = R.id.btn_title;
            TextView btnTitle = (TextView) rootView.findViewById(id);
            if (btnTitle == null) {
                break missingId;
            }

            id = R.id.link3;
            TextView link3 = (TextView) rootView.findViewById(id);
            if (link3 == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new DialogFragmentAgreeBinding((ConstraintLayout) rootView, serviceView, privacy2,
                    btnNote, protocol3, link2, btnTitle, link3);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
