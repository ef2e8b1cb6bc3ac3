/*
 * Signs a user in: onClick requires both fields to be non-empty after trimming, userLogin posts
 * them to the login URL, and the response listener reads the JSON answer. A good answer is saved
 * through SharePrefManager and replaces this screen with the next one. A refusal, unparseable JSON
 * or a network failure only shows a toast.
 */
package com.example.orderapp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in screen. A good pair is stored through SharePrefManager; a user whose session id is
 * still 1 has never changed the password and goes to editPassword first.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "MainActivity";
    private EditText username;
    private EditText password;
    private Button loginbutton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        loginbutton = findViewById(R.id.loginbutton);
        loginbutton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == loginbutton) {
            // Trimmed values are what get checked, sent and stored, so a password of only spaces
            // counts as empty.
            String user = username.getText().toString().trim();
            String pass = password.getText().toString().trim();
            if (user.isEmpty() || pass.isEmpty()) {
                Toast.makeText(getApplicationContext(), "Enter Username and Password!!", Toast.LENGTH_LONG).show();
            } else {
                userLogin(user, pass);
            }
        }
    }

    /**
     * Only builds and queues the POST; the outcome arrives later through one of the two listeners
     * below.
     */
    private void userLogin(String user, String pass) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                constants.URL_LOGIN,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "Response: " + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // getBoolean throws when "error" is missing or not a boolean, which
                            // ends in the JSON error toast.
                            if (!obj.getBoolean("error")) {
                                int sessionid = obj.getInt("sessionid");
                                // All arguments are read before userLogin runs, so an answer
                                // missing any field throws first and nothing is stored. The
                                // password kept is the one typed, not a server value.
                                SharePrefManager.getInstance(getApplicationContext()).userLogin(
                                        obj.getInt("id"), obj.getString("username"), pass,
                                        obj.getString("name"), obj.getString("location"),
                                        obj.getString("contactno"), obj.getString("usertype"),
                                        obj.getString("lastlogindate"), obj.getString("ordercount"));
                                SharePrefManager.getInstance(getApplicationContext()).setSessionId(sessionid);
                                // Only session id 1 opens the password change screen; 2 or any
                                // other value goes to the dashboard.
                                if (sessionid == 1) {
                                    startActivity(new Intent(MainActivity.this, editPassword.class));
                                } else {
                                    startActivity(new Intent(MainActivity.this, DashBoard.class));
                                }
                                // Finishing drops sign-in from the back stack, so Back on the next
                                // screen cannot return here.
                                finish();
                            } else {
                                // With "error" true, the server's "message" is shown and both
                                // fields keep their text for another try.
                                Toast.makeText(getApplicationContext(), obj.getString("message"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "JSON Error: ", e);
                            Toast.makeText(getApplicationContext(), "JSON Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), "Internet Error: " + error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", user);
                params.put("password", pass);
                return params;
            }
        };

        Volley.newRequestQueue(this).add(stringRequest);
    }
}
