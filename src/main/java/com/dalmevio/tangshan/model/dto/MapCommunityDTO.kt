package com.dalmevio.tangshan.model.dto

/**
 * 附近小区查询:以 (latitude, longitude) 为中心 distance 公里内,houseType 为房源类型
 */
data class MapCommunityDTO(val distance: Double, val latitude: Double, val longitude: Double, val houseType: Int)
