/*
 * Lets the user pick a commute address, either from search results in a RecyclerView or from past
 * picks shown as tappable tags in a FlowLayout. Past picks are a list of CommuteSearchVO stored
 * under the preference key "commuteRentHouse", newest first. The chosen item is also stored under
 * "commuteRentAddress" before the screen returns RESULT_OK and finishes. startObserve reacts to
 * the view model's uiState by filling or hiding the result list, clearing history or refreshing
 * the tags.
 */
package com.dalmevio.tangshan.controller.map.commute_search

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galveren.basic_lib.base.BaseVMActivity
import com.dalmevio.tangshan.R
import com.dalmevio.tangshan.model.vo.commute.CommuteSearchVO
import com.dalmevio.tangshan.views.FlowLayout

import com.base.android.util.DensityUtils
import com.galveren.basic_lib.utils.PreferenceUtils
import com.galveren.basic_lib.utils.ext.gone

import com.dalmevio.tangshan.databinding.ActivityCommuteSearchBinding

/**
 *  地图搜索
 */
class CommuteSearchActivity : BaseVMActivity<CommuteSearchViewModel, ActivityCommuteSearchBinding>() {

    private val searchAdapter: CommuteSearchAdapter by lazy { CommuteSearchAdapter() }
    private var inflater: LayoutInflater? = null
    private lateinit var emptyView: View
    private lateinit var tvHeader: TextView


    override fun getLayoutId(): Int = R.layout.activity_commute_search

    private fun isHistoryData() = PreferenceUtils.get("commuteRentHouse") != null

    /**
     * Moves vo to the front of history. An equal entry is removed first; otherwise the list is
     * trimmed so it holds at most 10 after the insert. With 12 stored, the loop runs for i = 12,
     * 11, 10 and removes indexes 11, 10 and 9, leaving 9, so adding vo gives 10. With 9 or fewer
     * stored, the range is empty and nothing is removed.
     */
    private fun saveHistoryData(vo: CommuteSearchVO) {
        var sList = arrayListOf<CommuteSearchVO>()
        if (PreferenceUtils.get("commuteRentHouse") != null) {
          // The cast assumes the stored value is an ArrayList of CommuteSearchVO.
          sList =  PreferenceUtils.get("commuteRentHouse") as ArrayList<CommuteSearchVO>
        }
        val indexOf = sList.indexOf(vo)
        if(indexOf != -1){
            sList.removeAt(indexOf)
        }else{
            // 只保留最近的记录，加入新记录后最多10条
            for (i in sList.size downTo  10){
                sList.removeAt(i - 1)
            }

        }
        sList.add(0, vo)
        PreferenceUtils.put("commuteRentHouse", sList)

    }

    /**
     * Rebuilds every tag from the list. Tags are inflated with the inflater set in initView.
     */
    private fun setHistoryData(list: ArrayList<CommuteSearchVO>) {
        findViewById<FlowLayout>(R.id.LvHistory).removeAllViews()
        list.forEach { search ->
            val textView = inflater?.inflate(R.layout.item_history, findViewById<FlowLayout>(R.id.LvHistory), false) as TextView
            textView.text = search.name
            findViewById<FlowLayout>(R.id.LvHistory).addView(textView)
            // Tapping a tag selects that entry the same way a search result does: it goes to the
            // front of history and becomes the stored address.
            textView.setOnClickListener {
                mViewModel.historyVisible.value = false
                saveHistoryData(search)
                loadHistoryData()
                PreferenceUtils.put("commuteRentAddress", search)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    }

    private fun loadHistoryData() {
        if (PreferenceUtils.get("commuteRentHouse") != null) {
            setHistoryData(PreferenceUtils.get("commuteRentHouse") as ArrayList<CommuteSearchVO>)
        }
    }

    private fun clearHistoryData() {
        // Once null is stored, isHistoryData returns false and loadHistoryData skips rebuilding
        // the tags.
        PreferenceUtils.put("commuteRentHouse", null)

    }

    /**
     * Shows the history tags only when a list is stored, and sets the visibility flag to match.
     */
    override fun initData(bundle: Bundle?) {
        if (PreferenceUtils.get("commuteRentHouse") != null) {
            setHistoryData(PreferenceUtils.get("commuteRentHouse") as ArrayList<CommuteSearchVO>)
            mViewModel.historyVisible.value = true
        }else{
            mViewModel.historyVisible.value = false
        }
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtils.dp2px(21f)
        )
        // A blank 21dp-high header sits above the search results.
        tvHeader = TextView(this)
        tvHeader.layoutParams = lp
        searchAdapter.addHeaderView(tvHeader)
        // The empty view is prepared here but only attached to the adapter once the first result
        // list arrives.
        emptyView = LayoutInflater.from(this)
            .inflate(R.layout.view_house_empty, mBinding.rvSearch.parent as ViewGroup, false)
        emptyView.findViewById<TextView>(R.id.tv_empty).setText(R.string.map_search_no_address)
        findViewById<RecyclerView>(R.id.rvSearch).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvSearch).adapter = searchAdapter
        searchAdapter.setOnItemClickListener { adapter, _, position ->
            val vo: CommuteSearchVO = adapter.getItem(position) as CommuteSearchVO
            saveHistoryData(vo)
            loadHistoryData()
            PreferenceUtils.put("commuteRentAddress", vo)
            setResult(Activity.RESULT_OK)
            finish()
        }

    }

    override fun viewModelClass(): Class<CommuteSearchViewModel> {
        return CommuteSearchViewModel::class.java
    }


    override fun initView() {
        mBinding.viewModel = mViewModel
        inflater = LayoutInflater.from(this)
        findViewById<TextView>(R.id.searchCancel).setOnClickListener { finish() }
    }

    override fun startObserve() {
        mViewModel.uiState.observe(this) {
            it.list?.let { list ->
                searchAdapter.setKeyword(mViewModel.keyword.value)
                searchAdapter.setNewInstance(list)
                // Keeps the cursor at the end of the search text after results refresh.
                findViewById<EditText>(R.id.etSearch).setSelection(findViewById<EditText>(R.id.etSearch).text.length)
                // Attaching the empty view only once, after the first list, avoids showing the
                // empty message before any search.
                if (searchAdapter.emptyLayout == null) {
                    searchAdapter.setEmptyView(emptyView)
                }
            }
            it.consume()
            // When there is no result, the list is emptied, history is shown again if any is
            // stored, and rvSearch is hidden.
            it.hasResult()?.let { result ->
                if (!result) {
                    searchAdapter.setNewInstance(null)
                    mViewModel.historyVisible.value = isHistoryData()
                }
                findViewById<RecyclerView>(R.id.rvSearch).gone = !result
            }
            // Removes the tags, hides history and deletes the stored list.
            if(it.clearHistory() == true){
                findViewById<FlowLayout>(R.id.LvHistory).removeAllViews()
                mViewModel.historyVisible.value = false
                clearHistoryData()
            }
            it.historyChanged()?.let { change->
                mViewModel.historyVisible.value = isHistoryData() && !change
                loadHistoryData()
            }
        }
    }
}
