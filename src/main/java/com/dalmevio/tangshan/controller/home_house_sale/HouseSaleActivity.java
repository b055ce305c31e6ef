/*
 * Shared helpers for every house list screen, plus the second-hand and first-hand list itself. A
 * starter puts a searchVO extra, and here a "type" extra. showSearch sets the layout, title,
 * keyword text and adapter. queryOf turns the same extra into a HouseQueryBean for the current
 * city. showHouses requests page 1 and replaces the list with each page posted. showSearch has to
 * come first because it sets the content view.
 */
package com.dalmevio.tangshan.controller.home_house_sale;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.house.ui.more.HouseMoreAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevio.tangshan.R;
import com.dalmevio.tangshan.controller.house.house_detail.HouseFirstDetailActivity;
import com.dalmevio.tangshan.controller.house.house_detail.HouseSecondDetailActivity;
import com.dalmevio.tangshan.model.bo.data.HouseDetail;
import com.dalmevio.tangshan.model.common.HouseQueryBean;
import com.dalmevio.tangshan.model.common.QueryPageDTO;
import com.dalmevio.tangshan.model.vo.HomeHouseVO;
import com.dalmevio.tangshan.model.vo.SearchVO;
import com.galveren.basic_lib.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.house.type.HouseType;
import app.ui.house.viewmodel.HouseViewModel;
import app.util.CityManager;

/**
 * 二手房列表(一手房也在这里,"type" 为 "first"):当前城市里搜索条件选中的房源,点击打开房源详情
 */
public class HouseSaleActivity extends AppCompatActivity {

    /**
     * 列表只取第一页
     */
    public static final int PAGE_SIZE = 20;

    /**
     * 按关键字/小区打开列表,type 为 "first" 时是一手房
     */
    public static void startHouseSaleActivity(String text, int communityId, boolean isSearch, String type, String pageSource) {
        // The "type" extra is read back in onCreate, where only "first" selects first-hand houses.
        ActivityNavigator.getInstance().startActivity(HouseSaleActivity.class,
                new Intent().putExtra("searchVO", searchOf(text, communityId)).putExtra("type", type));
    }

    /**
     * searchOf("Lake", 0) gives name "Lake" with a null id. searchOf(null, 12) gives a null name
     * with id "12". Any non-zero id is kept, negative ones included.
     */
    public static SearchVO searchOf(String text, int communityId) {
        SearchVO searchVO = new SearchVO();
        searchVO.setName(text);
        if (communityId != 0) {
            searchVO.setId(String.valueOf(communityId));
        }
        return searchVO;
    }

    /**
     * 列表页共用:标题、searchVO 的关键字与列表
     */
    public static void showSearch(AppCompatActivity activity, int title, BaseQuickAdapter<?, ?> adapter) {
        // This replaces the whole content view, so callers look up list views only after this
        // call.
        activity.setContentView(R.layout.activity_house_list);
        activity.setTitle(title);
        // With no extra, the keyword text is cleared.
        SearchVO searchVO = (SearchVO) activity.getIntent().getSerializableExtra("searchVO");
        ((TextView) activity.findViewById(R.id.tvKeyword)).setText(searchVO != null ? searchVO.getName() : null);
        ((RecyclerView) activity.findViewById(R.id.rvHouse)).setAdapter(adapter);
    }

    /**
     * 当前城市里 searchVO 选中的查询条件:关键字查小区(新房)名称,有 id 时为该小区
     */
    public static HouseQueryBean queryOf(AppCompatActivity activity, int type) {
        // The result always carries the type and the current city. For name "Lake" and id "12", it
        // also gets communityName "Lake" and communityId [12]. With no extra, the query is limited
        // only by the city and the type.
        SearchVO searchVO = (SearchVO) activity.getIntent().getSerializableExtra("searchVO");
        HouseQueryBean query = new HouseQueryBean();
        query.setType(type);
        // The city is read when queryOf is called, not when the screen was started.
        query.setCityId(CityManager.getCity().getId());
        if (searchVO != null) {
            query.setCommunityName(searchVO.getName());
            if (searchVO.getId() != null) {
                // The id must be a decimal integer string, or Integer.valueOf throws
                // NumberFormatException. searchOf only produces that form. The singleton list is
                // copied into an ArrayList, so the query holds a list that can be changed.
                query.setCommunityId(new ArrayList<>(Collections.singletonList(new HouseQueryBean.DictionaryCodeParameter(Integer.valueOf(searchVO.getId())))));
            }
        }
        return query;
    }

    /**
     * 查询的第一页房源交给列表
     */
    @SuppressWarnings("unchecked")
    public static void showHouses(AppCompatActivity activity, HouseMoreAdapter adapter, HouseQueryBean query) {
        // Always requests page 1 of PAGE_SIZE. A null page clears the list. The cast of getData to
        // List<HomeHouseVO> is unchecked, hence the suppression.
        new ViewModelProvider(activity).get(HouseViewModel.class).queryHouses(new QueryPageDTO<>(1, PAGE_SIZE, null, query))
                .observe(activity, page -> adapter.setList(page == null ? null : (List<HomeHouseVO>) page.getData()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any other value, or no "type" extra, means second-hand.
        boolean first = "first".equals(getIntent().getStringExtra("type"));
        HouseMoreAdapter adapter = new HouseMoreAdapter(R.string.more_price_sale);
        showSearch(this, first ? R.string.house_one_resource : R.string.house_two_resource, adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            HomeHouseVO house = adapter.getItem(position);
            HouseDetail detail = house.toHouseDetail();
            // The same first flag picks the title, the query type and the detail screen, so they
            // always agree.
            if (first) {
                HouseFirstDetailActivity.startToHouseDetail(detail, "");
            } else {
                HouseSecondDetailActivity.startToHouseDetail(detail, "");
            }
        });
        showHouses(this, adapter, queryOf(this, first ? HouseType.FIRST_HOUSE_TYPE : HouseType.SECOND_HOUSE_TYPE));
    }
}
