package com.dalmevio.tangshan.model.vo.commute

import java.io.Serializable

/**
 * 通勤找房的地址
 */
data class CommuteSearchVO(
    val name: String? = null,
    val address: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) : Serializable
