/*
 * Sealed, so a when over Success and Error is exhaustive.
 */
package com.galveren.network.client.base

/**
 * 协程接口结果:成功带数据,失败带异常
 */
sealed class BaseResult<T> {
    class Success<T>(var data: T?) : BaseResult<T>()
    class Error<T>(val exception: Exception?) : BaseResult<T>()
}
