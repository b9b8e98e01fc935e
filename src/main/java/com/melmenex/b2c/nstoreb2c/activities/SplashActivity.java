package com.melmenex.b2c.nstoreb2c.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;

/**
 * Launcher. Opens the home screen for a user who is logged in, the login screen otherwise.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        if (new AppPreferences(this).isLoggedIn()) {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("Loginseq", "splash");
        } else {
            intent = new Intent(this, LoginActivity_new.class);
        }
        startActivity(intent);
        finish();
    }
}
