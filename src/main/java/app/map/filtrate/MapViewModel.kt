/*
 * Loads one page of map house results for a MapDTO and publishes the list paired with its page
 * number, so observers can tell page 1 from a later page. New houses and all other types go to
 * separate LiveData because their item types differ.
 */
package app.map.filtrate

import androidx.lifecycle.MutableLiveData
import app.api.MapService
import app.network.DataRequests
import app.network.api.AppApi
import com.dalmevio.tangshan.model.dto.MapDTO
import com.dalmevio.tangshan.model.vo.HomeHouseVO
import com.dalmevio.tangshan.model.vo.house_detail.HomeNewHouseVO
import com.galveren.basic_lib.base.BaseViewModel
import com.galveren.basic_lib.model.ResultVO
import io.reactivex.Observable

/**
 * 地图房源列表:按 MapDTO 取一页,结果带页码(1 为第一页)。新房在 newHouses,其它在 houses
 */
class MapViewModel : BaseViewModel() {

    private val service = AppApi.getInstance().createService(MapService::class.java)

    val houses = MutableLiveData<Pair<List<HomeHouseVO>, Int>>()

    val newHouses = MutableLiveData<Pair<List<HomeNewHouseVO>, Int>>()

    fun loadHouses(mapDTO: MapDTO, page: Int) {
        // The page number is written into the caller's MapDTO, so that object keeps the last page
        // requested.
        mapDTO.pageNum = page
        if (mapDTO.houseType == "new") {
            request(service.newHouseList(mapDTO)) { newHouses.value = it to page }
        } else {
            request(service.houseList(mapDTO)) { houses.value = it to page }
        }
    }

    /**
     * A null data list becomes an empty list before it reaches onData.
     */
    private fun <T> request(observable: Observable<ResultVO<List<T>>>, onData: (List<T>) -> Unit) =
        DataRequests.request(observable) { onData(it.orEmpty()) }
}
