package com.dalmevio.tangshan.controller.home_house_rent;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmevio.tangshan.R;
import com.dalmevio.tangshan.controller.home_house_sale.HouseSaleActivity;
import com.dalmevio.tangshan.model.dto.commute.CommuteFindHouseDTO;

import app.shortcut.SearchRouteEnum;

/**
 * 租房列表:显示搜索条件
 */
public class HouseRentActivity extends AppCompatActivity {

    public static void startHouseRentActivity(String text, int communityId, boolean isSearch, String pageSource) {
        SearchRouteEnum.routeSearch(SearchRouteEnum.HOUSE_RENT_APP_CODE.getCode(), HouseSaleActivity.searchOf(text, communityId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HouseSaleActivity.showSearch(this, R.string.renting_house);
        // 通勤找房打开时显示公司地址
        CommuteFindHouseDTO commute = (CommuteFindHouseDTO) getIntent().getSerializableExtra("CommuteFindHouseDTO");
        if (commute != null) {
            ((TextView) findViewById(R.id.tvKeyword)).setText(commute.getAddress());
        }
    }
}
