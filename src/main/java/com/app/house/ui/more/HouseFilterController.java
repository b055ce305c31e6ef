/*
 * Runs a sort header with three options, default, price and area, over a paging query it shares
 * with its caller. initView wires the clicks and marks default as chosen, and bindData supplies
 * the query. Each click sets the direction, then onSort writes the sort list, goes back to page
 * one and asks the view model to load. Subclasses only choose the price field name.
 */
package com.app.house.ui.more;

import android.app.Activity;
import android.widget.TextView;

import com.dalmevio.tangshan.model.common.QueryPageDTO;
import com.dalmevio.tangshan.model.dto.HouseCommunityInfoDTO;

import java.util.Collections;
import java.util.List;

import app.databinding.HouseFilterBinding;

/**
 * 房源列表的排序头:默认、价格、面积;再点同一项在升序与降序间切换,换排序后从第一页重取
 */
public class HouseFilterController {

    private final HouseFilterBinding binding;
    private final HouseMoreViewModel viewModel;
    private final String priceField;
    private QueryPageDTO<HouseCommunityInfoDTO> query;
    /**
     * Set by initView, so initView must run before any click reaches sort.
     */
    private TextView selected;
    private boolean ascending;

    protected HouseFilterController(Activity activity, HouseFilterBinding binding, HouseMoreViewModel viewModel, String priceField) {
        this.binding = binding;
        this.viewModel = viewModel;
        this.priceField = priceField;
    }

    public void initView() {
        binding.sortDefault.setOnClickListener(v -> sort(binding.sortDefault, null));
        binding.sortPrice.setOnClickListener(v -> sort(binding.sortPrice, priceField));
        binding.sortArea.setOnClickListener(v -> sort(binding.sortArea, "area"));
        binding.sortDefault.setSelected(true);
        selected = binding.sortDefault;
    }

    public void bindData(QueryPageDTO<HouseCommunityInfoDTO> query) {
        this.query = query;
    }

    private void sort(TextView option, String field) {
        // A newly chosen option starts ascending, and clicking the chosen one again flips it:
        // price clicked three times gives ASC, DESC, ASC.
        ascending = option != selected || !ascending;
        selected.setSelected(false);
        option.setSelected(true);
        selected = option;
        // The default option passes no field, so it always sends a null sort list whatever the
        // direction.
        onSort(field == null ? null : Collections.singletonList(new QueryPageDTO.SortVO(ascending ? "ASC" : "DESC", field)));
    }

    /**
     * 按新的排序从第一页重取
     */
    protected void onSort(List<QueryPageDTO.SortVO> sorts) {
        // Needs bindData to have run first.
        query.setSorts(sorts);
        query.setPageNum(1);
        viewModel.load(query);
    }

    /**
     * 解除与排序头的绑定
     */
    public void release() {
        binding.unbind();
    }
}
