/*
 * Logs in and walks the navigation drawer from the transactions screen to the bank and
 * spending-account screens. At each step it checks which fragment the navigation host shows and
 * the toolbar title, and it checks that settings is the first item of the toolbar menu.
 */
package com.zalrolix.smartmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.zalrolix.smartmoney.ui.account.AccountFragment;
import com.zalrolix.smartmoney.ui.bank.BankFragment;
import com.zalrolix.smartmoney.ui.transaction.TransactionFragment;

import org.junit.Test;


public class MainScreenTest extends AppHarness {

    /**
     * The navigation host's child fragment manager marks the destination being shown as its
     * primary navigation fragment.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void drawerShowsEachScreenUnderItsTitle() throws Exception {
        createUser();
        MainActivity main = logIn();
        assertTrue(shown(main) instanceof TransactionFragment);
        assertEquals(main.getString(R.string.menu_transaction), main.getSupportActionBar().getTitle().toString());

        // At a top-level screen, up opens the drawer rather than leaving.
        assertTrue(main.onSupportNavigateUp());

        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_bank, 0);
        // Waits for the screen's list load, so its progress dialog is gone before the next switch.
        awaitReplies();
        assertTrue(shown(main) instanceof BankFragment);
        assertEquals(main.getString(R.string.menu_bank), main.getSupportActionBar().getTitle().toString());

        drawer.getMenu().performIdentifierAction(R.id.nav_account, 0);
        awaitReplies();
        assertTrue(shown(main) instanceof AccountFragment);
        assertEquals(main.getString(R.string.menu_account), main.getSupportActionBar().getTitle().toString());

        assertEquals(main.getString(R.string.action_settings), ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().getItem(0).getTitle().toString());
    }
}
