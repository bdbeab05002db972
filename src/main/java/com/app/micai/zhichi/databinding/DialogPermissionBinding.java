/*
 * Binds dialog_permission: a message TextView and confirm and cancel Buttons under a LinearLayout
 * root. The single inflate takes no parent, so this class never attaches the root. It passes the
 * root straight to bind, which checks the three children in order.
 */
package com.app.micai.zhichi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.micai.zhichi.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnCancel;

  public DialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage,
      @NonNull Button btnConfirm, @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_permission, null, false));
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_message;
      // No explicit cast is needed, because findViewById's generic return type is inferred from
      // the variable; a widget of the wrong type still throws ClassCastException at run time.
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogPermissionBinding((LinearLayout) rootView, tvMessage, btnConfirm, btnCancel);
    }
    // The label's name is reused for a local String; Java keeps labels and variables in separate
    // namespaces, so both compile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
