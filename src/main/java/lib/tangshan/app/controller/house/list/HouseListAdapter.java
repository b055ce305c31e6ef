/*
 * Binds HomeNewHouseVO rows to title, address, unit price and image views, and opens the new-house
 * detail screen for a tapped row, passing along the pageSource set by the owner.
 */
package lib.tangshan.app.controller.house.list;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevio.tangshan.controller.house.house_detail.HouseNewDetailActivity;
import com.dalmevio.tangshan.model.bo.data.HouseDetailNew;
import com.dalmevio.tangshan.model.vo.house_detail.HomeNewHouseVO;
import com.galveren.basic_lib.utils.ImageLoader;
import com.shaoxing.zzhf.R;

/**
 * 新房列表:点击打开新房详情,pageSource 为来源页
 */
public class HouseListAdapter extends BaseQuickAdapter<HomeNewHouseVO, BaseViewHolder> {

    private String pageSource;

    public HouseListAdapter(int layoutResId) {
        super(layoutResId);
        // The position indexes getData(), so the tapped row's own record supplies id, communityId
        // and title.
        setOnItemClickListener((adapter, view, position) -> {
            HomeNewHouseVO house = getData().get(position);
            HouseNewDetailActivity.startToHouseDetail(new HouseDetailNew(house.id, house.communityId, house.title), pageSource);
        });
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeNewHouseVO house) {
        holder.setText(R.id.tvHouseTitle, house.title);
        holder.setText(R.id.tvHouseAddress, house.address);
        // A null unitPay leaves the price empty rather than printing null; for example, 20000
        // becomes 20000元/㎡.
        holder.setText(R.id.tvHousePrice, house.unitPay == null ? "" : house.unitPay + "元/㎡");
        ImageLoader.load(getContext(), house.imgUrl, (ImageView) holder.getView(R.id.ivHouse), R.drawable.ic_is_shooting_large);
    }
}
