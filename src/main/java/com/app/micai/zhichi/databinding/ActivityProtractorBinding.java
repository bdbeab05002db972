/*
 * Binds the protractor layout (R.layout.activity_protractor) to typed fields. These include a
 * CameraX PreviewView, a save button, a nested ConstraintLayout and several text and plain views.
 * inflate builds the tree and bind resolves ten IDs in a fixed order, then hands them to the
 * constructor in that order. The first missing ID stops bind with a NullPointerException naming
 * it, so a binding from bind never holds null fields.
 */
package com.app.micai.zhichi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.micai.zhichi.R;
import com.app.micai.zhichi.ui.view.CommonTitle;

public final class ActivityProtractorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * This is the child found under R.id.constraint_layout, a separate view from rootView even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final PreviewView previewView;

  /**
   * textView1 holds the view found under R.id.tv1, and textView2 below holds R.id.tv2.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Parameter order matches bind's lookups. tv1 and tv2 are stored under the names textView1 and
   * textView2, and the other kept views keep their names.
   */
  public ActivityProtractorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ConstraintLayout constraintLayout, @NonNull CommonTitle commonTitle,
      @NonNull PreviewView previewView, @NonNull TextView tips, @NonNull TextView tv1,
      @NonNull TextView tvValue, @NonNull TextView tv2, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.constraintLayout = constraintLayout;
    this.previewView = previewView;
    this.textView1 = tv1;
    this.textView2 = tv2;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the returned view; the parent, if
    // given, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_protractor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtractorBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // Each lookup sets id first, so a break always leaves id on the view that was not found, and
    // the throw after the block reports it.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; every lookup above has already
      // succeeded when this line runs.
      return new ActivityProtractorBinding((ConstraintLayout) rootView, btnSave, constraintLayout,
          commonTitle, previewView, tips, tv1, tvValue, tv2, view1, view2);
    }
    // For example, if tv_value is absent, id equals R.id.tv_value and the exception text ends with
    // that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
