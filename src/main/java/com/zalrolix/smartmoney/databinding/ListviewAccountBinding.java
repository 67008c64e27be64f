/*
 * Binds one row of the account list layout: a delete image button, a LinearLayout held under the
 * name btnAccountEdit, and two text views. inflate builds R.layout.listview_account and bind
 * resolves the four IDs in order. bind returns a binding only when all four exist and otherwise
 * throws, naming the first missing one.
 */
package com.zalrolix.smartmoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolix.smartmoney.R;

public final class ListviewAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAccountDelete;

  /**
   * Typed as LinearLayout despite its name. The element with ID btn_account_edit must be a
   * LinearLayout or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnAccountEdit;

  @NonNull
  public final TextView txtAccount;

  @NonNull
  public final TextView txtAccountType;

  private ListviewAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAccountDelete, @NonNull LinearLayout btnAccountEdit,
      @NonNull TextView txtAccount, @NonNull TextView txtAccountType) {
    this.rootView = rootView;
    this.btnAccountDelete = btnAccountDelete;
    this.btnAccountEdit = btnAccountEdit;
    this.txtAccount = txtAccount;
    this.txtAccountType = txtAccountType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a ListView or other AdapterView as parent, attachToParent must be false, since
   * AdapterView.addView throws UnsupportedOperationException. Passing the parent still lets it
   * supply layout params for the row root.
   */
  @NonNull
  public static ListviewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first absent ID, so a row missing both txt_account and txt_account_type
    // reports only txt_account.
    missingId: {
      id = R.id.btn_account_delete;
      ImageButton btnAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountDelete == null) {
        break missingId;
      }

      id = R.id.btn_account_edit;
      LinearLayout btnAccountEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountEdit == null) {
        break missingId;
      }

      id = R.id.txt_account;
      TextView txtAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount == null) {
        break missingId;
      }

      id = R.id.txt_account_type;
      TextView txtAccountType = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountType == null) {
        break missingId;
      }

      // Reached only when all four children are non-null. The cast requires the row's top element
      // to be a LinearLayout.
      return new ListviewAccountBinding((LinearLayout) rootView, btnAccountDelete, btnAccountEdit,
          txtAccount, txtAccountType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
