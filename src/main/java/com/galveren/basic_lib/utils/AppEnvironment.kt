/*
 * Holds only the key string, not the setting itself, and val keeps it read-only.
 */
package com.galveren.basic_lib.utils

/**
 * 接口环境:apiKey 下保存是否使用正式环境
 */
object AppEnvironment {
    val apiKey = "api_release"
}
