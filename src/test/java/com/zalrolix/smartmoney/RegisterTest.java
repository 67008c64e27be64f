/*
 * Opens RegisterActivity the way a user reaches it: from StartupActivity, through its login
 * screen, then the login screen's register link. Each test fills the five fields and taps submit.
 * A complete form must create a user the backend accepts at login and close the screen. A blank
 * field or a mismatched confirmation must show that field's toast and send nothing. A login name
 * already taken must leave an alert and the form open.
 */
package com.zalrolix.smartmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class RegisterTest extends AppHarness {

    /**
     * The login screen is built from the intent StartupActivity started for a result, so it runs
     * as the app would start it.
     */
    private RegisterActivity openRegister() {
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(startup).getNextStartedActivityForResult().intent).setup().get();
        login.findViewById(R.id.txt_login_register).performClick();
        return follow(login, RegisterActivity.class).get();
    }

    private static void fill(RegisterActivity register, String first, String last, String user, String password, String confirm) {
        type(register, R.id.txt_register_first_name, first);
        type(register, R.id.txt_register_last_name, last);
        type(register, R.id.txt_register_user, user);
        type(register, R.id.txt_register_password, password);
        type(register, R.id.txt_register_confirm, confirm);
        register.findViewById(R.id.btn_register_submit).performClick();
    }

    @Test
    public void filledFormCreatesUserWhoCanLogIn() throws Exception {
        RegisterActivity register = openRegister();
        // The padding must be trimmed. The confirmation "senha1" matches the padded password, and
        // the login below with "senha1" returns "Bruno".
        fill(register, " Bruno ", "Lima", "bruno", "senha1 ", "senha1");
        awaitReplies();

        assertTrue(register.isFinishing());
        assertEquals("Bruno", post("user_login.php", "userid", "bruno", "password", "senha1").getString("firstname"));
    }

    @Test
    public void eachBlankFieldOrDifferentConfirmationShowsItsToast() {
        RegisterActivity register = openRegister();
        fill(register, "", "Lima", "bruno", "senha1", "senha1");
        assertEquals(register.getString(R.string.name_required), ShadowToast.getTextOfLatestToast());
        // A last name of one space counts as blank, so the check runs on the trimmed text.
        fill(register, "Bruno", " ", "bruno", "senha1", "senha1");
        assertEquals(register.getString(R.string.surname_required), ShadowToast.getTextOfLatestToast());
        fill(register, "Bruno", "Lima", "", "senha1", "senha1");
        assertEquals(register.getString(R.string.user_required), ShadowToast.getTextOfLatestToast());
        fill(register, "Bruno", "Lima", "bruno", "", "");
        assertEquals(register.getString(R.string.password_required), ShadowToast.getTextOfLatestToast());
        fill(register, "Bruno", "Lima", "bruno", "senha1", "senha2");
        assertEquals(register.getString(R.string.confirm_required), ShadowToast.getTextOfLatestToast());

        // No request may have reached the backend: each of the five submits stopped at its field
        // check.
        assertEquals(Collections.emptyList(), backend.calls);
        assertFalse(register.isFinishing());
    }

    @Test
    public void takenLoginNameIsRefusedAndFormStays() throws Exception {
        // The name bruno is taken straight on the backend first, so the form's submit meets a
        // login name already in use.
        post("user_create.php", "firstname", "Ana", "lastname", "Souza", "userid", "bruno", "password", "x");
        RegisterActivity register = openRegister();
        fill(register, "Bruno", "Lima", "bruno", "senha1", "senha1");
        awaitReplies();

        // The refusal comes as an alert dialog, not a toast, and the form stays open for another
        // try.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(register.isFinishing());
    }

    @Test
    public void cancelCloses() {
        RegisterActivity register = openRegister();
        register.findViewById(R.id.txt_register_cancel).performClick();
        assertTrue(register.isFinishing());
    }
}
