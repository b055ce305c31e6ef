package com.dalmevio.tangshan.model.dto

data class PageInfoSequence(val pageNum: Int, val pageSize: Int)
