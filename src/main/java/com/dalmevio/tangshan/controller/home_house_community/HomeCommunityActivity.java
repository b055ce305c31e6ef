package com.dalmevio.tangshan.controller.home_house_community;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmevio.tangshan.R;
import com.dalmevio.tangshan.controller.home_house_sale.HouseSaleActivity;

import app.shortcut.SearchRouteEnum;

/**
 * 小区列表:显示搜索条件
 */
public class HomeCommunityActivity extends AppCompatActivity {

    /**
     * 不带搜索条件打开列表
     */
    public static void startHomeCommunityActivity(String pageSource) {
        startHomeCommunityActivity(null, 0, false, pageSource);
    }

    public static void startHomeCommunityActivity(String text, int communityId, boolean isSearch, String pageSource) {
        SearchRouteEnum.routeSearch(SearchRouteEnum.HOUSE_COMMUNITY_APP_CODE.getCode(), HouseSaleActivity.searchOf(text, communityId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HouseSaleActivity.showSearch(this, R.string.house_tab_community);
    }
}
