/*
 * Tests the new-transaction screen as opened from the transactions list. Setup creates a credit
 * and a debit spending account and a debit and a credit bank, logs in, taps add, and builds the
 * screen from the intent MainActivity started for a result. The tests cover how the type radios
 * filter both spinners, paying now against staying pending, the blank-field checks, and the saved
 * entry reaching the list once the result goes back.
 */
package com.zalrolix.smartmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewTransactionTest extends AppHarness {
    private MainActivity main;
    /**
     * Kept so returnResult can hand the screen's result back to MainActivity under the request
     * that started it.
     */
    private Intent request;
    private NewTransactionActivity screen;
    private String user;
    /**
     * The id of the only debit bank, which the transfer test turns to credit.
     */
    private String bank;

    @Before
    public void openFromTransactionsScreen() throws Exception {
        user = createUser();
        createAccount(user, "Salário", Account.CATEGORY_ACCOUNT, Account.TYPE_CREDIT);
        createAccount(user, "Mercado", Account.CATEGORY_ACCOUNT, Account.TYPE_DEBIT);
        bank = createAccount(user, "Conta corrente", Account.CATEGORY_BANK, Account.TYPE_DEBIT);
        createAccount(user, "Cartão", Account.CATEGORY_BANK, Account.TYPE_CREDIT);
        main = logIn();
        main.findViewById(R.id.btn_history_add).performClick();
        request = shadowOf(main).getNextStartedActivityForResult().intent;
        screen = Robolectric.buildActivity(NewTransactionActivity.class, request).setup().get();
        awaitReplies();
    }

    /**
     * The spinners hold Account objects, the placeholder included, so the names come out in
     * spinner order.
     */
    private List<String> names(int spinnerId) {
        Spinner spinner = screen.findViewById(spinnerId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            names.add(((Account) spinner.getItemAtPosition(i)).getName());
        }
        return names;
    }

    private void save(String description, String value) {
        type(screen, R.id.edt_transaction_description, description);
        type(screen, R.id.edt_transaction_value, value);
        screen.findViewById(R.id.btn_save).performClick();
    }

    @Test
    public void savingWithPaymentAccountPaysNowAndListShowsIt() throws Exception {
        // The date field starts at today's date in the shown format.
        assertEquals(LocalDate.now().format(SHOWN),
                ((TextView) screen.findViewById(R.id.edit_transaction_date)).getText().toString());
        ((Spinner) screen.findViewById(R.id.cbo_transaction_account_source)).setSelection(1);
        save("Salário de maio", "1000");
        awaitReplies();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(backend.calls.contains("pay_now.php"));
        returnResult(main, request, screen);
        // This credit entry is listed as -$1,000.00, while the debit entry in the next test is
        // listed with no sign.
        assertEquals(Arrays.asList("Salário de maio -$1,000.00"), listedTransactions(main));
    }

    @Test
    public void savingWithPlaceholderLeavesItPending() throws Exception {
        // Debit type. The payment spinner stays on position 0, the placeholder, so the entry goes
        // through pay_late.php only.
        screen.findViewById(R.id.grp_transaction_debit).performClick();
        screen.findViewById(R.id.btn_transaction_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        LocalDate day = LocalDate.now().withDayOfMonth(1);
        // DatePicker months start at 0, hence the minus one; the day picked is the first of the
        // current month.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitReplies();
        save("Feira", "45.5");
        awaitReplies();

        assertTrue(backend.calls.contains("pay_late.php"));
        assertFalse(backend.calls.contains("pay_now.php"));
        returnResult(main, request, screen);
        assertEquals(Arrays.asList("Feira $45.50"), listedTransactions(main));
        // After chp_pending is clicked, the list holds this one entry. Its id then fetches its
        // payment, whose regdate must be the picked day in yyyy-MM-dd, the form that
        // LocalDate.toString gives.
        main.findViewById(R.id.chp_pending).performClick();
        awaitReplies();
        ListView list = main.findViewById(R.id.lvw_history);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(day.toString(), post("pay_get.php", "id", ((History) list.getAdapter().getItem(0)).getId(),
                "userid", ((User) request.getSerializableExtra("User")).getId()).getString("regdate"));
    }

    @Test
    public void typeRadioRefiltersBothSpinners() {
        String pending = screen.getString(R.string.account_pending_name);
        // Credit: the category spinner offers only credit spending accounts, and the payment
        // spinner offers the placeholder plus debit banks. Debit: debit spending accounts, and the
        // placeholder plus every bank. Transfer: every bank as destination, and only debit banks
        // to pay from, with no placeholder.
        assertEquals(Arrays.asList("Salário"), names(R.id.cbo_transaction_account));
        assertEquals(Arrays.asList(pending, "Conta corrente"), names(R.id.cbo_transaction_account_source));

        screen.findViewById(R.id.grp_transaction_debit).performClick();
        assertEquals(Arrays.asList("Mercado"), names(R.id.cbo_transaction_account));
        assertEquals(Arrays.asList(pending, "Conta corrente", "Cartão"), names(R.id.cbo_transaction_account_source));

        screen.findViewById(R.id.grp_transaction_transfer).performClick();
        assertEquals(Arrays.asList("Conta corrente", "Cartão"), names(R.id.cbo_transaction_account));
        assertEquals(Arrays.asList("Conta corrente"), names(R.id.cbo_transaction_account_source));
    }

    @Test
    public void blankDescriptionOrValueShowsToastAndSendsNothing() {
        // Counting the calls now leaves out the ones setup made. A description of one space counts
        // as blank, and neither save sends anything or closes the screen.
        int calls = backend.calls.size();
        save(" ", "10");
        assertEquals(screen.getString(R.string.description_required), ShadowToast.getTextOfLatestToast());
        save("Feira", "");
        assertEquals(screen.getString(R.string.value_required), ShadowToast.getTextOfLatestToast());

        assertEquals(calls, backend.calls.size());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void datePickerOpensBeforeTheAccountsHaveLoaded() {
        // With the executor paused, the account load never runs, yet the date button must still
        // open the picker.
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
        NewTransactionActivity loading = Robolectric.buildActivity(NewTransactionActivity.class, request).setup().get();
        loading.findViewById(R.id.btn_transaction_date).performClick();
        assertTrue(ShadowDatePickerDialog.getLatestDialog().isShowing());
    }

    @Test
    public void transferWithNoDebitBankToPayFromShowsToastAndSendsNothing() throws Exception {
        // With the only debit bank turned to credit, a reopened screen has nothing to pay a
        // transfer from. Save is then refused with account_required and sends no request.
        post("account_update.php", "id", bank, "userid", user, "accountname", "Conta corrente",
                "type", String.valueOf(Account.TYPE_CREDIT));
        screen = Robolectric.buildActivity(NewTransactionActivity.class, request).setup().get();
        awaitReplies();
        screen.findViewById(R.id.grp_transaction_transfer).performClick();
        int calls = backend.calls.size();
        save("Fatura", "100");

        assertEquals(screen.getString(R.string.account_required), ShadowToast.getTextOfLatestToast());
        assertEquals(calls, backend.calls.size());
    }
}
