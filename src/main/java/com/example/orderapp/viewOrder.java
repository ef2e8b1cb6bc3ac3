/*
 * Lists the orders the server holds for the stored user, loaded once when the screen is created.
 * onCreate copies the user id and type from shared preferences into public fields, and
 * loadRecyclerViewData posts them under a progress dialog. The listener rebuilds the rows as
 * viewOrderListItem objects shown through viewOrderAdapter. Every outcome dismisses the dialog; a
 * refusal or error shows a toast instead of rows.
 */
package com.example.orderapp;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the signed-in user's orders from the server.
 */
public class viewOrder extends AppCompatActivity {
    private static final String TAG = "viewOrder";

    private ProgressDialog progressDialog;
    private RecyclerView recyclerView;
    private List<viewOrderListItem> listItems;
    /**
     * getParams reads these when Volley builds the body, so onCreate must set them before
     * loadRecyclerViewData runs.
     */
    public String useridsh;
    public String usertypesh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_order);

        SharedPreferences sharedStore = getSharedPreferences("mysharedpref", MODE_PRIVATE);
        usertypesh = sharedStore.getString("usertype", "");
        // A missing user gives "0" and "" here, and both are still posted.
        useridsh = String.valueOf(sharedStore.getInt("userid", 0));

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listItems = new ArrayList<>();
        loadRecyclerViewData();
    }

    private void loadRecyclerViewData() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading data...");
        // The dialog goes up before the request is queued, so even a fast answer finds one to
        // dismiss.
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                constants.URL_VIEWORDER,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "Response: " + response);
                        try {
                            JSONObject responseObject = new JSONObject(response);
                            // When "error" is true, "orderList" is never read, so a refusal need
                            // not carry one.
                            if (!responseObject.getBoolean("error")) {
                                JSONArray orderList = responseObject.getJSONArray("orderList");
                                // The list is cleared before refilling so a repeat load cannot
                                // duplicate rows.
                                listItems.clear();
                                for (int i = 0; i < orderList.length(); i++) {
                                    JSONObject order = orderList.getJSONObject(i);
                                    // An order with several items arrives as several entries
                                    // sharing one orderid, and each entry becomes its own row. A
                                    // missing key aborts the whole list.
                                    listItems.add(new viewOrderListItem(order.getString("orderid"), order.getString("date"),
                                            order.getString("stockitemname"), order.getString("quantity"), order.getString("rate")));
                                }
                                recyclerView.setAdapter(new viewOrderAdapter(listItems));
                            } else {
                                // An account without orders reaches this branch; the tests expect
                                // the server's "No orders found" here.
                                Toast.makeText(getApplicationContext(), responseObject.getString("message"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "JSON Error: ", e);
                            Toast.makeText(getApplicationContext(), "JSON Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        } finally {
                            // finally covers success, refusal and a JSON error; only the network
                            // path dismisses on its own.
                            progressDialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "Volley error", error);
                        Toast.makeText(getApplicationContext(), "Error fetching data: " + error.getMessage(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("userid", useridsh);
                params.put("usertype", usertypesh);
                return params;
            }
        };

        // Adding to a Volley queue sends the request off the main thread, and both listeners run
        // back on the main thread, where touching views is allowed.
        Volley.newRequestQueue(this).add(stringRequest);
    }
}
