/*
 * Binds the activity_web layout to typed fields: a CommonTitle header, a divider view and a
 * WebView under a ConstraintLayout root. Both inflate overloads end in bind, and callers can also
 * hand an already inflated root straight to bind. bind resolves each child by ID before it builds
 * the instance, so a binding it returns holds non-null references for all three children.
 */
package com.app.micai.zhichi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.micai.zhichi.R;
import com.app.micai.zhichi.ui.view.CommonTitle;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTitle headerBar;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final WebView webView;

    public ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull CommonTitle headerBar,
            @NonNull View headerDivider, @NonNull WebView webView) {
        this.rootView = rootView;
        this.headerBar = headerBar;
        this.headerDivider = headerDivider;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root has no container and the
        // caller must place it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from parent without
        // adding the view; adding happens below, and only on request.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so that case needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.common_title;
            CommonTitle headerBar = (CommonTitle) rootView.findViewById(id);
            if (headerBar == null) {
                break missingId;
            }

            id = R.id.header_divider;
            View headerDivider = rootView.findViewById(id);
            if (headerDivider == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = (WebView) rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root of the layout must be a ConstraintLayout, or this cast throws
            // ClassCastException instead of the missing-view exception.
            return new ActivityWebBinding((ConstraintLayout) rootView, headerBar, headerDivider,
                    webView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
