/*
 * Runs a store list search by sending the caller's StoreListDTO unchanged to the house API
 * service. safeApiCall and executeResponse wrap the reply in a BaseResult.
 */
package app.house.detail.store

import app.api.HouseApiService
import app.network.ServiceLocator
import com.galveren.network.client.base.BaseRepository
import com.galveren.network.client.base.BaseResult
import com.dalmevio.tangshan.model.dto.StoreListDTO
import com.dalmevio.tangshan.model.vo.StoreListVO

class StoreListRepository : BaseRepository() {
    suspend fun searchStoreList(storeListDTO: StoreListDTO): BaseResult<StoreListVO> {
        return safeApiCall {
            val api = ServiceLocator.create(HouseApiService::class.java)
            executeResponse(api.searchStoreList(storeListDTO))
        }
    }
}
