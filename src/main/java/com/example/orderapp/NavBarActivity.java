/*
 * Base activity that sets up a toolbar with a navigation drawer. onCreate inflates the drawer
 * layout, registers this activity for menu selections and links the toolbar's drawer icon to the
 * drawer. Subclasses inherit the drawer behaviour: choosing a menu item closes the drawer, and
 * Back first closes an open drawer before leaving.
 */
package com.example.orderapp;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class NavBarActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    protected DrawerLayout drawerLayout;
    protected NavigationView navigationView;
    protected ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_bar); // Layout resource for the base layout with navigation bar

        // Initialize the drawer layout and navigation view
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Set up the ActionBarDrawerToggle
        drawerToggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.open_nav, R.string.close_nav);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here
        int itemId = item.getItemId();

        // Close the drawer after item selection
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true shows the chosen item as selected; the drawer is closed whatever item was
        // picked.
        return true;
    }

    @Override
    public void onBackPressed() {
        // When the drawer is open, Back only closes it and the activity stays.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
