/*
 * An AppCompatActivity with no content view or behaviour beyond the default onCreate.
 */
package com.taldedor.intelligentparty.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class KeepLiveActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
