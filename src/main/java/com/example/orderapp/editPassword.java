/*
 * Lets the logged-in user set a new password. onCreate reads the launching intent's extras and the
 * "mysharedpref" store and shows the stored name. Pressing the update button reads the store
 * again, checks that both trimmed entries are equal and non-empty, and posts the password with the
 * stored user and session IDs to the edit-password endpoint. A successful reply opens the
 * dashboard and hands the session ID plus one to SharePrefManager; where back navigation leads
 * depends on the stored session ID.
 */
package com.example.orderapp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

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

public class editPassword extends AppCompatActivity implements View.OnClickListener {
    /**
     * Filled from the intent extras when present; userid becomes 0 if its extra is missing. It is
     * only logged, because the request sends the stored user ID instead.
     */
    public String name;
    public String location;
    public  Integer userid;

    private TextView iduserProfileName;
    private EditText iduserProfPass;
    private EditText iduserProfPassTwo;
    private Button idUpdatePassBtn;

    /**
     * Copies of the login values from "mysharedpref", read in onCreate and read again on each
     * button press.
     */
    public String usernameSh;
    public String usertypesh;
    public String userlocationsh;
    public Integer userIDSh;
    public Integer fetchedsessionId;
    public String lastlogindatesh;
    public String userType;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_edit_password);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            name = extras.getString("name");
            location = extras.getString("location");
            userid = extras.getInt("userid");
        }

        iduserProfileName = findViewById(R.id.iduserProfileName);
        iduserProfPass = findViewById(R.id.iduserProfPass);
        iduserProfPassTwo = findViewById(R.id.iduserProfPassTwo);
        idUpdatePassBtn = findViewById(R.id.idUpdatePassBtn);

        //*****************FETCH SHARED PREFERENCES STARTS**************************************************
        SharedPreferences sharedStore = getSharedPreferences("mysharedpref", MODE_PRIVATE);
        usernameSh = sharedStore.getString("name", "");
        usertypesh = sharedStore.getString("usertype", "");
        userlocationsh = sharedStore.getString("location", "");
        userIDSh = sharedStore.getInt("userid", 0);
        // A stored session ID of 1 makes onBackPressed reopen this screen; 1234 is used when no
        // session ID is stored.
        fetchedsessionId = sharedStore.getInt("sessionid", 1234);


        // The header shows the stored name, not the "name" extra.
        iduserProfileName.setText(usernameSh);

        Log.d("ContentValues", "editPassword id:******" + userid);

        idUpdatePassBtn.setOnClickListener(this);

        // Pads the root view by the system bar insets, because EdgeToEdge lets content draw under
        // the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }
    @Override
    public void onClick(View view) {
        if (view == idUpdatePassBtn) {
            String passwordOne = iduserProfPass.getText().toString().trim();
            String passwordTwo = iduserProfPassTwo.getText().toString().trim();
            Log.d("ContentValues", "Password ones :******");

            //*****************FETCH SHARED PREFERENCES STARTS**************************************************
            SharedPreferences sharedStore = getSharedPreferences("mysharedpref", MODE_PRIVATE);
            usernameSh = sharedStore.getString("name", "");
            usertypesh = sharedStore.getString("usertype", "");
            userlocationsh = sharedStore.getString("location", "");
            userIDSh = sharedStore.getInt("userid", 0);
            fetchedsessionId = sharedStore.getInt("sessionid", 1234);
            // The trimmed entries decide the outcome: "abc" and "abc " match and are sent; two
            // different non-empty entries give the mismatch message; if either entry is empty, the
            // empty message shows.
            if (passwordOne.equals(passwordTwo) && !passwordOne.isEmpty() && !passwordTwo.isEmpty()) {
                performEditPassword(passwordOne, userIDSh);
            } else if (!passwordOne.isEmpty() && !passwordTwo.isEmpty()) {
                Toast.makeText(getApplicationContext(), "Your Entered Passwords doesn't Match!! ReEnter Once", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Password is Empty!!", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void performEditPassword(String password, Integer userid) {
        // Both IDs become strings here, so getParams sends the values as they were when the button
        // was pressed.
        String useridsend = String.valueOf(userid);
            String sessionidsend = String.valueOf(fetchedsessionId);
            StringRequest stringRequest = new StringRequest(
                    Request.Method.POST,
                    constants.URL_EDITPASSWORD,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                // The reply must be JSON with a boolean "error". A true value
                                // shows the server's "message", and a missing key or a non-JSON
                                // body falls to the catch below.
                                if (obj.getBoolean("error")) {
                                    Toast.makeText(getApplicationContext(), obj.getString("message"), Toast.LENGTH_LONG).show();
                                    return;
                                }
                            } catch (JSONException e) {
                                Toast.makeText(getApplicationContext(), "Invalid server response", Toast.LENGTH_LONG).show();
                                return;
                            }
                            Toast.makeText(getApplicationContext(), "Password Updated!!", Toast.LENGTH_LONG).show();
                            // On success the dashboard opens and this screen finishes. Then the
                            // session ID plus one goes to SharePrefManager.setSessionId; for
                            // example, 1 becomes 2.
                            startActivity(new Intent(editPassword.this, DashBoard.class));
                            finish();
                            SharePrefManager.getInstance(getApplicationContext()).setSessionId(Integer.parseInt(sessionidsend) + 1);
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
                    params.put("password", password);
                    params.put("userid", useridsend);
                    params.put("sessionid", sessionidsend);
                    return params;
                }
            };

            // A new request queue is made for each attempt. The request runs asynchronously, and
            // Volley delivers the callbacks on the main thread.
            Volley.newRequestQueue(this).add(stringRequest);
        }
    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, and then one of two screens is started explicitly.
        super.onBackPressed();
        // The Integer is unboxed for the comparison. A stored session ID of 1 sends the user back
        // to this screen with a reminder; any other value, including the 1234 default, goes to the
        // dashboard.
        if(fetchedsessionId ==1){
           Toast.makeText(getApplicationContext(), " Kindly Update Password!!", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, editPassword.class));
            finish();
        }else {
            startActivity(new Intent(this, DashBoard.class));
            finish();
        }
    }
}
