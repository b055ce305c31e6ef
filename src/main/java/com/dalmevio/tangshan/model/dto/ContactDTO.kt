package com.dalmevio.tangshan.model.dto

/**
 * 联系过的经纪人分页查询
 */
data class ContactDTO(val pageInfo: PageInfo, val query: Query)
