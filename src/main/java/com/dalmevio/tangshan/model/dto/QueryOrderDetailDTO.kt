/*
 * Looks up one order's details by its code and type, both nullable.
 */
package com.dalmevio.tangshan.model.dto

data class QueryOrderDetailDTO(val orderCode: String?, val orderType: Int?)
