/*
 * Shows a searchable list of ledger names for the stored user. onCreate wires the search box and
 * the dashboard button, reads the user ID and type from "mysharedpref", builds the row click
 * listener and then posts to the ledger-name endpoint. The response fills listItems and a new
 * ledgerRepAdapter over it. Typing in the search box passes case-insensitive matches to that
 * adapter, and tapping a row opens ledgerRepDetails for that ledger. The dashboard button and back
 * navigation both return to DashBoard.
 */
package com.example.orderapp;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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

public class ledgerRep extends AppCompatActivity implements View.OnClickListener {
    /**
     * Shown when the ledger request starts. It is dismissed in the finally block of the success
     * callback and in the error callback.
     */
    private ProgressDialog progressDialog;

    //Initializing a ArrayList
    private List<ledgerRepListItem> listItems;
    /**
     * Built by setOnClickListener before the request is sent, so it is already set when the
     * response callback creates the adapter.
     */
    private ledgerRepAdapter.RecyclerViewClickListener listener;

    //Creating a RecyclerView
    private RecyclerView recyclerView;

    //Creating a RecyclerView Adapter
    private ledgerRepAdapter adapter;

    private static final String TAG = "ledgerRep";


    //SearchView
    private SearchView searchView;

    Dialog dialog;

    /**
     * Read from "mysharedpref" in onCreate. useridsh and usertypesh are sent with the ledger
     * request, and usertypesh is also passed on to the details screen.
     */
    public String usernameSh;
    public String useridsh;
    public String usertypesh;
    public String userSqlId;
    public Integer tempscroll = 1;


    public Integer OrderId = 1000;
    public String cartString = "";
    public String jsonArrayString= "";

