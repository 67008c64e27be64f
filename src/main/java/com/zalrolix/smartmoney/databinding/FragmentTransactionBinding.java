/*
 * Binds the transaction history screen layout under a LinearLayout root: an AdView, an add button,
 * three chips, a chip group, a ListView and two text views. inflate creates the tree from
 * R.layout.fragment_transaction, and bind resolves the nine IDs in the order the fields are
 * declared. The binding is created only when every ID is found. Because each field is final and
 * @NonNull, callers can attach listeners or set content on any of them straight after binding.
 */
package com.zalrolix.smartmoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalrolix.smartmoney.R;

public final class FragmentTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adHome;

  @NonNull
  public final FloatingActionButton btnHistoryAdd;

  /**
   * The three chips are bound as separate fields, and the chip group as another field, so each
   * chip can be reached directly. The binding sets no checked state on any of them.
   */
  @NonNull
  public final Chip chpCurrent;

  @NonNull
  public final Chip chpCustom;

  @NonNull
  public final Chip chpPending;

  @NonNull
  public final ChipGroup grpFiltersOptions;

  @NonNull
  public final ListView lvwHistory;

  @NonNull
  public final TextView txtTransactionCredit;

  @NonNull
  public final TextView txtTransactionDebt;

  /**
   * Takes the root plus the nine children in the order bind finds them. Only bind can call it,
   * since it is private.
   */
  private FragmentTransactionBinding(@NonNull LinearLayout rootView, @NonNull AdView adHome,
      @NonNull FloatingActionButton btnHistoryAdd, @NonNull Chip chpCurrent,
      @NonNull Chip chpCustom, @NonNull Chip chpPending, @NonNull ChipGroup grpFiltersOptions,
      @NonNull ListView lvwHistory, @NonNull TextView txtTransactionCredit,
      @NonNull TextView txtTransactionDebt) {
    this.rootView = rootView;
    this.adHome = adHome;
    this.btnHistoryAdd = btnHistoryAdd;
    this.chpCurrent = chpCurrent;
    this.chpCustom = chpCustom;
    this.chpPending = chpPending;
    this.grpFiltersOptions = grpFiltersOptions;
    this.lvwHistory = lvwHistory;
    this.txtTransactionCredit = txtTransactionCredit;
    this.txtTransactionDebt = txtTransactionDebt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent provides layout params for the root even when attachToParent is false. If
   * attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing view is reported. A layout lacking both chp_custom (checked fourth) and
   * lvw_history (checked seventh) fails naming chp_custom. Once that is fixed, rebinding fails
   * naming lvw_history.
   */
  @NonNull
  public static FragmentTransactionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad_home;
      AdView adHome = ViewBindings.findChildViewById(rootView, id);
      if (adHome == null) {
        break missingId;
      }

      id = R.id.btn_history_add;
      FloatingActionButton btnHistoryAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryAdd == null) {
        break missingId;
      }

      id = R.id.chp_current;
      Chip chpCurrent = ViewBindings.findChildViewById(rootView, id);
      if (chpCurrent == null) {
        break missingId;
      }

      id = R.id.chp_custom;
      Chip chpCustom = ViewBindings.findChildViewById(rootView, id);
      if (chpCustom == null) {
        break missingId;
      }

      id = R.id.chp_pending;
      Chip chpPending = ViewBindings.findChildViewById(rootView, id);
      if (chpPending == null) {
        break missingId;
      }

      id = R.id.grp_filters_options;
      ChipGroup grpFiltersOptions = ViewBindings.findChildViewById(rootView, id);
      if (grpFiltersOptions == null) {
        break missingId;
      }

      id = R.id.lvw_history;
      ListView lvwHistory = ViewBindings.findChildViewById(rootView, id);
      if (lvwHistory == null) {
        break missingId;
      }

      id = R.id.txt_transaction_credit;
      TextView txtTransactionCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionCredit == null) {
        break missingId;
      }

      id = R.id.txt_transaction_debt;
      TextView txtTransactionDebt = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionDebt == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. A different root type throws
      // ClassCastException here, after all nine children were found.
      return new FragmentTransactionBinding((LinearLayout) rootView, adHome, btnHistoryAdd,
          chpCurrent, chpCustom, chpPending, grpFiltersOptions, lvwHistory, txtTransactionCredit,
          txtTransactionDebt);
    }
    // id holds the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
