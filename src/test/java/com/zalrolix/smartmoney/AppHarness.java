package com.zalrolix.smartmoney;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * Runs each test against a fresh backend stand-in on a free loopback port, which the app reaches
 * through the smartmoney.server setting, and drives the app from StartupActivity as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    /** How the app shows a date (its date_format string). */
    protected static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer(0);
        System.setProperty("smartmoney.server", backend.address());
    }

    @After
    public void stopBackend() {
        System.clearProperty("smartmoney.server");
        backend.stop();
    }

    /** Posts straight to the backend, as the app does, and returns the reply's data. */
    protected JSONObject post(String endpoint, String... keysAndValues) throws Exception {
        HttpPostParams params = new HttpPostParams();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        String reply = new SMConnection().callHttpPost("https://backend.example/apps/smartmoney/" + endpoint, params);
        return new JSONObject(reply).getJSONObject("data");
    }

    /** Points the app at a loopback port where nothing listens, so its requests fail. */
    protected static void serverUnreachable() {
        System.setProperty("smartmoney.server", "http://127.0.0.1:1");
    }

    /**
     * Lets every request under way reach its listener: idles the main looper until no progress
     * dialog of a live screen shows (a destroyed screen's dialog went with its window).
     */
    protected static void awaitReplies() throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = false;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                busy |= dialog instanceof ProgressDialog && dialog.isShowing()
                        && !((Activity) ((ContextWrapper) dialog.getContext()).getBaseContext()).isDestroyed();
            }
            if (!busy) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no reply from the backend");
    }

    /** Builds and shows the activity that the given one started last. */
    protected static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** Hands a finished screen's result back to the screen that started it, and lets any reload arrive. */
    protected static void returnResult(Activity to, Intent request, Activity from) throws InterruptedException {
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        awaitReplies();
    }

    /** The list's rows, top to bottom, as the adapter draws them: two of each row's texts joined. */
    protected static List<String> rows(ListView list, int firstId, String separator, int secondId) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(firstId)).getText() + separator
                    + ((TextView) row.findViewById(secondId)).getText());
        }
        return rows;
    }

    /** The transactions list's rows, top to bottom, each as its description and shown value. */
    protected static List<String> listedTransactions(Activity main) {
        return rows(main.findViewById(R.id.lvw_history), R.id.txt_history_desc, " ", R.id.txt_history_value);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Registers the user ana on the backend and returns her id. */
    protected String createUser() throws Exception {
        return post("user_create.php", "firstname", "Ana", "lastname", "Souza", "userid", "ana", "password", "segredo")
                .getString("id");
    }

    /** Creates an account of the user's on the backend and returns its id. */
    protected String createAccount(String userId, String name, int category, int type) throws Exception {
        return post("account_create.php", "accountname", name, "category", String.valueOf(category),
                "type", String.valueOf(type), "userid", userId).getString("id");
    }

    /** Logs the registered user ana in from StartupActivity and returns MainActivity. */
    protected MainActivity logIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, logInFromStartup()).setup().get();
        awaitReplies();
        return main;
    }

    /** Logs the registered user ana in from StartupActivity and returns the intent it starts. */
    protected Intent logInFromStartup() throws Exception {
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        Intent loginIntent = shadowOf(startup).getNextStartedActivityForResult().intent;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        type(login, R.id.txt_login_user, "ana");
        type(login, R.id.txt_login_password, "segredo");
        login.findViewById(R.id.btn_login_submit).performClick();
        awaitReplies();
        returnResult(startup, loginIntent, login);
        Intent main = shadowOf(startup).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }
}
