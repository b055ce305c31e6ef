package com.dalmevio.tangshan.controller.house.house_detail

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.dalmevio.tangshan.model.bo.data.HouseDetailCommunity
import com.galveren.basic_lib.utils.ActivityNavigator

/**
 * PENDING (issue 6): the community detail's start method as the first commit writes it, until
 * HouseCommunityDetailActivity.java joins the build. Delete this file then.
 */
class HouseCommunityDetailActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun startToHouseDetail(houseDetailCommunity: HouseDetailCommunity, pageSource: String) {
            val intent = Intent()
            intent.putExtra("houseCommunity", houseDetailCommunity)
            intent.putExtra("pageSource", pageSource)
            ActivityNavigator.getInstance().startActivity(HouseCommunityDetailActivity::class.java, intent)
        }
    }
}
