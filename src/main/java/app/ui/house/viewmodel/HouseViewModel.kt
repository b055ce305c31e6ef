/*
 * Runs paged house, new-house and community queries. queryHouses keeps each query paired with its
 * result LiveData, so refresh can run the same query again into the same LiveData. The other two
 * queries return their LiveData directly and are not kept, so refresh never reloads them.
 */
package app.ui.house.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.HomeService
import app.network.ServiceLocator
import app.network.api.AppApi
import app.network.observer.BaseObserver
import app.network.toLiveData
import com.dalmevio.tangshan.model.common.QueryPageDTO
import com.dalmevio.tangshan.model.vo.HomeHouseVO
import com.dalmevio.tangshan.model.vo.MapCommunityVO
import com.dalmevio.tangshan.model.vo.house_detail.HomeNewHouseVO
import com.galveren.basic_lib.model.PageResultVO
import com.galveren.basic_lib.model.ResultVO

/**
 * 房源、新房与小区的分页查询;房源查询失败时结果为 null
 */
class HouseViewModel : ViewModel() {

    private val service = ServiceLocator.create(HomeService::class.java)

    /**
     * Grows with each queryHouses call and is pruned only by refresh.
     */
    private val queries = ArrayList<Pair<QueryPageDTO<Any>, MutableLiveData<PageResultVO<out Collection<*>>?>>>()

    fun queryHouses(queryPageDTO: QueryPageDTO<Any>): LiveData<PageResultVO<out Collection<*>>?> {
        val result = MutableLiveData<PageResultVO<out Collection<*>>?>()
        queries.add(queryPageDTO to result)
        load(queryPageDTO, result)
        return result
    }

    fun queryNewHouses(queryPageDTO: QueryPageDTO<Any>): LiveData<PageResultVO<List<HomeNewHouseVO>>> =
        service.newHouses(queryPageDTO).toLiveData()

    fun queryCommunities(queryPageDTO: QueryPageDTO<Any>): LiveData<PageResultVO<List<MapCommunityVO>>> =
        service.communities(queryPageDTO).toLiveData()

    /**
     * 重新查询仍有观察者的结果
     */
    fun refresh() {
        // Drops entries that have no observers before reloading, such as those whose one-shot
        // observer has already removed itself.
        queries.removeAll { !it.second.hasObservers() }
        queries.forEach { load(it.first, it.second) }
    }

    private fun load(queryPageDTO: QueryPageDTO<Any>, result: MutableLiveData<PageResultVO<out Collection<*>>?>) {
        service.houses(queryPageDTO)
            .compose(AppApi.getInstance().networkTransformer<ResultVO<PageResultVO<List<HomeHouseVO>>>>())
            .subscribe(object : BaseObserver<ResultVO<PageResultVO<List<HomeHouseVO>>>>() {
                override fun handleResult(resultVO: ResultVO<PageResultVO<List<HomeHouseVO>>>) {
                    // Stores only the page; the ResultVO wrapper is discarded.
                    result.value = resultVO.data
                }

                override fun onError(e: Throwable) {
                    // Observers still receive a value when the request fails.
                    result.value = null
                }
            })
    }
}
