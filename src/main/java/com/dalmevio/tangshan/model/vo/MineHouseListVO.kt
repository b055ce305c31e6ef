package com.dalmevio.tangshan.model.vo

/**
 * 我的房产(已成交的房源)
 */
data class MineHouseListVO(
    val eallId: Int?,
    val coverImgUrl: String?,
    val houseType: String?,
    val community: String?,
    val area: Double?,
    val direction: String?,
    val floorLayer: String?,
    val district: String?,
    val creatTime: String?,
    val price: Double?,
    val priceUnit: String?
)
