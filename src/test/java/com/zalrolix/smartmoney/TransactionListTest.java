/*
 * Checks the main screen's transaction list and its credit and debt totals for a user logged in
 * with four entries made straight on the backend. Two of them are paid this month, one is pending
 * this month and one is pending last month. The chips choose which entries load: current gives
 * this month's, paid or not; pending gives the unpaid ones of any month; custom opens a date-range
 * dialog. Every load is a request to the backend, so each tap is followed by awaitReplies before
 * the list or totals are read.
 */
package com.zalrolix.smartmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

public class TransactionListTest extends AppHarness {
    private final LocalDate today = LocalDate.now();
    /**
     * The 10th of last month is never in the current month, and it lies inside a range from that
     * month's 1st to its 11th.
     */
    private final LocalDate lastMonth = today.minusMonths(1).withDayOfMonth(10);
    private MainActivity main;

    /** Entries as the new-transaction screen sends them: a credit's value negated, a debit's as typed. */
    @Before
    public void logInWithEntries() throws Exception {
        String user = createUser();
        String salary = createAccount(user, "Salário", Account.CATEGORY_ACCOUNT, Account.TYPE_CREDIT);
        String market = createAccount(user, "Mercado", Account.CATEGORY_ACCOUNT, Account.TYPE_DEBIT);
        String bank = createAccount(user, "Conta corrente", Account.CATEGORY_BANK, Account.TYPE_DEBIT);
        // Pagamento and Compras go through pay_now.php with the bank account as resource, so they
        // are paid. Feira and Padaria go through pay_late.php without one and stay pending.
        post("pay_now.php", "userid", user, "description", "Pagamento", "date", today.toString(),
                "accountid", salary, "value", "-3000", "resourceid", bank);
        post("pay_now.php", "userid", user, "description", "Compras", "date", today.toString(),
                "accountid", market, "value", "200", "resourceid", bank);
        post("pay_late.php", "userid", user, "description", "Feira", "date", today.toString(),
                "accountid", market, "value", "150.5");
        post("pay_late.php", "userid", user, "description", "Padaria", "date", lastMonth.toString(),
                "accountid", market, "value", "80");
        main = logIn();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void listsThisMonthsEntriesWithTotals() {
        ListView list = main.findViewById(R.id.lvw_history);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Pagamento", ((TextView) row.findViewById(R.id.txt_history_desc)).getText().toString());
        assertEquals(today.format(SHOWN), ((TextView) row.findViewById(R.id.txt_history_date)).getText().toString());
        assertEquals("Salário", ((TextView) row.findViewById(R.id.txt_history_account)).getText().toString());
        TextView value = row.findViewById(R.id.txt_history_value);
        // The credit's negated value shows with its minus sign and in red. The next row, a debit,
        // shows in blue.
        assertEquals("-$3,000.00", value.getText().toString());
        assertEquals(Color.RED, value.getCurrentTextColor());
        assertEquals(Color.BLUE, ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.txt_history_value))
                .getCurrentTextColor());
        assertEquals(Arrays.asList("Pagamento -$3,000.00", "Compras $200.00", "Feira $150.50"), listedTransactions(main));

        // The credit total holds only Pagamento. The debt total adds this month's debits whether
        // paid or pending: 200 + 150.50 = 350.50.
        assertEquals("-$3,000.00", text(R.id.txt_transaction_credit));
        assertEquals("$350.50", text(R.id.txt_transaction_debt));
    }

    @Test
    public void recreatedScreenKeepsItsUserAndDropsTheOldScreensReply() throws Exception {
        // A second MainActivity is built from the first one's intent, so any user it has comes
        // only from that intent's extras.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
        awaitReplies();
        // Background requests are held in a paused executor, so the pending chip's request is
        // still queued when the screen is recreated.
        PausedExecutorService requests = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(requests);
        controller.get().findViewById(R.id.chp_pending).performClick();
        // Recreating destroys the screen that issued the request. runAll then lets that request
        // finish after its screen is gone.
        controller.recreate();
        requests.runAll();
        awaitReplies();

        // The recreated screen still lists the pending entries, those of the chip checked before
        // recreate.
        assertEquals(Arrays.asList("Padaria $80.00", "Feira $150.50"), listedTransactions(controller.get()));
    }

    @Test
    public void chipsSwitchBetweenPendingAndCurrent() throws Exception {
        main.findViewById(R.id.chp_pending).performClick();
        awaitReplies();
        assertEquals(Arrays.asList("Padaria $80.00", "Feira $150.50"), listedTransactions(main));
        // No credit is pending. The debt adds Padaria and Feira: 80 + 150.50 = 230.50.
        assertEquals("$0.00", text(R.id.txt_transaction_credit));
        assertEquals("$230.50", text(R.id.txt_transaction_debt));

        main.findViewById(R.id.chp_current).performClick();
        awaitReplies();
        assertEquals(Arrays.asList("Pagamento -$3,000.00", "Compras $200.00", "Feira $150.50"), listedTransactions(main));
    }

    @Test
    public void customRangeRefusesStartNotBeforeEndThenListsTheRange() throws Exception {
        main.findViewById(R.id.chp_custom).performClick();
        awaitReplies();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Submitting the dialog's untouched dates is refused: the start is not before the end, so
        // a toast warns and the dialog stays open.
        dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals(main.getString(R.string.warning_between_date), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_dialog_date1).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        LocalDate start = lastMonth.withDayOfMonth(1);
        // DatePicker months count from zero, hence the minus one.
        picker.updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitReplies();
        assertEquals(start.format(SHOWN), ((TextView) dialog.findViewById(R.id.txt_dialog_date1)).getText().toString());
        ((TextView) dialog.findViewById(R.id.txt_dialog_date2)).setText(lastMonth.plusDays(1).format(SHOWN));
        dialog.findViewById(R.id.btn_submit).performClick();
        awaitReplies();

        assertEquals(Arrays.asList("Padaria $80.00"), listedTransactions(main));
    }

    @Test
    public void customRangeCancelGoesBackToCurrentList() throws Exception {
        // The test starts from the pending list so that cancel's return to the current list is a
        // real change.
        main.findViewById(R.id.chp_pending).performClick();
        awaitReplies();
        main.findViewById(R.id.chp_custom).performClick();
        awaitReplies();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_cancel).performClick();
        awaitReplies();

        // Cancel checks the current chip again and reloads this month's entries.
        assertTrue(((com.google.android.material.chip.Chip) main.findViewById(R.id.chp_current)).isChecked());
        assertEquals(Arrays.asList("Pagamento -$3,000.00", "Compras $200.00", "Feira $150.50"), listedTransactions(main));
    }
}
