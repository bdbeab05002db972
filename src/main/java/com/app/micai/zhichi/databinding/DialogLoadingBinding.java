/*
 * Wraps the dialog_loading layout, whose root must be a FrameLayout, and exposes nothing but that
 * root.
 */
package com.app.micai.zhichi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.micai.zhichi.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  public DialogLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No child lookups run, so no missing-view exception can arise; a root of any other type fails
    // the cast.
    View root = inflater.inflate(R.layout.dialog_loading, null, false);
    return new DialogLoadingBinding((FrameLayout) root);
  }
}
