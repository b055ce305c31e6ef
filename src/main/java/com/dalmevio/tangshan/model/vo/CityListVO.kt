package com.dalmevio.tangshan.model.vo

import java.io.Serializable

/**
 * 开通城市;url 不为空时点击打开该链接
 */
data class CityListVO(
    var id: Int?,
    var cityCode: String?,
    var cityName: String?,
    var url: String?
) : Serializable
