package com.dalmevio.tangshan.controller.home_house_new;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmevio.tangshan.R;
import com.dalmevio.tangshan.controller.home_house_sale.HouseSaleActivity;

import app.shortcut.SearchRouteEnum;

/**
 * 新房列表:显示搜索条件
 */
public class HouseNewActivity extends AppCompatActivity {

    /**
     * 不带搜索条件打开列表
     */
    public static void startHouseNewActivity(String pageSource) {
        startHouseNewActivity(null, 0, false, pageSource);
    }

    public static void startHouseNewActivity(String text, int communityId, boolean isSearch, String pageSource) {
        SearchRouteEnum.routeSearch(SearchRouteEnum.HOUSE_New_APP_CODE.getCode(), HouseSaleActivity.searchOf(text, communityId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HouseSaleActivity.showSearch(this, R.string.main_house_tab2);
    }
}
