/*
 * Stand-in for TUIKit's DateTimeUtil (the chat kit's time formatting), with the one member the app
 * calls: a duration in seconds as hours and minutes.
 */
package com.tencent.qcloud.tim.uikit.utils;

public final class DateTimeUtil {

    private DateTimeUtil() {
    }

    /** 2100 seconds give "35分钟", 3900 give "1小时5分钟"; part of a minute counts as a minute. */
    public static String formatMinute(long seconds) {
        long minutes = (seconds + 59) / 60;
        return minutes < 60 ? minutes + "分钟" : minutes / 60 + "小时" + (minutes % 60 == 0 ? "" : minutes % 60 + "分钟");
    }
}
