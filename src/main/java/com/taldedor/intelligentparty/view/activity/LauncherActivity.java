package com.taldedor.intelligentparty.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taldedor.intelligentparty.util.SpUtils;

/**
 * 启动页
 * The first run opens the guide ("is_first_enter" is set false when it is left), later runs open
 * the login screen. A "push" extra goes on with it.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean firstEnter = SpUtils.getBoolean("is_first_enter", true);
        Intent intent = new Intent(this, firstEnter ? GuideActivity.class : LoginActivity.class);
        if (getIntent().getStringExtra("push") != null) {
            intent.putExtra("push", getIntent().getStringExtra("push"));
        }
        startActivity(intent);
        finish();
    }
}
