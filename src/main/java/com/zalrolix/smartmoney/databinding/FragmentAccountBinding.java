/*
 * Binds the account list screen layout: an AdView, a floating action button and a ListView under a
 * LinearLayout root. inflate creates the tree from R.layout.fragment_account, optionally adds it
 * to a parent, and delegates to bind. bind resolves the three IDs and either builds the binding or
 * throws, naming the first one it could not find.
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

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adAccount;

  @NonNull
  public final FloatingActionButton btnAccountAdd;

  @NonNull
  public final ListView lvwAccount;

  private FragmentAccountBinding(@NonNull LinearLayout rootView, @NonNull AdView adAccount,
      @NonNull FloatingActionButton btnAccountAdd, @NonNull ListView lvwAccount) {
    this.rootView = rootView;
    this.adAccount = adAccount;
    this.btnAccountAdd = btnAccountAdd;
    this.lvwAccount = lvwAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done separately from inflation, so the root gets layout params generated by
   * parent. With a null parent none are generated, and attachToParent must then be false.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return, so control reaches the throw below only
    // when a lookup came back null.
    missingId: {
      id = R.id.ad_account;
      AdView adAccount = ViewBindings.findChildViewById(rootView, id);
      if (adAccount == null) {
        break missingId;
      }

      id = R.id.btn_account_add;
      FloatingActionButton btnAccountAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountAdd == null) {
        break missingId;
      }

      id = R.id.lvw_account;
      ListView lvwAccount = ViewBindings.findChildViewById(rootView, id);
      if (lvwAccount == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout's top element is a LinearLayout; otherwise it throws
      // ClassCastException here, after all three children were found.
      return new FragmentAccountBinding((LinearLayout) rootView, adAccount, btnAccountAdd,
          lvwAccount);
    }
    // id still holds the ID whose lookup failed. For example, a layout lacking lvw_account passes
    // the first two checks and the message names lvw_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
