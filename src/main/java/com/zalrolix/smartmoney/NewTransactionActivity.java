/*
 * Records a new transaction for the user passed in the launching intent. onCreate posts the user
 * id to fetch that user's accounts. Only when that request returns does initialize() reset the
 * date, fill the two spinners from accountList and attach the type, save and cancel listeners. The
 * type radio group decides which slice of accountList each spinner shows, through populateSpinner.
 * Saving checks the fields with checkFields, builds a History plus POST parameters and sends them
 * to one of two endpoints chosen by the payment spinner. A reply carrying an id ends the screen
 * with RESULT_OK.
 */
package com.zalrolix.smartmoney;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewTransactionActivity extends AppCompatActivity {
    private ImageButton btnDate;
    private Button btnSave;
    private ImageButton btnCancel;
    private EditText edtDescription;
    private EditText edtValue;
    private Spinner cboAccount;
    private Spinner cboPay;
    private TextView edtDate;
    private RadioGroup grpType;
    private RadioButton grpCredit;
    private RadioButton grpDebt;
    private RadioButton grpTransfer;
    private TextView txtPay;
    private User user;
    /**
     * Shared by the date picker, which opens on it and writes the picked day back, and by
     * initialize(), which resets it to now. The save request reads the date from edtDate's text,
     * not from this field.
     */
    private Date date = Calendar.getInstance().getTime();
    /**
     * Filled only by the account request's callback. populateSpinner filters it for each spinner
     * and never changes it.
     */
    private List<Account> accountList;
    /**
     * Rebuilt on each save click; the save callback sets its id from the server reply.
     */
    private History history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_transaction);

        accountList = new ArrayList<>();
        // The caller must put a User under "User", because user.getId() below dereferences it
        // without a check.
        user = (User) getIntent().getSerializableExtra("User");

        grpType = findViewById(R.id.grp_transaction_type);
        edtDate = findViewById(R.id.edit_transaction_date);
        btnDate = findViewById(R.id.btn_transaction_date);
        edtDescription = findViewById(R.id.edt_transaction_description);
        grpCredit = findViewById(R.id.grp_transaction_credit);
        grpDebt = findViewById(R.id.grp_transaction_debit);
        grpTransfer = findViewById(R.id.grp_transaction_transfer);
        cboAccount = findViewById(R.id.cbo_transaction_account);
        edtValue = findViewById(R.id.edt_transaction_value);
        txtPay = findViewById(R.id.txt_transaction_accout_source);
        cboPay = findViewById(R.id.cbo_transaction_account_source);
        btnSave = findViewById(R.id.btn_save);
        btnCancel = findViewById(R.id.btn_cancel);

        // The account request runs asynchronously, so onCreate returns before any account exists,
        // and the spinners have no adapters until the callback runs.
        HttpPostParams params = new HttpPostParams();
        params.add("userid", user.getId());
        HttpsConnectionAsync connectionAsync = new HttpsConnectionAsync(this, params);
        connectionAsync.setOnWorkDoneListener(new IOnWorkDoneListener() {
            @Override
            public void onWorkDone(boolean succeeded, JSONObject data) {
                if (succeeded) {
                    try {
                        // Expects an object whose "array" holds entries with "id", "accountname",
                        // "category" and "type". A missing key throws mid-loop, and accountList
                        // then keeps the placeholder plus only the rows parsed before the bad one.
                        JSONArray dataArray = data.getJSONArray("array");
                        // The "pending" placeholder account always comes first
                        Account account = Account.getDefaultInstance(getResources().getString(R.string.account_pending_name));
                        accountList.add(account);
                        for (int i = 0; i < dataArray.length(); i++) {
                            account = new Account();
                            JSONObject dataObject = dataArray.getJSONObject(i);
                            account.setId(dataObject.getString("id"));
                            account.setName(dataObject.getString("accountname"));
                            account.setCategory(dataObject.getInt("category"));
                            account.setType(dataObject.getInt("type"));
                            accountList.add(account);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // This runs even when the request fails. In that case accountList stays empty,
                // without even the pending placeholder, and both spinners open empty. The date
                // field, the type listener and the save button are set up only in initialize(), so
                // they stay inactive until the account request returns.
                initialize();
            }
        });
        connectionAsync.execute("https://ledger.example/apps/smartmoney/" + "account_select.php");
        // Attached outside initialize(), so the picker works while accounts load. When the
        // accounts arrive, initialize() sets the field and the date back to today, replacing a
        // date picked earlier.
        btnDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar cld = Calendar.getInstance();
                // The picker opens on the date currently chosen, which is now until the accounts
                // have loaded and initialize() has run.
                cld.setTime(date);
                int year = cld.get(Calendar.YEAR);
                int month = cld.get(Calendar.MONTH);
                int day = cld.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(NewTransactionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMoth) {
                        // The picker's month is zero-based like Calendar's, so it passes straight
                        // through. The hour and minute of the previous date are kept.
                        cld.set(year, month, dayOfMoth);
                        date = cld.getTime();
                        // Shown in the R.string.date_format pattern, which the save path uses to
                        // parse this text back.
                        edtDate.setText(SmHelp.toStringDate(getResources().getString(R.string.date_format), date));
                    }
                }, year, month, day);
                datePickerDialog.show();
            }
        });
    }

    private void initialize() {
        date = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(getResources().getString(R.string.date_format));
        String currentDateString = sdf.format(date);
        edtDate.setText(currentDateString);
        // Same spinner pair as the credit branch below, so the lists start in the credit
        // configuration whichever button the layout checks.
        populateSpinner(cboAccount, Account.CATEGORY_ACCOUNT, Account.TYPE_CREDIT);
        populateSpinner(cboPay, Account.CATEGORY_BANK, Account.TYPE_DEBIT);
        grpType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Reads the checked id from the group. It is the same value as checkedId.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.grp_transaction_credit:
                        populateSpinner(cboAccount, Account.CATEGORY_ACCOUNT, Account.TYPE_CREDIT);
                        populateSpinner(cboPay, Account.CATEGORY_BANK, Account.TYPE_DEBIT);
                        break;
                    case R.id.grp_transaction_debit:
                        populateSpinner(cboAccount, Account.CATEGORY_ACCOUNT, Account.TYPE_DEBIT);
                        populateSpinner(cboPay, Account.CATEGORY_BANK, Account.TYPE_CREDIT);
                        break;
                    case R.id.grp_transaction_transfer:
                        populateSpinner(cboAccount, Account.CATEGORY_TRANSFER, Account.TYPE_CREDIT);
                        populateSpinner(cboPay, Account.CATEGORY_TRANSFER, Account.TYPE_DEBIT);
                        break;
                }
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkFields()) {
                    // checkFields has already rejected a spinner with no selection, so both
                    // selected items are present here.
                    Account accountFrom = (Account) cboAccount.getSelectedItem();
                    Account accountTo = (Account) cboPay.getSelectedItem();
                    float value = SmHelp.getFloatFromEditText(edtValue);
                    // Credit entries are sent with a negative sign
                    if (grpCredit.isChecked()) {
                        value *= -1f;
                    }
                    String urlPay;
                    history = new History();
                    HttpPostParams params = new HttpPostParams();
                    params.add("userid", user.getId());
                    history.setDescription(edtDescription.getText().toString().trim());
                    params.add("description", history.getDescription());
                    history.setDate(edtDate.getText().toString());
                    // Parses the displayed text with the display pattern and reformats it as
                    // yyyy-MM-dd for the server. The field text, not the date field, therefore
                    // sets the stored day.
                    params.add("date", SmHelp.toStringDate("yyyy-MM-dd", SmHelp.toDate(getResources().getString(R.string.date_format), history.getDate())));
                    history.setAccount(accountFrom.getName());
                    params.add("accountid", accountFrom.getId());
                    // History keeps the opposite sign of what is sent. A credit of 50 is sent as
                    // -50 and kept as 50, and a debit of 50 is sent as 50 and kept as -50.
                    history.setValue(value * -1f);
                    params.add("value", String.valueOf(value));
                    // A real payment account pays now; the pending placeholder defers payment
                    if (!accountTo.getId().equals(Account.DEFAULT_ID)) {
                        params.add("resourceid", accountTo.getId());
                        urlPay = "https://www.ledger.example/apps/smartmoney/" + "pay_now.php";
                    } else {
                        urlPay = "https://www.ledger.example/apps/smartmoney/" + "pay_late.php";
                    }
                    HttpsConnectionAsync connectionAsync = new HttpsConnectionAsync(NewTransactionActivity.this, params);
                    connectionAsync.setOnWorkDoneListener(new IOnWorkDoneListener() {
                        @Override
                        public void onWorkDone(boolean succeeded, JSONObject data) {
                            // On failure, or on a reply without "id", nothing is shown and the
                            // screen stays open, so another tap on save sends another request.
                            if (succeeded) {
                                try {
                                    String id = data.getString("id");
                                    history.setId(id);
                                    Intent returnIntent = new Intent();
                                    // The intent carries no extras, so the caller learns only that
                                    // a transaction was saved, not its id.
                                    NewTransactionActivity.this.setResult(RESULT_OK, returnIntent);
                                    NewTransactionActivity.this.finish();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    connectionAsync.execute(urlPay);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing without setResult leaves the default RESULT_CANCELED for the caller.
                NewTransactionActivity.this.finish();
            }
        });
    }


    /**
     * Checks date, account, payment account, description and value in that order and reports only
     * the first problem. The value is checked only for being blank, not parsed.
     */
    private boolean checkFields() {
        boolean succeeded = true;
        if (edtDate.getText() == "") {
            Toast.makeText(getApplicationContext(), "Informe a data.", Toast.LENGTH_LONG).show();
            succeeded = false;
        } else if (cboAccount.getSelectedItemPosition() == AdapterView.INVALID_POSITION) {
            Toast.makeText(getApplicationContext(), R.string.account_required, Toast.LENGTH_LONG).show();
            cboAccount.requestFocus();
            succeeded = false;
        } else if (cboPay.getSelectedItemPosition() == AdapterView.INVALID_POSITION) {
            Toast.makeText(getApplicationContext(), R.string.account_required, Toast.LENGTH_LONG).show();
            cboPay.requestFocus();
            succeeded = false;
        } else if (edtDescription.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), R.string.description_required, Toast.LENGTH_LONG).show();
            edtDescription.requestFocus();
            succeeded = false;
        } else if (edtValue.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), R.string.value_required, Toast.LENGTH_LONG).show();
            edtValue.requestFocus();
            succeeded = false;
        }
        return succeeded;
    }

    /**
     * Builds a fresh list from accountList for one spinner, keeping the entries that fit the
     * requested category and type. A category outside the three handled here yields an empty list.
     */
    private void populateSpinner(Spinner spinner, int category, int type) {
        List<Account> list = new ArrayList<>();
        for (int i = 0; i < accountList.size(); i++) {
            Account account = accountList.get(i);
            // Account category keeps only entries that match both the category and the requested
            // type.
            if (category == Account.CATEGORY_ACCOUNT) {
                if (account.getCategory() == Account.CATEGORY_ACCOUNT && account.getType() == type) {
                    list.add(account);
                }
            } else if (category == Account.CATEGORY_BANK) {
                if (type == Account.TYPE_DEBIT) {
                    if (account.getCategory() == Account.CATEGORY_BANK && account.getType() == Account.TYPE_DEBIT) {
                        list.add(account);
                    }
                } else {
                    if (account.getCategory() == Account.CATEGORY_BANK) {
                        list.add(account);
                    }
                }
            } else if (category == Account.CATEGORY_TRANSFER) {
                if (account.getId() != Account.DEFAULT_ID) {
                    if (type == Account.TYPE_DEBIT) {
                        if (account.getCategory() == Account.CATEGORY_BANK && account.getType() == type) {
                            list.add(account);
                        }
                    } else if (type == Account.TYPE_CREDIT) {
                        if (account.getCategory() == Account.CATEGORY_BANK) {
                            list.add(account);
                        }
                    }
                }
            }
        }
        // A new adapter is set on each call, so the spinner's earlier selection is not kept when
        // the type changes.
        AccountSpinnerAdapter adapter = new AccountSpinnerAdapter(getApplicationContext(), R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }
}
