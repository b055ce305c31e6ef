/*
 * Shows recommendation lists under a second-hand house detail: three house lists and one community
 * list, each fed by a LiveData from HouseSecondDetailViewModel. The constructor subscribes with
 * the activity as lifecycle owner, and each emission builds a fresh adapter that replaces the
 * list's content. Tapping a house opens its second-hand detail with a fixed page source per list,
 * and tapping a community opens the community detail. A null or empty list hides its title and
 * list together.
 */
package com.dalmevio.tangshan.controller.house.detail.module.section;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevio.tangshan.controller.house.detail.module.AgentListModule;
import com.dalmevio.tangshan.controller.house.detail.viewmodel.HouseSecondDetailViewModel;
import com.dalmevio.tangshan.controller.house.house_detail.HouseCommunityDetailActivity;
import com.dalmevio.tangshan.controller.house.house_detail.HouseSecondDetailActivity;
import com.dalmevio.tangshan.model.bo.data.HouseDetail;
import com.dalmevio.tangshan.model.bo.data.HouseDetailCommunity;
import com.dalmevio.tangshan.model.dto.AgentStatDTO;
import com.dalmevio.tangshan.model.vo.HomeHouseVO;
import com.dalmevio.tangshan.model.vo.MapCommunityVO;
import com.galveren.tim.helper.CustomMessage;
import com.shaoxing.zzhf.R;

import java.util.List;

import app.databinding.ActivityHouseDetailSecondBinding;
import app.databinding.HouseSecondContentBinding;

/**
 * 二手房详情下部的推荐:本小区在售、热门与相似房源(点开房源详情),推荐小区(点开小区详情)。
 * 没有数据的一栏连同标题隐藏
 */
public class HouseSectionModule {

    private final Activity activity;

    private final HouseSecondContentBinding content;

    public HouseSectionModule(Activity activity, ActivityHouseDetailSecondBinding binding, HouseSecondDetailViewModel viewModel,
                              HouseDetail houseDetail, CustomMessage customMessage, AgentStatDTO agentStat,
                              NestedScrollView scrollView, AgentListModule agentListModule) {
        this.activity = activity;
        this.content = binding.content;
        // The cast requires the host activity to be a LifecycleOwner; the observers are tied to
        // its lifecycle.
        LifecycleOwner owner = (LifecycleOwner) activity;
        // The last argument is the page source passed on when a row of that list is tapped, so
        // each list reports its own value.
        viewModel.getRecommendHouses().observe(owner, list -> showHouses(content.tvRecommendTitle, content.rvRecommend, list, "35"));
        viewModel.getHotHouses().observe(owner, list -> showHouses(content.tvHotTitle, content.rvHot, list, "36"));
        viewModel.getSimilarHouses().observe(owner, list -> showHouses(content.tvSimilarTitle, content.rvSimilar, list, "37"));
        viewModel.getRecommendCommunities().observe(owner, this::showCommunities);
    }

    private void showHouses(TextView title, RecyclerView list, List<HomeHouseVO> houses, String pageSource) {
        // The adapter wraps the list just received, so click positions index into the same list
        // the rows show.
        BaseQuickAdapter<HomeHouseVO, BaseViewHolder> adapter = new BaseQuickAdapter<HomeHouseVO, BaseViewHolder>(android.R.layout.simple_list_item_2, houses) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, HomeHouseVO item) {
                holder.setText(android.R.id.text1, item.title)
                        .setText(android.R.id.text2, activity.getString(R.string.house_section_item, item.communityName, item.room, item.area, item.price));
            }
        };
        // Set on each new adapter; the old adapter and its listener are dropped with the
        // replacement.
        adapter.setOnItemClickListener((a, view, position) -> {
            HomeHouseVO house = houses.get(position);
            HouseSecondDetailActivity.startToHouseDetail(house.toHouseDetail(), pageSource);
        });
        // A null or empty list hides the title and the list, but the adapter is still attached, so
        // each emission goes through the same path.
        show(title, list, adapter, houses == null || houses.isEmpty());
    }

    private void showCommunities(List<MapCommunityVO> communities) {
        BaseQuickAdapter<MapCommunityVO, BaseViewHolder> adapter = new BaseQuickAdapter<MapCommunityVO, BaseViewHolder>(android.R.layout.simple_list_item_2, communities) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, MapCommunityVO item) {
                holder.setText(android.R.id.text1, item.getCommunityName()).setText(android.R.id.text2, item.getAvgPrice());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            MapCommunityVO community = communities.get(position);
            // Only the id and name are passed on to the community detail page.
            HouseCommunityDetailActivity.startToHouseDetail(new HouseDetailCommunity(community.getCommunityId(),
                    community.getCommunityName()), "38");
        });
        show(content.tvCommunityTitle, content.rvCommunity, adapter, communities == null || communities.isEmpty());
    }

    private void show(TextView title, RecyclerView list, BaseQuickAdapter<?, ?> adapter, boolean empty) {
        title.setVisibility(empty ? View.GONE : View.VISIBLE);
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
        // A new layout manager is set on every call, replacing the earlier one together with the
        // adapter.
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
    }
}
