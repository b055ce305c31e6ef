/*
 * Declares suspend Retrofit calls for store search, a community's surrounding facilities and the
 * house card. Each call sends one request and returns the reply wrapped in ResultVO.
 */
package app.api

import com.dalmevio.tangshan.model.dto.MapNearbyDTO
import com.dalmevio.tangshan.model.dto.StoreListDTO
import com.dalmevio.tangshan.model.vo.HouseCardVO
import com.dalmevio.tangshan.model.vo.PeripheralSupportingVO
import com.dalmevio.tangshan.model.vo.StoreListVO
import com.galveren.basic_lib.model.ResultVO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 房源相关接口
 */
interface HouseApiService {

    /**
     * The DTO is serialized as the request body, and the results arrive as one StoreListVO.
     */
    @POST("store/search")
    suspend fun searchStoreList(@Body storeListDTO: StoreListDTO): ResultVO<StoreListVO>

    /**
     * 小区周边配套,按配套类型(名称或编号)
     */
    @POST("map/peripheral")
    suspend fun getPeripheralSupporting(@Body dto: MapNearbyDTO): ResultVO<List<PeripheralSupportingVO>>

    /**
     * 房卡:房源套数与类型、户型选项
     */
    @GET("houseCard")
    suspend fun houseCard(): ResultVO<HouseCardVO>
}
