/*
 * Response for ad slots, each with a nested image list.
 */
package com.dalmevio.tangshan.model.vo

/**
 * 广告位:siteId 为广告位置,imageList 为其图片
 */
data class AdvertisementVO(
    var siteId: Int,
    var title: String?,
    var skipUrl: String?,
    var imageList: List<ImageVO>
) {
    /**
     * One image; id and sort may be null, imgUrl and needLogin not.
     */
    data class ImageVO(
        var imgUrl: String,
        var id: Int?,
        var sort: Int?,
        var needLogin: Boolean
    )
}
