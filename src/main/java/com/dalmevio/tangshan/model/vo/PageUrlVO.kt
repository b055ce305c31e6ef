/*
 * Response pairing a page address with an access token, both nullable.
 */
package com.dalmevio.tangshan.model.vo

data class PageUrlVO(val url: String?, val accessToken: String?)
