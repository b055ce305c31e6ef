package com.dalmevio.tangshan.model.dto

/**
 * 分页:第 pageNum 页,每页 pageSize 条
 */
data class PageInfoSequence(val pageNum: Int, val pageSize: Int)
