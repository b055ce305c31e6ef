package com.dalmevio.tangshan.model.dto

/**
 * 查小区(id)周边配套:房源类型、配套类型名称或编号
 */
class MapNearbyDTO(val bookmarkType: Int?, val id: Int?, val type: String?, val typeNumber: String?)
