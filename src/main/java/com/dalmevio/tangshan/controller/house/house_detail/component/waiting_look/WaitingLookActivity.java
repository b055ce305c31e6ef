/*
 * Viewing appointment screen that copies the "community" and "key" string extras into two text
 * views; a missing extra leaves its text empty.
 */
package com.dalmevio.tangshan.controller.house.house_detail.component.waiting_look;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.shaoxing.zzhf.R;

/**
 * 类名:  WaitingLookActivity
 * 功能:  预约看房; extras: key(看房方式), houseId, utype(出售/出租), community, agentId(带看经纪人)
 */
public class WaitingLookActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_look);
        ((TextView) findViewById(R.id.tvLookCommunity)).setText(getIntent().getStringExtra("community"));
        ((TextView) findViewById(R.id.tvLookWay)).setText(getIntent().getStringExtra("key"));
    }
}
