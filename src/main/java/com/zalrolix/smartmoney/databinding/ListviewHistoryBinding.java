/*
 * Binds one row of the history list layout: four text views under a LinearLayout root. inflate
 * builds R.layout.listview_history and passes the root to bind. bind looks up txt_history_account,
 * txt_history_date, txt_history_desc and txt_history_value in that order and builds the binding
 * only if all are found.
 */
package com.zalrolix.smartmoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolix.smartmoney.R;

/**
 * Holds only references to the row's views; it stores no data, so any text shown comes from
 * whoever sets it on these fields.
 */
public final class ListviewHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtHistoryAccount;

  @NonNull
  public final TextView txtHistoryDate;

  @NonNull
  public final TextView txtHistoryDesc;

  @NonNull
  public final TextView txtHistoryValue;

  private ListviewHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtHistoryAccount, @NonNull TextView txtHistoryDate,
      @NonNull TextView txtHistoryDesc, @NonNull TextView txtHistoryValue) {
    this.rootView = rootView;
    this.txtHistoryAccount = txtHistoryAccount;
    this.txtHistoryDate = txtHistoryDate;
    this.txtHistoryDesc = txtHistoryDesc;
    this.txtHistoryValue = txtHistoryValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is an AdapterView such as a ListView, keep attachToParent false;
   * AdapterView.addView throws UnsupportedOperationException. parent still supplies layout params
   * for the row.
   */
  @NonNull
  public static ListviewHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each step records its ID before searching, so when a lookup returns null the break leaves id
    // naming that view. For example, a missing txt_history_desc passes the first two checks and is
    // reported third.
    missingId: {
      id = R.id.txt_history_account;
      TextView txtHistoryAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryAccount == null) {
        break missingId;
      }

      id = R.id.txt_history_date;
      TextView txtHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryDate == null) {
        break missingId;
      }

      id = R.id.txt_history_desc;
      TextView txtHistoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryDesc == null) {
        break missingId;
      }

      id = R.id.txt_history_value;
      TextView txtHistoryValue = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryValue == null) {
        break missingId;
      }

      // All four text views were found, and the root is cast on the assumption that the layout's
      // top element is a LinearLayout.
      return new ListviewHistoryBinding((LinearLayout) rootView, txtHistoryAccount, txtHistoryDate,
          txtHistoryDesc, txtHistoryValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
