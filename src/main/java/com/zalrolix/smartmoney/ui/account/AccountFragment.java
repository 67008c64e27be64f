/*
 * Shows the user's CATEGORY_ACCOUNT accounts in a list and lets the user create new ones.
 * onCreateView reads the User from the activity intent, inflates the binding, loads a banner ad
 * and calls populate. populate posts an asynchronous select request and, on reply, fills
 * accountList and installs an AccountAdapter over it. The add button opens a dialog whose save
 * posts a create request. On success the new Account is appended to that same accountList and the
 * adapter is told to refresh, so accountList is the state the two callbacks share.
 */
package com.zalrolix.smartmoney.ui.account;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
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
import com.zalrolix.smartmoney.databinding.FragmentAccountBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountFragment extends Fragment {

    /**
     * Assigned in onCreateView and cleared in onDestroyView. The view fields below are read from
     * it once.
     */
    private FragmentAccountBinding binding;
    private ListView lvwAccount;
    private FloatingActionButton btnAdd;
    private AdView adView;
    private User user;

    /**
     * Backing list of the adapter that populate installs. The add dialog appends to the same
     * instance.
     */
    private List<Account> accountList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        AccountViewModel accountViewModel =
                new ViewModelProvider(this).get(AccountViewModel.class);

        // A fresh list on each view creation, made before populate so its callback fills this
        // instance.
        accountList = new ArrayList<>();
        // The activity's intent must carry a User under the key "User". populate calls getId on it
        // straight away, and every request sends that id.
        user = (User) getActivity().getIntent().getSerializableExtra("User");

        binding = FragmentAccountBinding.inflate(inflater, container, false);
        LinearLayout root = binding.getRoot();

        adView = binding.adAccount;
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        lvwAccount = binding.lvwAccount;

        // Returns at once. The list view has no adapter until the select reply arrives.
        populate();

        btnAdd = binding.btnAccountAdd;

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Account account = new Account();
                // Fixed to CATEGORY_ACCOUNT, so both ternaries below take their second branch:
                // creditResourceId becomes account_type_credit and debitResourceId becomes
                // account_type_debit.
                account.setCategory(Account.CATEGORY_ACCOUNT);

                int creditResourceId =
                        account.getCategory() == Account.CATEGORY_BANK ?
                                R.string.bank_type_credit : R.string.account_type_credit;
                int debitResourceId =
                        account.getCategory() == Account.CATEGORY_BANK ?
                                R.string.bank_type_debit : R.string.account_type_debit;

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.account_new);
                // Inflated without a parent because the dialog hosts the view.
                View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_account, null);
                builder.setView(dialogView);
                final EditText edtAccount = dialogView.findViewById(R.id.edt_account);
                final RadioButton grpCredit = dialogView.findViewById(R.id.grp_credit);
                grpCredit.setText(creditResourceId);
                final RadioButton grpDebit = dialogView.findViewById(R.id.grp_debit);
                grpDebit.setText(debitResourceId);
                final Button btnSave = dialogView.findViewById(R.id.btn_save);
                final Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
                // Back press and outside touches cannot close it. Only Cancel or a confirmed save
                // dismisses it.
                builder.setCancelable(false);

                // Created before the button listeners are set so they can capture it and dismiss
                // it.
                final AlertDialog dialog = builder.create();

                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A blank field shows a toast, refocuses the input and leaves the dialog
                        // open.
                        if (!edtAccount.getText().toString().trim().equals("")) {
                            // The same Account is reused across save attempts in this dialog, so a
                            // retry after a failed request overwrites its name and type.
                            account.setName(edtAccount.getText().toString().trim());

                            // Nothing is pre-checked in this dialog, so with neither button chosen
                            // the account is saved as TYPE_DEBIT.
                            if (grpCredit.isChecked()) {
                                account.setType(Account.TYPE_CREDIT);
                            } else {
                                account.setType(Account.TYPE_DEBIT);
                            }

                            // The create request sends name, category and type as strings plus the
                            // user id. The reply must hold the new id.
                            HttpPostParams params = new HttpPostParams();
                            params.add("accountname", account.getName());
                            params.add("category", String.valueOf(account.getCategory()));
                            params.add("type", String.valueOf(account.getType()));
                            params.add("userid", user.getId());

                            HttpsConnectionAsync async = new HttpsConnectionAsync(getActivity(), params);
                            async.setOnWorkDoneListener(new IOnWorkDoneListener() {
                                @Override
                                public void onWorkDone(boolean success, JSONObject result) {
                                    // The new account joins the list only after the reply supplies
                                    // its "id". On failure, or if that key is missing, nothing is
                                    // added and the dialog stays open.
                                    if (success) {
                                    try {
                                        String id = result.getString("id");
                                        account.setId(id);
                                        // populate has installed an AccountAdapter built over
                                        // accountList, whether or not it loaded.
                                        accountList.add(account);
                                        ((AccountAdapter) lvwAccount.getAdapter()).notifyDataSetChanged();
                                        dialog.dismiss();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    }
                                }
                            });
                            // Posts asynchronously. The dialog stays on screen until the listener
                            // above dismisses it.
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
                        // Closes without any request, and the Account built for this dialog is
                        // dropped.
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
        // Released after the view is destroyed. A rebuilt view gets a new binding in onCreateView.
        binding = null;
    }

    /**
     * Asks the server for this user's CATEGORY_ACCOUNT entries and installs the adapter. If the
     * request fails, the adapter is installed over the empty list.
     */
    private void populate() {
        HttpPostParams params = new HttpPostParams();
        // Filters the select request by user and by CATEGORY_ACCOUNT.
        params.add("userid", user.getId());
        params.add("category", String.valueOf(Account.CATEGORY_ACCOUNT));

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

                        // Rows are appended in the order the server sends them. An empty array
                        // leaves the list empty.
                        for (int i = 0; i < array.length(); i++) {
                            Account account = new Account();

                            JSONObject obj = array.getJSONObject(i);

                            account.setId(obj.getString("id"));
                            account.setName(obj.getString("accountname"));
                            // Category is taken from the reply as sent, not forced to
                            // CATEGORY_ACCOUNT.
                            account.setCategory(obj.getInt("category"));
                            account.setType(obj.getInt("type"));

                            accountList.add(account);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Set even when the request fails, so an account added later has a list to join.
                String updateTitle = getActivity().getResources().getString(R.string.account_update);
                // The adapter gets accountList itself, so the add dialog's appends show after
                // notifyDataSetChanged. The row-edit title passed here is account_update.
                AccountAdapter adapter = new AccountAdapter(getActivity(), 0, updateTitle, user.getId(), accountList);

                // Each handled select reply installs a new adapter on the list view.
                lvwAccount.setAdapter(adapter);
            }
        });
        // Posts the select request. The listener runs when it completes.
        async.execute("https://money-api.example/apps/smartmoney/account_select.php");
    }
}
