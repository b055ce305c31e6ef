package com.dalmevio.tangshan.model.vo

/**
 * 菜单图标:图片资源与名称
 */
data class IconItem(val icon: Int, val name: String)
