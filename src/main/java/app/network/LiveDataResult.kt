package app.network

import androidx.lifecycle.LiveData
import com.galveren.basic_lib.model.ResultVO
import io.reactivex.Observable

/**
 * 请求接口,成功的 data 交给返回的 LiveData;失败由 ExceptionHandler 提示,LiveData 不变
 */
fun <T> Observable<ResultVO<T>>.toLiveData(): LiveData<T> = DataRequests.request(this)
