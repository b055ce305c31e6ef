/*
 * Shows the phone number stored under the "phone" preference key as the text of the user info
 * page.
 */
package com.dalmevio.tangshan.controller.mine.user_info

import com.dalmevio.tangshan.controller.mine.MinePageActivity
import com.galveren.basic_lib.utils.PreferenceUtils
import com.shaoxing.zzhf.R

/**
 * 个人资料:登录的手机号
 */
class UserInfoActivity : MinePageActivity() {

    override val pageTitle = R.string.mine_user_info

    override fun content(): CharSequence = PreferenceUtils.getString("phone")
}
