/*
 * Deal list screen. The starters open it directly through ActivityNavigator, with a searchVO
 * extra. onCreate builds the shared list layout, observes the view model's same-deal page and then
 * starts the load. The load is sorted by completeDate in descending order, so the most recent
 * deals come first.
 */
package com.dalmevio.tangshan.controller.home_house_deal;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.app.house.ui.more.DealMoreAdapter;
import com.dalmevio.tangshan.R;
import com.dalmevio.tangshan.controller.home_house_sale.HouseSaleActivity;
import com.dalmevio.tangshan.controller.house.detail.viewmodel.HouseSecondDetailViewModel;
import com.dalmevio.tangshan.model.common.QueryPageDTO;
import com.galveren.basic_lib.utils.ActivityNavigator;

/**
 * 成交列表:当前城市里搜索条件选中的成交,最近成交的在前
 */
public class HomeDealActivity extends AppCompatActivity {

    public static void startHomeDealActivity() {
        // No keyword and no community, so the query keeps only the city.
        startHomeDealActivity(null, 0);
    }

    public static void startHomeDealActivity(String text, int communityId) {
        // The "searchVO" key matches the extra that showSearch and queryOf read back.
        ActivityNavigator.getInstance().startActivity(HomeDealActivity.class,
                new Intent().putExtra("searchVO", HouseSaleActivity.searchOf(text, communityId)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DealMoreAdapter adapter = new DealMoreAdapter(this);
        HouseSaleActivity.showSearch(this, R.string.home_deal, adapter);
        HouseSecondDetailViewModel viewModel = new ViewModelProvider(this).get(HouseSecondDetailViewModel.class);
        // Each page that is posted replaces the whole list.
        viewModel.getSameDealPage().observe(this, page -> adapter.setList(page.getData()));
        // Page 1 of 20 rows, "DESC" on "completeDate", with query type 0 built from the searchVO
        // extra.
        viewModel.loadCommunityDeals(new QueryPageDTO<>(1, HouseSaleActivity.PAGE_SIZE, "DESC", "completeDate", HouseSaleActivity.queryOf(this, 0)));
    }
}
