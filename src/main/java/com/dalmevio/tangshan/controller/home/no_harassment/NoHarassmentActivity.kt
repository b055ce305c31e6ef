/*
 * A MinePageActivity screen that differs only by its title, the no-harassment string.
 */
package com.dalmevio.tangshan.controller.home.no_harassment

import com.dalmevio.tangshan.controller.mine.MinePageActivity
import com.shaoxing.zzhf.R

/**
 * 请勿扰设置
 */
class NoHarassmentActivity : MinePageActivity() {
    override val pageTitle = R.string.no_harassment
}
