/*
 * Home screen data: the ad icons, the floating icon and the open-city list are each requested
 * once, when first read, and then reused, while getIcons issues a new request per call.
 */
package app.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.api.HomeService
import app.network.ServiceLocator
import app.network.toLiveData
import app.util.CityManager
import com.dalmevio.tangshan.model.common.IconListButtonItemVO
import com.dalmevio.tangshan.model.common.IconListVO
import com.dalmevio.tangshan.model.vo.CityListVO
import com.dalmevio.tangshan.model.vo.VariableIconVO

/**
 * 首页:功能图标、广告图标、悬浮图标、开通城市,各自在第一次读取时请求
 */
class HomeViewModel : ViewModel() {

    private val service = ServiceLocator.create(HomeService::class.java)

    /**
     * The city id is read when this lazy property is first accessed, so a later city change does
     * not refetch it for this view model.
     */
    val adIcons: LiveData<List<IconListButtonItemVO.IconsBean>?> by lazy {
        service.adIcons(CityManager.getCity().id).toLiveData()
    }

    val variableIcon: LiveData<VariableIconVO?> by lazy {
        service.variableIcon(CityManager.getCity().id).toLiveData()
    }

    val cityList: LiveData<MutableList<CityListVO>?> by lazy {
        service.cityList().toLiveData()
    }

    fun getIcons(type: Int): LiveData<List<IconListVO>> =
        service.icons(type, CityManager.getCity().id).toLiveData()
}
