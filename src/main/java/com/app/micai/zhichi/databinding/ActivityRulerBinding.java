/*
 * Binds the ruler layout (R.layout.activity_ruler) to typed fields. There are two content
 * ConstraintLayouts, four numbered FrameLayouts and two text views. inflate builds the tree, and
 * bind resolves twelve IDs in order and passes them to the constructor. Several fields carry names
 * that differ from their IDs, so the ID each field came from is noted at the field. The first
 * missing ID throws a NullPointerException naming it.
 */
package com.app.micai.zhichi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.micai.zhichi.R;
import com.app.micai.zhichi.ui.view.CommonTitle;

public final class ActivityRulerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * contentLayout1 comes from R.id.constraint_layout1, and contentLayout2 below from
   * R.id.constraint_layout2.
   */
  @NonNull
  public final ConstraintLayout contentLayout1;

  @NonNull
  public final ConstraintLayout contentLayout2;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final FrameLayout frameLayout4;

  /**
   * textView1 is the view under R.id.tv_cm, and textView2 is the one under R.id.tv_inch.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Receives views in bind's lookup order. The stored ones are assigned to fields whose names can
   * differ from the parameter names, such as tvCM into textView1.
   */
  public ActivityRulerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
      @NonNull CommonTitle commonTitle, @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout frameLayout1, @NonNull FrameLayout frameLayout2,
      @NonNull FrameLayout frameLayout3, @NonNull FrameLayout frameLayout4,
      @NonNull TextView tvCM, @NonNull TextView tvINCH, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.contentLayout1 = constraintLayout1;
    this.contentLayout2 = constraintLayout2;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.textView1 = tvCM;
    this.textView2 = tvINCH;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so bind gets the layout's own root; the parent is attached to only on
    // request below.
    View root = inflater.inflate(R.layout.activity_ruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulerBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // A break from any of the twelve lookups leaves id on the failed one and jumps to the throw
    // after the block.
    missingId: {
      id = R.id.constraint_layout1;
      ConstraintLayout constraintLayout1 = rootView.findViewById(id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraint_layout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      // R.id.frame_layout is a separate ID from frame_layout1 through frame_layout4 and is checked
      // on its own.
      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout1;
      FrameLayout frameLayout1 = rootView.findViewById(id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.frame_layout2;
      FrameLayout frameLayout2 = rootView.findViewById(id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.frame_layout3;
      FrameLayout frameLayout3 = rootView.findViewById(id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.frame_layout4;
      FrameLayout frameLayout4 = rootView.findViewById(id);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = R.id.tv_cm;
      TextView tvCM = rootView.findViewById(id);
      if (tvCM == null) {
        break missingId;
      }

      id = R.id.tv_inch;
      TextView tvINCH = rootView.findViewById(id);
      if (tvINCH == null) {
        break missingId;
      }

      // The ID here is tv_ruler_value while the local is tvValue; the message on failure uses the
      // ID's name.
      id = R.id.tv_ruler_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root for the cast; all twelve views are non-null by this
      // point.
      return new ActivityRulerBinding((ConstraintLayout) rootView, constraintLayout1,
          constraintLayout2, commonTitle, frameLayout, frameLayout1, frameLayout2, frameLayout3,
          frameLayout4, tvCM, tvINCH, tvValue);
    }
    // For example, if tv_inch is absent, id equals R.id.tv_inch and the message ends with that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
