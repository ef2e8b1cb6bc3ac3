/*
 * Home screen after login. It shows the signed-in user's name and location, read from private
 * shared preferences, in the navigation drawer header. One click handler sends taps on four
 * dashboard tiles and four header entries to other screens. onCreate must run first, because it
 * looks up every view and registers this activity as their listener. onClick then matches the
 * tapped view by identity against those fields.
 */
package com.example.orderapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class DashBoard extends NavBarActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {

    private LinearLayout idPlaceOrder;
    private LinearLayout idViewOrder;
    private LinearLayout idOutstandingGrid;
    private LinearLayout idLedgerRepGrid;
    /**
     * These three private fields hide the protected fields of the same names in NavBarActivity, so
     * code in that base class keeps using the views it found in its own layout, not these.
     */
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ActionBarDrawerToggle drawerToggle;
    public String usernameSh;
    public String usertypesh;
    public String userlocationsh;
    public Integer userIDSh;
    public String lastlogindatesh;
    private TextView idpartyName;
    private TextView idpartyLocation;
    private TextView idpartyCmpName;
    private LinearLayout idlogoutLay;
    private LinearLayout idupleavelay;
    private LinearLayout idprofileLay;
    private LinearLayout ideditprofileLay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the layout that NavBarActivity's onCreate set, so every view below is looked up
        // in the dashboard layout.
        setContentView(R.layout.activity_dash_board);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        idPlaceOrder = findViewById(R.id.idPlaceOrder);
        idViewOrder = findViewById(R.id.idViewOrder);
        idOutstandingGrid = findViewById(R.id.idOutstandingGrid);
        idLedgerRepGrid = findViewById(R.id.idLedgerRepGrid);


        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        idViewOrder.setOnClickListener(this);
        idPlaceOrder.setOnClickListener(this);
        idOutstandingGrid.setOnClickListener(this);
        idLedgerRepGrid.setOnClickListener(this);

        // Missing keys fall back to an empty string or to user id 0, so the header shows blank
        // text when nothing is stored.
        SharedPreferences sharedStore = getSharedPreferences("mysharedpref", MODE_PRIVATE);
        usernameSh = sharedStore.getString("name", "");
        usertypesh = sharedStore.getString("usertype", "");
        userlocationsh = sharedStore.getString("location", "");
        userIDSh = sharedStore.getInt("userid", 0);

        // The header entries live in the drawer's first header view, not in the activity layout,
        // so they must be found through it.
        View headerView = navigationView.getHeaderView(0);

        idpartyName = headerView.findViewById(R.id.idpartyName);
        idpartyName.setText(usernameSh);
        idpartyLocation = headerView.findViewById(R.id.idpartyLocation);
        idpartyLocation.setText(userlocationsh);

        idlogoutLay = headerView.findViewById(R.id.idlogoutLay);
        idlogoutLay.setOnClickListener(this);

        idprofileLay = headerView.findViewById(R.id.idprofileLay);
        idprofileLay.setOnClickListener(this);

        ideditprofileLay = headerView.findViewById(R.id.ideditprofileLay);
        ideditprofileLay.setOnClickListener(this);

        idupleavelay =headerView.findViewById(R.id.idupleavelay);
        idupleavelay.setOnClickListener(this);

        // Initialize the drawer toggle
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open_nav, R.string.close_nav);
        drawerLayout.addDrawerListener(drawerToggle);
        // Matches the toolbar's drawer icon to whether the drawer is currently open or closed.
        drawerToggle.syncState();


    }
    @Override
    public void onClick(View view) {
        // Views are compared by reference against the fields set in onCreate; a view that matches
        // no branch does nothing.
        if (view == idPlaceOrder) {
            // Handle the onClick event for idPlaceOrder
            Intent intent = new Intent(this, placeorder.class);
            startActivity(intent);

        }
        else if(view == idViewOrder){
            // Handle the onClick event for idViewOrder
            Intent intent = new Intent(this, viewOrder.class);
            startActivity(intent);
        } else if (view == idOutstandingGrid) {
            Intent intent = new Intent(this,oustanding.class);
            startActivity(intent);
        }

        else if (view == idupleavelay) {
            Intent intent = new Intent(this,leave.class);
            startActivity(intent);
        }

        else if (view == idLedgerRepGrid) {
            Intent intent = new Intent(this,ledgerRep.class);
            startActivity(intent);
        }

        else if(view == idlogoutLay){
            // Clears the stored session before returning to MainActivity, and finish removes the
            // dashboard so Back cannot reach it again.
            SharePrefManager.getInstance(this).logout();
            Intent intent = new Intent(this,MainActivity.class);
            startActivity(intent);
            finish();
        }

        else if (view ==idprofileLay) {
            Intent intent = new Intent(getApplicationContext(),profile.class);
            // The profile screen gets the user's details as extras copied from the preference
            // values read in onCreate. The dashboard then closes itself, unlike the tile branches
            // above, which leave it on the back stack.
            intent.putExtra("name",usernameSh);
            intent.putExtra("location",userlocationsh);
            intent.putExtra("usertype",usertypesh);
            intent.putExtra("userid",userIDSh);
            startActivity(intent);
            finish();
        }

        else if (view ==ideditprofileLay) {
            Intent intent = new Intent(getApplicationContext(),editPassword.class);
            intent.putExtra("name",usernameSh);
            intent.putExtra("location",userlocationsh);
            intent.putExtra("usertype",usertypesh);
            intent.putExtra("userid",userIDSh);
            startActivity(intent);
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // The inherited Back handling runs first, then the app start screen is opened and this
        // activity is finished.
        super.onBackPressed();
        startActivity(new Intent(this, appStart.class));
        finish();
    }
}
