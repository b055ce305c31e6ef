package app.common;

import com.dalmevio.tangshan.model.dto.MapDTO;

/**
 * 地图房源列表要取数据:按 mapDTO 取第 page 页(1 为第一页)
 */
public interface MapListListener {

    void onDataList(MapDTO mapDTO, int page);
}
