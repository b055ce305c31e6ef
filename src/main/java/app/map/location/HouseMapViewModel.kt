/*
 * Fetches the communities to draw on the house map for a MapDTO filter and exposes them read-only
 * through communities, which is backed by a private mutable LiveData.
 */
package app.map.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.MapService
import app.network.api.AppApi
import app.network.observer.BaseObserver
import com.dalmevio.tangshan.model.dto.MapDTO
import com.dalmevio.tangshan.model.vo.MapSearchVO
import com.galveren.basic_lib.base.BaseViewModel
import com.galveren.basic_lib.model.ResultVO

/**
 * 地图找房:城市里有该类房源的小区(位置、套数与均价)
 */
class HouseMapViewModel : BaseViewModel() {

    private val service = AppApi.getInstance().createService(MapService::class.java)

    private val communityList = MutableLiveData<List<MapSearchVO>>()

    val communities: LiveData<List<MapSearchVO>> = communityList

    fun loadCommunities(mapDTO: MapDTO) {
        service.houseCommunities(mapDTO)
            .compose(AppApi.getInstance().networkTransformer<ResultVO<List<MapSearchVO>>>())
            .subscribe(object : BaseObserver<ResultVO<List<MapSearchVO>>>() {
                override fun handleResult(result: ResultVO<List<MapSearchVO>>) {
                    // A null data field is published as an empty list, so observers get a list
                    // from every handled reply, and each reply replaces the previous one.
                    communityList.value = result.data.orEmpty()
                }
            })
    }
}
