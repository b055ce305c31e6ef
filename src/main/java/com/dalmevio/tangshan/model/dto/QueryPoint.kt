package com.dalmevio.tangshan.model.dto

/**
 * 以 (latitude, longitude) 为中心 distance 公里内;没有位置时不限范围
 */
data class QueryPoint(val distance: Double, val latitude: Double?, val longitude: Double?)
