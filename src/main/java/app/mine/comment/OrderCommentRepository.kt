/*
 * Wraps two order API calls: fetching an order's detail and submitting an evaluation. Each call
 * gets an OrderService from ServiceLocator, passes the response through executeResponse, and runs
 * inside safeApiCall, which returns a BaseResult.
 */
package app.mine.comment

import app.api.OrderService
import app.network.ServiceLocator
import com.galveren.network.client.base.BaseRepository
import com.galveren.network.client.base.BaseResult
import com.dalmevio.tangshan.model.dto.EvaluateOrderDTO
import com.dalmevio.tangshan.model.dto.QueryOrderDetailDTO
import com.dalmevio.tangshan.model.vo.OrderDetailVO

class OrderCommentRepository : BaseRepository() {
    suspend fun fetchOrderDetail(queryOrderDetailDTO: QueryOrderDetailDTO?): BaseResult<OrderDetailVO> {
        return safeApiCall {
            executeResponse(
                ServiceLocator.create(OrderService::class.java)
                    .getOrderDetail(queryOrderDetailDTO)
            )
        }
    }

    /**
     * The DTO is passed to evaluateOrder as given, even when it is null.
     */
    suspend fun submitEvaluation(evaluateOrderDTO: EvaluateOrderDTO?): BaseResult<String> {
        return safeApiCall {
            executeResponse(
                ServiceLocator.create(OrderService::class.java)
                    .evaluateOrder(evaluateOrderDTO)
            )
        }
    }
}
