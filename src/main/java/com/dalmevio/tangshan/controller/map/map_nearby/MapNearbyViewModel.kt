/*
 * Loads the list for the map's nearby panel: communities, stores or peripheral facilities, each
 * fetched through MapService. Every query goes through request, which sets loading to true and
 * then, through DataRequests, publishes a UiState. The state's adapterType tells which list field
 * is filled. Loading is not reset here. The page calls hideLoading on the state it receives, and
 * that method writes false to loading through the inner class's reference to this view model.
 */
package com.dalmevio.tangshan.controller.map.map_nearby

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.MapService
import app.network.DataRequests
import app.network.api.AppApi
import com.dalmevio.tangshan.model.dto.MapCommunityDTO
import com.dalmevio.tangshan.model.dto.StoreListDTO
import com.dalmevio.tangshan.model.vo.MapCommunityVO
import com.dalmevio.tangshan.model.vo.PeripheralSupportingVO
import com.dalmevio.tangshan.model.vo.SToreData
import com.galveren.basic_lib.base.BaseViewModel
import com.galveren.basic_lib.model.ResultVO
import io.reactivex.Observable

/**
 * 小区周边:附近小区、门店与配套。loading 在请求时为 true,页面收到结果后 hideLoading
 */
class MapNearbyViewModel : BaseViewModel() {

    private val service = AppApi.getInstance().createService(MapService::class.java)

    val loading = MutableLiveData<Boolean>()

    private val state = MutableLiveData<UiState>()

    val uiState: LiveData<UiState> = state

    /**
     * adapterType: 1 配套、2 小区、3 门店,列表显示哪一种
     */
    inner class UiState(
        val adapterType: Int? = null,
        val peripheralList: MutableList<PeripheralSupportingVO>? = null,
        val communityList: MutableList<MapCommunityVO>? = null,
        val storeList: MutableList<SToreData>? = null
    ) {
        fun hideLoading() {
            loading.value = false
        }
    }

    private fun <T> request(observable: Observable<ResultVO<List<T>>>, onData: (MutableList<T>) -> UiState) {
        loading.value = true
        // A null data list becomes an empty mutable list, so onData never receives null.
        DataRequests.request(observable) { state.value = onData(it.orEmpty().toMutableList()) }
    }

    fun queryCommunities(pageNum: Int, pageSize: Int, dto: MapCommunityDTO) {
        request(service.nearbyCommunities(pageNum, pageSize, dto)) { UiState(adapterType = 2, communityList = it) }
    }

    fun queryStores(dto: StoreListDTO) {
        request(service.stores(dto)) { UiState(adapterType = 3, storeList = it) }
    }

    /**
     * type 为配套类别,如 "医院"、"全部学校"
     */
    fun queryPeripheral(communityId: Int, type: String?, houseType: Int) {
        request(service.peripheral(communityId, type, houseType)) { UiState(adapterType = 1, peripheralList = it) }
    }
}
