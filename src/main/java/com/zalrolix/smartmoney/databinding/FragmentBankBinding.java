/*
 * Binds the bank list screen layout: an AdView, a floating action button and a ListView under a
 * LinearLayout root. inflate loads R.layout.fragment_bank and hands the root to bind. bind checks
 * ad_bank, btn_bank_add and lvw_bank in that order and returns a binding only when all three are
 * found.
 */
package com.zalrolix.smartmoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalrolix.smartmoney.R;

/**
 * Every child field is final and non-null once constructed, so a holder of this object never needs
 * to re-query the views.
 */
public final class FragmentBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adBank;

  @NonNull
  public final FloatingActionButton btnBankAdd;

  @NonNull
  public final ListView lvwBank;

  private FragmentBankBinding(@NonNull LinearLayout rootView, @NonNull AdView adBank,
      @NonNull FloatingActionButton btnBankAdd, @NonNull ListView lvwBank) {
    this.rootView = rootView;
    this.adBank = adBank;
    this.btnBankAdd = btnBankAdd;
    this.lvwBank = lvwBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout_* attributes yield no layout params. Pass a parent
   * to the three-argument form to have them applied.
   */
  @NonNull
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. When attachToParent is true, this method adds root to
   * parent and requires parent to be non-null.
   */
  @NonNull
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path, carrying the failing ID in id.
    missingId: {
      id = R.id.ad_bank;
      AdView adBank = ViewBindings.findChildViewById(rootView, id);
      if (adBank == null) {
        break missingId;
      }

      id = R.id.btn_bank_add;
      FloatingActionButton btnBankAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnBankAdd == null) {
        break missingId;
      }

      id = R.id.lvw_bank;
      ListView lvwBank = ViewBindings.findChildViewById(rootView, id);
      if (lvwBank == null) {
        break missingId;
      }

      return new FragmentBankBinding((LinearLayout) rootView, adBank, btnBankAdd, lvwBank);
    }
    // The resource name gives the full package:type/entry form of the missing ID. The
    // NullPointerException thrown next is how a layout lacking a required view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
