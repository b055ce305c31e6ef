/*
 * Searches agents by the keyword extra and shows every result in the list. The first result also
 * fills the header with a portrait, name and phone. The request runs once in onCreate. A null
 * result or an empty list leaves the header as laid out.
 */
package com.dalmevio.tangshan.controller.home.agent_search

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.MineService
import app.databinding.ActivityAgentListBinding
import app.network.api.AppApi
import app.network.request
import com.dalmevio.tangshan.controller.mine.agent.AgentRecyclerAdapter
import com.galveren.basic_lib.utils.ImageLoader
import com.shaoxing.zzhf.R

/**
 * 经纪人列表:按关键词(extra "keyword")搜到的经纪人,最匹配的一位在头部(头像、姓名、电话)
 */
class AgentListActivity : AppCompatActivity() {

    private val adapter = AgentRecyclerAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityAgentListBinding = DataBindingUtil.setContentView(this, R.layout.activity_agent_list)
        binding.recyclerAgents.layoutManager = LinearLayoutManager(this)
        binding.recyclerAgents.adapter = adapter
        // The keyword is sent as it arrived; AgentSearchActivity passes a trimmed, non-empty one.
        AppApi.getInstance().createService(MineService::class.java).searchAgents(intent.getStringExtra("keyword")).request { agents ->
            adapter.setNewInstance(agents?.toMutableList())
            // Only the first result fills the header, and the list still shows all of them.
            agents?.firstOrNull()?.let {
                ImageLoader.load(this, it.protectAgentPortrait, binding.imageAgentAvatar, R.drawable.ic_default_circle_head)
                binding.textAgentName.text = it.protectAgentName
                binding.textAgentPhone.text = it.protectAgentVirNum
            }
        }
    }
}
