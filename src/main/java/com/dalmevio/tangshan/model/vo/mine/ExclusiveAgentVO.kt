package com.dalmevio.tangshan.model.vo.mine

/**
 * 我的经纪人列表项;isEffect 为 true 表示是当前的专属经纪人
 */
data class ExclusiveAgentVO(
    val exclusiveAgentId: Int?,
    val protectAgentName: String?,
    val protectAgentVirNum: String?,
    val protectAgentPortrait: String?,
    val isEffect: Boolean?
)
