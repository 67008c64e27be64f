/*
 * Binds the transaction detail screen. It holds cancel, delete and pay controls plus seven
 * TextViews for account, date, description, payment date, resource, type and value. The inflate
 * overloads produce the tree and pass its root to bind, which finds all ten children in one fixed
 * pass or throws naming the first absent one. The fields are final, so a binding always refers to
 * one tree for its whole life.
 */
package com.zalrolix.smartmoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolix.smartmoney.R;

public final class ActivityTransactionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This shares the id btn_cancel with the new-transaction binding, which is fine because the
   * lookup in bind searches only under this layout's root.
   */
  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final Button btnDelete;

  /**
   * Typed as ImageButton while btnDelete is a Button. ImageButton is not a Button subclass, so
   * each field only matches its own widget type in the layout.
   */
  @NonNull
  public final ImageButton btnPay;

  @NonNull
  public final TextView txtViewTransactionAccount;

  @NonNull
  public final TextView txtViewTransactionDate;

  @NonNull
  public final TextView txtViewTransactionDescription;

  /**
   * A separate TextView from txtViewTransactionDate. Both hold plain text, so whatever format a
   * date shows in comes from the code that sets it.
   */
  @NonNull
  public final TextView txtViewTransactionPaymentDate;

  @NonNull
  public final TextView txtViewTransactionResource;

  @NonNull
  public final TextView txtViewTransactionType;

  @NonNull
  public final TextView txtViewTransactionValue;

  private ActivityTransactionViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCancel, @NonNull Button btnDelete, @NonNull ImageButton btnPay,
      @NonNull TextView txtViewTransactionAccount, @NonNull TextView txtViewTransactionDate,
      @NonNull TextView txtViewTransactionDescription,
      @NonNull TextView txtViewTransactionPaymentDate,
      @NonNull TextView txtViewTransactionResource, @NonNull TextView txtViewTransactionType,
      @NonNull TextView txtViewTransactionValue) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnPay = btnPay;
    this.txtViewTransactionAccount = txtViewTransactionAccount;
    this.txtViewTransactionDate = txtViewTransactionDate;
    this.txtViewTransactionDescription = txtViewTransactionDescription;
    this.txtViewTransactionPaymentDate = txtViewTransactionPaymentDate;
    this.txtViewTransactionResource = txtViewTransactionResource;
    this.txtViewTransactionType = txtViewTransactionType;
    this.txtViewTransactionValue = txtViewTransactionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the tree detached until the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's LinearLayout; with true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_transaction_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if txt_view_transaction_payment_date is absent, the six lookups before it
    // succeed and the seventh breaks with id on that resource. The last three lookups are never
    // run.
    missingId: {
      id = R.id.btn_cancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      ImageButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.txt_view_transaction_account;
      TextView txtViewTransactionAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtViewTransactionAccount == null) {
        break missingId;
      }

      id = R.id.txt_view_transaction_date;
      TextView txtViewTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (txtViewTransactionDate == null) {
        break missingId;
      }

      id = R.id.txt_view_transaction_description;
      TextView txtViewTransactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtViewTransactionDescription == null) {
        break missingId;
      }

      id = R.id.txt_view_transaction_payment_date;
      TextView txtViewTransactionPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (txtViewTransactionPaymentDate == null) {
        break missingId;
      }

      id = R.id.txt_view_transaction_resource;
      TextView txtViewTransactionResource = ViewBindings.findChildViewById(rootView, id);
      if (txtViewTransactionResource == null) {
        break missingId;
      }

      id = R.id.txt_view_transaction_type;
      TextView txtViewTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (txtViewTransactionType == null) {
        break missingId;
      }

      id = R.id.txt_view_transaction_value;
      TextView txtViewTransactionValue = ViewBindings.findChildViewById(rootView, id);
      if (txtViewTransactionValue == null) {
        break missingId;
      }

      // The seven TextView arguments are adjacent and share one type, so a reordering would
      // compile silently and show values in the wrong fields. Keep them in constructor order.
      return new ActivityTransactionViewBinding((LinearLayout) rootView, btnCancel, btnDelete,
          btnPay, txtViewTransactionAccount, txtViewTransactionDate, txtViewTransactionDescription,
          txtViewTransactionPaymentDate, txtViewTransactionResource, txtViewTransactionType,
          txtViewTransactionValue);
    }
    // Converts the id left by the break into its "package:id/name" form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
