package com.dalmevio.tangshan.model.dto

/**
 * 中心点与半径(公里)
 */
data class QueryPoint(val distance: Double, val latitude: Double?, val longitude: Double?)
