/*
 * Implements ViewBinding over a public ConstraintLayout field; getRoot returns whatever that field
 * currently holds.
 */
package com.app.micai.zhichi.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutMainTabBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
