package com.dalmevio.tangshan.model.dto

/**
 * 一键登录:设备号、运营商 token、渠道
 */
data class OneClickLoginDTO(val androidId: String, val token: String?, val channel: String?)
