/*
 * Single-field query whose only criterion is a nullable phone number.
 */
package com.dalmevio.tangshan.model.dto

data class Query(val phone: String?)
