/*
 * Exposes two MineService reads as LiveData: the update check for a version code and the user's
 * houses page.
 */
package app.mine.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.api.MineService
import app.network.ServiceLocator
import app.network.toLiveData
import com.dalmevio.tangshan.model.vo.CheckUpdateVO
import com.dalmevio.tangshan.model.vo.MineHouseListVO
import com.galveren.basic_lib.model.PageResultVO

/**
 * 设置页的检查更新,我的页的房产
 */
class SettingViewModel : ViewModel() {

    /**
     * 比 versionCode 新的版本,没有时为 null
     */
    fun checkUpdate(versionCode: Int): LiveData<CheckUpdateVO> =
        ServiceLocator.create(MineService::class.java).checkUpdate(versionCode).toLiveData()

    /**
     * Nothing is cached, so each call issues a new request and returns a new LiveData that callers
     * must observe.
     */
    fun pageResult(): LiveData<PageResultVO<List<MineHouseListVO>>> =
        ServiceLocator.create(MineService::class.java).mineHouses().toLiveData()
}
