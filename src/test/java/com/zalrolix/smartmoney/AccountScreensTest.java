/*
 * Drives the bank and spending-account screens of MainActivity against the backend. Setup
 * registers a user with one bank account and two spending accounts and logs in. Each test opens a
 * screen through the drawer and works the add or edit dialog or a row's buttons. It then checks
 * the rows the adapter draws and, where it matters, what account_select.php now returns. Every
 * action that sends a request is followed by awaitReplies, so the reply reaches the list before
 * the checks run.
 */
package com.zalrolix.smartmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class AccountScreensTest extends AppHarness {
    /**
     * The backend id of the user, sent as "userid" in the direct account_select.php checks.
     */
    private String user;
    private MainActivity main;

    @Before
    public void logInWithAccounts() throws Exception {
        user = createUser();
        // All three accounts are debit, so the bank screen starts with one row and the spending
        // screen with two, in the order they are created here.
        createAccount(user, "Conta corrente", Account.CATEGORY_BANK, Account.TYPE_DEBIT);
        createAccount(user, "Mercado", Account.CATEGORY_ACCOUNT, Account.TYPE_DEBIT);
        createAccount(user, "Lazer", Account.CATEGORY_ACCOUNT, Account.TYPE_DEBIT);
        main = logIn();
    }

    private ListView show(int item, int listId) throws Exception {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        awaitReplies();
        return main.findViewById(listId);
    }

    /** Each row as its name and type label, as the adapter draws it. */
    private static List<String> rows(ListView list) {
        return rows(list, R.id.txt_account, " / ", R.id.txt_account_type);
    }

    /**
     * Works on the latest dialog, so it must run after an add button or a row click has opened
     * one. It does not wait for the reply, and it returns the dialog so a test can check that it
     * is still open.
     */
    private static AlertDialog fill(String name, int typeId) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.edt_account)).setText(name);
        ((RadioButton) dialog.findViewById(typeId)).setChecked(true);
        dialog.findViewById(R.id.btn_save).performClick();
        return dialog;
    }

    @Test
    public void bankScreenListsAddsAndEditsBankAccounts() throws Exception {
        ListView list = show(R.id.nav_bank, R.id.lvw_bank);
        assertEquals(Arrays.asList("Conta corrente / Conta corrente"), rows(list));

        main.findViewById(R.id.btn_bank_add).performClick();
        // An empty name is refused on the spot with a toast and the dialog stays up; the next fill
        // works on that same dialog.
        AlertDialog dialog = fill("", R.id.grp_credit);
        assertEquals(main.getString(R.string.account_required), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        fill("Cartão", R.id.grp_credit);
        awaitReplies();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("Conta corrente / Conta corrente", "Cartão / Cartão de crédito"), rows(list));

        // The row view is built here and read again after the save, so the edit has to update this
        // clicked view itself, not only the backend.
        View row = list.getAdapter().getView(0, null, list);
        list.performItemClick(row, 0, 0);
        fill("Poupança", R.id.grp_credit);
        awaitReplies();
        assertEquals("Poupança", ((TextView) row.findViewById(R.id.txt_account)).getText().toString());
        assertEquals("Cartão de crédito", ((TextView) row.findViewById(R.id.txt_account_type)).getText().toString());
        // Category "2" is CATEGORY_BANK. The first bank now carries the new name and the credit
        // type chosen in the dialog, so an edit on the bank screen may change the type.
        JSONArray banks = post("account_select.php", "userid", user, "category", "2").getJSONArray("array");
        assertEquals("Poupança", banks.getJSONObject(0).getString("accountname"));
        assertEquals(Account.TYPE_CREDIT, banks.getJSONObject(0).getInt("type"));
    }

    @Test
    public void accountScreenListsAndAddsSpendingAccounts() throws Exception {
        ListView list = show(R.id.nav_account, R.id.lvw_account);
        assertEquals(Arrays.asList("Mercado / Despesa", "Lazer / Despesa"), rows(list));

        main.findViewById(R.id.btn_account_add).performClick();
        fill("Salário", R.id.grp_credit);
        awaitReplies();

        assertEquals(Arrays.asList("Mercado / Despesa", "Lazer / Despesa", "Salário / Receita"), rows(list));
        // Category "1" is CATEGORY_ACCOUNT: the two accounts from setup plus the one just added.
        assertEquals(3, post("account_select.php", "userid", user, "category", "1").getJSONArray("array").length());
    }

    @Test
    public void failedCreateKeepsTheDialogOpen() throws Exception {
        ListView list = show(R.id.nav_account, R.id.lvw_account);
        main.findViewById(R.id.btn_account_add).performClick();
        // Set only after the dialog has opened, so just the create request fails; the list keeps
        // its two rows and the dialog stays open.
        serverUnreachable();
        AlertDialog dialog = fill("Salário", R.id.grp_credit);
        awaitReplies();

        assertTrue(dialog.isShowing());
        assertEquals(2, list.getAdapter().getCount());
    }

    /** Opens a screen while the backend is unreachable, then adds an account with its add button. */
    private ListView addAfterFailedLoad(int item, int listId, int addId, String name, int typeId) throws Exception {
        // The first load fails. The real address is then restored, so the add that follows reaches
        // the backend.
        serverUnreachable();
        ListView list = show(item, listId);
        System.setProperty("smartmoney.server", backend.address());
        main.findViewById(addId).performClick();
        fill(name, typeId);
        awaitReplies();
        return list;
    }

    @Test
    public void accountAddedAfterAFailedLoadIsListed() throws Exception {
        // Each list shows only the added account and not the setup ones, since the failed load
        // left it empty. A debit bank shows as "Conta corrente" and a credit spending account as
        // "Receita".
        assertEquals(Arrays.asList("Poupança / Conta corrente"),
                rows(addAfterFailedLoad(R.id.nav_bank, R.id.lvw_bank, R.id.btn_bank_add, "Poupança", R.id.grp_debit)));
        assertEquals(Arrays.asList("Salário / Receita"),
                rows(addAfterFailedLoad(R.id.nav_account, R.id.lvw_account, R.id.btn_account_add, "Salário", R.id.grp_credit)));
    }

    @Test
    public void listReplyArrivingAfterItsScreenWasLeftIsDropped() throws Exception {
        // The paused executor holds every background request until runAll. The three screen
        // switches therefore queue three list loads (bank, spending, bank), and all their replies
        // arrive after the last bank screen is up. Only that screen's own reply may fill its list;
        // otherwise the list would hold more than the one bank row.
        PausedExecutorService requests = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(requests);
        NavigationView drawer = main.findViewById(R.id.nav_view);
        for (int item : new int[] {R.id.nav_bank, R.id.nav_account, R.id.nav_bank}) {
            drawer.getMenu().performIdentifierAction(item, 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        requests.runAll();
        awaitReplies();

        assertEquals(Arrays.asList("Conta corrente / Conta corrente"), rows(main.findViewById(R.id.lvw_bank)));
    }

    @Test
    public void listedAccountIsRenamedWithItsTypeLockedAndDeletedAfterYes() throws Exception {
        ListView list = show(R.id.nav_account, R.id.lvw_account);
        View row = list.getAdapter().getView(1, null, list);
        // Row 1 is "Lazer". Its edit button opens the dialog with the type radios locked and the
        // account's debit type checked, so only the name can change.
        row.findViewById(R.id.btn_account_edit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(dialog.findViewById(R.id.grp_credit).isEnabled());
        assertTrue(((RadioButton) dialog.findViewById(R.id.grp_debit)).isChecked());
        ((TextView) dialog.findViewById(R.id.edt_account)).setText("Cinema");
        dialog.findViewById(R.id.btn_save).performClick();
        awaitReplies();
        assertEquals("Cinema", ((TextView) row.findViewById(R.id.txt_account)).getText().toString());
        assertEquals(Arrays.asList("Mercado / Despesa", "Cinema / Despesa"), rows(list));

        row.findViewById(R.id.btn_account_delete).performClick();
        // The negative answer cancels the delete and both rows remain. Only the positive answer on
        // the second try removes the row, here and on the backend.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        awaitReplies();
        assertEquals(2, list.getAdapter().getCount());
        row.findViewById(R.id.btn_account_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitReplies();

        assertEquals(Arrays.asList("Mercado / Despesa"), rows(list));
        assertEquals(1, post("account_select.php", "userid", user, "category", "1").getJSONArray("array").length());
    }

    @Test
    public void rowsDeletedBeforeEitherReplyAreEachRemoved() throws Exception {
        ListView list = show(R.id.nav_account, R.id.lvw_account);
        // Both deletes are confirmed before any reply arrives, so the second is sent while the
        // first row is still listed. Both rows must still end up removed, from the list and from
        // the backend.
        for (int position = 0; position < 2; position++) {
            list.getAdapter().getView(position, null, list).findViewById(R.id.btn_account_delete).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        awaitReplies();

        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, post("account_select.php", "userid", user, "category", "1").getJSONArray("array").length());
    }
}
