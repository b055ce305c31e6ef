/*
 * Checks that the new price is numeric and sends it with houseId to the change-price endpoint,
 * signalling success through priceSaved.
 */
package app.house.main.ui.mine.property.price

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galveren.basic_lib.base.BaseViewModel
import app.api.MineService
import app.network.ServiceLocator
import app.network.request
import com.galveren.basic_lib.utils.ToastUtils

/**
 * 房源调价:houseId 的新挂牌价(万元)
 */
class PriceChangeViewModel : BaseViewModel() {

    var houseId: Int = 0

    private val saved = MutableLiveData<Boolean>()

    val priceSaved: LiveData<Boolean> = saved

    fun savePrice(price: String) {
        // The input must parse as a number: "85.5" passes, while "" or "abc" shows a toast. The
        // original string, not the parsed value, is what gets sent.
        if (price.toDoubleOrNull() == null) {
            ToastUtils.show("请输入价格")
            return
        }
        ServiceLocator.create(MineService::class.java)
            .changePrice(mapOf("houseId" to houseId.toString(), "price" to price))
            .request { saved.value = true }
    }
}
