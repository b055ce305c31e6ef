/*
 * Requests peripheral supporting items for a location by packing the arguments into a MapNearbyDTO
 * and sending it through the house API service. safeApiCall wraps the request, and executeResponse
 * turns the reply into a BaseResult.
 */
package app.house.consult.map

import app.api.HouseApiService
import app.network.ServiceLocator
import com.galveren.network.client.base.BaseRepository
import com.galveren.network.client.base.BaseResult
import com.dalmevio.tangshan.model.dto.MapNearbyDTO
import com.dalmevio.tangshan.model.vo.PeripheralSupportingVO

class MapDetailRepository : BaseRepository() {
    /**
     * Nulls are passed to the DTO unchanged, and typeNumber is null when the caller leaves it out.
     */
    suspend fun peripheralSupporting(id: Int?, type: String?, bookmarkType: Int?, typeNumber: String? = null): BaseResult<List<PeripheralSupportingVO>> {
        return safeApiCall {
            val api = ServiceLocator.create(HouseApiService::class.java)
            // The DTO takes the bookmark type first, then id, type and type number
            val dto = MapNearbyDTO(
                bookmarkType,
                id,
                type,
                typeNumber
            )
            executeResponse(api.getPeripheralSupporting(dto))
        }
    }
}
