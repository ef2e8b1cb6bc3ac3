package com.example.orderapp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the name, location and user type that DashBoard hands over. DashBoard finishes itself
 * before this screen, so Back opens it again.
 */
public class profile extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        TextView iduserProfileName = findViewById(R.id.iduserProfileName);
        TextView iduserlocation = findViewById(R.id.iduserlocation);
        TextView idusertype = findViewById(R.id.idusertype);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            iduserProfileName.setText(extras.getString("name"));
            iduserlocation.setText(extras.getString("location"));
            idusertype.setText(extras.getString("usertype"));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, DashBoard.class));
        finish();
    }
}
