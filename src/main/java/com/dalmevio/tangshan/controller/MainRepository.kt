/*
 * Fetches the ad slots of the current city and wraps the call as LiveData.
 */
package com.dalmevio.tangshan.controller

import androidx.lifecycle.LiveData
import app.api.HomeService
import app.network.ServiceLocator
import app.network.toLiveData
import app.util.CityManager
import com.dalmevio.tangshan.model.vo.AdvertisementVO

/**
 * 首页框架的数据:当前城市的广告位
 */
class MainRepository {
    /**
     * The city is read at call time, so after a city switch only a new call uses the new city.
     */
    fun advertisements(): LiveData<List<AdvertisementVO>> =
        ServiceLocator.create(HomeService::class.java).advertisements(CityManager.getCity().id).toLiveData()
}
