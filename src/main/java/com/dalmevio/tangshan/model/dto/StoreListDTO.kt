package com.dalmevio.tangshan.model.dto

/**
 * 门店列表查询:分页与位置
 */
data class StoreListDTO(val pageInfo: PageInfoSequence, val point: QueryPoint)
