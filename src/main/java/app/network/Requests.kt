/*
 * Runs a ResultVO request through the app's network transformer, passes a handled reply's data to
 * onData, and passes an error's message to onError.
 */
package app.network

import app.network.api.AppApi
import app.network.error.ExceptionHandler
import app.network.observer.BaseObserver
import com.galveren.basic_lib.model.ResultVO
import io.reactivex.Observable

/**
 * 请求接口:成功把 data 交给 onData;失败(ExceptionHandler 已提示)把提示文字交给 onError
 */
fun <T> Observable<ResultVO<T>>.request(onError: (String?) -> Unit = {}, onData: (T?) -> Unit) {
    compose(AppApi.getInstance().networkTransformer<ResultVO<T>>())
        .subscribe(object : BaseObserver<ResultVO<T>>() {
            override fun handleResult(result: ResultVO<T>) {
                onData(result.data)
            }

            override fun onError(e: Throwable) {
                // An ApiException's message is used when the error is one; otherwise the
                // throwable's own message is used, and onError does nothing by default.
                onError((e as? ExceptionHandler.ApiException)?.message ?: e.message)
            }
        })
}
