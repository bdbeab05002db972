/*
 * Binds the splash layout (R.layout.activity_splash), whose root is a FrameLayout, to an ad
 * container frame and a logo ConstraintLayout. inflate builds the tree, and bind checks three IDs,
 * including an image view, before constructing the binding. The first missing ID throws a
 * NullPointerException naming it.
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

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * A FrameLayout root, so the layout's top element must be a FrameLayout for bind's cast to
   * succeed.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameAd;

  @NonNull
  public final ConstraintLayout mainLogoLayout;

  public ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameAd,
      @NonNull ImageView imageView, @NonNull ConstraintLayout mainLogoLayout) {
    this.rootView = rootView;
    this.frameAd = frameAd;
    this.mainLogoLayout = mainLogoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the layout root as what bind receives; addView below
    // attaches it only on request.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      // frameAd is looked up under R.id.ad_container, so a missing container is reported as
      // ad_container.
      id = R.id.ad_container;
      FrameLayout frameAd = rootView.findViewById(id);
      if (frameAd == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.main_logo_layout;
      ConstraintLayout mainLogoLayout = rootView.findViewById(id);
      if (mainLogoLayout == null) {
        break missingId;
      }

      // All three views were found; the root is cast to FrameLayout and the views are passed in
      // lookup order.
      return new ActivitySplashBinding((FrameLayout) rootView, frameAd, imageView, mainLogoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if image_logo is absent, id equals R.id.image_logo and the message names that
    // resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
