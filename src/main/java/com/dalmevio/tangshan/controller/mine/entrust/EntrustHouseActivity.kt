/*
 * Shows entrust page text chosen by the houseTypeCode extra. A value of 1004 picks the rent text.
 * Any other value, or a missing extra read as 0, picks the sale text.
 */
package com.dalmevio.tangshan.controller.mine.entrust

import com.dalmevio.tangshan.controller.mine.MinePageActivity
import com.shaoxing.zzhf.R

/**
 * 委托房源:extra "houseTypeCode" 1003 卖房,1004 出租
 */
class EntrustHouseActivity : MinePageActivity() {

    override val pageTitle = R.string.mine_entrust

    override fun content(): CharSequence =
        getString(if (intent.getIntExtra("houseTypeCode", 0) == 1004) R.string.mine_entrust_rent else R.string.mine_entrust_sale)
}
