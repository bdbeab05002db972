/*
 * Binds the conversion base layout: a title, a frame and a RecyclerView under a LinearLayout root.
 * inflate creates the root detached and adds it to the parent on request. bind resolves the three
 * ids and returns a binding, or throws NullPointerException naming the first id not found.
 */
package com.app.micai.zhichi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.micai.zhichi.R;
import com.app.micai.zhichi.ui.view.CommonTitle;

public final class ActivityConversionBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTitle title;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView recycler;

  public ActivityConversionBaseBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitle title, @NonNull FrameLayout frame, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.title = title;
    this.frame = frame;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversionBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversionBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the view passed to bind is the layout
    // root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_conversion_base, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversionBaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ids are checked in the order title, frame, recycler. The id assigned just before each
    // lookup is the one the error reports.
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

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type fails this cast with ClassCastException.
      return new ActivityConversionBaseBinding((LinearLayout) rootView, title, frame, recycler);
    }
    // The message uses the resource name in the form package:id/name rather than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
