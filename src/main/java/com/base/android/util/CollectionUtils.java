/*
 * Emptiness checks that tolerate null: a null collection counts as empty, so isNotEmpty(null) is
 * false.
 */
package com.base.android.util;

import java.util.Collection;

/**
 * 类名:  CollectionUtils
 * 功能:  集合工具
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
