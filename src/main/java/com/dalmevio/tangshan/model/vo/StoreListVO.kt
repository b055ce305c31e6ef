/*
 * Paged store response: a total count and this page's stores.
 */
package com.dalmevio.tangshan.model.vo

/**
 * 门店分页结果
 */
data class StoreListVO(val totalSize: Int?, val data: List<Store>?) {
    data class Store(val id: Int?, val name: String?, val address: String?, val phone: String?, val distance: Double?)
}
