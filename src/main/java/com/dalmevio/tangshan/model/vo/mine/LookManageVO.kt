package com.dalmevio.tangshan.model.vo.mine

/**
 * 看房记录:一套房源最近一次看房的时间与状态,共看过几次
 */
data class LookManageVO(
    val houseName: String?,
    val status: String?,
    val lookTime: String?,
    val address: String?,
    val price: String?,
    val lookNum: Int
)