    Button idbtnDashboard;


    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_ledger_rep);

        //FIND BY VIEW BY ID
        idbtnDashboard = findViewById(R.id.idbtnDashboard);

        idbtnDashboard.setOnClickListener(this);
        //Initializing SearchView
        searchView = findViewById(R.id.searchView);
        // Clears focus so the search field does not start focused.
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
               // Returning false leaves submit handling to SearchView; filtering already happens
               // on every text change.
               return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterList(newText);

                return true;
            }

            // Keeps entries whose ledger name contains the query, ignoring case: "trad" matches
            // "ABC Traders", and an empty query matches every entry.
            private void filterList(String text) {
                Log.d(TAG, "Filter Text: " + text);
                List<ledgerRepListItem> filterlist = new ArrayList<>();
                for (ledgerRepListItem item : listItems) {
                    if (item.getLedgerName().toLowerCase().contains(text.toLowerCase())) {
                        filterlist.add(item);
                    }
                }
                Log.d(TAG, "Filterlist Size: " + filterlist.size());
                // With no matches only a toast shows; the adapter keeps its previous list, so the
                // rows on screen stay as they were.
                if (filterlist.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Data Not Matched", Toast.LENGTH_SHORT).show();
                } else {
                    adapter.setFilteredList(filterlist);
                }
            }

        });



        //Getting the RecyclerView
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //Initializing the ArrayList
        listItems = new ArrayList<>();

        //*****************FETCH SHARED PREFERENCES STARTS**************************************************
        SharedPreferences sharedStore = getSharedPreferences("mysharedpref", MODE_PRIVATE);
        // Missing keys give "" for the strings and 0 for the user ID, which is sent as "0".
        usernameSh = sharedStore.getString("username", "");
        usertypesh = sharedStore.getString("usertype", "");
        useridsh = String.valueOf(sharedStore.getInt("userid", 0));
        Log.d(TAG, "ledger rep......" + useridsh + "--" + usertypesh + "--" + usernameSh);

        // The listener must exist before loadRecyclerViewData runs, because the adapter created in
        // the response takes the listener as it is at that moment.
        setOnClickListener();
        loadRecyclerViewData();

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    private void loadRecyclerViewData() {
        // Showing progress dialog before making HTTP request
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading data...");
        progressDialog.show();
        // Posts userid and usertype to the ledger-name endpoint. The reply must hold a boolean
        // "error" and, when that is false, a "ledgerList" array of objects.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                constants.URL_LEDNAMEFORVCH,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "Response: " + response);
                        try {
                            // Creating a JSONObject from the response
                            JSONObject responseObject = new JSONObject(response);

                            // Checking if there is an error in the response
                            boolean error = responseObject.getBoolean("error");

                            if (!error) {
                                // If no error, get the ledgerList array from the response
                                JSONArray ledgerArray = responseObject.getJSONArray("ledgerList");

                                // Clearing the previous data
                                listItems.clear();

                                // Looping through each item in the ledgerList array
                                for (int j = 0; j < ledgerArray.length(); j++) {
                                    
                                    // listItems was cleared just before this loop, so a repeated
                                    // load replaces the entries instead of adding to them. A
                                    // missing key throws a JSONException, which skips the rest of
                                    // the loop and the adapter setup and shows the error toast.
                                    JSONObject jsonObject = ledgerArray.getJSONObject(j);

                                    // Extracting individual details from the item
                                    String billDate = jsonObject.getString("contact_no").trim();
                                    // Values are trimmed. The item receives contact_no for its
                                    // first, fourth and fifth arguments, and name for its second
                                    // and third.
                                    String refname = jsonObject.getString("name").trim();
                                    String ledgerName = jsonObject.getString("name").trim();
                                    String closingBalance = jsonObject.getString("contact_no").trim();
                                    String billCreditPeriod = jsonObject.getString("contact_no").trim();
                                    String sqlIdUser = jsonObject.getString("userSqlId").trim();
                                    Log.d(TAG, "Data: " + sqlIdUser + ", " + ledgerName + ", " + closingBalance);

                                    // Creating a new ledgerRepListItem object with the extracted data
                                    ledgerRepListItem item = new ledgerRepListItem(billDate,refname,ledgerName, closingBalance, billCreditPeriod, sqlIdUser);
                                    
                                    listItems.add(item);
                                }

                                // Log the total number of items in the list
                                Log.d(TAG, "Total Items in List: " + listItems.size());

                                // Setting the list data to the recyclerView adapter
                                adapter = new ledgerRepAdapter(listItems, getApplicationContext(), listener);
                                // Each successful load creates a new adapter over listItems, which
                                // replaces any earlier adapter.
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } else {
                                String errorMessage = responseObject.getString("message");
                                Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "JSON Error: ", e);
                            // The finally block still dismisses the progress dialog after this
                            // toast.
                            Toast.makeText(getApplicationContext(), "JSON Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        } finally {
                            // Dismissing the progress dialog
                            progressDialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "Volley error", error);
                        Toast.makeText(getApplicationContext(), "Error fetching data: " + error.getMessage(), Toast.LENGTH_LONG).show();
                        // A network failure skips onResponse, so the dialog must be dismissed here
                        // too.
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Creating parameters
                Map<String, String> params = new HashMap<String, String>();

                // Putting parameters
                params.put("userid", useridsh);
                params.put("usertype", usertypesh);

                return params;
            }
        };

        // Creating a request queue
        Volley.newRequestQueue(this).add(stringRequest);
    }

    private void setOnClickListener() {
        Log.d(TAG, "setOnClickListener called");
        listener = new ledgerRepAdapter.RecyclerViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Reads from the adapter's listItems, not this activity's, so the position is
                // looked up in whatever list the adapter holds at tap time, filtered or not.
                String ledname = adapter.listItems.get(position).getLedgerName();
                String ledgerSqlID = adapter.listItems.get(position).getUserSqlId();

                Log.d(TAG, "Clicked: " + ledgerSqlID);

                // Start your activity
                Intent intent = new Intent(getApplicationContext(), ledgerRepDetails.class);
                // ledgerRepDetails receives the ledger's SQL ID, the user type and the ledger name
                // as extras.
                intent.putExtra("ledgerSqlID", ledgerSqlID);
                intent.putExtra("usertype", usertypesh);
                intent.putExtra("ledgerName", ledname);
                startActivity(intent);
            }
        };
    }

    @Override
    public void onClick(View view) {
        if (view == idbtnDashboard){
            // The dashboard button replaces this screen with DashBoard.
            startActivity(new Intent(this, DashBoard.class));
            finish();
        }
    }
    @Override
    public void onBackPressed() {
        // Back always leads to the dashboard, which is started after super.onBackPressed.
        super.onBackPressed();

            startActivity(new Intent(this, DashBoard.class));
            finish();
    }


}
