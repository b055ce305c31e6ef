/*
 * Provides the current city's ads to the activity. The repository and the LiveData are both
 * created on first access and reused, so the city is fixed at that moment.
 */
package com.dalmevio.tangshan.controller

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dalmevio.tangshan.model.vo.AdvertisementVO

class MainViewModel : ViewModel() {

    private val mainRepository by lazy { MainRepository() }

    val advertisements: LiveData<List<AdvertisementVO>> by lazy { mainRepository.advertisements() }
}
