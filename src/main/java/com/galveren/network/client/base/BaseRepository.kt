/*
 * Wraps suspend API calls so that failures come back as BaseResult.Error values instead of thrown
 * exceptions.
 */
package com.galveren.network.client.base

import com.app.base.constant.ResultCode
import com.galveren.basic_lib.model.ResultVO

/**
 * 协程仓库基类:请求异常与接口失败都转为 BaseResult.Error
 */
open class BaseRepository {

    suspend fun <T> safeApiCall(call: suspend () -> BaseResult<T>): BaseResult<T> {
        return try {
            call()
        } catch (e: Exception) {
            BaseResult.Error(e)
        }
    }

    fun <T> executeResponse(response: ResultVO<T>): BaseResult<T> {
        // The result is Success only when statusCode equals ResultCode.OK's code, and its data may
        // still be null. Any other code becomes an Error carrying the server message.
        return if (ResultCode.OK.code == response.statusCode) {
            BaseResult.Success(response.data)
        } else {
            BaseResult.Error(Exception(response.message))
        }
    }
}
