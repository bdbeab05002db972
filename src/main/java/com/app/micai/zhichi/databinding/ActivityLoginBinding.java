/*
 * Binds the login screen layout to typed fields. inflate builds the view tree from
 * R.layout.activity_login and hands its root to bind, which looks up each required child by ID and
 * passes them to the constructor. If any child is absent, bind stops at the first one and throws a
 * NullPointerException naming that ID. A binding built by bind therefore has every field non-null.
 * The fields are final and set once, so the binding keeps the same view objects for its whole
 * life.
 */
package com.app.micai.zhichi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.micai.zhichi.R;
import com.app.micai.zhichi.ui.view.CommonTitle;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkAgreement;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final EditText editTextPwd;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final TextView privacyLink;

  /**
   * Receives the views in the order bind looks them up; each one with a field of the same name is
   * kept there.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreement,
      @NonNull Button btnLogin, @NonNull CheckBox checkAgreement, @NonNull CommonTitle commonTitle,
      @NonNull EditText editTextPhone, @NonNull EditText editTextPwd, @NonNull TextView getCode,
      @NonNull TextView privacyLink, @NonNull View line1, @NonNull View line2) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.btnLogin = btnLogin;
    this.checkAgreement = checkAgreement;
    this.editTextPhone = editTextPhone;
    this.editTextPwd = editTextPwd;
    this.getCode = getCode;
    this.privacyLink = privacyLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout parameters. Attaching
    // is done separately below, which means bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below. id always
    // holds the ID of the lookup just tried, so after a break it names the missing view.
    missingId: {
      id = R.id.agreement;
      TextView agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.check_agreement;
      CheckBox checkAgreement = rootView.findViewById(id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.edit_text_phone;
      EditText editTextPhone = rootView.findViewById(id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.edit_text_pwd;
      EditText editTextPwd = rootView.findViewById(id);
      if (editTextPwd == null) {
        break missingId;
      }

      id = R.id.get_code;
      TextView getCode = rootView.findViewById(id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.privacy_link;
      TextView privacyLink = rootView.findViewById(id);
      if (privacyLink == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a root of another type
      // would throw ClassCastException here.
      return new ActivityLoginBinding((ConstraintLayout) rootView, agreement, btnLogin, checkAgreement,
          commonTitle, editTextPhone, editTextPwd, getCode, privacyLink, line1, line2);
    }
    // For example, if btn_login is absent, id still equals R.id.btn_login when the block is left,
    // so the message ends with that view's full resource name, one ending in id/btn_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
