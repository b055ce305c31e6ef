package com.dalmevio.tangshan.model.vo

/**
 * 首页悬浮图标;addrType 2 为网页
 */
data class VariableIconVO(
    var isHide: Boolean?,
    var siteIcon: String?,
    var addrType: Int,
    var isLogin: Boolean?,
    var addrWeb: String?,
    var desc: String?
)
