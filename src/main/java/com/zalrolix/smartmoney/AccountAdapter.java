/*
 * Backs a list of accounts, showing each row's type label and name with edit and delete controls.
 * getView fills the row and attaches fresh click listeners. The edit button opens a dialog whose
 * save posts the new name through HttpsConnectionAsync; on success it replaces the list entry and
 * rewrites the row. The delete button asks for confirmation and removes the entry once the server
 * reports success. accountList is the same list handed to ArrayAdapter, so changes through either
 * reach both, and replies arrive in onPostExecute on the UI thread, where the callbacks can touch
 * views directly.
 */
package com.zalrolix.smartmoney;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountAdapter extends ArrayAdapter<Account>
{
    private Context context;
    /**
     * Same list object passed to super, so set and remove on it change what the adapter shows;
     * every callback reads it by position.
     */
    private List<Account> accountList;
    /**
     * Sent as userid with every update and delete request.
     */
    private String userId;
    /**
     * Used only as the edit dialog's title; the delete dialog takes its title from a string
     * resource.
     */
    private String title;

    public AccountAdapter(Context context, int resource, String title, String userid, List<Account> objects)
    {
        super(context, resource, objects);
        this.title = title;
        this.context = context;
        this.accountList = objects;
        this.userId = userid;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        TextView txtType, txtAccount;
        LinearLayout btnEdit;

        // Rows are recycled: a non-null convertView already holds the inflated layout, so only its
        // text and listeners are refreshed below.
        if (convertView == null)
        {
            LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.listview_account, null);
        }

        txtType = convertView.findViewById(R.id.txt_account_type);
        txtAccount = convertView.findViewById(R.id.txt_account);
        btnEdit = convertView.findViewById(R.id.btn_account_edit);
        ImageButton btnDelete = convertView.findViewById(R.id.btn_account_delete);

        // Listeners are set again on each call because a recycled row may now show another
        // position; the closures capture this call's position and this row's TextViews.
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Button btnSubmit, btnCancel;
                final EditText edtAccount;

                final RadioButton grpCredit, grpDebit;
                final Account selected;
                final AlertDialog dialog;

                // Read when the edit button is clicked, not when the row was bound.
                selected = accountList.get(position);

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(title);

                LayoutInflater inflater =  LayoutInflater.from(context);
                view = inflater.inflate(R.layout.dialog_account, null);
                builder.setView(view);

                edtAccount = view.findViewById(R.id.edt_account);
                edtAccount.setText(selected.getName());

                grpCredit = view.findViewById(R.id.grp_credit);
                grpCredit.setText(R.string.account_type_credit);

                grpDebit = view.findViewById(R.id.grp_debit);
                grpDebit.setText(R.string.account_type_debit);

                // Any type other than TYPE_CREDIT checks the debit button.
                if (selected.getType() == Account.TYPE_CREDIT)
                    grpCredit.setChecked(true);
                else
                    grpDebit.setChecked(true);

                // Both buttons are disabled, so the type cannot change here; the request and the
                // new Account carry the selected account's type.
                grpCredit.setEnabled(false);
                grpDebit.setEnabled(false);

                btnSubmit = view.findViewById(R.id.btn_save);
                btnCancel = view.findViewById(R.id.btn_cancel);

                // Back and outside taps do nothing, so the dialog closes only through cancel or a
                // successful save.
                builder.setCancelable(false);
                dialog = builder.create();

                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        // Built before the request so the callback can add the server's id and
                        // store it in the list.
                        final Account newAccount = new Account();

                        // A name that is empty after trimming, such as three spaces, goes to the
                        // toast branch and no request is sent.
                        if (!edtAccount.getText().toString().trim().equals(""))
                        {
                            HttpPostParams	param;

                            param = new HttpPostParams();
                            param.add("id", selected.getId());
                            param.add("userid", userId);
                            param.add("accountname", edtAccount.getText().toString().trim());
                            if (grpCredit.isChecked())
                                param.add("type", String.valueOf(Account.TYPE_CREDIT));
                            else
                                param.add("type", String.valueOf(Account.TYPE_DEBIT));

                            // Category is copied unchanged because the dialog cannot edit it and
                            // the request does not send it.
                            newAccount.setId(selected.getId());
                            newAccount.setCategory(selected.getCategory());
                            if (grpCredit.isChecked())
                                newAccount.setType(Account.TYPE_CREDIT);
                            else
                                newAccount.setType(Account.TYPE_DEBIT);
                            newAccount.setName(edtAccount.getText().toString().trim());

                            HttpsConnectionAsync conn = new HttpsConnectionAsync(context, param);
                            conn.setOnWorkDoneListener(new IOnWorkDoneListener() {
                                @Override
                                public void onWorkDone(boolean result, JSONObject data) {
                                    // On failure HttpsConnectionAsync has already shown an alert,
                                    // and this dialog stays open so the user can retry or cancel.
                                    if (result) {
                                        try {
                                            // The server's id replaces the one copied from
                                            // selected; a reply without id throws, leaving the
                                            // list, the row and the dialog as they were.
                                            String id = data.getString("id");

                                            newAccount.setId(id);

                                            // Replaces the entry at the captured position without
                                            // notifying the adapter; the row's text is rewritten
                                            // by hand below.
                                            accountList.set(position, newAccount);

                                            String strType;
                                            // Picks one of four labels: a CATEGORY_BANK account
                                            // with TYPE_CREDIT gets bank_type_credit, any other
                                            // category with TYPE_CREDIT gets account_type_credit,
                                            // and non-credit types get the matching debit string.
                                            if (newAccount.getCategory() == Account.CATEGORY_BANK)
                                            {
                                                if (newAccount.getType() == Account.TYPE_CREDIT)
                                                    strType = context.getResources().getString(R.string.bank_type_credit);
                                                else
                                                    strType = context.getResources().getString(R.string.bank_type_debit);
                                            }
                                            else
                                            {
                                                if (newAccount.getType() == Account.TYPE_CREDIT)
                                                    strType = context.getResources().getString(R.string.account_type_credit);
                                                else
                                                    strType = context.getResources().getString(R.string.account_type_debit);
                                            }


                                            // Writes into the TextViews captured from the getView
                                            // call that attached this listener.
                                            txtType.setText(strType);
                                            txtAccount.setText(newAccount.getName());

                                            // Reached only after a successful reply with an id.
                                            dialog.dismiss();
                                        }
                                        catch (JSONException error) {
                                            error.printStackTrace();
                                        }
                                    }
                                }
                            });

                            conn.execute("https://app.example/apps/smartmoney/account_update.php");
                        }
                        else
                        {
                            // The dialog stays open and focus returns to the name field.
                            Toast.makeText(context, R.string.account_required, Toast.LENGTH_LONG).show();
                            edtAccount.requestFocus();
                        }
                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setCancelable(false);
                builder.setTitle(R.string.delete);
                builder.setMessage(R.string.warning_account_delete);
                // Nothing is sent to the server until the user confirms.
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // The entry is taken when the user confirms, so a reply that arrives after
                        // earlier rows were removed still removes this one.
                        final Account account = accountList.get(position);
                        HttpPostParams param = new HttpPostParams();
                        param.add("userid",userId);
                        param.add("id", account.getId());

                        HttpsConnectionAsync conn = new HttpsConnectionAsync(context, param);
                        conn.setOnWorkDoneListener(new IOnWorkDoneListener() {
                            @Override
                            public void onWorkDone(boolean result, JSONObject data) {
                                // On a failed reply the list is left unchanged; the alert comes
                                // from HttpsConnectionAsync.
                                if (result) {
                                    // ArrayAdapter.remove updates the backing list and notifies
                                    // the view.
                                    remove(account);
                                }
                            }
                        });
                        conn.execute("https://www.app.example/apps/smartmoney/account_delete.php");
                    }
                });
                builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();

                dialog.show();
            }
        });

        String strType;
        // Tests CATEGORY_ACCOUNT, so every other category is labelled as a bank; for example,
        // CATEGORY_ACCOUNT with TYPE_DEBIT shows account_type_debit.
        if (accountList.get(position).getCategory() == Account.CATEGORY_ACCOUNT)
        {
            if (accountList.get(position).getType() == Account.TYPE_CREDIT)
                strType = context.getResources().getString(R.string.account_type_credit);
            else
                strType = context.getResources().getString(R.string.account_type_debit);
        }
        else
        {
            if (accountList.get(position).getType() == Account.TYPE_CREDIT)
                strType = context.getResources().getString(R.string.bank_type_credit);
            else
                strType = context.getResources().getString(R.string.bank_type_debit);
        }

        txtType.setText(strType);
        txtAccount.setText(accountList.get(position).getName());

        return  convertView;
    }
}
