/*
 * Opens an entry from the main list in TransactionViewActivity and checks how the screen shows it.
 * The tests also check how paying and deleting reach the backend, and what the main list shows
 * once the screen's result is handed back. Setup makes a credit and a debit spending account and a
 * debit and a credit bank account. It then adds a debit paid from the debit bank account on the
 * month's first day, plus a pending debit and a pending credit dated today. Each test taps a row,
 * waits for the entry's fetch, and builds the view screen from the intent MainActivity started for
 * a result. It keeps that intent so the result can go back.
 */
package com.zalrolix.smartmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

public class TransactionViewTest extends AppHarness {
    private final LocalDate today = LocalDate.now();
    private String user;
    private String bank;
    private MainActivity main;
    /**
     * This is the intent MainActivity started for the view screen. returnResult needs it to
     * deliver the screen's result to the main screen.
     */
    private Intent request;
    private TransactionViewActivity screen;

    @Before
    public void logInWithEntries() throws Exception {
        user = createUser();
        String salary = createAccount(user, "Salário", Account.CATEGORY_ACCOUNT, Account.TYPE_CREDIT);
        String market = createAccount(user, "Mercado", Account.CATEGORY_ACCOUNT, Account.TYPE_DEBIT);
        bank = createAccount(user, "Conta corrente", Account.CATEGORY_BANK, Account.TYPE_DEBIT);
        // Cartão is a credit bank account. It can pay a debit entry but, as the credit-entry test
        // shows, not a credit one.
        createAccount(user, "Cartão", Account.CATEGORY_BANK, Account.TYPE_CREDIT);
        // With Compras dated the month's first day, the rows at positions 0, 1 and 2 are Compras,
        // Feira and Pagamento. The list asserted after paying shows this order.
        post("pay_now.php", "userid", user, "description", "Compras", "date", today.withDayOfMonth(1).toString(),
                "accountid", market, "value", "200", "resourceid", bank);
        post("pay_late.php", "userid", user, "description", "Feira", "date", today.toString(),
                "accountid", market, "value", "150");
        post("pay_late.php", "userid", user, "description", "Pagamento", "date", today.toString(),
                "accountid", salary, "value", "-3000");
        main = logIn();
    }

