package com.dalmevio.tangshan.model.vo

/**
 * 订单详情;已评价时带 score 与 comment
 */
data class OrderDetailVO(
    val orderCode: String?,
    val title: String?,
    val agentName: String?,
    val score: Int?,
    val comment: String?
)
