package com.dalmevio.tangshan.model.dto

/**
 * 订单评价:星级与内容
 */
data class EvaluateOrderDTO(val orderCode: String?, val score: Int, val content: String?)
