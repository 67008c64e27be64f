/*
 * Shows one transaction passed in the intent and lets the user mark it paid or delete it. onCreate
 * fills the labels from the History object. The pay button fetches the user's bank-category
 * accounts, filters them by transaction type and opens a dialog with a date and an account picker.
 * Confirming posts the payment; on a returned id, the object and labels are updated in place and
 * RESULT_OK is set. Delete asks for confirmation, posts the removal, and on a returned id sets
 * RESULT_OK and closes.
 */
package com.zalrolix.smartmoney;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionViewActivity extends AppCompatActivity {

    public static final int RESULT_CODE_DELETED = 99999;

    private TextView txtDate;
    private TextView txtType;
    private TextView txtAccount;
    private TextView txtDescription;
    private TextView txtValue;
    private TextView txtPaymentDate;
    private TextView txtPayment;
    private ImageButton btnPay;
    private Button btnDelete;
    private ImageButton btnCancel;

    /**
     * The transaction being shown, read from the "History" extra in onCreate. The pay and delete
     * requests take its id and user id, and a successful payment modifies it.
     */
    private History history;
    private String id = "";
    private String userId = "";
    /**
     * Payment date chosen in the pay dialog. It starts at the activity's creation time and
     * persists across reopenings of the dialog, so a second attempt starts from the previously
     * picked day.
     */
    private Date date = Calendar.getInstance().getTime();


    /**
     * Written in the confirm handler and read later by the payment response listener, so the
     * listener records the same date text and account name that were sent.
     */
    String regDate;
    String accountText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_view);

        txtDate = findViewById(R.id.txt_view_transaction_date);
        txtType = findViewById(R.id.txt_view_transaction_type);
        txtAccount = findViewById(R.id.txt_view_transaction_account);
        txtDescription = findViewById(R.id.txt_view_transaction_description);
        txtValue = findViewById(R.id.txt_view_transaction_value);
        txtPaymentDate = findViewById(R.id.txt_view_transaction_payment_date);
        txtPayment = findViewById(R.id.txt_view_transaction_resource);
        btnPay = findViewById(R.id.btn_pay);
        btnDelete = findViewById(R.id.btn_delete);
        btnCancel = findViewById(R.id.btn_cancel);

        // The caller must supply a History under the "History" extra, because every line below
        // dereferences it.
        history = (History) getIntent().getSerializableExtra("History");

        // Stored dates use yyyy-MM-dd and are re-rendered with the app's display pattern; a stored
        // date that doesn't parse shows as today through SmHelp.toDate.
        txtDate.setText(SmHelp.toStringDate(getResources().getString(R.string.date_format), SmHelp.toDate("yyyy-MM-dd", history.getDate())));
        // Any type other than credit gets the debit label.
        String type = (history.getType() == Account.TYPE_CREDIT) ? "Crédito" : "Débito";
        txtType.setText(type);
        txtAccount.setText(history.getAccount());
        txtDescription.setText(history.getDescription());
        txtValue.setText(SmHelp.getStringFromFloat(history.getValue()));
        // Colour follows the sign of the value, not the type: negative amounts are red, and zero
        // or positive amounts are blue.
        txtValue.setTextColor((history.getValue() < 0) ? Color.RED : Color.BLUE);

        // Paid transactions show the payment date and source account and hide the pay button.
        // Unpaid ones turn those labels red and keep the button visible; INVISIBLE on the paid
        // path keeps the button's space in the layout.
        if (history.isPaid()) {
            txtPaymentDate.setText(SmHelp.toStringDate(getResources().getString(R.string.date_format), SmHelp.toDate("yyyy-MM-dd", history.getPaymentDate())));
            txtPayment.setText(history.getResource());
            btnPay.setVisibility(View.INVISIBLE);
        } else {
            txtPaymentDate.setTextColor(Color.RED);
            txtPayment.setTextColor(Color.RED);
            btnPay.setVisibility(View.VISIBLE);
        }

        // Paying takes two requests: this one loads the candidate accounts, and the dialog it
        // opens sends the actual payment.
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                HttpPostParams params = new HttpPostParams();
                params.add("userid", history.getUserId());
                // Only accounts of the bank category are requested for this transaction's user.
                params.add("category", String.valueOf(Account.CATEGORY_BANK));
                HttpsConnectionAsync conn = new HttpsConnectionAsync(TransactionViewActivity.this, params);
                conn.setOnWorkDoneListener(new IOnWorkDoneListener() {
                    @Override
                    public void onWorkDone(boolean success, JSONObject response) {
                        if (success) {
                            try {
                                List<Account> accounts = new ArrayList<>();
                                // Each element must carry id, accountname, category and type. A
                                // missing key throws JSONException, which is caught below, and
                                // then no dialog opens.
                                JSONArray array = response.getJSONArray("array");
                                for (int i = 0; i < array.length(); i++) {
                                    Account account = new Account();
                                    JSONObject object = array.getJSONObject(i);
                                    account.setId(object.getString("id"));
                                    account.setName(object.getString("accountname"));
                                    account.setCategory(object.getInt("category"));
                                    account.setType(object.getInt("type"));
                                    // For a credit transaction, only debit-type accounts are
                                    // offered; for any other type, every returned account is kept,
                                    // so the list can end up empty.
                                    if (history.getType() == Account.TYPE_CREDIT) {
                                        if (account.getType() == Account.TYPE_DEBIT) {
                                            accounts.add(account);
                                        }
                                    } else {
                                        accounts.add(account);
                                    }
                                }
                                AccountSpinnerAdapter adapter = new AccountSpinnerAdapter(TransactionViewActivity.this,
                                        R.layout.simple_spinner_item, accounts);
                                adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

                                AlertDialog.Builder builder = new AlertDialog.Builder(TransactionViewActivity.this);
                                // Non-cancelable, so the dialog closes only through its confirm or
                                // cancel button.
                                builder.setCancelable(false);
                                builder.setTitle(getResources().getString(R.string.pay_account));
                                final View view = getLayoutInflater().inflate(R.layout.dialog_pay, null);
                                TextView txtDate = view.findViewById(R.id.txt_pay_date);
                                // Seeded from the shared date field, so the dialog reopens on the
                                // last picked day.
                                txtDate.setText(SmHelp.toStringDate(getResources().getString(R.string.date_format), date));
                                ImageButton btnPayDate = view.findViewById(R.id.btn_pay_date);
                                final Spinner cboAccount = view.findViewById(R.id.cbo_pay_account);
                                cboAccount.setAdapter(adapter);
                                builder.setView(view);
                                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // With no account to pay from, nothing is sent.
                                        if (cboAccount.getSelectedItem() == null) {
                                            Toast.makeText(TransactionViewActivity.this, R.string.account_required, Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                        HttpPostParams params = new HttpPostParams();
                                        params.add("id", history.getId());
                                        params.add("userid", history.getUserId());
                                        // The displayed date text is parsed back with the display
                                        // pattern and re-formatted as yyyy-MM-dd for the server.
                                        // The raw display text is kept in regDate for the success
                                        // listener.
                                        regDate = txtDate.getText().toString();
                                        params.add("regdate", SmHelp.toStringDate("yyyy-MM-dd",SmHelp.toDate(getResources().getString(R.string.date_format), regDate)));
                                        params.add("accountid", ((Account) cboAccount.getSelectedItem()).getId());
                                        accountText = ((Account) cboAccount.getSelectedItem()).getName();
                                        // The full stored value is sent, sign included.
                                        params.add("value", String.valueOf(history.getValue()));

                                        HttpsConnectionAsync conn = new HttpsConnectionAsync(TransactionViewActivity.this, params);
                                        conn.setOnWorkDoneListener(new IOnWorkDoneListener() {
                                            @Override
                                            public void onWorkDone(boolean success, JSONObject response) {
                                                try {
                                                    if (success) {
                                                        // Success alone is not enough: the response's id
                                                        // must be non-empty. A missing id key throws, is
                                                        // only logged, and leaves the screen unchanged.
                                                        if (!response.getString("id").equals("")) {
                                                            history.setPaid(true);
                                                            history.setPaymentDate(regDate);
                                                            history.setResource(accountText);
                                                            // The payment date is stored and shown as the
                                                            // display-format text from the dialog, not as the
                                                            // yyyy-MM-dd form sent to the server.
                                                            txtPaymentDate.setText(history.getPaymentDate());
                                                            txtPaymentDate.setTextColor(Color.BLACK);
                                                            txtPayment.setText(history.getResource());
                                                            txtPayment.setTextColor(Color.BLACK);

                                                            // RESULT_OK tells the opener that the transaction
                                                            // changed. The activity stays open and shows the
                                                            // paid state.
                                                            setResult(RESULT_OK);
                                                            btnPay.setVisibility(View.INVISIBLE);
                                                        }
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                        conn.execute("https://www.backend.example/apps/smartmoney/pay_confirm.php");
                                    }
                                });
                                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                                // A picked day updates both the shared date field and the dialog's
                                // label; the confirm handler reads the date back through that
                                // label's text.
                                btnPayDate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(date);
                                        int year = calendar.get(Calendar.YEAR);
                                        int month = calendar.get(Calendar.MONTH);
                                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                                        DatePickerDialog datePickerDialog = new DatePickerDialog(TransactionViewActivity.this,
                                                new DatePickerDialog.OnDateSetListener() {
                                                    @Override
                                                    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                                                        // Only year, month and day are replaced, so the time
                                                        // of day already in the shared date is kept. The
                                                        // month is zero-based, as Calendar expects.
                                                        calendar.set(y, m, d);
                                                        date = calendar.getTime();
                                                        txtDate.setText(SmHelp.toStringDate(getResources().getString(R.string.date_format), date));
                                                    }
                                                }, year, month, day);
                                        datePickerDialog.show();
                                    }
                                });

                                AlertDialog dialog = builder.create();
                                dialog.show();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                conn.execute("https://www.backend.example/apps/smartmoney/account_select.php");
            }
        });

        // Deletion asks yes or no first, and the request carries only the transaction id and the
        // user id.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(TransactionViewActivity.this);
                builder.setCancelable(false);
                builder.setTitle(getResources().getString(R.string.transaction_delete));
                builder.setMessage(getResources().getString(R.string.warning_transaction_delete));
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        HttpPostParams params = new HttpPostParams();
                        params.add("id", history.getId());
                        params.add("userid", history.getUserId());
                        HttpsConnectionAsync conn = new HttpsConnectionAsync(TransactionViewActivity.this, params);
                        conn.setOnWorkDoneListener(new IOnWorkDoneListener() {
                            @Override
                            public void onWorkDone(boolean success, JSONObject response) {
                                try {
                                    if (success) {
                                        // As with payment, the response needs a non-empty id
                                        // before the screen sets RESULT_OK and closes; otherwise
                                        // it stays open.
                                        if (!response.getString("id").equals("")) {
                                            setResult(RESULT_OK, null);
                                            finish();
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        conn.execute("https://www.backend.example/apps/smartmoney/pay_delete.php");
                    }
                });
                builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        // Closes without setting a new result, so RESULT_OK from an earlier successful payment
        // still reaches the opener.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
