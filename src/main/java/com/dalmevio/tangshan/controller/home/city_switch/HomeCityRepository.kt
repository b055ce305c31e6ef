/*
 * Fetches the list of opened cities as a suspend call, to be run from a coroutine. The cities
 * request goes through the base repository's executeResponse inside safeApiCall, which yields the
 * BaseResult returned.
 */
package com.dalmevio.tangshan.controller.home.city_switch

import app.api.HomeService
import app.network.ServiceLocator
import com.dalmevio.tangshan.model.vo.CityListVO
import com.galveren.network.client.base.BaseRepository
import com.galveren.network.client.base.BaseResult

class HomeCityRepository : BaseRepository() {
    /**
     * 开通城市列表
     */
    suspend fun fetchCities(): BaseResult<MutableList<CityListVO>> {
        return safeApiCall {
            executeResponse(ServiceLocator.create(HomeService::class.java).cities())
        }
    }
}
