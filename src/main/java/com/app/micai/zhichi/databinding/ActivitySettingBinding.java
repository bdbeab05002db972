/*
 * Binds the settings layout (R.layout.activity_setting), whose root is a LinearLayout, to a logout
 * button, two FrameLayout rows and a cache text view. inflate builds the tree, and bind resolves
 * six IDs in order before building the binding. The first ID not found throws a
 * NullPointerException naming it, so a binding from bind has every field set.
 */
package com.app.micai.zhichi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.micai.zhichi.R;
import com.app.micai.zhichi.ui.view.CommonTitle;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The root type is LinearLayout, so getRoot and the cast in bind both depend on the layout's top
   * element being one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonLogout;

  @NonNull
  public final FrameLayout frameUpdate;

  @NonNull
  public final FrameLayout frameClearCache;

  @NonNull
  public final TextView tvCache;

  /**
   * Parameter order follows bind's lookups; frameUpdate and frameClearCache are kept, next to the
   * button and tvCache.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button buttonLogout,
      @NonNull CommonTitle commonTitle, @NonNull FrameLayout frameLayout0,
      @NonNull FrameLayout frameUpdate, @NonNull FrameLayout frameClearCache,
      @NonNull TextView tvCache) {
    this.rootView = rootView;
    this.buttonLogout = buttonLogout;
    this.frameUpdate = frameUpdate;
    this.frameClearCache = frameClearCache;
    this.tvCache = tvCache;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root for bind; attaching is a separate step taken only when
    // asked.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      // The field is buttonLogout while the ID is btn_logout; an error message reports the ID's
      // name.
      id = R.id.btn_logout;
      Button buttonLogout = rootView.findViewById(id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.frame_layout0;
      // frameLayout0 is a distinct view with its own ID, separate from frameUpdate and
      // frameClearCache.
      FrameLayout frameLayout0 = rootView.findViewById(id);
      if (frameLayout0 == null) {
        break missingId;
      }

      id = R.id.frame_update;
      FrameLayout frameUpdate = rootView.findViewById(id);
      if (frameUpdate == null) {
        break missingId;
      }

      id = R.id.frame_clear_cache;
      FrameLayout frameClearCache = rootView.findViewById(id);
      if (frameClearCache == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivitySettingBinding((LinearLayout) rootView, buttonLogout, commonTitle,
          frameLayout0, frameUpdate, frameClearCache, tvCache);
    }
    // For example, a missing frame_clear_cache leaves id equal to R.id.frame_clear_cache, which
    // the message then names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
