/*
 * Binds the account dialog layout to typed fields. inflate builds the view tree from
 * R.layout.dialog_account and hands its root to bind. bind finds two buttons, a text input, two
 * radio buttons and a label by ID, then stores them with the LinearLayout root. An instance exists
 * only if all six views were found, so callers can read every field without null checks. Each
 * field is final and set once, in the private constructor.
 */
package com.zalrolix.smartmoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolix.smartmoney.R;

public final class DialogAccountBinding implements ViewBinding {
  /**
   * Returned through getRoot. bind casts the inflated root to LinearLayout, so a layout whose top
   * element is another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtAccount;

  /**
   * Held as a RadioButton despite its name. The view found under grp_credit is checked against
   * this type when bind assigns it, so any other widget there throws ClassCastException.
   */
  @NonNull
  public final RadioButton grpCredit;

  @NonNull
  public final RadioButton grpDebit;

  @NonNull
  public final TextView txtAccount;

  private DialogAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull EditText edtAccount, @NonNull RadioButton grpCredit,
      @NonNull RadioButton grpDebit, @NonNull TextView txtAccount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edtAccount = edtAccount;
    this.grpCredit = grpCredit;
    this.grpDebit = grpDebit;
    this.txtAccount = txtAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand. Unless
   * attachToParent is true, parent only supplies layout params. When attachToParent is true,
   * parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static DialogAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_account;
      EditText edtAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtAccount == null) {
        break missingId;
      }

      id = R.id.grp_credit;
      RadioButton grpCredit = ViewBindings.findChildViewById(rootView, id);
      if (grpCredit == null) {
        break missingId;
      }

      id = R.id.grp_debit;
      RadioButton grpDebit = ViewBindings.findChildViewById(rootView, id);
      if (grpDebit == null) {
        break missingId;
      }

      id = R.id.txt_account;
      TextView txtAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount == null) {
        break missingId;
      }

      return new DialogAccountBinding((LinearLayout) rootView, btnCancel, btnSave, edtAccount,
          grpCredit, grpDebit, txtAccount);
    }
    // Reached only by a break, with id still holding the first ID not found. For example, if
    // btn_cancel and btn_save exist but edt_account does not, lookup stops there and the message
    // names edt_account; later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
