/*
 * Shared sort header for the map house lists. Subclasses supply a binding and a price field name,
 * and the controller is built with null as its third argument. A sort change is written into the
 * bound MapDTO and sent to the bound listener as a reload from page 1.
 */
package app.map.filtrate;

import androidx.appcompat.app.AppCompatActivity;

import com.app.house.ui.more.HouseFilterController;
import com.dalmevio.tangshan.model.common.QueryPageDTO;
import com.dalmevio.tangshan.model.dto.MapDTO;

import java.util.List;

import app.common.MapListListener;
import app.databinding.HouseFilterBinding;

/**
 * 地图房源列表的排序头:换排序后让 listener 按 mapDTO 从第一页重取
 */
public class MapFilterDelegate extends HouseFilterController {

    private MapListListener listener;
    private MapDTO mapDTO;

    protected MapFilterDelegate(AppCompatActivity activity, HouseFilterBinding binding, String priceField) {
        super(activity, binding, null, priceField);
        initView();
    }

    public void bindListener(MapListListener listener) {
        this.listener = listener;
    }

    public void bindData(MapDTO mapDTO) {
        this.mapDTO = mapDTO;
    }

    @Override
    protected void onSort(List<QueryPageDTO.SortVO> sorts) {
        // bindData and bindListener must both have run before the first sort change, since both
        // fields are used here; the sorts stay on the shared MapDTO for any later request made
        // with it.
        mapDTO.sorts = sorts;
        listener.onDataList(mapDTO, 1);
    }
}
