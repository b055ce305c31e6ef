/*
 * A screen that only inflates the contact blacklist layout; it reads no extras and sets up no
 * views itself.
 */
package com.galveren.tim.contact;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galveren.tim.R;

/**
 * 类名:  BlackListActivity
 * 功能:  黑名单
 */
public class BlackListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_blacklist_activity);
    }
}
