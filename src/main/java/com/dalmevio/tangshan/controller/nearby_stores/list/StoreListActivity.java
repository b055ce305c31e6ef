package com.dalmevio.tangshan.controller.nearby_stores.list;

import com.dalmevio.tangshan.controller.nearby_stores.NearbyStoresActivity;

/**
 * 门店列表:房源详情以此名打开附近门店,"store_data" 给出查询位置(MapStoreSearchVO),"store_type" 为入口
 */
public class StoreListActivity extends NearbyStoresActivity {
}
