/*
 * Shows the account page text. If the "bundle" extra has hasIdCard set to true, its idCard string
 * is shown; otherwise the page shows contract_no_id_card.
 */
package com.dalmevio.tangshan.controller.mine.contract.account

import com.dalmevio.tangshan.controller.mine.MinePageActivity
import com.shaoxing.zzhf.R

/**
 * 我的账户:extra "bundle" 带 hasIdCard 与 idCard(姓名  身份证号)
 */
class MyAccountActivity : MinePageActivity() {

    override val pageTitle = R.string.contract_my_account

    override fun content(): CharSequence {
        val bundle = intent.getBundleExtra("bundle")
        // A missing bundle counts as having no ID card, and a missing idCard value shows as empty
        // text.
        return if (bundle?.getBoolean("hasIdCard") == true) bundle.getString("idCard").orEmpty() else getString(R.string.contract_no_id_card)
    }
}
