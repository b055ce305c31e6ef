package com.dalmevio.tangshan.controller.home_house_deal;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmevio.tangshan.R;
import com.dalmevio.tangshan.controller.home_house_sale.HouseSaleActivity;
import com.galveren.basic_lib.utils.ActivityNavigator;

/**
 * 成交列表:显示搜索条件
 */
public class HomeDealActivity extends AppCompatActivity {

    public static void startHomeDealActivity() {
        startHomeDealActivity(null, 0);
    }

    public static void startHomeDealActivity(String text, int communityId) {
        ActivityNavigator.getInstance().startActivity(HomeDealActivity.class,
                new Intent().putExtra("searchVO", HouseSaleActivity.searchOf(text, communityId)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HouseSaleActivity.showSearch(this, R.string.home_deal);
    }
}
