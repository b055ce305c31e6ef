package com.dalmevio.tangshan.model.vo

/**
 * 联系过的经纪人:propertyPhone 为拨打的号码,phone 为经纪人手机号
 */
data class ContactListVO(
    val propertyId: Int?,
    val propertyName: String?,
    val propertyPhone: String?,
    val phone: String?,
    val portrait: String?,
    val contactTime: String?,
    val isExclusive: Boolean?
)
