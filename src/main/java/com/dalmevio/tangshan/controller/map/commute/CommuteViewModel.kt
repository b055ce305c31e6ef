/*
 * Holds two observable selections for commute house search, an address string and an integer
 * distance type, which views can share through this view model.
 */
package com.dalmevio.tangshan.controller.map.commute

import androidx.lifecycle.MutableLiveData
import com.galveren.basic_lib.base.BaseViewModel

/**
 * 通勤找房:选定的公司地址与通勤距离档位
 */
class CommuteViewModel : BaseViewModel() {

    val address = MutableLiveData<String>()

    val distanceType = MutableLiveData<Int>()
}
