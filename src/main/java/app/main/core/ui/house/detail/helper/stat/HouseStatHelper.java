/*
 * Shows a community's houses for sale in a vertical list through HouseMoreAdapter and builds one
 * exposure statistic per listed house from the adapter's current data.
 */
package app.main.core.ui.house.detail.helper.stat;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.house.ui.more.HouseMoreAdapter;
import com.dalmevio.tangshan.model.dto.HouseStatDTO;
import com.dalmevio.tangshan.model.vo.HomeHouseVO;
import com.shaoxing.zzhf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 小区在售房源列表;getStatItems 为列表中房源的曝光统计项
 */
public class HouseStatHelper {

    private final HouseMoreAdapter adapter = new HouseMoreAdapter(R.string.more_price_sale);

    public HouseStatHelper(Activity activity, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    public HouseMoreAdapter getAdapter() {
        return adapter;
    }

    public List<HouseStatDTO> getStatItems() {
        List<HouseStatDTO> items = new ArrayList<>();
        for (HomeHouseVO house : adapter.getData()) {
            HouseStatDTO stat = new HouseStatDTO();
            // Each DTO carries only the house id, as its resource id, in list order; an empty
            // adapter gives an empty list.
            stat.setResourceId(Integer.valueOf(house.id));
            items.add(stat);
        }
        return items;
    }
}
