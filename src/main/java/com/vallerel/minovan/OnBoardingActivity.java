package com.vallerel.minovan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * "How to use": one screen with the app's steps (create a pack, add stickers, edit, save). "Got it"
 * closes it.
 */
public class OnBoardingActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        findViewById(R.id.btnGotIt).setOnClickListener(view -> finish());
    }
}
