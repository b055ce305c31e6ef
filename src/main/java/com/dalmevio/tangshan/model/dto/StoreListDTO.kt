package com.dalmevio.tangshan.model.dto

/**
 * 门店查询:分页与中心点(distance 公里内)
 */
data class StoreListDTO(val pageInfo: PageInfoSequence, val query: QueryPoint)
