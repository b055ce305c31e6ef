/*
 * Community list screen. The static starters hand the community route code and a SearchVO to
 * SearchRouteEnum.routeSearch. onCreate uses HouseSaleActivity's shared helpers to set the layout,
 * title and keyword, then builds a query from the searchVO extra. It asks HouseViewModel for the
 * first page and puts that page into the adapter. Tapping a row opens the community detail for
 * that row's id and name.
 */
package com.dalmevio.tangshan.controller.home_house_community;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalmevio.tangshan.R;
import com.dalmevio.tangshan.controller.home_house_sale.HouseSaleActivity;
import com.dalmevio.tangshan.controller.house.house_detail.HouseCommunityDetailActivity;
import com.dalmevio.tangshan.controller.map.map_nearby.MapCommunityRecyclerAdapter;
import com.dalmevio.tangshan.model.bo.data.HouseDetailCommunity;
import com.dalmevio.tangshan.model.common.QueryPageDTO;
import com.dalmevio.tangshan.model.vo.MapCommunityVO;

import app.shortcut.SearchRouteEnum;
import app.ui.house.viewmodel.HouseViewModel;

/**
 * 小区列表:当前城市里搜索条件选中的小区,点击打开小区详情
 */
public class HomeCommunityActivity extends AppCompatActivity {

    /**
     * 不带搜索条件打开列表
     */
    public static void startHomeCommunityActivity(String pageSource) {
        // With null text and id 0, searchOf gives a SearchVO with no name and no id, so the list
        // is not narrowed to one community.
        startHomeCommunityActivity(null, 0, false, pageSource);
    }

    public static void startHomeCommunityActivity(String text, int communityId, boolean isSearch, String pageSource) {
        // searchOf sets the id only when communityId is not 0.
        SearchRouteEnum.routeSearch(SearchRouteEnum.HOUSE_COMMUNITY_APP_CODE.getCode(), HouseSaleActivity.searchOf(text, communityId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MapCommunityRecyclerAdapter adapter = new MapCommunityRecyclerAdapter();
        // showSearch sets the content view, so it must run before anything looks up views in the
        // list layout.
        HouseSaleActivity.showSearch(this, R.string.house_tab_community, adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            MapCommunityVO community = adapter.getItem(position);
            // The detail is keyed by the tapped row's community id and name.
            HouseCommunityDetailActivity.startToHouseDetail(new HouseDetailCommunity(community.getCommunityId(), community.getCommunityName()), "");
        });
        // Requests page 1 of PAGE_SIZE (20) with query type 0. The observer is tied to this
        // activity's lifecycle and replaces the list with each page that is posted.
        new ViewModelProvider(this).get(HouseViewModel.class)
                .queryCommunities(new QueryPageDTO<>(1, HouseSaleActivity.PAGE_SIZE, null, HouseSaleActivity.queryOf(this, 0)))
                .observe(this, page -> adapter.setList(page.getData()));
    }
}
