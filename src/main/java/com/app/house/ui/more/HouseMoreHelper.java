/*
 * Sets up the paged listing screen for one kind of listing inside a community or a store. setup
 * builds one shared query starting at page one. It then picks the deal adapter or the listing
 * adapter by type, observes the matching view model LiveData and requests the first page. The
 * load-more callback increments the page number on that same query and loads again. show then
 * replaces or appends according to the page number held in the query. Tapping a sale or rent
 * listing opens its detail screen, with the listing passed as JSON.
 */
package com.app.house.ui.more;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevio.tangshan.controller.house_detail_more.HouseMoreActivity;
import com.dalmevio.tangshan.model.bo.data.HouseDetail;
import com.dalmevio.tangshan.model.common.QueryPageDTO;
import com.dalmevio.tangshan.model.dto.HouseCommunityInfoDTO;
import com.dalmevio.tangshan.model.vo.HomeHouseVO;
import com.dalmevio.tangshan.model.vo.SearchVO;
import com.shaoxing.zzhf.R;

import java.util.List;

import app.databinding.ActivityHouseMoreBinding;
import com.base.android.util.JsonUtil;

/**
 * 房源列表:小区(SearchVO)或门店(storeId)某一类房源,分页加载,点在售或在租房源打开其详情
 */
public class HouseMoreHelper {

    /**
     * Rows per page; show also uses it to tell whether more pages remain.
     */
    private static final int PAGE_SIZE = 20;

    private final Activity activity;
    private final ActivityHouseMoreBinding binding;
    private final HouseMoreViewModel viewModel;
    /**
     * The one query object read and changed by every load, so its page number always describes the
     * most recently requested page.
     */
    private QueryPageDTO<HouseCommunityInfoDTO> houseData;
    private String pageSource;

    public HouseMoreHelper(Activity activity, ActivityHouseMoreBinding binding, HouseMoreViewModel viewModel) {
        this.activity = activity;
        this.binding = binding;
        this.viewModel = viewModel;
    }

    /**
     * The community in searchVO takes precedence, and storeId is used only when searchVO is null.
     */
    public void setup(int type, SearchVO searchVO, int storeId, String pageSource) {
        this.pageSource = pageSource;
        HouseCommunityInfoDTO query = new HouseCommunityInfoDTO();
        query.setType(type);
        if (searchVO != null) {
            query.setCommunityId(Integer.valueOf(searchVO.getId()));
        } else {
            query.setStoreId(storeId);
        }
        // Starts at page 1 with 20 rows and no sorting.
        houseData = new QueryPageDTO<>(1, PAGE_SIZE, null, query);
        binding.rvHouse.setLayoutManager(new LinearLayoutManager(activity));
        // The activity must also be a LifecycleOwner, or this cast throws ClassCastException.
        LifecycleOwner owner = (LifecycleOwner) activity;
        // Deals get their own adapter and LiveData and no item click.
        if (type == HouseMoreActivity.TYPE_DEAL) {
            DealMoreAdapter adapter = new DealMoreAdapter(activity);
            setupPaging(adapter);
            viewModel.getDeals().observe(owner, deals -> show(adapter, deals));
        } else {
            // Rent listings use the rent price format, and every other non-deal type uses the sale
            // one.
            HouseMoreAdapter adapter = new HouseMoreAdapter(type == HouseMoreActivity.TYPE_RENT ? R.string.more_price_rent : R.string.more_price_sale);
            adapter.setOnItemClickListener((a, view, position) -> openDetail(type, adapter.getItem(position)));
            setupPaging(adapter);
            viewModel.getHouses().observe(owner, houses -> show(adapter, houses));
        }
        // The result reaches the adapter through the LiveData observed above.
        viewModel.load(houseData);
    }

    /**
     * Returns the live query, not a copy. Changes made through it, as HouseFilterController.onSort
     * makes after bindData, steer the next loads and the replace-or-append choice in show.
     */
    public QueryPageDTO<HouseCommunityInfoDTO> getHouseData() {
        return houseData;
    }

    private void setupPaging(BaseQuickAdapter<?, BaseViewHolder> adapter) {
        binding.rvHouse.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is raised before loading, so show sees a number above 1 and appends.
            houseData.setPageNum(houseData.getPageNum() + 1);
            viewModel.load(houseData);
        });
    }

    /**
     * 第一页替换列表,之后的页接在后面;不满一页时没有更多
     */
    private <T> void show(BaseQuickAdapter<T, BaseViewHolder> adapter, List<T> page) {
        // Goes by the query's current page, not by the response. After a sort resets the page to
        // 1, the next result replaces the list.
        if (houseData.getPageNum() == 1) {
            adapter.setNewInstance(page);
        } else {
            adapter.addData(page);
        }
        // A short page ends paging. With 20 per page, 13 rows mean no more pages. Exactly 20 allow
        // another load, which may return fewer and end it then.
        if (page == null || page.size() < PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * 在售房源打开二手房详情,在租房源打开租房详情,房源以 JSON 传入
     */
    private void openDetail(int type, HomeHouseVO house) {
        HouseDetail detail = house.toHouseDetail();
        // The detail screen is named by a string, so renaming that class is not caught at compile
        // time. Rent listings travel under houseRent and all others under houseCode.
        String page = type == HouseMoreActivity.TYPE_RENT ? "HouseRentDetailActivity" : "HouseSecondDetailActivity";
        activity.startActivity(new Intent()
                .setClassName(activity, "com.dalmevio.tangshan.controller.house.house_detail." + page)
                .putExtra(type == HouseMoreActivity.TYPE_RENT ? "houseRent" : "houseCode", JsonUtil.toJson(detail))
                .putExtra("pageSource", pageSource));
    }
}
