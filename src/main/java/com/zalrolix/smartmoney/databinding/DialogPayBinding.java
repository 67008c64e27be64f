/*
 * Binds the payment dialog layout, whose root must be a LinearLayout, to three views: an image
 * button, a Spinner and a text view. inflate creates the tree from R.layout.dialog_pay, and bind
 * resolves the three IDs in order. bind builds the binding only when all three are present and
 * otherwise throws, naming the first missing ID.
 */
package com.zalrolix.smartmoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolix.smartmoney.R;

public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnPayDate;

  @NonNull
  public final Spinner cboPayAccount;

  @NonNull
  public final TextView txtPayDate;

  private DialogPayBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnPayDate,
      @NonNull Spinner cboPayAccount, @NonNull TextView txtPayDate) {
    this.rootView = rootView;
    this.btnPayDate = btnPayDate;
    this.cboPayAccount = cboPayAccount;
    this.txtPayDate = txtPayDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The returned root is detached unless attachToParent is true, in which case parent must be
   * non-null. parent is passed to the inflater even when not attached, so it supplies layout
   * params for the root.
   */
  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break here skips the return at the end of the block, so the throw below runs only after a
    // failed lookup.
    missingId: {
      id = R.id.btn_pay_date;
      ImageButton btnPayDate = ViewBindings.findChildViewById(rootView, id);
      if (btnPayDate == null) {
        break missingId;
      }

      id = R.id.cbo_pay_account;
      Spinner cboPayAccount = ViewBindings.findChildViewById(rootView, id);
      if (cboPayAccount == null) {
        break missingId;
      }

      id = R.id.txt_pay_date;
      TextView txtPayDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPayDate == null) {
        break missingId;
      }

      // Reached only when btnPayDate, cboPayAccount and txtPayDate are all non-null, which is what
      // lets the fields be declared @NonNull.
      return new DialogPayBinding((LinearLayout) rootView, btnPayDate, cboPayAccount, txtPayDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
