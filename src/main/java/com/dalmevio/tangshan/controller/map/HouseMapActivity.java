package com.dalmevio.tangshan.controller.map;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmevio.tangshan.R;

/**
 * 地图找房
 */
public class HouseMapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_list);
        setTitle(R.string.home_map);
    }
}
