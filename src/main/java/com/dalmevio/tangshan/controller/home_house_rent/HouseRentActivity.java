/*
 * Rental list screen. The starter routes through SearchRouteEnum with the rent code. onCreate sets
 * up the shared layout and a rent-type query. When a CommuteFindHouseDTO extra is present, the
 * company address replaces the keyword text and the query gets a point with a radius. The query is
 * sent only after that change. Tapping a row opens the rental detail.
 */
package com.dalmevio.tangshan.controller.home_house_rent;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.house.ui.more.HouseMoreAdapter;
import com.dalmevio.tangshan.R;
import com.dalmevio.tangshan.controller.home_house_sale.HouseSaleActivity;
import com.dalmevio.tangshan.controller.house.house_detail.HouseRentDetailActivity;
import com.dalmevio.tangshan.model.common.HouseQueryBean;
import com.dalmevio.tangshan.model.dto.QueryPoint;
import com.dalmevio.tangshan.model.dto.commute.CommuteFindHouseDTO;
import com.dalmevio.tangshan.model.vo.HomeHouseVO;

import app.shortcut.SearchRouteEnum;
import app.ui.home.house.HomeHouseFragment;

/**
 * 租房列表:当前城市里搜索条件选中的租房,通勤找房时为公司地址通勤距离内的租房;点击打开租房详情
 */
public class HouseRentActivity extends AppCompatActivity {

    /**
     * 通勤距离档位 1 到 4 的公里数(通勤找房的 1、3、5、10 公里)
     */
    private static final double[] COMMUTE_KM = {0, 1, 3, 5, 10};

    /**
     * searchOf includes the community id only when it is not 0.
     */
    public static void startHouseRentActivity(String text, int communityId, boolean isSearch, String pageSource) {
        SearchRouteEnum.routeSearch(SearchRouteEnum.HOUSE_RENT_APP_CODE.getCode(), HouseSaleActivity.searchOf(text, communityId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HouseMoreAdapter adapter = new HouseMoreAdapter(R.string.more_price_rent);
        HouseSaleActivity.showSearch(this, R.string.renting_house, adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            HomeHouseVO house = adapter.getItem(position);
            HouseRentDetailActivity.startToHouseDetail(house.toHouseDetail(), "");
        });
        // Type RENT_HOUSE_TYPE, with the city, keyword and community taken from the searchVO
        // extra.
        HouseQueryBean query = HouseSaleActivity.queryOf(this, HomeHouseFragment.RENT_HOUSE_TYPE);
        // 通勤找房打开时显示公司地址
        CommuteFindHouseDTO commute = (CommuteFindHouseDTO) getIntent().getSerializableExtra("CommuteFindHouseDTO");
        // Without the extra, this is a plain keyword search. With it, the address is written after
        // showSearch, so it replaces the keyword text.
        if (commute != null) {
            ((TextView) findViewById(R.id.tvKeyword)).setText(commute.getAddress());
            // distanceType is used directly as an index: type 3 gives 5 km and type 0 gives 0 km.
            // A value outside 0 to 4 throws ArrayIndexOutOfBoundsException. The point takes the
            // radius, latitude and longitude.
            query.setPoint(new QueryPoint(COMMUTE_KM[commute.getDistanceType()], commute.getLatitude(), commute.getLongitude()));
        }
        // Runs after the point is set, so the commute filter is part of the request.
        HouseSaleActivity.showHouses(this, adapter, query);
    }
}
