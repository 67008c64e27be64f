/*
 * Binds the two-date dialog layout. inflate builds R.layout.dialog_between_date and passes its
 * root to bind, which looks up a cancel button, a submit button, two image buttons and two text
 * views by ID. The private constructor runs only when every lookup succeeds, so all six public
 * fields are always non-null views from that root.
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

public final class DialogBetweenDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageButton btnDialogDate1;

  @NonNull
  public final ImageButton btnDialogDate2;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView txtDialogDate1;

  @NonNull
  public final TextView txtDialogDate2;

  /**
   * Private, so instances come only from bind, after each argument has been found in the tree.
   */
  private DialogBetweenDateBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageButton btnDialogDate1, @NonNull ImageButton btnDialogDate2,
      @NonNull Button btnSubmit, @NonNull TextView txtDialogDate1,
      @NonNull TextView txtDialogDate2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDialogDate1 = btnDialogDate1;
    this.btnDialogDate2 = btnDialogDate2;
    this.btnSubmit = btnSubmit;
    this.txtDialogDate1 = txtDialogDate1;
    this.txtDialogDate2 = txtDialogDate2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the root element are not turned into
   * layout params. Use the three-argument form when a parent container is known.
   */
  @NonNull
  public static DialogBetweenDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBetweenDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_between_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order: btn_cancel, btn_dialog_date1, btn_dialog_date2, btn_submit,
   * txt_dialog_date1, txt_dialog_date2. ViewBindings.findChildViewById searches below rootView,
   * not rootView itself. The first lookup that returns null ends the block.
   */
  @NonNull
  public static DialogBetweenDateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_date1;
      ImageButton btnDialogDate1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDate1 == null) {
        break missingId;
      }

      id = R.id.btn_dialog_date2;
      ImageButton btnDialogDate2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDate2 == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.txt_dialog_date1;
      TextView txtDialogDate1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogDate1 == null) {
        break missingId;
      }

      id = R.id.txt_dialog_date2;
      TextView txtDialogDate2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogDate2 == null) {
        break missingId;
      }

      return new DialogBetweenDateBinding((LinearLayout) rootView, btnCancel, btnDialogDate1,
          btnDialogDate2, btnSubmit, txtDialogDate1, txtDialogDate2);
    }
    // getResourceName turns the int ID into its full package:type/entry name so the message is
    // readable. The exception is a NullPointerException even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
