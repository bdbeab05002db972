/*
 * Binds the unit conversion layout (R.layout.activity_unit_conversion), whose root is a
 * LinearLayout, to two FrameLayouts and four numbered LinearLayouts. inflate creates the tree, and
 * bind resolves eight IDs in order, including constraint_info and the title, then calls the
 * constructor. The first missing ID throws a NullPointerException that names it, so a binding from
 * bind holds no null fields.
 */
package com.app.micai.zhichi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.micai.zhichi.R;
import com.app.micai.zhichi.ui.view.CommonTitle;

public final class ActivityUnitConversionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * frameLayout1 comes from R.id.frame_ad1, and frameLayout2 below from R.id.frame_ad2.
   */
  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Parameter order mirrors bind's lookups; the two frames and four linear layouts are stored
   * under the same names.
   */
  public ActivityUnitConversionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constriantInfo, @NonNull CommonTitle commonTitle,
      @NonNull FrameLayout frameLayout1, @NonNull FrameLayout frameLayout2,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4) {
    this.rootView = rootView;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, must reach bind, so attach stays false and addView runs
    // only when requested.
    View root = inflater.inflate(R.layout.activity_unit_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitConversionBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // Every lookup sets id before searching, so a break leaves id on the missing view for the
    // throw after the block.
    missingId: {
      // constraint_info is a ConstraintLayout inside the LinearLayout root and must be present
      // even though it is looked up first.
      id = R.id.constraint_info;
      ConstraintLayout constrintInfo = rootView.findViewById(id);
      if (constrintInfo == null) {
        break missingId;
      }

      id = R.id.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.frame_ad1;
      FrameLayout frameLayout1 = rootView.findViewById(id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.frame_ad2;
      FrameLayout frameLayout2 = rootView.findViewById(id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.linear_layout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linear_layout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linear_layout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linear_layout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityUnitConversionBinding((LinearLayout) rootView, constrintInfo, commonTitle,
          frameLayout1, frameLayout2, linearLayout1, linearLayout2, linearLayout3, linearLayout4);
    }
    // For example, if linear_layout3 is absent, id equals R.id.linear_layout3 and the message ends
    // with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
