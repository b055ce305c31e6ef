package com.dalmevio.tangshan.controller.home.agent_search

import com.dalmevio.tangshan.controller.mine.MinePageActivity
import com.shaoxing.zzhf.R

/**
 * 找经纪人
 */
class AgentSearchActivity : MinePageActivity() {
    override val pageTitle = R.string.agent_search
}
