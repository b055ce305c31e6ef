package com.dalmevio.tangshan.model.vo

/**
 * 房卡:房源套数,房源类型与户型(室)的选项
 */
data class HouseCardVO(val houseNum: Int, val types: List<String>?, val rooms: List<String>?)
