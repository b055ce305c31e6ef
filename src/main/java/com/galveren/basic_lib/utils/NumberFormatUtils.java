package com.galveren.basic_lib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 类名:  NumberFormatUtils
 * 功能:  数字显示
 */
public final class NumberFormatUtils {

    private NumberFormatUtils() {
    }

    /**
     * 去掉末尾的 0:89.50 显示 89.5,120.0 显示 120;null 显示空
     */
    public static String formatNumber(Double number) {
        if (number == null) {
            return "";
        }
        return BigDecimal.valueOf(number).stripTrailingZeros().toPlainString();
    }

    /**
     * 保留 scale 位小数(四舍五入):89.5 保留 2 位显示 89.50
     */
    public static String format(Double number, int scale) {
        return BigDecimal.valueOf(number).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
