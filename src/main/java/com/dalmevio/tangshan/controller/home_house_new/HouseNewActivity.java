/*
 * New house list screen. The starters route through SearchRouteEnum with the new-house code and a
 * SearchVO. onCreate lays out the shared list page, then queries the first page of new houses with
 * the condition built from the searchVO extra. HouseListAdapter shows the rows with the
 * house_list_item layout.
 */
package com.dalmevio.tangshan.controller.home_house_new;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalmevio.tangshan.R;
import com.dalmevio.tangshan.controller.home_house_sale.HouseSaleActivity;
import com.dalmevio.tangshan.model.common.QueryPageDTO;

import app.shortcut.SearchRouteEnum;
import app.ui.house.viewmodel.HouseViewModel;
import lib.tangshan.app.controller.house.list.HouseListAdapter;

/**
 * 新房列表:当前城市里名称含关键字的新房,点击打开新房详情
 */
public class HouseNewActivity extends AppCompatActivity {

    /**
     * 不带搜索条件打开列表
     */
    public static void startHouseNewActivity(String pageSource) {
        // Null text and id 0 give a query limited only by the city.
        startHouseNewActivity(null, 0, false, pageSource);
    }

    public static void startHouseNewActivity(String text, int communityId, boolean isSearch, String pageSource) {
        // searchOf leaves the id unset when communityId is 0.
        SearchRouteEnum.routeSearch(SearchRouteEnum.HOUSE_New_APP_CODE.getCode(), HouseSaleActivity.searchOf(text, communityId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showSearch below sets the content view, so the adapter can be created first but the
        // views only exist after that call.
        HouseListAdapter adapter = new HouseListAdapter(R.layout.house_list_item);
        HouseSaleActivity.showSearch(this, R.string.main_house_tab2, adapter);
        // Page 1 of PAGE_SIZE, with query type 0. Each posted page replaces the list while the
        // activity's lifecycle allows it.
        new ViewModelProvider(this).get(HouseViewModel.class)
                .queryNewHouses(new QueryPageDTO<>(1, HouseSaleActivity.PAGE_SIZE, null, HouseSaleActivity.queryOf(this, 0)))
                .observe(this, page -> adapter.setList(page.getData()));
    }
}
