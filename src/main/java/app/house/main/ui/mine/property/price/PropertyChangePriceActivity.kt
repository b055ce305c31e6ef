/*
 * Screen that reads the house id from its intent, binds the view model to the layout and closes
 * once the price is saved.
 */
package app.house.main.ui.mine.property.price

import android.os.Bundle
import app.databinding.PropertyChangePriceBinding
import com.galveren.basic_lib.base.BaseVMActivity
import com.galveren.basic_lib.utils.ToastUtils
import com.shaoxing.zzhf.R

/**
 * 房源调价,extra "houseId"
 */
class PropertyChangePriceActivity : BaseVMActivity<PriceChangeViewModel, PropertyChangePriceBinding>(false) {

    override fun getLayoutId() = R.layout.activity_property_change_price

    override fun viewModelClass() = PriceChangeViewModel::class.java

    override fun initData(bundle: Bundle?) {
        // A missing extra leaves houseId at 0.
        mViewModel.houseId = intent.getIntExtra("houseId", 0)
    }

    override fun initView() {
        mBinding.setViewModel(mViewModel)
        setTitleText(R.string.property_change_price)
    }

    override fun startObserve() {
        // The value is set only in the save request's callback; the screen then shows a toast and
        // closes.
        mViewModel.priceSaved.observe(this) {
            ToastUtils.showToastRes(this, R.string.property_price_saved)
            finish()
        }
    }
}
