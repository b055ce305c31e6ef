package com.dalmevio.tangshan.model.dto

/**
 * 以 (latitude, longitude) 为中心 distance 公里内
 */
data class QueryPoint(val distance: Double, val latitude: Double, val longitude: Double)
