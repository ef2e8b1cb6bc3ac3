/*
 * Shows the cart passed in as a JSON string under the "jsonArrayGot" extra, lets the user filter
 * it by name, and posts the chosen items as an order. onCreate wires the checkout dialog and the
 * search, reads the user id and type from preferences, then calls loadRecyclerViewData. That
 * method posts to the view-order endpoint, and its success callback builds listItems and the
 * adapter from the intent extra rather than from the response. The place-order button opens the
 * dialog, whose buttons call placeorder and then leave the screen. Back rebuilds the cart JSON and
 * hands it to the placeorder screen.
 */
package com.example.orderapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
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

public class cart extends AppCompatActivity implements View.OnClickListener {

    public Integer tempscroll = 1;
    private static final String TAG = "cart"; // Tag for logging
    /**
     * Starts at 1000 in every new instance and is incremented before each use, so the first order
     * built here gets 1001.
     */
    public Integer OrderId = 1000;

    private RecyclerView recyclerView;
    private cartMyAdapter adapter;
    private List<cartListItem> listItems;

    private Button idbtnPlaceOrder;
    /**
     * Only logged; the list is built from jsonArrayString, which is re-read from the intent in the
     * load callback.
     */
    public String cartString = "";
    Button idDialogBackBtn, idDialogviewBtn;
    private Button idDialogcheckOutCancel;

    /**
     * Filled from preferences in onCreate; useridsh is the int id as text, "0" when none is
     * stored.
     */
    public String usernameSh, usertypesh, useridsh;

    // Recycler View Declare
    private cartMyAdapter.RecyclerViewClickListener listener;

    // Progress Dialog declare
    private ProgressDialog progressDialog;

    // Declare Dialog box
    Dialog dialog;


