/*
 * Sends launch to the main screen when a stored login flag is set. Otherwise it opens the login
 * screen for a result and, on a successful login, forwards the returned user to the main screen.
 * In both cases the main screen starts with flags that clear the existing task. After the login
 * result arrives, this activity finishes whatever the outcome.
 */
package com.zalrolix.smartmoney;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class StartupActivity extends AppCompatActivity {

    /**
     * Request codes defined for use across activities; in this class only the authentication code
     * is used.
     */
    public static final int REQUEST_CODE_AUTHENTICATION = 1000;
    public static final int REQUEST_CODE_NEWTRANSACTION = 1002;
    public static final int REQUEST_CODE_VIEW_TRANSACTION = 1003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isLoggedIn()) {
            Intent mainActivity = new Intent(this, MainActivity.class);
            mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainActivity);
        } else {
            Intent loginActivity = new Intent(this, LoginActivity.class);
            startActivityForResult(loginActivity, REQUEST_CODE_AUTHENTICATION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other outcome, such as a cancelled login or a result without a user, falls through
        // to finish() without starting the main screen.
        if (requestCode == REQUEST_CODE_AUTHENTICATION && (resultCode == RESULT_OK) && data.hasExtra("User")) {
            User user = (User) data.getSerializableExtra("User");

            Intent mainActivity = new Intent(this, MainActivity.class);
            mainActivity.putExtra("User", user);
            mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainActivity);
        }
        finish();
    }

    /**
     * Reads a boolean from private preferences; an absent key counts as logged out.
     */
    private boolean isLoggedIn() {
        SharedPreferences sp = this.getSharedPreferences("my_app_preferences", MODE_PRIVATE);
        return sp.getBoolean("loggedIn", false);
    }
}