    /** Taps the list row at the position and opens the view screen with the fetched entry. */
    private void open(int position) throws Exception {
        ListView list = main.findViewById(R.id.lvw_history);
        // The tap goes through the list's item listener with a drawn row. The entry is fetched
        // before the view screen starts, hence the wait before reading the started intent.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        awaitReplies();
        request = shadowOf(main).getNextStartedActivityForResult().intent;
        screen = Robolectric.buildActivity(TransactionViewActivity.class, request).setup().get();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void paidEntryShowsItsPayment() throws Exception {
        open(0);

        assertEquals(today.withDayOfMonth(1).format(SHOWN), text(R.id.txt_view_transaction_date));
        // An entry on a debit spending account shows its type as Débito.
        assertEquals("Débito", text(R.id.txt_view_transaction_type));
        assertEquals("Mercado", text(R.id.txt_view_transaction_account));
        assertEquals("Compras", text(R.id.txt_view_transaction_description));
        assertEquals("$200.00", text(R.id.txt_view_transaction_value));
        assertEquals(Color.BLUE, ((TextView) screen.findViewById(R.id.txt_view_transaction_value)).getCurrentTextColor());
        // A paid entry shows its payment date and the bank account it was paid from, and its pay
        // button is hidden.
        assertEquals(today.withDayOfMonth(1).format(SHOWN), text(R.id.txt_view_transaction_payment_date));
        assertEquals("Conta corrente", text(R.id.txt_view_transaction_resource));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btn_pay).getVisibility());
    }

    @Test
    public void payingRecordsThePaymentFromTheChosenAccountAndDate() throws Exception {
        open(1);
        // An unpaid entry's payment date shows in red.
        assertEquals(Color.RED, ((TextView) screen.findViewById(R.id.txt_view_transaction_payment_date)).getCurrentTextColor());
        screen.findViewById(R.id.btn_pay).performClick();
        awaitReplies();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Spinner accounts = dialog.findViewById(R.id.cbo_pay_account);
        // A debit entry can be paid from both bank accounts, debit and credit. Position 1 is
        // Cartão, as the resource check below confirms.
        assertEquals(2, accounts.getCount());
        accounts.setSelection(1);
        dialog.findViewById(R.id.btn_pay_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        // Three days back gives a payment date that differs from the entry's own date, so the
        // stored paydate proves the chosen date was sent.
        LocalDate payDay = today.minusDays(3);
        picker.updateDate(payDay.getYear(), payDay.getMonthValue() - 1, payDay.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitReplies();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitReplies();

        assertEquals(payDay.format(SHOWN), text(R.id.txt_view_transaction_payment_date));
        assertEquals("Cartão", text(R.id.txt_view_transaction_resource));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btn_pay).getVisibility());
        // The entry is read straight from the backend to prove the chosen date and account were
        // stored, not only shown.
        JSONObject entry = post("pay_get.php", "id", ((History) request.getSerializableExtra("History")).getId(), "userid", user);
        assertEquals(payDay.toString(), entry.getString("paydate"));
        assertEquals("Cartão", entry.getString("resource"));
        // Counting the calls so far lets the test check the first call after the result returns:
        // the main screen reloads its list with pay_select.php.
        int calls = backend.calls.size();
        returnResult(main, request, screen);
        // The paid Feira stays in the current list with its value unchanged.
        assertEquals(Arrays.asList("Compras $200.00", "Feira $150.00", "Pagamento -$3,000.00"), listedTransactions(main));
        assertEquals("pay_select.php", backend.calls.get(calls));
    }

    @Test
    public void creditEntryIsPaidOnlyFromDebitBankAccountsAndCancelChangesNothing() throws Exception {
        open(2);
        screen.findViewById(R.id.btn_pay).performClick();
        awaitReplies();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Spinner accounts = dialog.findViewById(R.id.cbo_pay_account);
        // A credit entry is paid only from debit bank accounts, so of the two bank accounts only
        // Conta corrente is offered.
        assertEquals(1, accounts.getCount());
        assertEquals("Conta corrente", ((Account) accounts.getItemAtPosition(0)).getName());

        // Cancel sends no pay_confirm.php, and the entry stays unpaid with its pay button shown.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        awaitReplies();
        assertFalse(backend.calls.contains("pay_confirm.php"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_pay).getVisibility());
    }

    @Test
    public void confirmingWithNoAccountToPayFromSendsNothing() throws Exception {
        // The only debit bank account becomes a credit one, so the credit entry has no account to
        // pay from and the spinner is empty.
        post("account_update.php", "id", bank, "userid", user, "accountname", "Conta corrente",
                "type", String.valueOf(Account.TYPE_CREDIT));
        open(2);
        screen.findViewById(R.id.btn_pay).performClick();
        awaitReplies();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(0, ((Spinner) dialog.findViewById(R.id.cbo_pay_account)).getCount());
        // Confirming with nothing selected shows the account_required toast instead of posting,
        // and the dialog's wait ends with no request sent.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitReplies();

        assertEquals(screen.getString(R.string.account_required), ShadowToast.getTextOfLatestToast());
        assertFalse(backend.calls.contains("pay_confirm.php"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_pay).getVisibility());
    }

    @Test
    public void deletingAsksThenRemovesTheEntry() throws Exception {
        open(1);
        screen.findViewById(R.id.btn_delete).performClick();
        // Declining the confirmation deletes nothing and keeps the screen open.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        awaitReplies();
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.btn_delete).performClick();
        // Accepting deletes the entry and finishes with RESULT_OK. Once that result is handed
        // back, the main list reloads without Feira.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitReplies();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        returnResult(main, request, screen);
        assertEquals(Arrays.asList("Compras $200.00", "Pagamento -$3,000.00"), listedTransactions(main));
    }
}
