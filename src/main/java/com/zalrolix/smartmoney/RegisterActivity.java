/*
 * Collects a new user's first name, last name, user id, password and password confirmation, checks
 * them locally, and posts the first four to a registration endpoint. The submit handler calls
 * checkFields first. Only when that passes does it build the trimmed parameters and start the
 * HTTPS request. The activity closes itself when the request reports success, and the cancel link
 * closes it without sending anything.
 */
package com.zalrolix.smartmoney;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity {

    private EditText txtFirstName;
    private EditText txtLastName;
    private EditText txtUserId;
    private EditText txtPassword;
    private EditText txtConfirm;
    private Button btnSubmit;
    private TextView txtCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        txtFirstName = findViewById(R.id.txt_register_first_name);
        txtLastName = findViewById(R.id.txt_register_last_name);
        txtUserId = findViewById(R.id.txt_register_user);
        txtPassword = findViewById(R.id.txt_register_password);
        txtConfirm = findViewById(R.id.txt_register_confirm);
        btnSubmit = findViewById(R.id.btn_register_submit);
        txtCancel = findViewById(R.id.txt_register_cancel);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkFields shows its own message and moves focus, so a failed check just leaves
                // the form open for correction.
                if (checkFields()) {
                    HttpPostParams params = new HttpPostParams();
                    // Values are trimmed before sending, matching the trimmed comparisons in
                    // checkFields, so leading or trailing spaces typed in a field are not sent.
                    params.add("firstname", txtFirstName.getText().toString().trim());
                    params.add("lastname", txtLastName.getText().toString().trim());
                    params.add("userid", txtUserId.getText().toString().trim());
                    // The confirmation field is never sent; it only takes part in the local
                    // equality check.
                    params.add("password", txtPassword.getText().toString().trim());

                    HttpsConnectionAsync conn = new HttpsConnectionAsync(RegisterActivity.this, params);
                    conn.setOnWorkDoneListener(new IOnWorkDoneListener() {
                        public void onWorkDone(boolean success, JSONObject response) {
                            // On failure this listener leaves the form open with its contents and
                            // does not read the response body.
                            if (success) {
                                finish();
                            }
                        }
                    });
                    conn.execute("https://backend.example/apps/smartmoney/user_create.php");
                }
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem, showing that field's
     * message and focusing it; with both names blank, only the first-name message appears. Returns
     * true only when all four required fields are non-blank and the trimmed password equals the
     * trimmed confirmation.
     */
    private boolean checkFields() {

        boolean check = false;

        if (txtFirstName.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), R.string.name_required, Toast.LENGTH_LONG).show();
            txtFirstName.requestFocus();
        } else if (txtLastName.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), R.string.surname_required, Toast.LENGTH_LONG).show();
            txtLastName.requestFocus();
        } else if (txtUserId.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), R.string.user_required, Toast.LENGTH_LONG).show();
            txtUserId.requestFocus();
        } else if (txtPassword.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), R.string.password_required, Toast.LENGTH_LONG).show();
            txtPassword.requestFocus();
        } else if (!txtPassword.getText().toString().trim().equals(txtConfirm.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), R.string.confirm_required, Toast.LENGTH_LONG).show();
            txtConfirm.requestFocus();
        } else {
            check = true;
        }

        return check;
    }
}
