package com.dalmevio.tangshan.controller.home.house_card

import com.dalmevio.tangshan.controller.mine.MinePageActivity
import com.shaoxing.zzhf.R

/**
 * 房卡
 */
class HouseCardActivity : MinePageActivity() {
    override val pageTitle = R.string.mine_house_card
}
