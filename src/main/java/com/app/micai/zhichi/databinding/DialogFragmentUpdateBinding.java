/*
 * Binds dialog_fragment_update, whose root is a CardView. bind requires four children to exist: a
 * Button, two TextViews and a plain View. The binding exposes only the Button, as btnConfirm, and
 * one TextView, as btnNote.
 */
package com.app.micai.zhichi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.app.micai.zhichi.R;

public final class DialogFragmentUpdateBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final TextView btnNote;

    /**
     * Receives all four looked-up children in bind's order but assigns only btnConfirm and
     * btnNote.
     */
    public DialogFragmentUpdateBinding(@NonNull CardView rootView, @NonNull Button btnConfirm,
            @NonNull TextView btnNote, @NonNull TextView btnTitle, @NonNull View v3) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnNote = btnNote;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; the view is added below when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_fragment_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentUpdateBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The Button stored as btnConfirm is found under btn_update, so the field name and the
            // layout ID differ.
            id = R.id.btn_update;
            Button btnConfirm = (Button) rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btn_note;
            TextView btnNote = (TextView) rootView.findViewById(id);
            if (btnNote == null) {
                break missingId;
            }

            id = R.id.btn_title;
            TextView btnTitle = (TextView) rootView.findViewById(id);
            if (btnTitle == null) {
                break missingId;
            }

            // This lookup is typed as View, so any widget with this ID passes; only its presence
            // is checked.
            id = R.id.v3;
            View v3 = rootView.findViewById(id);
            if (v3 == null) {
                break missingId;
            }

            // The layout root must be a CardView, or this cast throws ClassCastException.
            return new DialogFragmentUpdateBinding((CardView) rootView, btnConfirm, btnNote, btnTitle,
                    v3);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
