/*
 * Wraps the login screen's layout and holds typed references to four of its child views, so
 * callers never look them up by id themselves. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds every child once and throws as soon as one is absent, and it
 * can also be called alone on a tree inflated elsewhere. The references are final, and getRoot
 * returns the top view to give to setContentView or a parent.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoginSubmit;

  @NonNull
  public final EditText txtLoginPassword;

  @NonNull
  public final TextView txtLoginRegister;

  @NonNull
  public final EditText txtLoginUser;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLoginSubmit,
      @NonNull EditText txtLoginPassword, @NonNull TextView txtLoginRegister,
      @NonNull EditText txtLoginUser) {
    this.rootView = rootView;
    this.btnLoginSubmit = btnLoginSubmit;
    this.txtLoginPassword = txtLoginPassword;
    this.txtLoginRegister = txtLoginRegister;
    this.txtLoginUser = txtLoginUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed every time because LayoutInflater.inflate with attachToRoot true returns the
    // parent, not the layout's own root. Adding the root by hand keeps bind working on the real
    // top view, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the view that was not found.
    // Lookups run in a fixed order, and only the first missing view is reported.
    missingId: {
      id = R.id.btn_login_submit;
      Button btnLoginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSubmit == null) {
        break missingId;
      }

      id = R.id.txt_login_password;
      EditText txtLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginPassword == null) {
        break missingId;
      }

      id = R.id.txt_login_register;
      TextView txtLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginRegister == null) {
        break missingId;
      }

      id = R.id.txt_login_user;
      EditText txtLoginUser = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginUser == null) {
        break missingId;
      }

      // The cast runs only once all four views are found; a root of any other type throws
      // ClassCastException here instead.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLoginSubmit, txtLoginPassword,
          txtLoginRegister, txtLoginUser);
    }
    // getResourceName turns the int into its readable "package:id/name" form. For example, a
    // layout without the password field gives a message ending in ":id/txt_login_password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
