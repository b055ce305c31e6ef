package com.dalmevio.tangshan.model.dto.commute

import java.io.Serializable

/**
 * 通勤找房:公司地址 (latitude, longitude, address) 与通勤距离档位 distanceType(1 到 4)
 */
data class CommuteFindHouseDTO(
    val distanceType: Int,
    val latitude: Double,
    val longitude: Double,
    val address: String
) : Serializable
