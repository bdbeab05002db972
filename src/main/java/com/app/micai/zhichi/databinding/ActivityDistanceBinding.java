/*
 * Binds the distance screen layout, whose root is a RelativeLayout holding a camera PreviewView,
 * an image, value texts and panels. bind resolves nine ids in order and throws
 * NullPointerException naming the first one not found. On success the constructor keeps the root,
 * title text, image, one panel, both value texts and the preview as public fields.
 */
package com.app.micai.zhichi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.app.micai.zhichi.R;

public final class ActivityDistanceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final TextView textValue1;

  @NonNull
  public final TextView textValue2;

  @NonNull
  public final PreviewView preview;

  /**
   * bind passes the views in lookup order, with panel1 before panel2.
   */
  public ActivityDistanceBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull FrameLayout framePreview, @NonNull ImageView help, @NonNull ImageView imageView,
      @NonNull LinearLayout panel1, @NonNull LinearLayout panel2, @NonNull TextView textValue1,
      @NonNull TextView textValue2, @NonNull PreviewView preview) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.imageView = imageView;
    // panel refers to the view found under R.id.panel2, not panel1.
    this.panel = panel2;
    this.textValue1 = textValue1;
    this.textValue2 = textValue2;
    this.preview = preview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root; attaching inside inflate would hand
    // back the parent.
    View root = inflater.inflate(R.layout.activity_distance, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block exits with id set to whichever lookup returned null, from title_text first
    // to preview last. All nine ids, including frame_preview, help and panel1, must resolve for
    // bind to succeed.
    missingId: {
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.frame_preview;
      FrameLayout framePreview = rootView.findViewById(id);
      if (framePreview == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.panel1;
      LinearLayout panel1 = rootView.findViewById(id);
      if (panel1 == null) {
        break missingId;
      }

      id = R.id.panel2;
      LinearLayout panel2 = rootView.findViewById(id);
      if (panel2 == null) {
        break missingId;
      }

      id = R.id.text_value1;
      TextView textValue1 = rootView.findViewById(id);
      if (textValue1 == null) {
        break missingId;
      }

      id = R.id.text_value2;
      TextView textValue2 = rootView.findViewById(id);
      if (textValue2 == null) {
        break missingId;
      }

      id = R.id.preview;
      PreviewView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      // Casting requires the root to be a RelativeLayout.
      return new ActivityDistanceBinding((RelativeLayout) rootView, titleText, framePreview, help,
          imageView, panel1, panel2, textValue1, textValue2, preview);
    }
    // Reports the resource name, in the form package:id/name, instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
