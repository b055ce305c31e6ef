/*
 * Paging request with page number, page size and an optional ordering string.
 */
package com.dalmevio.tangshan.model.dto

data class PageInfo(val pageNum: Int, val pageSize: Int, val orderBy: String?)
