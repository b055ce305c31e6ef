/*
 * Title-only page built on MinePageActivity, with the mine_coupon title and no content override.
 */
package com.dalmevio.tangshan.controller.mine.coupon

import com.dalmevio.tangshan.controller.mine.MinePageActivity
import com.shaoxing.zzhf.R

/**
 * 我的优惠券
 */
class CouponActivity : MinePageActivity() {
    override val pageTitle = R.string.mine_coupon
}
