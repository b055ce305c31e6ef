package app.api

import com.dalmevio.tangshan.model.dto.MapNearbyDTO
import com.dalmevio.tangshan.model.vo.PeripheralSupportingVO
import com.galveren.basic_lib.model.ResultVO
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 房源详情的协程接口
 */
interface HouseApiService {

    /**
     * 小区周边配套,按配套类型(名称或编号)
     */
    @POST("map/peripheral")
    suspend fun getPeripheralSupporting(@Body dto: MapNearbyDTO): ResultVO<List<PeripheralSupportingVO>>
}
