/*
 * Filter entry pairing display text with an optional string code.
 */
package com.dalmevio.tangshan.model.vo

/**
 * 筛选面板的一项:显示的文字与它的编码(排序编码,或小区 id)
 */
class HouseOrderVO(val content: String?, val code: String? = null) {

    /**
     * Converts an int id to its string form, for example 12 to "12".
     */
    constructor(content: String?, id: Int) : this(content, id.toString())
}
