/*
 * Shows either the sign-in form or the signed-in panel, as chosen by showSessionState from the
 * stored session. Sign-in checks that both fields are filled and posts them; on a 200 code it
 * stores the session and switches the panels. Sign-out is handed to the session. showSessionState
 * runs at the end of onCreate, so the screen opens on the panel matching the stored state.
 */
package com.zalsato.media.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalsato.media.R;
import com.zalsato.media.apicalls.PostLogin;
import com.zalsato.media.utils.BaseServiceable;

/**
 * Signing in and out. Signed out, it shows the email and password form; signed in, the session's
 * email and a sign-out button.
 */
public class SettingsActivity extends AppCompatActivity {

    SessionManagement session;

    TextView back;
    LinearLayout loginForm;
    LinearLayout signedIn;
    EditText email;
    EditText password;
    Button signIn;
    TextView userEmail;
    Button signOut;
    LinearLayout centerProgressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        getSupportActionBar().hide();

        session = new SessionManagement(getApplicationContext());

        back = findViewById(R.id.back);
        loginForm = findViewById(R.id.loginForm);
        signedIn = findViewById(R.id.signedIn);
        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
        signIn = findViewById(R.id.signIn);
        userEmail = findViewById(R.id.userEmail);
        signOut = findViewById(R.id.signOut);
        centerProgressbar = findViewById(R.id.centerProgressbar);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String emailText = email.getText().toString();
                String passwordText = password.getText().toString();
                // If either field is empty, a toast is shown and no request is made. Text made
                // only of spaces counts as filled, since only isEmpty is checked.
                if (emailText.isEmpty() || passwordText.isEmpty()) {
                    Toast.makeText(SettingsActivity.this, "Please enter email and password", Toast.LENGTH_SHORT).show();
                } else {
                    login(emailText, passwordText);
                }
            }
        });

        signOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                session.logoutUser();
            }
        });

        showSessionState();
    }

    /**
     * Both values are final because the callback below captures them. The session is built from
     * them only after the server answers 200, so a failed attempt leaves the stored session as it
     * was.
     */
    private void login(final String emailText, final String passwordText) {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostLogin(SettingsActivity.this, emailText, passwordText).runAsync(new BaseServiceable.OnApiFinishListener<PostLogin>() {
            @Override
            public void onComplete(PostLogin postLogin) {
                centerProgressbar.setVisibility(View.GONE);
                if (postLogin.getResponseCode().equalsIgnoreCase("200")) {
                    // The session is written before the panels are switched, so showSessionState
                    // sees the user as signed in.
                    session.createLoginSession(passwordText, emailText);
                    Toast.makeText(SettingsActivity.this, "Signed in", Toast.LENGTH_SHORT).show();
                    showSessionState();
                } else {
                    // Any code other than 200 is reported as a wrong email or password, whatever
                    // the actual cause.
                    Toast.makeText(SettingsActivity.this, "Invalid email or password", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows the form when nobody is signed in, else the signed-in email.
     */
    private void showSessionState() {
        // isLoggedIn decides which of the two panels is visible; each branch shows exactly one of
        // them and hides the other.
        if (session.isLoggedIn()) {
            loginForm.setVisibility(View.GONE);
            signedIn.setVisibility(View.VISIBLE);
            // getUserDetails is read afresh here, so right after a sign-in the newly stored value
            // is shown.
            userEmail.setText(session.getUserDetails().get("user_data"));
        } else {
            loginForm.setVisibility(View.VISIBLE);
            signedIn.setVisibility(View.GONE);
        }
    }
}
