package com.dalmevio.tangshan.model.bo

/**
 * 首页弹窗广告:标题、跳转地址、图片
 */
data class AdLocalBO(val title: String?, val skipUrl: String?, val imgUrl: String)
