/*
 * Collects a user name and password, checks that both are filled, and posts them through
 * HttpsConnectionAsync. On a successful reply it builds a User from the returned data, hands it
 * back to the calling activity as the User extra with RESULT_OK, and finishes. A failed reply
 * leaves this screen open behind the alert shown by HttpsConnectionAsync. The register link opens
 * RegisterActivity on top of this screen.
 */
package com.zalrolix.smartmoney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    private EditText txtUser, txtPassword;
    private Button btnSubmit;
    private TextView txtRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        txtUser = findViewById(R.id.txt_login_user);
        txtPassword = findViewById(R.id.txt_login_password);
        btnSubmit = findViewById(R.id.btn_login_submit);
        txtRegister = findViewById(R.id.txt_login_register);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless checkFields passes.
                if (checkFields()) {
                    HttpPostParams param;

                    param = new HttpPostParams();
                    param.add("userid", txtUser.getText().toString().trim());
                    // The password is trimmed as well, so leading or trailing spaces are never
                    // sent.
                    param.add("password", txtPassword.getText().toString().trim());

                    HttpsConnectionAsync conn = new HttpsConnectionAsync(LoginActivity.this, param);
                    conn.setOnWorkDoneListener(new IOnWorkDoneListener() {
                        @Override
                        public void onWorkDone(boolean result, JSONObject jsonObject) {
                            // If the reply lacks any of the four fields, getString throws and the
                            // screen stays open with no message.
                            if (result) {
                                try {
                                    User user = new User();
                                    user.setId(jsonObject.getString("id"));
                                    user.setFirstName(jsonObject.getString("firstname"));
                                    user.setLastName(jsonObject.getString("lastname"));
                                    user.setUserId(jsonObject.getString("userid"));

                                    Intent intent = new Intent();
                                    intent.putExtra("User", user);
                                    // The result reaches the activity that started this one for a
                                    // result; finish returns control there.
                                    setResult(RESULT_OK, intent);

                                    finish();
                                }
                                catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    conn.execute("https://www.app.example/apps/smartmoney/user_login.php");
                }
            }
        });

        txtRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started with startActivity, so no result comes back from it and this screen
                // stays below it.
                Intent register = new Intent(getApplicationContext(), RegisterActivity.class);
                startActivity(register);
            }
        });
    }

    /**
     * Checks the user field first, then the password, so at most one toast shows; returns true
     * only when both fields are non-empty after trimming.
     */
    private boolean checkFields() {
        if (txtUser.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), R.string.user_required, Toast.LENGTH_LONG).show();
            txtUser.requestFocus();
        }
        else if (txtPassword.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), R.string.password_required, Toast.LENGTH_LONG).show();
            txtPassword.requestFocus();
        }
        else {
            return true;
        }

        return false;
    }
}
