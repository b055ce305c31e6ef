/*
 * Store detail screen that shows the "store_name" extra as its title; a missing extra leaves the
 * title empty.
 */
package com.dalmevio.tangshan.controller.house.store_detail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmevio.tangshan.R;

/**
 * 门店详情:门店 id 为 "store_id",名称为 "store_name",来源页为 "pageSource"
 */
public class StoreDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ((TextView) findViewById(R.id.tvStoreTitle)).setText(getIntent().getStringExtra("store_name"));
    }
}
