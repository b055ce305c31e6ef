package com.dalmevio.tangshan.views

import android.content.Context
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * 首页下拉刷新头
 */
class HomeCommonClassicsHeader(context: Context) : ClassicsHeader(context)
