package com.dalmevio.tangshan.controller.home_house_new;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmevio.tangshan.R;
import com.galveren.basic_lib.utils.ActivityNavigator;

/**
 * 新房列表
 */
public class HouseNewActivity extends AppCompatActivity {

    public static void startHouseNewActivity(String pageSource) {
        ActivityNavigator.getInstance().startActivity(HouseNewActivity.class, new Intent().putExtra("pageSource", pageSource));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.community_more_new_houses);
    }
}
