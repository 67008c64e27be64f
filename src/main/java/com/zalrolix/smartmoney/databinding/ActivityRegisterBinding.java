/*
 * Binds the registration form's seven views: a submit Button, a cancel TextView and five EditTexts
 * for user, password, confirmation, first name and last name. Inflation always passes attachToRoot
 * false and adds the root by hand, so bind sees the layout's own top view. bind then finds all
 * seven children in one pass and throws naming the first one not found. Only bind calls the
 * private constructor, so each instance holds all seven references.
 */
package com.zalrolix.smartmoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolix.smartmoney.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegisterSubmit;

  /**
   * Cancel is a TextView rather than a Button, so it has no button styling of its own, and any
   * click behaviour comes from a listener set on it by the caller.
   */
  @NonNull
  public final TextView txtRegisterCancel;

  /**
   * Password and confirmation are separate EditTexts; nothing in this class compares their
   * contents.
   */
  @NonNull
  public final EditText txtRegisterConfirm;

  @NonNull
  public final EditText txtRegisterFirstName;

  @NonNull
  public final EditText txtRegisterLastName;

  @NonNull
  public final EditText txtRegisterPassword;

  @NonNull
  public final EditText txtRegisterUser;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegisterSubmit,
      @NonNull TextView txtRegisterCancel, @NonNull EditText txtRegisterConfirm,
      @NonNull EditText txtRegisterFirstName, @NonNull EditText txtRegisterLastName,
      @NonNull EditText txtRegisterPassword, @NonNull EditText txtRegisterUser) {
    this.rootView = rootView;
    this.btnRegisterSubmit = btnRegisterSubmit;
    this.txtRegisterCancel = txtRegisterCancel;
    this.txtRegisterConfirm = txtRegisterConfirm;
    this.txtRegisterFirstName = txtRegisterFirstName;
    this.txtRegisterLastName = txtRegisterLastName;
    this.txtRegisterPassword = txtRegisterPassword;
    this.txtRegisterUser = txtRegisterUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree that the caller still has to attach, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make the inflater return the parent, and bind would then search and
    // cast the wrong view. So attachment is done by the addView below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if txt_register_first_name is absent, the submit, cancel and confirm lookups
    // succeed and the fourth breaks. The message then ends in ":id/txt_register_first_name", and
    // the last three lookups are skipped.
    missingId: {
      id = R.id.btn_register_submit;
      Button btnRegisterSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterSubmit == null) {
        break missingId;
      }

      id = R.id.txt_register_cancel;
      TextView txtRegisterCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterCancel == null) {
        break missingId;
      }

      id = R.id.txt_register_confirm;
      EditText txtRegisterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterConfirm == null) {
        break missingId;
      }

      id = R.id.txt_register_first_name;
      EditText txtRegisterFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterFirstName == null) {
        break missingId;
      }

      id = R.id.txt_register_last_name;
      EditText txtRegisterLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterLastName == null) {
        break missingId;
      }

      id = R.id.txt_register_password;
      EditText txtRegisterPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterPassword == null) {
        break missingId;
      }

      id = R.id.txt_register_user;
      EditText txtRegisterUser = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterUser == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only after all seven views are found; another root
      // type throws ClassCastException.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnRegisterSubmit,
          txtRegisterCancel, txtRegisterConfirm, txtRegisterFirstName, txtRegisterLastName,
          txtRegisterPassword, txtRegisterUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as NullPointerException, so code that wants to handle a missing
    // view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
