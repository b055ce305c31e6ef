/*
 * Wraps each followed-house endpoint of the service as LiveData for the list, count and
 * filter-panel screens. Every method builds a new service call and a separate LiveData each time
 * it is called; nothing is cached in the view model.
 */
package app.housesale

import android.content.Context
import androidx.lifecycle.LiveData
import app.api.FocusService
import app.network.api.AppApi
import app.network.toLiveData
import com.dalmevio.tangshan.model.common.HouseQueryBean
import com.dalmevio.tangshan.model.vo.CommunityVO
import com.dalmevio.tangshan.model.vo.HomeHouseVO
import com.dalmevio.tangshan.model.vo.HouseNumVO
import com.dalmevio.tangshan.model.vo.HouseSortVO
import com.dalmevio.tangshan.model.vo.MapCommunityVO
import com.dalmevio.tangshan.model.vo.house_detail.HomeNewHouseVO
import com.galveren.basic_lib.base.BaseViewModel

/**
 * 关注的房源:列表、数量与筛选面板的数据(FocusHouseQueryTerm 与它的各页)
 */
class HouseSaleViewModel : BaseViewModel() {

    private val service = AppApi.getInstance().createService(FocusService::class.java)

    fun getHouseList(query: HouseQueryBean): LiveData<List<HomeHouseVO>> = service.houses(query).toLiveData()

    fun getNewHouses(query: HouseQueryBean): LiveData<List<HomeNewHouseVO>> = service.newHouses(query).toLiveData()

    fun getCommunities(query: HouseQueryBean): LiveData<List<MapCommunityVO>> = service.communities(query).toLiveData()

    fun getCommunityList(context: Context, houseType: Int): LiveData<List<CommunityVO>> =
        service.communityNames(houseType).toLiveData()

    fun getNewHouseList(context: Context): LiveData<List<CommunityVO>> = service.newHouseNames().toLiveData()

    /**
     * Both type codes go to the count endpoint unchanged.
     */
    fun getHouseNum(houseType: Int, sourceType: Int): LiveData<HouseNumVO> =
        service.count(houseType, sourceType).toLiveData()

    /**
     * The flag passed to sorts is the only difference from getAlternateSortList: false here, true
     * there.
     */
    fun getSortList(): LiveData<List<HouseSortVO>> = service.sorts(false).toLiveData()

    fun getAlternateSortList(): LiveData<List<HouseSortVO>> = service.sorts(true).toLiveData()
}
