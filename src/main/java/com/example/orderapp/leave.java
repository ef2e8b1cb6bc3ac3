/*
 * Sends one POST per tap of the leave control, carrying only the stored user id, and shows
 * whatever "message" the server answers. The screen keeps no state between taps. A second tap
 * repeats the request, and the server decides whether leave is already marked.
 */
package com.example.orderapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
 * Marks today's leave for the signed-in user on the server and shows its answer. Back returns to
 * DashBoard, which stays open below this screen.
 */
public class leave extends AppCompatActivity implements View.OnClickListener {

    private Button idleavebtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave);

        idleavebtn = findViewById(R.id.idleavebtn);
        idleavebtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == idleavebtn) {
            // The id is read straight from the same "mysharedpref" store that oustanding and
            // viewOrder read. With no stored user, getInt gives 0 and "0" is sent.
            String useridsh = String.valueOf(getSharedPreferences("mysharedpref", MODE_PRIVATE).getInt("userid", 0));
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    constants.URL_LEAVE,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Only the message is used and the "error" flag is not read, so
                                // success and refusal both end in a toast of the server's text.
                                Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                // A body that is not JSON, or that has no message, lands here, and
                                // the toast gives no detail of the cause.
                                Toast.makeText(getApplicationContext(), "Invalid server response", Toast.LENGTH_LONG).show();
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
                    // useridsh is captured when the tap builds the request, so the id sent is the
                    // one stored at tap time.
                    params.put("userid", useridsh);
                    return params;
                }
            };

            Volley.newRequestQueue(this).add(stringRequest);
        }
    }
}
