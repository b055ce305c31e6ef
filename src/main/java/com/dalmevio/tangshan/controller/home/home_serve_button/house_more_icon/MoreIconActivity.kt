/*
 * A MinePageActivity screen that changes nothing but its title, set to the more-icons string.
 */
package com.dalmevio.tangshan.controller.home.home_serve_button.house_more_icon

import com.dalmevio.tangshan.controller.mine.MinePageActivity
import com.shaoxing.zzhf.R

/**
 * 首页更多功能
 */
class MoreIconActivity : MinePageActivity() {
    override val pageTitle = R.string.home_more_icons
}
