/*
 * Bid screen that shows the number of bidders, formatted into a string resource, and the listed
 * price from the launch intent. A missing bidNum shows 0 and a missing bidPrice leaves the price
 * text empty.
 */
package com.dalmevio.tangshan.controller.house.house_detail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmevio.tangshan.R;

/**
 * 类名:  HouseBidActivity
 * 功能:  房源出价; extras: houseCode, bidNum(出价人数), bidPrice(挂牌价), houseId, mTIMMsg(房源卡片)
 */
public class HouseBidActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_bid);
        ((TextView) findViewById(R.id.tvBidNum)).setText(getString(R.string.house_bid_count, getIntent().getIntExtra("bidNum", 0)));
        ((TextView) findViewById(R.id.tvBidPrice)).setText(getIntent().getStringExtra("bidPrice"));
    }
}
