/*
 * Agent search page with a search history and hot tags. Every search path goes through search: the
 * search icon, the keyboard search key, a history row and a hot tag. search moves the keyword to
 * the front of the stored history, keeps ten entries, redraws the list and opens the agent list.
 * History lives in preferences under one key as an ArrayList and is reread on every redraw. The
 * header info and the hot tags come from a single request in onCreate.
 */
package com.dalmevio.tangshan.controller.home.agent_search

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.MineService
import app.databinding.ActivityAgentSearchBinding
import app.network.api.AppApi
import app.network.request
import app.shortcut.PrefKeys
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galveren.basic_lib.utils.PreferenceUtils
import com.galveren.basic_lib.utils.ext.setVisible
import com.shaoxing.zzhf.R

/**
 * 找经纪人:搜索历史(存在偏好里,最多10条,最近的在前)与服务端的热门标签;搜索打开经纪人列表
 */
class AgentSearchActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAgentSearchBinding

    /**
     * Each history row is the row view itself, used as a TextView.
     */
    private val historyAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_history) {
        override fun convert(holder: BaseViewHolder, item: String) {
            (holder.itemView as TextView).text = item
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_agent_search)
        binding.backIcon.setOnClickListener { finish() }
        // Typed text is trimmed, so input made only of spaces becomes empty and search ignores it.
        binding.searchIcon.setOnClickListener { search(binding.searchInput.text.toString().trim()) }
        binding.searchInput.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(view.text.toString().trim())
            // Returns true only for the search action, so other keyboard actions keep their
            // default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        binding.clearIcon.setOnClickListener {
            // Storing null wipes the history; showHistory then reads null, shows an empty list and
            // reveals the empty text.
            PreferenceUtils.put(PrefKeys.SEARCH_AGENT, null)
            showHistory()
        }
        binding.historyList.layoutManager = LinearLayoutManager(this)
        binding.historyList.adapter = historyAdapter
        historyAdapter.setOnItemClickListener { _, _, position -> search(historyAdapter.getItem(position)) }
        showHistory()
        AppApi.getInstance().createService(MineService::class.java).agentSearchInfo().request { info ->
            binding.searchInfo = info
            // orEmpty turns a null response or a null tag list into no tags, which hides the hot
            // heading.
            showHotTags(info?.hotTags.orEmpty())
        }
    }

    private fun showHistory() {
        @Suppress("UNCHECKED_CAST")
        val history = PreferenceUtils.get(PrefKeys.SEARCH_AGENT) as ArrayList<String>? ?: ArrayList()
        historyAdapter.setNewInstance(history)
        // The empty hint is shown only when there is no history.
        binding.emptyText.setVisible(history.isEmpty())
    }

    private fun showHotTags(tags: List<String>) {
        binding.hotText.setVisible(tags.isNotEmpty())
        // Old tags are removed first so a repeated call does not duplicate them.
        binding.tagFlow.removeAllViews()
        for (tag in tags) {
            // Tags reuse the history row layout, inflated unattached so addView attaches each one
            // once.
            val tagView = layoutInflater.inflate(R.layout.item_history, binding.tagFlow, false) as TextView
            tagView.text = tag
            tagView.setOnClickListener { search(tag) }
            binding.tagFlow.addView(tagView)
        }
    }

    private fun search(keyword: String) {
        // History rows and tags are not trimmed here, but an empty keyword is still ignored.
        if (keyword.isEmpty()) return
        @Suppress("UNCHECKED_CAST")
        val history = PreferenceUtils.get(PrefKeys.SEARCH_AGENT) as ArrayList<String>? ?: ArrayList()
        // remove followed by insertion at 0 removes duplicates: with history b, a, c, searching a
        // gives a, b, c.
        history.remove(keyword)
        history.add(0, keyword)
        // Keeps the newest ten, so an eleventh distinct keyword drops the oldest. take returns a
        // List, which is copied into an ArrayList to match the cast used when reading.
        PreferenceUtils.put(PrefKeys.SEARCH_AGENT, ArrayList(history.take(10)))
        showHistory()
        startActivity(Intent(this, AgentListActivity::class.java).putExtra("keyword", keyword))
    }
}
