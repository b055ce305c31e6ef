package com.dalmevio.tangshan.views

import android.content.Context
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * 列表下拉刷新头
 */
class CommonClassicsHeader(context: Context) : ClassicsHeader(context)
