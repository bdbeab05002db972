/*
 * Binds the compass screen's layout to typed view references. inflate builds the layout detached,
 * optionally adds it to a parent, and hands the root to bind. bind looks up eleven views by id in
 * a fixed order. It either returns a binding built from them or throws NullPointerException naming
 * the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.micai.zhichi.R;
import com.app.micai.zhichi.ui.view.CommonTitle;

public final class ActivityCompassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView textDegree;

  @NonNull
  public final TextView textDirection;

  @NonNull
  public final TextView textLatitude;

  @NonNull
  public final TextView textLongitude;

  @NonNull
  public final TextView textAzimuth;

  @NonNull
  public final TextView textAccuracy;

  @NonNull
  public final View divider;

  /**
   * Receives every view that bind found. It does no lookups or null checks itself, so any other
   * caller must supply non-null views.
   */
  public ActivityCompassBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentView,
      @NonNull CommonTitle title, @NonNull FrameLayout frame, @NonNull TextView textDegree,
      @NonNull TextView textDirection, @NonNull TextView textLatitude,
      @NonNull TextView textLongitude, @NonNull TextView textAzimuth,
      @NonNull TextView textAccuracy, @NonNull View divider, @NonNull View divider12) {
    this.rootView = rootView;
    this.frame = frame;
    this.textDegree = textDegree;
    this.textDirection = textDirection;
    this.textLatitude = textLatitude;
    this.textLongitude = textLongitude;
    this.textAzimuth = textAzimuth;
    this.textAccuracy = textAccuracy;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view separately, so the returned view is the
    // layout's own root, which bind casts. Attaching inside inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_compass, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so after a break id holds exactly the id that
    // was not found. The order decides which id is reported when several are absent: content_view
    // is checked first and divider12 last.
    missingId: {
      id = R.id.content_view;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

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

      id = R.id.text_degree;
      TextView textDegree = rootView.findViewById(id);
      if (textDegree == null) {
        break missingId;
      }

      id = R.id.text_direction;
      TextView textDirection = rootView.findViewById(id);
      if (textDirection == null) {
        break missingId;
      }

      id = R.id.text_latitude;
      TextView textLatitude = rootView.findViewById(id);
      if (textLatitude == null) {
        break missingId;
      }

      id = R.id.text_longitude;
      TextView textLongitude = rootView.findViewById(id);
      if (textLongitude == null) {
        break missingId;
      }

      id = R.id.text_azimuth;
      TextView textAzimuth = rootView.findViewById(id);
      if (textAzimuth == null) {
        break missingId;
      }

      id = R.id.text_accuracy;
      TextView textAccuracy = rootView.findViewById(id);
      if (textAccuracy == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider12;
      View divider12 = rootView.findViewById(id);
      if (divider12 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCompassBinding((LinearLayout) rootView, contentView, title, frame,
          textDegree, textDirection, textLatitude, textLongitude, textAzimuth, textAccuracy,
          divider, divider12);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
