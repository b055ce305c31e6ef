/*
 * Holds an order's detail for the comment screen. Coroutines on a main-thread scope call
 * OrderCommentRepository; a Success result updates the detail LiveData, and an Error result shows
 * its message as a toast. A successful submit shows the reply data, then reloads the detail.
 */
package app.mine.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalmevio.tangshan.model.dto.EvaluateOrderDTO
import com.dalmevio.tangshan.model.dto.QueryOrderDetailDTO
import com.dalmevio.tangshan.model.vo.OrderDetailVO
import com.galveren.basic_lib.utils.ToastUtils
import com.galveren.network.client.base.BaseResult
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 订单评价:读取订单详情,提交评价后重新读取
 */
class OrderCommentViewModel : ViewModel() {

    /**
     * MainScope runs on the main dispatcher, so detail.value can be set directly; onCleared
     * cancels the scope, which drops any request still running.
     */
    private val scope = MainScope()

    private val repository = OrderCommentRepository()

    private val detail = MutableLiveData<OrderDetailVO>()

    val orderDetail: LiveData<OrderDetailVO> = detail

    fun loadDetail(orderCode: String?, orderType: Int) {
        scope.launch {
            when (val result = repository.fetchOrderDetail(QueryOrderDetailDTO(orderCode, orderType))) {
                is BaseResult.Success -> detail.value = result.data
                is BaseResult.Error -> ToastUtils.show(result.exception?.message)
            }
        }
    }

    fun submit(orderCode: String?, orderType: Int, score: Int, content: String) {
        scope.launch {
            // orderType is not part of the evaluation sent; it is carried only for the follow-up
            // loadDetail.
            when (val result = repository.submitEvaluation(EvaluateOrderDTO(orderCode, score, content))) {
                is BaseResult.Success -> {
                    ToastUtils.show(result.data)
                    loadDetail(orderCode, orderType)
                }
                is BaseResult.Error -> ToastUtils.show(result.exception?.message)
            }
        }
    }

    override fun onCleared() {
        scope.cancel()
    }
}
