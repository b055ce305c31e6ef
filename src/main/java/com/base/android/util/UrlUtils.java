/*
 * Checks URL schemes and appends encoded query parameters to a URL.
 */
package com.base.android.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 类名:  UrlUtils
 * 功能:  网址工具
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    public static boolean isValidUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * 在 url 后按 params 的顺序拼接 key=value(UTF-8 编码),用 & 分隔
     */
    public static String buildQueryUrl(String url, Map<String, String> params) throws UnsupportedEncodingException {
        // Appends directly after url, so the caller supplies the ? or &. For example, a? with x
        // set to "1 2" gives a?x=1+2, and empty params return url unchanged.
        StringBuilder builder = new StringBuilder(url);
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!first) {
                builder.append('&');
            }
            // Only values are encoded, and keys are inserted as given.
            builder.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            first = false;
        }
        return builder.toString();
    }

    public static boolean isNotEmpty(String url) {
        return url != null && !url.isEmpty();
    }
}
