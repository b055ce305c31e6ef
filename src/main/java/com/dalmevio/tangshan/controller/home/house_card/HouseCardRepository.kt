/*
 * Wraps the single house card request in the base repository's safeApiCall and executeResponse. It
 * returns a BaseResult, which HouseCardActivity splits into Success or Error.
 */
package com.dalmevio.tangshan.controller.home.house_card

import app.api.HouseApiService
import app.network.ServiceLocator
import com.dalmevio.tangshan.model.vo.HouseCardVO
import com.galveren.network.client.base.BaseRepository
import com.galveren.network.client.base.BaseResult

class HouseCardRepository : BaseRepository() {
    suspend fun houseCard(): BaseResult<HouseCardVO> {
        // A new service proxy is requested from ServiceLocator on every call.
        return safeApiCall { executeResponse(ServiceLocator.create(HouseApiService::class.java).houseCard()) }
    }
}
