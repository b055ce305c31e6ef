package com.dalmevio.tangshan.model.vo.mine.integral

/**
 * 积分任务;status 为 "去完成"、"已完成" 或其它(未领取)
 */
data class TaskItemVO(
    val id: Int?,
    val iconImg: String?,
    val title: String?,
    val score: Int?,
    val description: String?,
    val detail: String?,
    val status: String?
)
