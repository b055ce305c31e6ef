package com.dalmevio.tangshan.model.vo

/**
 * 一种排序:显示的文字与查询用的编码
 */
data class HouseSortVO(var value: String?, var code: String?)
