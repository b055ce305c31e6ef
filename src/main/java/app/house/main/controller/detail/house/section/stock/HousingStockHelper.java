/*
 * Shows the building's on-sale units in a vertical list. As each row binds, it records a view-stat
 * entry for that unit into a list the caller reads for exposure reporting.
 */
package app.house.main.controller.detail.house.section.stock;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevio.tangshan.model.dto.HouseStatDTO;
import com.dalmevio.tangshan.model.vo.house_detail.HousingStockResultVO;
import com.shaoxing.zzhf.R;

import java.util.ArrayList;
import java.util.List;

import app.util.ListUtils;

/**
 * 一手房详情的在售房源列表;显示过的房源记入 getItems(),供曝光统计
 */
public class HousingStockHelper {

    /**
     * Filled only through ListUtils.addHouseStat during row binding, and read back through
     * getItems.
     */
    private final ArrayList<HouseStatDTO> items = new ArrayList<>();

    private final BaseQuickAdapter<HousingStockResultVO, BaseViewHolder> adapter;

    public HousingStockHelper(Activity activity, RecyclerView recyclerView) {
        adapter = new BaseQuickAdapter<HousingStockResultVO, BaseViewHolder>(R.layout.item_housing_stock) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, HousingStockResultVO item) {
                holder.setText(R.id.tvStockTitle, item.title)
                        .setText(R.id.tvStockInfo, activity.getString(R.string.house_stock_info, item.houseType, item.area))
                        .setText(R.id.tvStockPrice, activity.getString(R.string.com_wan, item.salePrice));
                HouseStatDTO stat = new HouseStatDTO();
                // The id must be a decimal integer string. A null or non-numeric id throws
                // NumberFormatException inside convert, and the exception leaves the adapter's
                // bind.
                stat.setResourceId(Integer.parseInt(item.id));
                stat.setPageType(1);
                stat.setPageSource("71");
                // Runs on every bind, including rebinds after scrolling, so any handling of
                // repeated units is left to addHouseStat.
                ListUtils.addHouseStat(items, stat);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    public BaseQuickAdapter<HousingStockResultVO, BaseViewHolder> getAdapter() {
        return adapter;
    }

    /**
     * Returns the live list rather than a copy, so the caller sees later additions and any change
     * it makes alters this helper's record.
     */
    public List<HouseStatDTO> getItems() {
        return items;
    }
}
