/*
 * Binds the level screen layout under a LinearLayout root, keeping a frame, two angle texts and
 * six marker views as fields. bind looks up eleven ids in order: title, frame, level_markers, the
 * two angle texts and markers 1 to 6. It throws NullPointerException naming the first id not
 * found.
 */
package com.app.micai.zhichi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.micai.zhichi.R;
import com.app.micai.zhichi.ui.view.CommonTitle;

public final class ActivityLevelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView textAngleX;

  @NonNull
  public final TextView textAngleY;

  /**
   * levelMarker1 to levelMarker6 map one to one to R.id.level_marker_1 through
   * R.id.level_marker_6.
   */
  @NonNull
  public final View levelMarker1;

  @NonNull
  public final View levelMarker2;

  @NonNull
  public final View levelMarker3;

  @NonNull
  public final View levelMarker4;

  @NonNull
  public final View levelMarker5;

  @NonNull
  public final View levelMarker6;

  /**
   * The parameter order must match the call in bind: the level_markers container comes right after
   * frame and before the angle texts.
   */
  public ActivityLevelBinding(@NonNull LinearLayout rootView, @NonNull CommonTitle title,
      @NonNull FrameLayout frame, @NonNull LinearLayout levelMarkers, @NonNull TextView textAngleX, @NonNull TextView textAngleY, @NonNull View levelMarker1, @NonNull View levelMarker2, @NonNull View levelMarker3, @NonNull View levelMarker4, @NonNull View levelMarker5,
      @NonNull View levelMarker6) {
    this.rootView = rootView;
    this.frame = frame;
    this.textAngleX = textAngleX;
    this.textAngleY = textAngleY;
    this.levelMarker1 = levelMarker1;
    this.levelMarker2 = levelMarker2;
    this.levelMarker3 = levelMarker3;
    this.levelMarker4 = levelMarker4;
    this.levelMarker5 = levelMarker5;
    this.levelMarker6 = levelMarker6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root; attaching here would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_level, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so a null result for level_marker_4 breaks out with
    // id still set to that marker, after the first eight lookups succeeded.
    missingId: {
      id = R.id.title;
      CommonTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.level_markers;
      // The container found under R.id.level_markers is held in levelMarken and passed to the
      // constructor as levelMarkers.
      LinearLayout levelMarken = rootView.findViewById(id);
      if (levelMarken == null) {
        break missingId;
      }

      id = R.id.text_angle_x;
      TextView textAngleX = rootView.findViewById(id);
      if (textAngleX == null) {
        break missingId;
      }

      id = R.id.text_angle_y;
      TextView textAngleY = rootView.findViewById(id);
      if (textAngleY == null) {
        break missingId;
      }

      id = R.id.level_marker_1;
      View levelMarker1 = rootView.findViewById(id);
      if (levelMarker1 == null) {
        break missingId;
      }

      id = R.id.level_marker_2;
      View levelMarker2 = rootView.findViewById(id);
      if (levelMarker2 == null) {
        break missingId;
      }

      id = R.id.level_marker_3;
      View levelMarker3 = rootView.findViewById(id);
      if (levelMarker3 == null) {
        break missingId;
      }

      id = R.id.level_marker_4;
      View levelMarker4 = rootView.findViewById(id);
      if (levelMarker4 == null) {
        break missingId;
      }

      id = R.id.level_marker_5;
      View levelMarker5 = rootView.findViewById(id);
      if (levelMarker5 == null) {
        break missingId;
      }

      id = R.id.level_marker_6;
      View levelMarker6 = rootView.findViewById(id);
      if (levelMarker6 == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException.
      return new ActivityLevelBinding((LinearLayout) rootView, title, frame, levelMarken, textAngleX, textAngleY, levelMarker1,
          levelMarker2, levelMarker3, levelMarker4, levelMarker5, levelMarker6);
    }
    // Reports the resource name, in the form package:id/name, of the first id that did not
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
