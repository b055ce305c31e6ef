package com.dalmevio.tangshan.model.vo

/**
 * 学校类型筛选项
 */
data class MapSchoolVO(val name: String)
