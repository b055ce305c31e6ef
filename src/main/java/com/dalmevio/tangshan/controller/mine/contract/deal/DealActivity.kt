/*
 * Title-only page built on MinePageActivity, with the contract_deal_progress title and no content
 * override.
 */
package com.dalmevio.tangshan.controller.mine.contract.deal

import com.dalmevio.tangshan.controller.mine.MinePageActivity
import com.shaoxing.zzhf.R

/**
 * 交易进度
 */
class DealActivity : MinePageActivity() {
    override val pageTitle = R.string.contract_deal_progress
}
