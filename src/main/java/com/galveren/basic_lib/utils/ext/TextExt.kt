package com.galveren.basic_lib.utils.ext

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 保留 digits 位小数,去掉末尾的 0;null 为空串
 */
fun Number?.format(digits: Int): String =
    this?.let { BigDecimal(it.toString()).setScale(digits, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() } ?: ""

/**
 * 把非空的各段用 separator 连起来
 */
fun join(vararg parts: String?, separator: String = " | "): String =
    parts.filter { !it.isNullOrEmpty() }.joinToString(separator)
