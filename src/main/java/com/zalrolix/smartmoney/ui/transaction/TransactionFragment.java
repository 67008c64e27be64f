/*
 * Shows a user's account transactions in a list with credit and debit totals, and lets the user
 * filter them, add new ones and open one for viewing. The user object comes from the saved state
 * or the hosting activity's intent, and every server request sends its id as "userid". Each list
 * load posts parameters to a server endpoint and hands the JSON reply to populate, which rebuilds
 * the list and then totals it. A load happens at start, when a filter chip changes, from the
 * custom date dialog, or after a returning activity reports success. Tapping a row fetches that
 * item's full record before the view screen opens.
 */
package com.zalrolix.smartmoney.ui.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalrolix.smartmoney.Account;
import com.zalrolix.smartmoney.History;
import com.zalrolix.smartmoney.HistoryAdapter;
import com.zalrolix.smartmoney.HttpPostParams;
import com.zalrolix.smartmoney.HttpsConnectionAsync;
import com.zalrolix.smartmoney.IOnWorkDoneListener;
import com.zalrolix.smartmoney.NewTransactionActivity;
import com.zalrolix.smartmoney.R;
import com.zalrolix.smartmoney.SmHelp;
import com.zalrolix.smartmoney.StartupActivity;
import com.zalrolix.smartmoney.TransactionViewActivity;
import com.zalrolix.smartmoney.User;
import com.zalrolix.smartmoney.databinding.FragmentTransactionBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionFragment extends Fragment {

    private AdView adHome;
    private FloatingActionButton btnAdd;
    private ListView lvwHistory;
    private ChipGroup chipGroup;
    private Chip chpCustom;
    private TextView txtDebtTotal, txtCreditTotal;
    /**
     * Replaced on each populate call; the adapter built from it is what the totals read back.
     */
    private List<History> historyList;

    private User user;
    private FragmentTransactionBinding binding;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        historyList = new ArrayList<>();

        // retrieve user object from saved state or current intent
        if(savedInstanceState != null) {
            // Both branches read the key "User", which onSaveInstanceState writes. The result must
            // be non-null, since the listeners and the initial request dereference it.
            user = (User) savedInstanceState.getSerializable("User");
        } else {
            user = (User) getActivity().getIntent().getSerializableExtra("User");
        }

        binding = FragmentTransactionBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // advertizement
        adHome = binding.adHome;
        // A banner ad loads with a default request each time the view is created.
        AdRequest adRequest = new AdRequest.Builder().build();
        adHome.loadAd(adRequest);

        chipGroup = binding.grpFiltersOptions;
        chpCustom = binding.chpCustom;
        lvwHistory = binding.lvwHistory;
        txtCreditTotal = binding.txtTransactionCredit;
        txtDebtTotal = binding.txtTransactionDebt;

        lvwHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The row's object is only a list entry: its date is in display format and
                // populate sets no payment fields on it, which is why the full record is fetched
                // before opening the view.
                History historyItem = ((HistoryAdapter)adapterView.getAdapter()).getItem(position);

                HttpPostParams httpPostParams = new HttpPostParams();
                // Sends the item's id and the user's id. The reply must be one JSON object with
                // the record's fields at its top level.
                httpPostParams.add("id", historyItem.getId());
                httpPostParams.add("userid", user.getId());

                HttpsConnectionAsync editItem = new HttpsConnectionAsync(getActivity(), httpPostParams);
                editItem.setOnWorkDoneListener(new IOnWorkDoneListener() {
                    @Override
                    public void onWorkDone(boolean success, JSONObject httpResponse) {
                        if(success) {
                            try {
                                // A new object, so the list row keeps its shown date. Payment
                                // fields are read only when "ispaid" is true. Any missing key
                                // throws JSONException, and then no view opens.
                                History history = new History();
                                history.setId(httpResponse.getString("id"));
                                history.setUserId(httpResponse.getString("userid"));
                                history.setDate(httpResponse.getString("regdate"));
                                history.setType(httpResponse.getInt("type"));
                                history.setAccount(httpResponse.getString("accountname"));
                                history.setDescription(httpResponse.getString("description"));
                                float value = (float) httpResponse.getDouble("value");
                                history.setValue(value);
                                history.setPaid(httpResponse.getBoolean("ispaid"));
                                if(history.isPaid()) {
                                    history.setPaymentDate(httpResponse.getString("paydate"));
                                    history.setResource(httpResponse.getString("resource"));
                                    float paymentValue = (float) httpResponse.getDouble("payvalue");
                                    history.setPayment(paymentValue);
                                }
                                Intent intent = new Intent(getActivity(), TransactionViewActivity.class);
                                intent.putExtra("History", history);
                                // The result comes back to onActivityResult, where RESULT_OK
                                // reloads the list.
                                startActivityForResult(intent, StartupActivity.REQUEST_CODE_VIEW_TRANSACTION);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                editItem.execute("https://api.backend.example/apps/smartmoney/pay_get.php");
            }
        });

        // user adds a new history transaction
        btnAdd = binding.btnHistoryAdd;
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), NewTransactionActivity.class);
                // extra user object
                intent.putExtra("User", user);
                // Handled as the view screen's result is: a RESULT_OK reloads the checked filter.
                startActivityForResult(intent, StartupActivity.REQUEST_CODE_NEWTRANSACTION);
            }
        });

        // user filter chips - apply filters to history
        chipGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup chipGroup, int checkedId) {
                // Every change of the checked chip reloads the list from the matching endpoint.
                syncActionTransactionSelection(checkedId);
            }
        });

        chpCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Date date1, date2;
                // Both fields start at the current date, so submitting without picking shows the
                // warning, because equal dates fail the check in the submit handler.
                date1 = date2 = Calendar.getInstance().getTime();

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setCancelable(false);
                builder.setTitle(R.string.filter);

                LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
                View dialogView = layoutInflater.inflate(R.layout.dialog_between_date, null);
                builder.setView(dialogView);

                final TextView txtDate1 = dialogView.findViewById(R.id.txt_dialog_date1);
                txtDate1.setText(SmHelp.toStringDate(getResources().getString(R.string.date_format), date1));

                final TextView txtDate2 = dialogView.findViewById(R.id.txt_dialog_date2);
                txtDate2.setText(SmHelp.toStringDate(getResources().getString(R.string.date_format), date2));

                ImageButton btnSelectDate1 = dialogView.findViewById(R.id.btn_dialog_date1);
                ImageButton btnSelectDate2 = dialogView.findViewById(R.id.btn_dialog_date2);
                Button btnSubmit = dialogView.findViewById(R.id.btn_submit);
                Button btnCancel = dialogView.findViewById(R.id.btn_cancel);

                // Each button gets its own picker listener, which remembers the last date chosen
                // for its field.
                btnSelectDate1.setOnClickListener(new OnDateClick(txtDate1));
                btnSelectDate2.setOnClickListener(new OnDateClick(txtDate2));

                final AlertDialog dialog = builder.create();

                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dates are parsed back from the text views' display format, so only
                        // the day survives. The time held by each OnDateClick is not used here.
                        Date date1 = SmHelp.toDate(getResources().getString(R.string.date_format), txtDate1.getText().toString());
                        Date date2 = SmHelp.toDate(getResources().getString(R.string.date_format), txtDate2.getText().toString());
                        // The server receives both bounds as yyyy-MM-dd strings.
                        String strDate1 = SmHelp.toStringDate("yyyy-MM-dd", date1);
                        String strDate2 = SmHelp.toStringDate("yyyy-MM-dd", date2);

                        // The start must be strictly earlier than the end. When it is, the dialog
                        // closes before the request is sent; otherwise the dialog stays open and
                        // the warning is shown.
                        if(date1.before(date2)) {
                            dialog.dismiss();
                            HttpPostParams httpPostParams = new HttpPostParams();
                            httpPostParams.add("userid", user.getId());
                            httpPostParams.add("category", String.valueOf(Account.CATEGORY_ACCOUNT));
                            httpPostParams.add("date1", strDate1);
                            httpPostParams.add("date2", strDate2);

                            HttpsConnectionAsync getBetweenDate = new HttpsConnectionAsync(getActivity(), httpPostParams);
                            getBetweenDate.setOnWorkDoneListener(new IOnWorkDoneListener() {
                                @Override
                                public void onWorkDone(boolean success, JSONObject httpResponse) {
                                    if(success) {
                                        populate(httpResponse);
                                    }
                                }
                            });

                            getBetweenDate.execute("https://api.backend.example/apps/smartmoney/pay_custom.php");

                        } else {
                            Toast toast = Toast.makeText(getActivity(), R.string.warning_between_date, Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling returns the filter to the current chip. If that chip was not
                        // already checked, this fires the change listener and reloads the current
                        // list.
                        chipGroup.check(R.id.chp_current);
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        // The first load always asks for the current list, whichever chip the layout starts with
        // checked.
        HttpPostParams httpPostParams = new HttpPostParams();
        httpPostParams.add("userid", user.getId());
        httpPostParams.add("category", String.valueOf(Account.CATEGORY_ACCOUNT));

        HttpsConnectionAsync paySelect = new HttpsConnectionAsync(getActivity(), httpPostParams);
        paySelect.setOnWorkDoneListener(new IOnWorkDoneListener() {
            @Override
            public void onWorkDone(boolean success, JSONObject httpResponse) {
                if(success) {
                    populate(httpResponse);
                }
            }
        });

        paySelect.execute("https://api.backend.example/apps/smartmoney/pay_select.php");

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreateView read the user back after the fragment is recreated.
        outState.putSerializable("User", user);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both request codes are treated alike. Any RESULT_OK reloads using the checked chip, and
        // other results leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            syncActionTransactionSelection(chipGroup.getCheckedChipId());
        }
    }

    /** Opens a date picker and shows the chosen date in the given text view. */
    private class OnDateClick implements View.OnClickListener {

        /**
         * Starts at creation time and becomes the last picked date, so a second click reopens the
         * picker on that day.
         */
        private Date date;
        private TextView textView;

        public OnDateClick(TextView textView) {
            date = Calendar.getInstance().getTime();
            this.textView = textView;
        }

        @Override
        public void onClick(View view) {
            // A fresh calendar is made for each click, and the listener below writes into this
            // same instance.
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    getActivity(),
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            // The picker's month is zero-based, like Calendar.MONTH, so it passes
                            // through unchanged. The time of day stays as it was when the picker
                            // opened.
                            calendar.set(year, month, dayOfMonth);
                            date = calendar.getTime();
                            // The field shows the picked day in display format, which is the text
                            // the submit handler parses.
                            textView.setText(SmHelp.toStringDate(getResources().getString(R.string.date_format), date));
                        }
                    },
                    year,
                    month,
                    day);
            datePickerDialog.show();
        }
    }

    /**
     * Loads the list that matches a chip id. Only the pending chip has its own endpoint. The
     * current chip and any other id, including View.NO_ID when no chip is checked, load the
     * current list.
     */
    public void syncActionTransactionSelection(int idOption) {
        HttpPostParams httpPostParams = new HttpPostParams();
        httpPostParams.add("userid", user.getId());
        httpPostParams.add("category", String.valueOf(Account.CATEGORY_ACCOUNT));

        HttpsConnectionAsync httpConn = new HttpsConnectionAsync(
                getActivity(),
                httpPostParams);

        String URL;
        switch (idOption) {
            case R.id.chp_current:
                URL = "https://api.backend.example/apps/smartmoney/pay_select.php";
                break;
            case R.id.chp_pending:
                URL = "https://api.backend.example/apps/smartmoney/pay_pending.php";
                break;
            default:
                URL = "https://api.backend.example/apps/smartmoney/pay_select.php";
                break;
        }
        httpConn.setOnWorkDoneListener(new IOnWorkDoneListener() {
            @Override
            public void onWorkDone(boolean success, JSONObject httpResponse) {
                if(success) {
                    populate(httpResponse);
                }
            }
        });
        httpConn.execute(URL);
    }

    private void populate(JSONObject httpResponse) {
        // A fragment that has left its activity before the reply has no list to fill.
        if (!isAdded())
            return;
        // A new list each time, so a reply replaces the rows rather than adding to them. If
        // parsing fails partway, the adapter is never set and the previous rows stay on screen.
        historyList = new ArrayList<>();
        try {
            JSONArray payArray = httpResponse.getJSONArray("array");
            for (int i = 0; i < payArray.length(); i++) {
                History history = new History();
                JSONObject historyItem = payArray.getJSONObject(i);

                history.setId(historyItem.getString("id"));
                // regdate arrives as yyyy-MM-dd and is stored in the display format.
                history.setDate(SmHelp.toStringDate(getResources().getString(R.string.date_format),
                        SmHelp.toDate("yyyy-MM-dd", historyItem.getString("regdate"))));
                history.setAccount(historyItem.getString("accountname"));
                // The category is kept because the totals count only rows of the account category.
                history.setCategory(historyItem.getInt("category"));
                history.setType(historyItem.getInt("type"));
                history.setDescription(historyItem.getString("description"));
                float value = (float) historyItem.getDouble("value");
                history.setValue(value);
                historyList.add(history);
            }

            // populate history array with relevant data (payments and receipts)
            HistoryAdapter historyAdapter = new HistoryAdapter(getActivity(), 0, historyList);
            lvwHistory.setAdapter(historyAdapter);

            // summarize totals
            sumarizeTotals();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void sumarizeTotals() {
        // Reads rows back from the list's adapter, so it must run after populate sets one.
        HistoryAdapter adapter = (HistoryAdapter) lvwHistory.getAdapter();
        float totalDebt = 0f;
        float totalCredit = 0f;

        for(int i = 0; i < adapter.getCount(); i++) {
            History historyItem = adapter.getItem(i);
            // Rows of other categories are skipped. Within the account category, any type other
            // than credit counts as debt: credits of 10 and 5 and one debit of 3 show 15 and 3.
            if(historyItem.getCategory() == Account.CATEGORY_ACCOUNT) {
                if(historyItem.getType() == Account.TYPE_CREDIT) {
                    totalCredit += historyItem.getValue();
                } else {
                    totalDebt += historyItem.getValue();
                }
            }
        }

        txtCreditTotal.setText(SmHelp.getStringFromFloat(totalCredit));
        txtDebtTotal.setText(SmHelp.getStringFromFloat(totalDebt));
    }
}
