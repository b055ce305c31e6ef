package com.dalmevio.tangshan.model.vo

/**
 * 地图上的小区
 */
data class MapCommunityVO(
    val communityId: Int? = null,
    val communityName: String? = null,
    val avgPrice: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)