    /**
     * Set from the intent in the load callback and overwritten in onBackPressed with the rebuilt
     * cart; placeorder uses its own local of the same name instead.
     */
    public String jsonArrayString = "";

    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_cart);

         idbtnPlaceOrder = findViewById(R.id.idbtnPlaceOrder);
        // Place Order - Dialog Box
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.order_dialog_box);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so the dialog closes only through its own buttons.
        dialog.setCancelable(false);

        idbtnPlaceOrder.setOnClickListener(this);

        // finish() does not stop onCreate, so the rest of the setup still runs when there are no
        // extras. If extras exist but lack the key, cartString is null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cartString = extras.getString("jsonArrayGot");

            Log.d(TAG, "Order JSON Array:  Cart Array : " + cartString);
        } else {

            Toast.makeText(getApplicationContext(), "No Items in Cart!!!", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(cart.this, DashBoard.class));
            finish();
        }


        // These are looked up in the dialog's layout, not the activity's.
        idDialogBackBtn = dialog.findViewById(R.id.idDialogBackBtn);
        idDialogviewBtn = dialog.findViewById(R.id.idDialogviewBtn);
        idDialogcheckOutCancel = dialog.findViewById(R.id.idDialogcheckOutCancel);

        // Cancelling Dialog if user wants to continue Shopping
        idDialogcheckOutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                startActivity(new Intent(cart.this, DashBoard.class));
                finish();
            }
        });


        // Only this button is null-checked; the other two dialog buttons are used directly.
        if (idDialogBackBtn == null) {
            Log.e(TAG, "Button with ID idDialogBackBtn is not found in the dialog layout");
        } else {
            // Click to Send Order details put into Database and reset the Cart and move to DashBoard

            idDialogBackBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // placeorder only queues the request, and the activity finishes without
                    // waiting. The reply toast uses the application context, so it can still show
                    // after the screen closes.
                    placeorder();

                    startActivity(new Intent(cart.this, DashBoard.class));
                    finish();

                    dialog.dismiss();

                }
            });

        }

        // Click to Send Order details put into Database and reset the Cart and move to ViewOrders
        idDialogviewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // progressDialog is created in loadRecyclerViewData, which runs later in onCreate,
                // so it exists by the time this can be clicked.
                progressDialog.show();
                placeorder();

                startActivity(new Intent(cart.this, viewOrder.class));
                finish();

                progressDialog.dismiss();

            }
        });

        // StockItems Search
        searchView = findViewById(R.id.searchView);
        // Clearing focus stops the keyboard from opening when the screen starts.
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; filtering happens only
                // on text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                filterList(newText);
                return true;
            }

            // Matching is a case-insensitive substring test, so "ric" matches "Rice", and empty
            // text matches every item, which restores the full list. listItems is never changed
            // here. With no match, the adapter keeps its current list and only a toast appears.
            private void filterList(String newText) {
                Log.d(TAG, "Filter Text: " + newText);
                List<cartListItem> filterlist = new ArrayList<>();
                for (cartListItem item : listItems) {

                    if (item.getstkName().toLowerCase().contains(newText.toLowerCase())) {
                        filterlist.add(item);
                    }
                }
                Log.d(TAG, "Filterlist Size: " + filterlist.size());

                if (filterlist.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Data Not Matched", Toast.LENGTH_SHORT).show();
                } else {

                    adapter.setFilteredList(filterlist);
                }
            }
        });

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Stays empty until the load response arrives, so filtering before then finds nothing.
        listItems = new ArrayList<>();

        // Here Variable Declaration for PHP
        SharedPreferences sharedstore = getSharedPreferences("mysharedpref", MODE_PRIVATE);
        usernameSh = sharedstore.getString("username", "");
        usertypesh = sharedstore.getString("usertype", "");

        useridsh = String.valueOf(sharedstore.getInt("userid", 0));

        // Must run before the load so that listener is set when the adapter is built in the
        // callback.
        setOnClickListener();
        loadRecyclerViewData();


        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });


    }

    // Load Json array into listitems
    private void loadRecyclerViewData() {

        // Created here and reused by the view-orders dialog button.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading data...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                constants.URL_VIEWORDER,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response body is only logged. Any successful reply triggers building
                        // the list from the intent extra, and a null extra leaves the list empty.
                        progressDialog.dismiss();

                        Log.d(TAG, "Response: " + response);
                        Intent intent = getIntent();
                        jsonArrayString = intent.getStringExtra("jsonArrayGot");

                        if (jsonArrayString != null) {

                            try {
                                JSONArray jsonArray = new JSONArray(jsonArrayString);
                                Log.d(TAG, "Received Json Array From PlaceOrder: " + jsonArray.toString());

                                // Clearing prevents duplicates if the callback runs more than
                                // once.
                                listItems.clear(); // Clear Previous Items

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    // Extract data from each object in the list
                                    int stkid = jsonObject.getInt("id");
                                    String stkName = jsonObject.getString("stockitemname");
                                    String stkRate = jsonObject.getString("rate");
                                    int qty = jsonObject.getInt("quantity");
                                    String stkimg = jsonObject.optString("imgurl");

                                    // Create an item object and add to listItems
                                    cartListItem item = new cartListItem(stkid, stkName, stkRate, qty, stkimg);
                                    listItems.add(item);

                                }


                                // Set the data to Custom adapter class
                                adapter = new cartMyAdapter(listItems, getApplicationContext(), listener);
                                recyclerView.setAdapter(adapter); // Set the adapter to RecyclerView
                            } catch (JSONException e) {
                                Log.e(TAG, "Error parsing Json data", e); // Log detailed error
                                Toast.makeText(getApplicationContext(), "Error parsing Json data: " + e.getMessage(),
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                progressDialog.dismiss();

                Log.e(TAG, "Volley error", error); // Log Volley error details
                Toast.makeText(getApplicationContext(), "Error fetching data: " + error.getMessage(),
                        Toast.LENGTH_LONG).show();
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

        // Add the Volley request to the request  queue
        Volley.newRequestQueue(this).add(stringRequest);
    }


    // Check User Eligible to make Order -- PHP api
    private void checkCanOrder() {

        Log.d(TAG, "USER Id ::::::::::: " + useridsh);

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "http://203.0.113.10:2103/shopapp/v1/canorder.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d(TAG, "Server Response: " + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String canorder = jsonObject.getString("canorder");

                            if (canorder.equals("0")) {
                                dialog.show();
                            }

                        } catch (JSONException e) {
                            Log.e(TAG, "Invalid JSON response: " + response, e);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(getApplicationContext(), "Internet Error: " + error.getMessage(), Toast.LENGTH_LONG)
                        .show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                params.put("userid", useridsh);
                return params;
            }
        };

        // Add the Volley request to the request  queue
        Volley.newRequestQueue(this).add(stringRequest);
    }

    // PlaceOrder PHP api
    private void placeorder() {


        // Posted so the scroll runs after the pending layout pass.
        ScrollView scrollview = findViewById(R.id.scrollview);
        scrollview.post(new Runnable() {
            public void run() {
                scrollview.fullScroll(View.FOCUS_DOWN);
            }
        });

        JSONArray jsonArray = new JSONArray();

        OrderId = OrderId + 1;
        Log.d(TAG, "Order Id ::::::::::: " + OrderId);

        // Loop through your item list
        for (cartListItem item : listItems) {
            int qty = item.getstkQty();
            // Items with zero or negative quantity are left out; if all are, an empty "[]" is
            // still sent.
            if (qty > 0) { // Only include items with quantity greater than 0
                try {
                    JSONObject jsonObject = new JSONObject();
                    // These keys ("stkid", "img", numeric orderid) differ from those read when
                    // loading the cart and from those written in onBackPressed.
                    jsonObject.put("orderid", OrderId);
                    jsonObject.put("stkid", item.getstkid());
                    jsonObject.put("stockitemname", item.getstkName());
                    jsonObject.put("rate", item.getstkRate());
                    jsonObject.put("quantity", qty);
                    jsonObject.put("userid", useridsh);
                    jsonObject.put("img", item.getImg());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        Log.d(TAG, "Order JSON Array: " + jsonArray.toString());
        // This local shadows the field, and getParams captures this value.
        String jsonArrayString = jsonArray.toString();  // Store the string for later


        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                constants.URL_PLACEORDER,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "Server Response: " + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            // If "status" or "message" is missing, the JSONException path only
                            // logs and no toast is shown.
                            String message = jsonObject.getString("message");

                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();

                        } catch (JSONException e) {
                            Log.e(TAG, "Invalid JSON response: " + response, e);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Toast.makeText(getApplicationContext(), "Internet Error: " + error.getMessage(), Toast.LENGTH_LONG)
                                .show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                // The whole order travels as one form field holding JSON text.
                params.put("order_items", jsonArrayString);
                return params;
            }
        };

        // Add the Volley request to the request queue
        Volley.newRequestQueue(this).add(stringRequest);
    }

    // Logs the clicked cart item
    private void setOnClickListener() {
        Log.d(TAG, "setOnClickListener called");
        // Clicking a row only logs its name; it does not change the cart.
        listener = new cartMyAdapter.RecyclerViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                String name = listItems.get(position).getstkName();

                Log.d(TAG, "Clicked: " + name);
            }
        };
    }

    // When User presses Back, the cart items are passed back to the PlaceOrder page
    @Override
    public void onBackPressed() {
        // The superclass finishes the activity first, but the remaining code still runs and starts
        // the next screen.
        super.onBackPressed();

        ScrollView scrollview = findViewById(R.id.scrollview);
        scrollview.post(new Runnable() {
            public void run() {
                scrollview.fullScroll(View.FOCUS_DOWN);
            }
        });

        JSONArray jsonArray = new JSONArray();  // Updated Json Array

        // Each back press uses a new id, stored as text here.
        OrderId = OrderId + 1;
        Log.d(TAG, "Order Id ::::::::::: " + OrderId);
        for (cartListItem item : listItems) {
            int qty = item.getstkQty();
            String Apporderid = String.valueOf(OrderId);

            if (qty > 0) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("orderid", Apporderid);
                    // "id" and "imgurl" match the keys this activity reads when loading, so the
                    // same JSON can be passed back in.
                    jsonObject.put("id", item.getstkid());
                    jsonObject.put("stockitemname", item.getstkName());
                    jsonObject.put("rate", item.getstkRate());
                    jsonObject.put("quantity", qty);
                    jsonObject.put("userid", useridsh);
                    jsonObject.put("imgurl", item.getImg());
                    jsonArray.put(jsonObject);
                    Log.d(TAG, "objects:  object To pass item: " + jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Assigned inside the loop, so with an empty listItems the field keeps its earlier
            // value: the intent extra, or "" if the load never succeeded.
            jsonArrayString = jsonArray.toString();
        }

        Log.d(TAG, "Order JSON Array:  Array To pass : " + jsonArrayString);

        // Uses the same "jsonArrayGot" key that this activity reads on entry.
        Intent intent = new Intent(cart.this, placeorder.class);
        intent.putExtra("jsonArrayGot", jsonArrayString);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {

        // Only the place-order button is registered with this listener.
        if (view == idbtnPlaceOrder) {

            ScrollView scrollview = findViewById(R.id.scrollview);
            scrollview.post(new Runnable() {
                public void run() {
                    scrollview.fullScroll(View.FOCUS_DOWN);
                }
            });

            dialog.show();


        }
    }

}
