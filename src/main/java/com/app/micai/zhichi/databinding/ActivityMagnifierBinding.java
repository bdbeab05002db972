/*
 * Binds the magnifier layout (R.layout.activity_magnifier) to typed fields. inflate creates the
 * view tree and passes its root to bind, which resolves the zoom buttons, the camera frame and the
 * seek bar by ID before calling the constructor. The first missing view aborts with a
 * NullPointerException carrying its resource name, so a binding from bind has every field set.
 */
package com.app.micai.zhichi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.micai.zhichi.R;
import com.app.micai.zhichi.ui.view.CommonTitle;

public final class ActivityMagnifierBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnZoomOut;

  @NonNull
  public final Button btnZoomIn;

  @NonNull
  public final FrameLayout frameCamera;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Parameters arrive in bind's lookup order; each one with a matching field name is stored as is.
   */
  public ActivityMagnifierBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnZoomOut, @NonNull Button btnZoomIn,
      @NonNull CommonTitle commonTitle, @NonNull FrameLayout frameCamera,
      @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.btnZoomOut = btnZoomOut;
    this.btnZoomIn = btnZoomIn;
    this.frameCamera = frameCamera;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMagnifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagnifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs; the parent still
    // supplies layout parameters, and attaching happens only when requested.
    View root = inflater.inflate(R.layout.activity_magnifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMagnifierBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // A break from any lookup skips the return and falls to the throw, with id left on the view
    // that was not found.
    missingId: {
      id = R.id.btn_zoom_out;
      Button btnZoomOut = rootView.findViewById(id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.btn_zoom_in;
      Button btnZoomIn = rootView.findViewById(id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.frame_camera;
      FrameLayout frameCamera = rootView.findViewById(id);
      if (frameCamera == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one or this line
      // throws ClassCastException.
      return new ActivityMagnifierBinding((ConstraintLayout) rootView, btnZoomOut,
          btnZoomIn, commonTitle, frameCamera, seekBar);
    }
    // For example, a missing seek_bar leaves id equal to R.id.seek_bar, and the message names it
    // as a resource ending in id/seek_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
