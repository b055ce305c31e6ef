package com.dalmevio.tangshan.model.dto

/**
 * 设置、更换专属经纪人:经纪人 id、虚拟号、用户手机号、来源
 */
data class AgentDTO(
    val agentId: Int?,
    val virtualNumber: String?,
    val phone: String?,
    val type: Int? = null
)
