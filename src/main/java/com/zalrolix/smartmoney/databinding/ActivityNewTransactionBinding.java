/*
 * Holds typed references to eighteen child views of the new-transaction form. They are three
 * buttons, two Spinners, two EditTexts, three RadioButtons with their RadioGroup, and seven
 * TextViews. The inflate overloads create the tree and pass its root to bind, which finds every
 * view in one fixed pass and throws naming the first absent one. A returned binding therefore
 * always has all eighteen fields set, and callers reach the form only through them.
 */
package com.zalrolix.smartmoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolix.smartmoney.R;

public final class ActivityNewTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This id is also used in ActivityTransactionViewBinding. That causes no clash, because each
   * bind searches only under its own root view.
   */
  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton btnTransactionDate;

  @NonNull
  public final Spinner cboTransactionAccount;

  /**
   * A second Spinner, distinct from cboTransactionAccount; each of the two has its own TextView
   * field further down, and each is looked up by its own id.
   */
  @NonNull
  public final Spinner cboTransactionAccountSource;

  /**
   * Typed as TextView, unlike the EditText fields edtTransactionDescription and
   * edtTransactionValue. If the layout put a widget here that is not a TextView, the assignment in
   * bind would throw ClassCastException.
   */
  @NonNull
  public final TextView editTransactionDate;

  @NonNull
  public final EditText edtTransactionDescription;

  @NonNull
  public final EditText edtTransactionValue;

  /**
   * The three RadioButtons are bound one by one as well as through their group. Callers can
   * therefore check or query a single button directly, or ask grpTransactionType for the checked
   * id.
   */
  @NonNull
  public final RadioButton grpTransactionCredit;

  @NonNull
  public final RadioButton grpTransactionDebit;

  @NonNull
  public final RadioButton grpTransactionTransfer;

  /**
   * Of the four fields starting with grp, only this one is a RadioGroup; the other three are
   * RadioButtons.
   */
  @NonNull
  public final RadioGroup grpTransactionType;

  @NonNull
  public final TextView txtTransactionAccount;

  @NonNull
  public final TextView txtTransactionAccoutSource;

  @NonNull
  public final TextView txtTransactionDate;

  @NonNull
  public final TextView txtTransactionDescription;

  @NonNull
  public final TextView txtTransactionType;

  @NonNull
  public final TextView txtTransactionValue;

  private ActivityNewTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCancel, @NonNull Button btnSave,
      @NonNull ImageButton btnTransactionDate, @NonNull Spinner cboTransactionAccount,
      @NonNull Spinner cboTransactionAccountSource, @NonNull TextView editTransactionDate,
      @NonNull EditText edtTransactionDescription, @NonNull EditText edtTransactionValue,
      @NonNull RadioButton grpTransactionCredit, @NonNull RadioButton grpTransactionDebit,
      @NonNull RadioButton grpTransactionTransfer, @NonNull RadioGroup grpTransactionType,
      @NonNull TextView txtTransactionAccount, @NonNull TextView txtTransactionAccoutSource,
      @NonNull TextView txtTransactionDate, @NonNull TextView txtTransactionDescription,
      @NonNull TextView txtTransactionType, @NonNull TextView txtTransactionValue) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnTransactionDate = btnTransactionDate;
    this.cboTransactionAccount = cboTransactionAccount;
    this.cboTransactionAccountSource = cboTransactionAccountSource;
    this.editTransactionDate = editTransactionDate;
    this.edtTransactionDescription = edtTransactionDescription;
    this.edtTransactionValue = edtTransactionValue;
    this.grpTransactionCredit = grpTransactionCredit;
    this.grpTransactionDebit = grpTransactionDebit;
    this.grpTransactionTransfer = grpTransactionTransfer;
    this.grpTransactionType = grpTransactionType;
    this.txtTransactionAccount = txtTransactionAccount;
    this.txtTransactionAccoutSource = txtTransactionAccoutSource;
    this.txtTransactionDate = txtTransactionDate;
    this.txtTransactionDescription = txtTransactionDescription;
    this.txtTransactionType = txtTransactionType;
    this.txtTransactionValue = txtTransactionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the tree is detached and the caller must attach
    // getRoot, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns this layout's LinearLayout rather than the
    // parent. The manual addView then performs the optional attachment.
    View root = inflater.inflate(R.layout.activity_new_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup sets id first, so a break reports exactly the view that failed. For example, if
    // cbo_transaction_account_source is absent, four lookups succeed and the fifth breaks with id
    // still holding that resource. The remaining thirteen lookups are never tried.
    missingId: {
      id = R.id.btn_cancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_transaction_date;
      ImageButton btnTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (btnTransactionDate == null) {
        break missingId;
      }

      id = R.id.cbo_transaction_account;
      Spinner cboTransactionAccount = ViewBindings.findChildViewById(rootView, id);
      if (cboTransactionAccount == null) {
        break missingId;
      }

      id = R.id.cbo_transaction_account_source;
      Spinner cboTransactionAccountSource = ViewBindings.findChildViewById(rootView, id);
      if (cboTransactionAccountSource == null) {
        break missingId;
      }

      id = R.id.edit_transaction_date;
      TextView editTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (editTransactionDate == null) {
        break missingId;
      }

      id = R.id.edt_transaction_description;
      EditText edtTransactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtTransactionDescription == null) {
        break missingId;
      }

      id = R.id.edt_transaction_value;
      EditText edtTransactionValue = ViewBindings.findChildViewById(rootView, id);
      if (edtTransactionValue == null) {
        break missingId;
      }

      // The RadioButtons are searched from rootView, not from the RadioGroup, so they are found
      // wherever they sit under the root.
      id = R.id.grp_transaction_credit;
      RadioButton grpTransactionCredit = ViewBindings.findChildViewById(rootView, id);
      if (grpTransactionCredit == null) {
        break missingId;
      }

      id = R.id.grp_transaction_debit;
      RadioButton grpTransactionDebit = ViewBindings.findChildViewById(rootView, id);
      if (grpTransactionDebit == null) {
        break missingId;
      }

      id = R.id.grp_transaction_transfer;
      RadioButton grpTransactionTransfer = ViewBindings.findChildViewById(rootView, id);
      if (grpTransactionTransfer == null) {
        break missingId;
      }

      id = R.id.grp_transaction_type;
      RadioGroup grpTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (grpTransactionType == null) {
        break missingId;
      }

      id = R.id.txt_transaction_account;
      TextView txtTransactionAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionAccount == null) {
        break missingId;
      }

      id = R.id.txt_transaction_accout_source;
      TextView txtTransactionAccoutSource = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionAccoutSource == null) {
        break missingId;
      }

      id = R.id.txt_transaction_date;
      TextView txtTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionDate == null) {
        break missingId;
      }

      id = R.id.txt_transaction_description;
      TextView txtTransactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionDescription == null) {
        break missingId;
      }

      id = R.id.txt_transaction_type;
      TextView txtTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionType == null) {
        break missingId;
      }

      id = R.id.txt_transaction_value;
      TextView txtTransactionValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionValue == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup order.
      // Neighbouring parameters share types, such as the two Spinners and the seven TextViews, so
      // swapping them would still compile but would bind the wrong views.
      return new ActivityNewTransactionBinding((LinearLayout) rootView, btnCancel, btnSave,
          btnTransactionDate, cboTransactionAccount, cboTransactionAccountSource,
          editTransactionDate, edtTransactionDescription, edtTransactionValue, grpTransactionCredit,
          grpTransactionDebit, grpTransactionTransfer, grpTransactionType, txtTransactionAccount,
          txtTransactionAccoutSource, txtTransactionDate, txtTransactionDescription,
          txtTransactionType, txtTransactionValue);
    }
    // Runs only after a break, turning the stored int id into a resource name such as
    // "package:id/txt_transaction_value" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
