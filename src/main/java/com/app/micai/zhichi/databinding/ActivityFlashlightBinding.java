/*
 * Binds the flashlight screen layout, which has a ConstraintLayout root. bind requires four views,
 * title, image_switch, frame and frame_bottom, and looks them up in that order. The switch image
 * and the two frames are kept as fields, and the first id not found is reported through
 * NullPointerException.
 */
package com.app.micai.zhichi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.micai.zhichi.R;
import com.app.micai.zhichi.ui.view.CommonTitle;

public final class ActivityFlashlightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSwitch;

  /**
   * Holds the view with id R.id.frame, as bind assigns it.
   */
  @NonNull
  public final FrameLayout frameLight;

  @NonNull
  public final FrameLayout frameBottom;

  public ActivityFlashlightBinding(@NonNull ConstraintLayout rootView, @NonNull CommonTitle title,
      @NonNull ImageView imageSwitch, @NonNull FrameLayout frameLight,
      @NonNull FrameLayout frameBottom) {
    this.rootView = rootView;
    this.imageSwitch = imageSwitch;
    this.frameLight = frameLight;
    this.frameBottom = frameBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_flashlight, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashlightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id variable is updated before each findViewById, so a break reports exactly the failing
    // id.
    missingId: {
      id = R.id.title;
      CommonTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.image_switch;
      ImageView imageSwitch = rootView.findViewById(id);
      if (imageSwitch == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frameLight = rootView.findViewById(id);
      if (frameLight == null) {
        break missingId;
      }

      id = R.id.frame_bottom;
      FrameLayout frameBottom = rootView.findViewById(id);
      if (frameBottom == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityFlashlightBinding((ConstraintLayout) rootView, title, imageSwitch,
          frameLight, frameBottom);
    }
    // Converts the id to its resource name, in the form package:id/name, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
