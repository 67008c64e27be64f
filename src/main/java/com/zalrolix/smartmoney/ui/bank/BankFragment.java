/*
 * Shows the user's CATEGORY_BANK accounts and lets the user add and edit them. onCreateView reads
 * the User from the activity intent, inflates the binding, loads a banner ad and calls populate.
 * populate posts an asynchronous select request and installs an AccountAdapter over accountList.
 * Tapping a row opens a prefilled dialog whose save posts an update; on success it replaces that
 * list entry and rewrites the tapped row's text views. The add button's dialog posts a create
 * request and appends the new Account to accountList before refreshing the adapter. Both dialogs
 * use the dialog_account layout.
 */
package com.zalrolix.smartmoney.ui.bank;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalrolix.smartmoney.Account;
import com.zalrolix.smartmoney.AccountAdapter;
import com.zalrolix.smartmoney.HttpPostParams;
import com.zalrolix.smartmoney.HttpsConnectionAsync;
import com.zalrolix.smartmoney.IOnWorkDoneListener;
import com.zalrolix.smartmoney.R;
import com.zalrolix.smartmoney.User;
import com.zalrolix.smartmoney.databinding.FragmentBankBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private FragmentBankBinding binding;
    private ListView lvwBank;
    private FloatingActionButton btnAdd;
    private AdView adView;
    private User user;

    /**
     * The adapter's backing list. Row clicks index into it, and both dialogs write to it.
     */
    private List<Account> accountList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        BankViewModel bankViewModel =
                new ViewModelProvider(this).get(BankViewModel.class);

        // Rebuilt with each view so populate's callback fills the instance the adapter will wrap.
        accountList = new ArrayList<>();
        // The intent must hold a User under "User". populate reads its id at once, and every
        // request sends that id.
        user = (User) getActivity().getIntent().getSerializableExtra("User");

        binding = FragmentBankBinding.inflate(inflater, container, false);
        LinearLayout root = binding.getRoot();

        adView = binding.adBank;
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        lvwBank = binding.lvwBank;

        // Asynchronous: rows and the adapter appear only when the select reply arrives.
        populate();

        // Row positions match accountList indices because the adapter is built over that same
        // list.
        lvwBank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View selectedView, final int position, long id) {
                // This is the listed object itself, so setting its category changes the entry in
                // accountList even if the dialog is cancelled.
                final Account account = accountList.get(position);
                account.setCategory(Account.CATEGORY_BANK);

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.bank_update);
                // Same layout as the add dialog, inflated without a parent since the dialog hosts
                // it.
                View vw = getActivity().getLayoutInflater().inflate(R.layout.dialog_account, null);
                builder.setView(vw);
                final EditText edtAccount = vw.findViewById(R.id.edt_account);
                // Prefills the current name, so an unchanged save resends it.
                edtAccount.setText(account.getName());
                final RadioButton grpCredit = vw.findViewById(R.id.grp_credit);
                grpCredit.setText(R.string.bank_type_credit);
                final RadioButton grpDebit = vw.findViewById(R.id.grp_debit);
                grpDebit.setText(R.string.bank_type_debit);

                // Any type other than TYPE_CREDIT pre-checks debit, so one radio button is always
                // selected in this dialog.
                if (account.getType() == Account.TYPE_CREDIT) {
                    grpCredit.setChecked(true);
                } else {
                    grpDebit.setChecked(true);
                }

                final Button btnSave = vw.findViewById(R.id.btn_save);
                final Button btnCancel = vw.findViewById(R.id.btn_cancel);
                // Only Cancel or a confirmed save closes the dialog.
                builder.setCancelable(false);

                final AlertDialog dialog = builder.create();

                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A blank field shows a toast and keeps the dialog open for correction.
                        if (!edtAccount.getText().toString().trim().equals("")) {
                            // The update sends id, user id, trimmed name and type. Category is not
                            // sent.
                            final HttpPostParams params = new HttpPostParams();
                            params.add("id", account.getId());
                            params.add("userid", user.getId());
                            params.add("accountname", edtAccount.getText().toString().trim());

                            if (grpCredit.isChecked()) {
                                params.add("type", String.valueOf(Account.TYPE_CREDIT));
                            } else {
                                params.add("type", String.valueOf(Account.TYPE_DEBIT));
                            }

                            // A separate object holds the edit, so accountList keeps the old entry
                            // until the server confirms.
                            final Account accountUpdated = new Account();
                            accountUpdated.setId(account.getId());
                            accountUpdated.setCategory(Account.CATEGORY_BANK);
                            // Same trimmed text as the name sent in the request.
                            accountUpdated.setName(edtAccount.getText().toString().trim());

                            if (grpCredit.isChecked()) {
                                accountUpdated.setType(Account.TYPE_CREDIT);
                            } else {
                                accountUpdated.setType(Account.TYPE_DEBIT);
                            }

                            HttpsConnectionAsync async = new HttpsConnectionAsync(getActivity(), params);
                            async.setOnWorkDoneListener(new IOnWorkDoneListener() {
                                @Override
                                public void onWorkDone(boolean success, JSONObject result) {
                                    if (success) {
                                        try {
                                            // The id in the reply replaces the one copied from the
                                            // old entry. A reply without "id" throws here and
                                            // leaves the list, the row and the dialog unchanged.
                                            String id = result.getString("id");
                                            accountUpdated.setId(id);
                                            // Replaces the entry at the tapped position. No
                                            // notifyDataSetChanged follows, so the tapped row's
                                            // views are rewritten by hand. TYPE_CREDIT shows
                                            // bank_type_credit, any other type shows
                                            // bank_type_debit, and the name field shows the
                                            // trimmed text.
                                            accountList.set(position, accountUpdated);
                                            ((TextView) selectedView.findViewById(R.id.txt_account_type))
                                                    .setText((accountUpdated.getType() == Account.TYPE_CREDIT) ? getActivity().getResources().getString(R.string.bank_type_credit) : getActivity().getResources().getString(R.string.bank_type_debit));
                                            ((TextView) selectedView.findViewById(R.id.txt_account))
                                                    .setText(accountUpdated.getName());
                                            // Dismissed only after a successful, parsed reply. A
                                            // failed request leaves the dialog open for another
                                            // try.
                                            dialog.dismiss();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                            // Posts the update. The listener above handles the reply.
                            async.execute("https://money-api.example/apps/smartmoney/account_update.php");
                        } else {
                            Toast.makeText(getActivity(), R.string.account_required, Toast.LENGTH_LONG).show();
                            edtAccount.requestFocus();
                        }
                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends nothing. On the listed entry, only the category set when the
                        // dialog opened has changed.
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        btnAdd = binding.btnBankAdd;

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Account account = new Account();
                // CATEGORY_BANK makes both ternaries below take their first branch, giving
                // bank_type_credit and bank_type_debit.
                account.setCategory(Account.CATEGORY_BANK);

                int creditResourceId =
                        account.getCategory() == Account.CATEGORY_BANK ?
                                R.string.bank_type_credit : R.string.account_type_credit;
                int debitResourceId =
                        account.getCategory() == Account.CATEGORY_BANK ?
                                R.string.bank_type_debit : R.string.account_type_debit;

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // A literal title, while the edit dialog takes its title from
                // R.string.bank_update.
                builder.setTitle("Cadastro de Conta de Banco");
                View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_account, null);
                builder.setView(dialogView);
                final EditText edtAccount = dialogView.findViewById(R.id.edt_account);
                final RadioButton grpCredit = dialogView.findViewById(R.id.grp_credit);
                grpCredit.setText(creditResourceId);
                final RadioButton grpDebit = dialogView.findViewById(R.id.grp_debit);
                grpDebit.setText(debitResourceId);
                final Button btnSave = dialogView.findViewById(R.id.btn_save);
                final Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
                // Only Cancel or a confirmed save closes it.
                builder.setCancelable(false);

                // Built before the listeners so they can capture and dismiss it.
                final AlertDialog dialog = builder.create();

                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A blank name shows a toast and keeps the dialog open.
                        if (!edtAccount.getText().toString().trim().equals("")) {
                            // The Account is reused across save attempts in this dialog, and each
                            // attempt overwrites its name and type.
                            account.setName(edtAccount.getText().toString().trim());

                            // No radio button is pre-checked here, so leaving both unchosen saves
                            // TYPE_DEBIT.
                            if (grpCredit.isChecked()) {
                                account.setType(Account.TYPE_CREDIT);
                            } else {
                                account.setType(Account.TYPE_DEBIT);
                            }

                            // Same create request as AccountFragment sends, but carrying the bank
                            // category.
                            HttpPostParams params = new HttpPostParams();
                            params.add("accountname", account.getName());
                            params.add("category", String.valueOf(account.getCategory()));
                            params.add("type", String.valueOf(account.getType()));
                            params.add("userid", user.getId());

                            HttpsConnectionAsync async = new HttpsConnectionAsync(getActivity(), params);
                            async.setOnWorkDoneListener(new IOnWorkDoneListener() {
                                @Override
                                public void onWorkDone(boolean success, JSONObject result) {
                                    if (success) {
                                        try {
                                            String id = result.getString("id");
                                            account.setId(id);
                                            // populate has set an AccountAdapter over
                                            // accountList on lvwBank, whether or not it loaded.
                                            accountList.add(account);
                                            ((AccountAdapter) lvwBank.getAdapter()).notifyDataSetChanged();
                                            dialog.dismiss();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                            // Posts asynchronously. The dialog stays until the listener dismisses
                            // it.
                            async.execute("https://money-api.example/apps/smartmoney/account_create.php");
                        } else {
                            Toast.makeText(getActivity(), R.string.account_required, Toast.LENGTH_LONG).show();
                            edtAccount.requestFocus();
                        }
                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes without a request, and the new Account is discarded.
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released after the view is destroyed. A rebuilt view gets a new binding.
        binding = null;
    }

    /**
     * Requests this user's CATEGORY_BANK entries, fills accountList and installs the adapter. If
     * the request fails, the adapter is installed over the empty list.
     */
    private void populate() {
        HttpPostParams params = new HttpPostParams();
        params.add("userid", user.getId());
        // Asks only for this user's CATEGORY_BANK entries.
        params.add("category", String.valueOf(Account.CATEGORY_BANK));

        HttpsConnectionAsync async = new HttpsConnectionAsync(getActivity(), params);
        async.setOnWorkDoneListener(new IOnWorkDoneListener() {
            @Override
            public void onWorkDone(boolean success, JSONObject result) {
                // A fragment that has left its activity before the reply has no list to fill.
                if (!isAdded())
                    return;
                if (success) {
                    try {
                        // Expects {"array":[{"id","accountname","category","type"},...]}. A
                        // missing key stops parsing and leaves any earlier rows in accountList.
                        JSONArray array = result.getJSONArray("array");

                        // Appends each row in server order. An empty array leaves the list empty.
                        for (int i = 0; i < array.length(); i++) {
                            Account account = new Account();

                            JSONObject obj = array.getJSONObject(i);

                            account.setId(obj.getString("id"));
                            account.setName(obj.getString("accountname"));
                            // Category comes from the reply as sent, not forced to CATEGORY_BANK.
                            account.setCategory(obj.getInt("category"));
                            account.setType(obj.getInt("type"));

                            accountList.add(account);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // The adapter is set even when the request fails, so an account added later
                // has a list to join. It gets the bank update title. AccountFragment passes
                // account_update for the same argument.
                String updateTitle = getActivity().getResources().getString(R.string.bank_update);
                // Wraps accountList itself, so the later set and add calls change what the adapter
                // reads.
                AccountAdapter adapter = new AccountAdapter(getActivity(), 0, updateTitle, user.getId(), accountList);

                // A new adapter is installed each time a select reply is handled.
                lvwBank.setAdapter(adapter);
            }
        });
        // Posts to the same select endpoint as AccountFragment; only the category parameter
        // differs.
        async.execute("https://money-api.example/apps/smartmoney/account_select.php");
    }
}
