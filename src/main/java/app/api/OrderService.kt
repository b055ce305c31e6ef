/*
 * Declares suspend Retrofit calls that fetch an order's detail and submit its evaluation.
 */
package app.api

import com.dalmevio.tangshan.model.dto.EvaluateOrderDTO
import com.dalmevio.tangshan.model.dto.QueryOrderDetailDTO
import com.dalmevio.tangshan.model.vo.OrderDetailVO
import com.galveren.basic_lib.model.ResultVO
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 订单详情与评价
 */
interface OrderService {

    @POST("order/detail")
    suspend fun getOrderDetail(@Body queryOrderDetailDTO: QueryOrderDetailDTO?): ResultVO<OrderDetailVO>

    /**
     * Posts the evaluation DTO, and the reply is a string inside ResultVO.
     */
    @POST("order/evaluate")
    suspend fun evaluateOrder(@Body evaluateOrderDTO: EvaluateOrderDTO?): ResultVO<String>
}
