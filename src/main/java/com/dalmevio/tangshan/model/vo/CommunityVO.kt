package com.dalmevio.tangshan.model.vo

import java.io.Serializable

/**
 * 小区(搜索记录也按小区保存)
 */
data class CommunityVO(var communityId: Int?, var communityName: String) : Serializable
