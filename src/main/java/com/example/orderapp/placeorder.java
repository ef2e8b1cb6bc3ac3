/*
 * Loads the shop's stock items into a searchable list, holds a quantity for each item, and turns
 * the chosen items into an order that it hands to the cart screen. onCreate sets up two dialogs
 * the user cannot dismiss, the search box and the list. It then sends two Volley requests: one
 * fills listItems from the catalogue, and the other asks the server whether this user may order
 * and shows the blocking dialog if not. When the activity was started with a "jsonArrayGot" extra,
 * quantities from that array are merged into the catalogue by item name. listItems is shared by
 * the loader, the filter, the row click listener and placeorder(), which collects the items with a
 * positive quantity into a JSON array and starts the cart activity with it.
 */
package com.example.orderapp;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Every path that leaves this screen for the cart or the dashboard also calls finish(), so each
 * visit starts from a new instance with fresh field values.
 */
public class placeorder extends AppCompatActivity implements itemviewtype {

    /**
     * Log tag used by every Log call in this activity.
     */
    private  static  final  String TAG = "itemDisplay";
    private Button idbtnPlaceOrder,idDialogcheckOutCancel;
    Button idDialogBackBtn ,idDialogcheckOut;
    private EditText idtxtQty;

    /**
     * dialog is shown when the server reports that the user cannot order, and its back button
     * returns to the dashboard; dialogcart is the checkout confirmation opened by the place order
     * button.
     */
    @SuppressLint("StaticFieldLeak")
    Dialog dialog,dialogcart;
    private RecyclerView recyclerView;
    private MyAdapter adapter;
    /**
     * Full catalogue built from the server response. The adapter is constructed over this same
     * list object, so refilling it and calling notifyDataSetChanged updates the rows. The search
     * filter always works from this full list.
     */
    private List<ListItem> listItems;
    private ProgressDialog progressDialog;
    /**
     * Row click callback. setOnClickListner() must create it before any adapter is constructed,
     * because the adapter receives it at construction time.
     */
    private MyAdapter.RecyclerViewClickListener listener;
    private SearchView searchView;
    /**
     * JSON text of the order built by placeorder(). It stays null until that method's loop has run
     * for at least one item.
     */
    public String jsonArrayString;
    /**
     * Cart array read from the "jsonArrayGot" intent extra when the catalogue response arrives; it
     * is null when the activity was started without that extra.
     */
    public String jsonArrayStringcart ;
    /**
     * User id from shared preferences, stored as text. It is "0" when no id was saved, because
     * getInt falls back to 0.
     */
    public String useridsh;
    public String usernameSh,usertypesh;
    /**
     * Increased once per placeorder() call before it is used, so a fresh activity sends "9001" as
     * the orderid of its first order.
     */
    public  Integer OrderId= 9000;
    public  Integer tempscroll=1;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_placeorder);
        idbtnPlaceOrder =findViewById(R.id.idbtnplaceorder);
        //for dialog
        //definig variables
        dialog = new Dialog(this);
        // setCancelable(false) means the back key and outside touches do not close this box, so
        // the user has to leave through one of its buttons.
        dialog.setContentView(R.layout.custom_dialog_box);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);

        dialogcart = new Dialog(this);
        dialogcart.setContentView(R.layout.cart_dialog_box);
        dialogcart.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogcart.setCancelable(false);

        // The dialogcart lookup below overwrites this field, so in this dialog only the back
        // button keeps a listener set by this code.
        idDialogcheckOut =dialog.findViewById(R.id.idDialogcheckOut);
        idDialogBackBtn=dialog.findViewById(R.id.idDialogBackBtn);
        //onclick for dialog box button
        idDialogBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The dialog is dismissed before leaving so its window is not still attached when
                // the activity is finished.
                dialog.dismiss();
                startActivity(new Intent(placeorder.this, DashBoard.class));
                finish();
            }});
        // From here on, idDialogcheckOut refers to the checkout button inside dialogcart.
        idDialogcheckOut=dialogcart.findViewById(R.id.idDialogcheckOut);
        idDialogcheckOutCancel=dialogcart.findViewById(R.id.idDialogcheckOutCancel);
        if (idDialogcheckOut == null) {
            Log.e(TAG, "Button with ID idDialogBackBtn is not found in the dialog layout");
        } else {
            idDialogcheckOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogcart.dismiss();
                    startActivity(new Intent(placeorder.this, cart.class));
                    finish();
                }
            });
        }
        // This call replaces the listener set in the else branch above. A checkout click therefore
        // dismisses the cart dialog and runs placeorder(), rather than opening the cart directly.
        idDialogcheckOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                dialogcart.dismiss();
                placeorder();
            }});
        idDialogcheckOutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                dialogcart.dismiss();
                startActivity(new Intent(placeorder.this, DashBoard.class));
                finish();
            }});
        //code for search view
        searchView = findViewById(R.id.searchView);
        // Clearing focus stops the search box from taking focus as soon as the screen opens.
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView default, since
                // filtering already happens on every text change.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                filterList(newText);
                return true;
            }
            // Case-insensitive substring match on item names. For example, "te" matches both "Tea"
            // and "Butter". An empty query matches every item, so clearing the box restores the
            // full list. When nothing matches, a toast appears and the adapter keeps showing its
            // previous rows.
            private void filterList(String text) {
                Log.d(TAG, "Filter Text: " + text);
                List<ListItem> filteredList = new ArrayList<>();
                // If the catalogue request has not answered yet, listItems is empty, so every
                // query gives the no-match toast.
                for (ListItem item : listItems) {
                    if (item.getstkName().toLowerCase().contains(text.toLowerCase())) {
                        filteredList.add(item);
                    }
                }
                Log.d(TAG, "FilteredList Size: " + filteredList.size());
                if (filteredList.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Data Not Matched", Toast.LENGTH_SHORT).show();
                } else {
                    adapter.setFilteredList(filteredList);
                }
            }

        });
        // Initialize an empty array list.

        recyclerView = findViewById(R.id.recyclerView);
        // Tells the RecyclerView that changes to its content do not change its own size, which
        // spares extra layout passes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listItems = new ArrayList<>();
        // Must run before loadRecyclerViewData(), which passes listener into the new adapter; in
        // the reverse order the adapter would receive a null listener.
        setOnClickListner();
        loadRecyclerViewData();

        // The preferences are read before checkCanOrder() so that its request carries the real
        // user id.
        SharedPreferences sharedStore = getSharedPreferences("mysharedpref", Context.MODE_PRIVATE);
        usernameSh= sharedStore.getString("username", "");
        usertypesh = sharedStore.getString("usertype", "");
        // Converted to a String because Volley form parameters are String values.
        useridsh = String.valueOf(sharedStore.getInt("userid", 0));
        // The check is asynchronous, so the blocking dialog may appear after the list is already
        // on screen.
        checkCanOrder();
        // Pads the root view by the system bar sizes, because EdgeToEdge lets the layout draw
        // behind the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        idbtnPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // post() delays the scroll until after the pending layout pass, so fullScroll
                // works with the final content height.
                ScrollView scrollview = findViewById(R.id.scrollview);
                scrollview.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollview.fullScroll(View.FOCUS_DOWN);
                    }
                });

                // Checkout is reached only through this dialog. Its buttons either build the order
                // or go back to the dashboard.
                dialogcart.show();
            }});


    }
    //code for product list
    private void loadRecyclerViewData() {
        // Binds an adapter over the still-empty listItems first, then fetches the catalogue; the
        // response fills that list and notifies the adapter. When a cart extra is present, each
        // catalogue item takes its cart quantity by name, or 0 if absent; otherwise every item
        // starts at 0. Both the success and error callbacks dismiss the progress dialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading data...");
        progressDialog.show();
        adapter = new MyAdapter( listItems, getApplicationContext(), listener);
        recyclerView.setAdapter(adapter);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, constants.URL_STOCKITEM,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response)
                    {
                        progressDialog.dismiss();
                        Log.d(TAG, "Response: " + response);
                        // The extra is read only when the response arrives, and whether it is
                        // present decides between the merge path and the plain load.
                        Intent intent = getIntent();
                        jsonArrayStringcart = intent.getStringExtra("jsonArrayGot");
                        Log.d(TAG, "Order JSON Array:  PlaceOrder Array got from cart : "+jsonArrayStringcart );
                        if (jsonArrayStringcart != null) {

                            try {
                                JSONArray jsonArray = new JSONArray(jsonArrayStringcart);
                                Log.d(TAG, "Received JSON Array From PlaceOrder: " + jsonArray.toString());
                                // Create a map to store item names and their quantities from the cart
                                Map<String, Integer> cartItemQuantities = new HashMap<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject itemObject = jsonArray.getJSONObject(i);
                                    String stkName = itemObject.getString("stockitemname");
                                    // placeorder() writes quantity as a number; getString returns
                                    // its text form and parseInt reads it back, so 2 becomes "2"
                                    // and then 2 again.
                                    int qty = Integer.parseInt(itemObject.getString("quantity"));
                                    cartItemQuantities.put(stkName, qty);
                                }
                                // Clear existing dataset.
                                listItems.clear();
                                JSONObject jsonObject = new JSONObject(response);
                                // The response is expected to be an object with a boolean "error",
                                // an "itemList" array on success and a "message" string on
                                // failure.
                                boolean error = jsonObject.getBoolean("error");
                                if (!error) {
                                    JSONArray itemDetailArray = jsonObject.getJSONArray("itemList");

                                    for (int j = 0; j < itemDetailArray.length(); j++)
                                    {
                                        JSONObject itemObject = itemDetailArray.getJSONObject(j);
                                        int stkiddb = itemObject.getInt("id");
                                        String stkNameOne = itemObject.getString("name");
                                        String stkRate = itemObject.getString("MrpRate");
                                        int currStock = Integer.parseInt(itemObject.getString("currStock"));
                                        String stkimg = itemObject.getString("stkimg");
                                        // Quantity from the cart, or 0 if the item is not in it
                                        int stkQty = cartItemQuantities.getOrDefault(stkNameOne, 0);

                                        // Constructor argument order is id, rate, name, quantity,
                                        // image.
                                        ListItem item = new ListItem(stkiddb, stkRate, stkNameOne, stkQty, stkimg);
                                        listItems.add(item);
                                    }

                                    // The adapter still holds listItems, so notifying it is enough
                                    // to show the new rows.
                                    adapter.notifyDataSetChanged();

                                } else {
                                    String errorMessage = jsonObject.getString("message");
                                    Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                                }

                            } catch (JSONException e) {
                                // Any JSON failure in the cart extra or in the response ends up
                                // here, leaving listItems as far as it had been filled.
                                Log.e(TAG, "Error parsing JSON data", e);
                                Toast.makeText(getApplicationContext(), "Error parsing JSON data: " + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                        else
                        {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean error = jsonObject.getBoolean("error");
                                if (!error)
                                {
                                    JSONArray itemDetailArray = jsonObject.getJSONArray("itemList");
                                    for (int i = 0; i < itemDetailArray.length(); i++)
                                    {
                                        JSONObject itemObject = itemDetailArray.getJSONObject(i);
                                        String stkName = itemObject.getString("name");
                                        String stkRate = itemObject.getString("MrpRate");
                                        // Without a cart, every item starts at quantity 0, so
                                        // placeorder() sends only items whose quantity has since
                                        // become positive.
                                        int stkQty = 0;
                                        String stkimg = itemObject.getString("stkimg");
                                        int stkid = itemObject.getInt("id");
                                        ListItem item = new ListItem(stkid, stkRate, stkName, stkQty, stkimg);
                                        listItems.add(item);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                                else
                                {
                                    String errorMessage = jsonObject.getString("message");
                                    Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                                }
                            }
                            catch (JSONException e) {
                                Log.e(TAG, "Error parsing JSON data", e);
                                Toast.makeText(getApplicationContext(), "Error parsing JSON data: " + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Dismissed on failure as well, so the progress dialog does not stay on
                        // screen.
                        progressDialog.dismiss();
                        Log.e(TAG, "Volley error", error);
                        Toast.makeText(getApplicationContext(), "Error fetching data: " + error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });

        // Each call creates a new request queue for its request.
        Volley.newRequestQueue(this).add(stringRequest);
    }
    /**
     * A second loader that fetches from a fixed URL and, after filling listItems, sets a new
     * adapter instead of notifying the existing one.
     */
    private void loadRecyclerViewDatas() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading data...");
        progressDialog.show();
        adapter = new MyAdapter( listItems, getApplicationContext(), listener);
        recyclerView.setAdapter(adapter);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://203.0.113.10:2103/shop/v1/showstockitem.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        Log.d(TAG, "Response: " + response);
                        Intent intent = getIntent();

                        jsonArrayStringcart = intent.getStringExtra("jsonArrayGot");
                        Log.d(TAG, "Order JSON Array:  PlaceOrder Array got from cart : "+jsonArrayStringcart );
                        if (jsonArrayStringcart != null) {
                            Toast.makeText(getApplicationContext(), "full Array from cart " , Toast.LENGTH_LONG).show();
                            try {
                                JSONArray jsonArray = new JSONArray(jsonArrayStringcart);
                                Log.d(TAG, "Received JSON Array From PlaceOrder: " + jsonArray.toString());
                                // Clear existing dataset.
                                listItems.clear();
                                String stkRate= "";
                                JSONObject jsonObject = new JSONObject(response);
                                boolean error = jsonObject.getBoolean("error");
                                if (!error) {
                                    JSONArray itemDetailArray = jsonObject.getJSONArray("itemList");

                                    for (int j = 0; j < itemDetailArray.length(); j++) {
                                        int qty =888;
                                        JSONObject itemObject = itemDetailArray.getJSONObject(j);
                                        int stkiddb  = itemObject.getInt("id");
                                        String stkNameOne = itemObject.getString("name");

                                        itemObject.getString("MrpRate");
                                        int currStock = Integer.parseInt(itemObject.getString("currStock"));
                                        String stkimg = itemObject.getString("stkimg");

                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject temJsonObject = jsonArray.getJSONObject(i);
                                            int temstkid = temJsonObject.getInt("id");
                                            String stkName = temJsonObject.getString("stockitemname");
                                            String temstkRate = temJsonObject.getString("rate");
                                            String temimg = temJsonObject.optString("imgurl");
                                            stkimg= temimg;
                                            stkRate = "";
                                            if (stkNameOne.equals(stkName))
                                            {
                                                qty = Integer.parseInt(temJsonObject.getString("quantity"));
                                                Toast.makeText(getApplicationContext(), "one : "+stkNameOne+"two : "+stkName+"qty from cart : "+qty, Toast.LENGTH_LONG).show();
                                            }
                                            else
                                             {
                                                 qty=0;
                                             }
                                        }
                                        ListItem item = new ListItem(stkiddb, stkRate, stkNameOne, qty, stkimg);
                                        listItems.add(item);
                                    }
                                    // A new adapter is built over the refilled listItems and
                                    // replaces the one set at the start of this method.
                                    adapter = new MyAdapter( listItems, getApplicationContext(), listener);
                                    recyclerView.setAdapter(adapter);
                                }
                            } catch (JSONException e) {
                                Log.e(TAG, "Error parsing JSON data", e); Toast.makeText(getApplicationContext(), "Error parsing JSON data: " + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Empty Array from cart ", Toast.LENGTH_LONG).show();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean error = jsonObject.getBoolean("error");
                                if (!error) {
                                    JSONArray itemDetailArray = jsonObject.getJSONArray("itemList");
                                    for (int i = 0; i < itemDetailArray.length(); i++)
                                    {
                                        JSONObject itemObject = itemDetailArray.getJSONObject(i);
                                        String stkName = itemObject.getString("name");
                                        String stkRate = itemObject.getString("MrpRate");
                                        // On this path the item's quantity field is filled from
                                        // the server's currStock value.
                                        int stkQty = Integer.parseInt(itemObject.getString("currStock"));
                                        String stkimg = itemObject.getString("stkimg");
                                        int stkid = itemObject.getInt("id");
                                        ListItem item = new ListItem(stkid, stkRate, stkName, stkQty, stkimg);
                                        listItems.add(item);
                                    }
                                    adapter = new MyAdapter( listItems, getApplicationContext(), listener);
                                    recyclerView.setAdapter(adapter);
                                } else {
                                    String errorMessage = jsonObject.getString("message");
                                    Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                Log.e(TAG, "Error parsing JSON data", e);
                                Toast.makeText(getApplicationContext(), "Error parsing JSON data: " + e.getMessage(), Toast.LENGTH_LONG).show();}}}},
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Log.e(TAG, "Volley error", error);
                        Toast.makeText(getApplicationContext(), "Error fetching data: " + error.getMessage(), Toast.LENGTH_LONG).show();}});
        Volley.newRequestQueue(this).add(stringRequest);
    }
    /**
     * POSTs the user id and reads "canorder" from the reply. A value of "0" shows the blocking
     * dialog; any other value leaves the screen usable. A reply that is not JSON or lacks the key
     * only shows a toast, and so does a network failure, so neither case blocks ordering.
     */
    private void checkCanOrder()
    {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, constants.URL_CHECKCANORDER,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "Server Response: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String canorder = jsonObject.getString("canorder");
                            if (canorder.equals("0")) {dialog.show();}
                        }
                        catch (JSONException e)
                        {
                            Log.e(TAG, "Invalid JSON response: " + response, e);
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
                params.put("userid", useridsh);
                return params; }};
        Volley.newRequestQueue(this).add(stringRequest);}
    /**
     * Builds the order from listItems, with one object per item whose quantity is above zero; all
     * objects share this call's orderid and the stored user id. It then starts the cart activity
     * with the array text under "jsonArrayGot" and finishes. For example, Tea with quantity 2 and
     * Sugar with 0 produce a single object with quantity 2 and orderid "9001".
     */
    private void placeorder() {
        ScrollView scrollview = findViewById(R.id.scrollview);
        scrollview.post(new Runnable() {
            @Override
            public void run() {
                scrollview.fullScroll(View.FOCUS_DOWN);
            }
        });
        JSONArray jsonArray = new JSONArray();
        // Increased once per call, before the loop, so every item in this order gets the same id.
        OrderId = OrderId + 1;
        Log.d(TAG, "Order Id ::::::::::: "+OrderId);
        for (ListItem item : listItems)
        {
            int qty = item.getstkQty();
            String Apporderid = String.valueOf(OrderId);
            // Items with zero or negative quantity are left out of the order.
            if (qty > 0) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("orderid", Apporderid);
                    jsonObject.put("id", item.getstkid());
                    jsonObject.put("stockitemname", item.getstkName());
                    jsonObject.put("rate", item.getstkRate());
                    jsonObject.put("quantity", qty);
                    jsonObject.put("userid", useridsh);
                    jsonObject.put("imgurl", item.getImg());
                    //creating json array
                    jsonArray.put(jsonObject);
                    Log.d(TAG, "objects:  object To pass item: "+jsonObject );
                } catch (JSONException e) { e.printStackTrace();}}
           // Reassigned after every item, so the final value covers the whole array. If listItems
           // is empty, it keeps its earlier value, null on a first call, and the extra is then
           // sent as null.
           jsonArrayString = jsonArray.toString();
    }
        Log.d(TAG, "Order JSON Array:  Array To pass : " +jsonArrayString);
        Intent intent = new Intent(this, cart.class);
        // Uses the same key that loadRecyclerViewData() reads from this activity's own intent.
        intent.putExtra("jsonArrayGot",jsonArrayString);
        startActivity(intent);
        // Finishing removes this screen, so going back from the cart does not return to this
        // instance.
        finish();
    }
    /**
     * Creates the row click callback, which only looks up the clicked item's name in listItems by
     * position and logs it.
     */
    private void setOnClickListner() {
        Log.d(TAG, "setOnClickListner called");
        listener = new MyAdapter.RecyclerViewClickListener()
        {
            @Override
            public void onClick(View v, int position)
            {
                String stkName = listItems.get(position).getstkName();
                Log.d(TAG, "Clicked: " + stkName);
            }
        };
    }
    @Override
    public void onBackPressed() {
        // The default handler finishes this activity; starting the dashboard afterwards makes back
        // always lead there.
        super.onBackPressed();
        startActivity(new Intent(placeorder.this, DashBoard.class));
        finish();
    }
}
