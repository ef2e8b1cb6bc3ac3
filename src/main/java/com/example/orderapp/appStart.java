/*
 * Routes the launch tap: a stored sign-in opens the dashboard, otherwise the sign-in screen opens.
 * Either way this screen finishes, so Back cannot return to it.
 */
package com.example.orderapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen. Its launch control opens the dashboard for a signed-in user, else the sign-in
 * screen.
 */
public class appStart extends AppCompatActivity implements View.OnClickListener {

    private Button idlaunch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_start);

        idlaunch = findViewById(R.id.idlaunch);
        idlaunch.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == idlaunch) {
            // isLoggedIn is read on each tap, not at creation, so a sign-in saved while this
            // screen was open still counts.
            if (SharePrefManager.getInstance(this).isLoggedIn()) {
                startActivity(new Intent(this, DashBoard.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }
    }
}
