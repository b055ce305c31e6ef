/*
 * Shows the house comparison screen. onCreate only sets the activity_house_contrast layout and
 * does nothing further with it.
 */
package com.dalmevio.tangshan.controller.house.contrast;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.shaoxing.zzhf.R;

/**
 * 类名:  HouseContrastActivity
 * 功能:  房源对比(对比的房源由详情页加入服务器的对比列表)
 */
public class HouseContrastActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_contrast);
    }
}
