package com.dalmevio.tangshan.model.vo

/**
 * 门店
 */
data class SToreData(
    val storeId: Int? = null,
    val storeName: String? = null,
    val address: String? = null,
    val phone: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)
