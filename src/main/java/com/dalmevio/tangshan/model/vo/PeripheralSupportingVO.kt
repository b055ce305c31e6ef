package com.dalmevio.tangshan.model.vo

/**
 * 小区周边配套(学校、医院、餐饮……),distance 为到小区的米数
 */
data class PeripheralSupportingVO(
    val name: String? = null,
    val address: String? = null,
    val distance: Int? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)
