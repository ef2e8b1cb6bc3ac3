/*
 * Shows the voucher lines of one ledger. It reads the ledger's SQL id, user type and name from the
 * starting intent, posts the id and the stored user type to the server, and lists the returned
 * vouchers with their debit and credit amounts. The full list stays in listItems; the search box
 * builds filtered copies from it and hands them to the adapter. setOnClickListener must run before
 * the response arrives, because the adapter is built in the response callback with whatever
 * listener is set at that moment.
 */
package com.example.orderapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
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

public class ledgerRepDetails extends AppCompatActivity implements View.OnClickListener {

    public Integer tempscroll = 1;
    public Integer OrderId = 1000;
    public String usertypePass = "";
    public String ledgerSqlID = "";

    public String cartString = "";
    public String jsonArrayString = "";
    public String usernameSh , usertypesh , useridsh;

    Button idbtnDashboard;
      Dialog dialog ;


    private ProgressDialog progressDialog;
    private RecyclerView recyclerView;
    private List<ledgerRepDetailsListItem> listItems;
    private ledgerRepDetailsAdapter adapter;
    private static final String TAG = "ledRepDetails";

    private ledgerRepDetailsAdapter.RecyclerViewClickListener listener;

   private SearchView searchView;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_ledgerrepdetails);

              TextView partyNameView = findViewById(R.id.partyNameId);

        idbtnDashboard = findViewById(R.id.idbtnDashboard);

             idbtnDashboard.setOnClickListener(this);

             searchView = findViewById(R.id.searchView);
             searchView.clearFocus();
             // Filtering runs on every keystroke. Submit returns false so the SearchView keeps its
             // default submit handling.
             searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                 @Override
                 public boolean onQueryTextSubmit(String query) {
                     return false;
                 }

                 @Override
                 public boolean onQueryTextChange(String newText) {
                     filterList(newText);
                     return true;
                 }

                 // An item matches when its voucher number or voucher type contains the text,
                 // ignoring case, and it is added once even if both match. An empty text matches
                 // every item, since every string contains the empty string, so clearing the box
                 // restores the full list. For example, "sal" keeps both a voucher of type "Sales"
                 // and one numbered "SAL-12".
                 private void filterList(String text) {

                     Log.d(TAG, "Filter Text: " + text); // Log the search text

                     List<ledgerRepDetailsListItem> filteredList = new ArrayList<>();
                     for (ledgerRepDetailsListItem listItem : listItems) {
                         if (listItem.getVchNo().toLowerCase().contains(text.toLowerCase())) {
                             filteredList.add(listItem);
                         } else if (listItem.getVchType().toLowerCase().contains(text.toLowerCase())) {
                             filteredList.add(listItem);
                         }


                     }

                     Log.d(TAG, "Filterlist Size: " + filteredList.size());
                     // With no match, the adapter keeps showing its previous list and only a toast
                     // appears. Before the data arrives listItems is empty, so every search ends
                     // here and the adapter, still null, is never touched.
                     if (filteredList.isEmpty()) {
                         Toast.makeText(getApplicationContext(), "Data Not Matched", Toast.LENGTH_SHORT).show();
                     } else {
                         adapter.setFilteredList(filteredList);
                     }
                 }
             });

         // Expects the starting intent to carry the extras ledgerSqlID, usertype and ledgerName.
         // usertypePass is only logged; the request sends the usertype stored in shared
         // preferences instead.
         Bundle bundle = getIntent().getExtras();
         ledgerSqlID = bundle.getString("ledgerSqlID");
         usertypePass = bundle.getString("usertype");
         String ledgerNameGot = bundle.getString("ledgerName");

            Log.d(TAG, "led rep Details: "+ledgerSqlID);

         partyNameView.setText(ledgerNameGot);
         recyclerView = findViewById(R.id.recyclerView);
         recyclerView.setHasFixedSize(true);
         recyclerView.setLayoutManager(new LinearLayoutManager(this));

         // The response callback clears and refills this same list, and both the adapter and the
         // search filter read it.
         listItems = new ArrayList<>();
         SharedPreferences store = getSharedPreferences("mysharedpref", MODE_PRIVATE);
         usernameSh = store.getString("username", "");
         usertypesh = store.getString("usertype", "");
         useridsh = String.valueOf(store.getInt("userid", 0));

         // Order matters here: the listener must be set before the response callback hands it to
         // the new adapter, or the adapter's null check would ignore row taps.
         setOnClickListener();
         loadRecyclerViewData();


        Log.d(TAG, "ledger rep......"+ ledgerSqlID + "--"+usertypePass);


        // EdgeToEdge lets content draw under the system bars, so the root view is padded by their
        // sizes to keep the header and rows visible.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    /**
     * Posts the request asynchronously. The progress dialog stays up until either the response
     * callback or the error callback dismisses it.
     */
    private void loadRecyclerViewData() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading data...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                 constants.URL_LEDDBCRVCH,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "Response: " + response); // Log the response
                        try {
                            // Expects an object with a boolean "error". When it is false,
                            // "ledVchDbCrList" holds one object per voucher; when it is true,
                            // "message" holds the text to show. A missing key throws JSONException
                            // and ends in the catch below.
                            JSONObject responseObject = new JSONObject(response);
                            boolean error = responseObject.getBoolean("error");
                            if (!error) {
                                JSONArray vchList = responseObject.getJSONArray("ledVchDbCrList");
                                // Clearing first keeps a repeated load from appending duplicates.
                                listItems.clear();
                                for (int i = 0; i < vchList.length(); i++) {
                                    JSONObject vch = vchList.getJSONObject(i);

                                    String date = vch.getString("vchdate").trim();
                                    String vchtype = vch.getString("vchtype").trim();
                                    String vchno = vch.getString("vchno").trim();
                                    // userSqlId is read and trimmed but only logged; the item does
                                    // not store it.
                                    String userSqlId = vch.getString("userSqlId").trim();
                                    String cramt = vch.getString("cramt").trim();
                                    String dramt = vch.getString("dramt").trim();

                                    // Log the data
                                    Log.d(TAG, "Data: " + vchno + ", " + userSqlId + ", " + cramt+"  ,"+ dramt);

                                    // Arguments follow the item constructor's order: date, number,
                                    // type, then debit before credit.
                                    ledgerRepDetailsListItem item = new ledgerRepDetailsListItem(date, vchno, vchtype, dramt, cramt);
                                    listItems.add(item);
                                }
                                Log.d(TAG, "Total Items in List: " + listItems.size()); // Log the total items in the list
                                // Every successful load builds a new adapter, which takes the
                                // listener field as it is at this moment.
                                adapter = new ledgerRepDetailsAdapter(listItems, getApplicationContext(), listener);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } else {
                                String errorMessage = responseObject.getString("message");
                                Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "JSON Error: ", e); // Log the JSON error
                            Toast.makeText(getApplicationContext(), "JSON Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        } finally {
                            progressDialog.dismiss();
                        }
                    }
                },  new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Volley error", error); // Log the error
                Toast.makeText(getApplicationContext(), "Error fetching data: " + error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("useridPass", ledgerSqlID);
                params.put("usertype", usertypesh);

                return params;
            }
        };

        // Each call creates a new request queue bound to this activity's context.
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Only builds the listener and stores it in the field. Nothing uses it until the adapter is
     * created from the response.
     */
    private void setOnClickListener() {
        Log.d(TAG, "setOnClickListener called");
        listener = new ledgerRepDetailsAdapter.RecyclerViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                String vchNo = listItems.get(position).getVchNo();

                Log.d(TAG, "Clicked: " + vchNo);
            }
        };
    }


    @Override
    public void onClick(View view) {
        // Opens the dashboard and finishes this screen so it does not stay beneath it.
        if (view == idbtnDashboard) {
            startActivity(new Intent(this, DashBoard.class));
            finish();

        }

    }

    /**
     * After the default back handling, starts the ledger list screen again and finishes this one,
     * so back leads to ledgerRep.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, ledgerRep.class));

        finish();
    }
}
