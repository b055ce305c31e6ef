package com.dalmevio.tangshan.model.vo

/**
 * 关注房源的数量:全部与降价
 */
data class HouseNumVO(var totalSize: Int?, var downSize: Int?)
