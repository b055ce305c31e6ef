package com.dalmevio.tangshan.model.vo

/**
 * 新版本信息;没有新版本时接口返回 null
 */
data class CheckUpdateVO(
    val versionCode: Int?,
    val versionName: String?,
    val content: String?,
    val downloadUrl: String?
)
