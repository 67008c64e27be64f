/*
 * Checks the login screen. A blank user or password is refused with a toast before any request is
 * sent. A registered user's login gives StartupActivity a User whose id matches the one
 * user_create.php returned. A wrong password shows the backend's message and leaves the screen
 * open with no result set.
 */
package com.zalrolix.smartmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class LoginTest extends AppHarness {

    /**
     * StartupActivity starts the login screen for a result; building it from that same intent
     * keeps the result path the same as in the app.
     */
    private LoginActivity openLogin(StartupActivity startup) {
        Intent intent = shadowOf(startup).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void blankUserShowsToastAndSendsNothing() {
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        LoginActivity login = openLogin(startup);

        type(login, R.id.txt_login_password, "segredo");
        login.findViewById(R.id.btn_login_submit).performClick();

        assertEquals(login.getString(R.string.user_required), ShadowToast.getTextOfLatestToast());
        // backend.calls stays empty: the check happens before any request is sent.
        assertEquals(Collections.emptyList(), backend.calls);
    }

    @Test
    public void blankPasswordShowsItsToast() {
        // Built with no intent from StartupActivity, so the check does not depend on one.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.txt_login_user, "ana");
        // A password made only of spaces counts as blank.
        type(login, R.id.txt_login_password, "   ");
        login.findViewById(R.id.btn_login_submit).performClick();

        assertEquals(login.getString(R.string.password_required), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), backend.calls);
    }

    @Test
    public void registeredUserLogsInAndReachesMainScreen() throws Exception {
        String id = createUser();
        User user = (User) logInFromStartup().getSerializableExtra("User");
        assertEquals(id, user.getId());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        createUser();
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        LoginActivity login = openLogin(startup);
        type(login, R.id.txt_login_user, "ana");
        type(login, R.id.txt_login_password, "errada");
        login.findViewById(R.id.btn_login_submit).performClick();
        awaitReplies();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // The text comes from the backend's reply and is shown as it was sent.
        assertEquals("Usuário ou senha inválidos.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(login.isFinishing());
        // No result was set, so the code stays at its RESULT_CANCELED default.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
    }
}
