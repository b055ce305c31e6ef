package com.dalmevio.tangshan.controller.mine.look_manage

import com.dalmevio.tangshan.controller.mine.MinePageActivity
import com.shaoxing.zzhf.R

/**
 * 看房记录
 */
class LookManageActivity : MinePageActivity() {
    override val pageTitle = R.string.mine_look
}
