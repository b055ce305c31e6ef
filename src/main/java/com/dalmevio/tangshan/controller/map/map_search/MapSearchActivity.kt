/*
 * Shows a map search screen for one house type and returns the chosen MapSearchVO to the caller as
 * the "houseTypeData" extra with RESULT_OK. initData reads the required "houseType" extra, passes
 * it to the view model, draws any stored history and sets up the result list. startObserve sends
 * each uiState event to handleSearchResult, which fills the adapter and toggles the list and
 * history visibility. Picking a result or a history chip moves it to the front of a per-type list
 * in PreferenceUtils, redraws the chips and finishes. Each type ("rent", "first", "second", "new")
 * has its own preference key.
 */
package com.dalmevio.tangshan.controller.map.map_search

import android.app.Activity
import android.app.Dialog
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalmevio.tangshan.R
import app.databinding.MapSearchBinding
import app.house.main.ui.map.search.MapSearchViewModel
import com.dalmevio.tangshan.model.vo.MapSearchVO
import com.dalmevio.tangshan.views.FlowLayout
import com.galveren.basic_lib.utils.PreferenceUtils
import com.base.android.util.DensityUtils
import com.galveren.basic_lib.utils.ext.gone

class MapSearchActivity : BaseVMActivity<MapSearchViewModel, MapSearchBinding>() {

    /**
     * Assigned in initView and used by setHistoryData to inflate each history chip.
     */
    private var mInflater: LayoutInflater? = null
    private var mDialog: Dialog? = null

    /**
     * A blank header row, 21dp tall, added to the result adapter in initData.
     */
    private lateinit var tvHeader: TextView
    /**
     * Inflated in initData and given to the adapter only when the first non-null result list
     * arrives.
     */
    private lateinit var emptyView: View

    private val mSearchAdapter by lazy { MapSearchAdapter() }

    /**
     * 判断当前类型是否是有历史记录的
     */
    private fun isHistoryData(type: String): Boolean {
        // Checks only whether the type's key holds a value, not how many entries it has. An
        // unknown type falls through to false.
        when (type) {
            "rent" ->
                if (PreferenceUtils.get("mapRentHouse") != null) {
                    return true
                }
            "first" ->
                if (PreferenceUtils.get("mapFirstHouse") != null) {
                    return true
                }
            "second" ->
                if (PreferenceUtils.get("mapSecondHouse") != null) {
                    return true
                }
            "new" ->
                if (PreferenceUtils.get("mapNewHouse") != null) {
                    return true
                }
        }
        return false
    }

    /**
     * 保存历史记录
     */
    private fun saveHistoryData(keyText: MapSearchVO) {
        val houseType: String = mViewModel.houseType()

        // An unknown house type saves nothing.
        when (houseType) {
            "rent" -> {
                addToHistory(keyText, "mapRentHouse")
            }
            "first" -> {
                addToHistory(keyText, "mapFirstHouse")
            }
            "second" -> {
                addToHistory(keyText, "mapSecondHouse")
            }
            "new" -> {
                addToHistory(keyText, "mapNewHouse")
            }
        }
    }

    /**
     * Keeps the list newest-first, with no duplicates by MapSearchVO equality and at most 10
     * entries. For example, with 12 stored entries and a new search, indices 11, 10 and 9 are
     * removed and the new entry is inserted at 0, giving 10. If the search is already stored, it
     * is moved to the front and the size stays the same.
     */
    private fun addToHistory(search: MapSearchVO, key: String) {
        @Suppress("UNCHECKED_CAST")
        val recordHistoryList = PreferenceUtils.get(key) as ArrayList<MapSearchVO>? ?: ArrayList<MapSearchVO>()
        val index = recordHistoryList.indexOf(search)
        if (index != -1) {
            recordHistoryList.removeAt(index)
        } else {
            // 最多保留9条，加上新的一条共10条
            for (i in recordHistoryList.size - 1 downTo 9) {
                recordHistoryList.removeAt(i)
            }
        }
        recordHistoryList.add(0, search)
        PreferenceUtils.put(key, recordHistoryList)
    }

    /**
     * 设置历史记录
     */
    private fun setHistoryData(data: ArrayList<MapSearchVO>) {
        // Clears the old chips first so that repeated calls do not stack duplicates.
        findViewById<FlowLayout>(R.id.LvHistory).removeAllViews()
        for (search in data) {
            val historyItem = mInflater
                ?.inflate(R.layout.item_history, findViewById<FlowLayout>(R.id.LvHistory), false) as TextView
            // The chip shows the community name, and clicking it returns that whole entry.
            historyItem.text = search.getCommunityName()
            findViewById<FlowLayout>(R.id.LvHistory).addView(historyItem)
            historyItem.setOnClickListener { onHistoryItemClick(search, it) }
        }
    }

    /**
     * Hides history, saves the chosen entry as most recent and redraws the chips, then sends it
     * back to the caller and closes.
     */
    private fun onHistoryItemClick(search: MapSearchVO, view: View) {
        mViewModel.historyVisible.value = false
        saveHistoryData(search)
        //重新更新历史记录
        setStoreData()

        // 把选中的地区，小区
        setResult(Activity.RESULT_OK, intent.putExtra("houseTypeData", search))
        finish()
    }

    /**
     * 设置条目数据
     */
    private fun setStoreData() {
        // If the type has no stored list, the chips are left as they are.
        val houseType: String = mViewModel.houseType()
        when (houseType) {
            "rent" ->
                PreferenceUtils.get("mapRentHouse")?.also {
                    @Suppress("UNCHECKED_CAST")
                    setHistoryData(it as ArrayList<MapSearchVO>)
                }

            "first" ->
                PreferenceUtils.get("mapFirstHouse")?.also {
                    @Suppress("UNCHECKED_CAST")
                    setHistoryData(it as ArrayList<MapSearchVO>)
                }

            "second" ->
                PreferenceUtils.get("mapSecondHouse")?.also {
                    @Suppress("UNCHECKED_CAST")
                    setHistoryData(it as ArrayList<MapSearchVO>)
                }

            "new" ->
                PreferenceUtils.get("mapNewHouse")?.also {
                    @Suppress("UNCHECKED_CAST")
                    setHistoryData(it as ArrayList<MapSearchVO>)
                }
        }
    }


    /**
     * Handles each field of the event on its own: results, showResults, clearHistory and
     * enableSearch. A single event can trigger several of these steps.
     */
    private fun handleSearchResult(model: MapSearchViewModel, event: MapSearchViewModel.UiState) {
        val result = event.results
        if (result != null) {
            // The current keyword is given to the adapter before the new list is set.
            mSearchAdapter.setKeyword(mViewModel.keyword.value)
            mSearchAdapter.setNewInstance(result)
            // 设置光标对在最后
            findViewById<EditText>(R.id.etSearch).setSelection(findViewById<EditText>(R.id.etSearch).text.length)
            // 还没有空布局时设置emptyView
            if (mSearchAdapter.emptyLayout == null) {
                // Attached only once; later updates reuse the same empty view.
                mSearchAdapter.setEmptyView(emptyView)
            }
        }
        event.consume()

        // 显示结果
        if (event.showResults != null) {
            val show = event.showResults!!
            // When results are hidden, the list is emptied and history is shown again if this type
            // has stored entries.
            if (!show) {
                // 设置数据，并且通知显示emptyView
                mSearchAdapter.setNewInstance(null)
                //设置历史记录保存的显示
                model.historyVisible.value = isHistoryData(mViewModel.houseType())
            }
            // Hides the result list when show is false and shows it when show is true.
            findViewById<RecyclerView>(R.id.rvSearch)
                .gone = !show
        }

        // 清空历史记录
        if (event.clearHistory == true) {
            // Clearing removes the chips, hides the history area and drops the stored list for the
            // current type.
            findViewById<FlowLayout>(R.id.LvHistory).removeAllViews()
            model.historyVisible.value = false
            clearHistoryData(mViewModel.houseType())
        }

        // 更新历史记录的显示
        if (event.enableSearch != null) {
            val enable = event.enableSearch!!
            // History is shown only when stored entries exist and search is not enabled. For
            // example, enable = true always hides it.
            model.historyVisible.value = (isHistoryData(mViewModel.houseType()) && !enable)
            setStoreData()
        }
    }

    /**
     * 清空历史记录
     */
    private fun clearHistoryData(type: String) {
        // Stores null under the type's key. isHistoryData and setStoreData both treat a null value
        // as no history.
        when (type) {
            "rent" ->
                PreferenceUtils.put("mapRentHouse", null)
            "first" ->
                PreferenceUtils.put("mapFirstHouse", null)
            "second" ->
                PreferenceUtils.put("mapSecondHouse", null)
            "new" ->
                PreferenceUtils.put("mapNewHouse", null)
        }
    }

    private fun onAdapterItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Result clicks follow the same steps as history clicks: save, redraw, return and finish.
        val search: MapSearchVO = adapter.getItem(position) as MapSearchVO
        saveHistoryData(search)
        //更新历史记录
        setStoreData()
        setResult(Activity.RESULT_OK, intent.putExtra("houseTypeData", search))
        finish()
    }

    private fun onSearchCancel(view: View) {
        finish()
    }

    override fun initData(bundle: Bundle?) {
        // The "houseType" extra is required; the !! throws if the launching intent lacks it.
        mViewModel.setHouseType(intent.getStringExtra("houseType")!!)
        // Draws the stored history and sets its visibility to match whether a list exists for this
        // type.
        when (intent.getStringExtra("houseType")!!) {
            "rent" ->
                if (PreferenceUtils.get("mapRentHouse") != null) {
                    @Suppress("UNCHECKED_CAST")
                    setHistoryData(PreferenceUtils.get("mapRentHouse") as ArrayList<MapSearchVO>)
                    mViewModel.historyVisible.value = true
                } else {
                    mViewModel.historyVisible.value = false
                }
            "first" ->
                if (PreferenceUtils.get("mapFirstHouse") != null) {
                    @Suppress("UNCHECKED_CAST")
                    setHistoryData(PreferenceUtils.get("mapFirstHouse") as ArrayList<MapSearchVO>)
                    mViewModel.historyVisible.value = true
                } else {
                    mViewModel.historyVisible.value = false
                }
            "second" ->
                if (PreferenceUtils.get("mapSecondHouse") != null) {
                    @Suppress("UNCHECKED_CAST")
                    setHistoryData(PreferenceUtils.get("mapSecondHouse") as ArrayList<MapSearchVO>)
                    mViewModel.historyVisible.value = true
                } else {
                    mViewModel.historyVisible.value = false
                }
            "new" ->
                if (PreferenceUtils.get("mapNewHouse") != null) {
                    @Suppress("UNCHECKED_CAST")
                    setHistoryData(PreferenceUtils.get("mapNewHouse") as ArrayList<MapSearchVO>)
                    mViewModel.historyVisible.value = true
                } else {
                    mViewModel.historyVisible.value = false
                }
        }

        // Full width and 21dp high, converted to pixels for the header.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtils.dp2px(21f)
        )
        tvHeader = TextView(this)
        tvHeader.layoutParams = layoutParams
        // 设置heardView及其属性
        mSearchAdapter.addHeaderView(tvHeader)
        // 获取空布局
        val inflater = LayoutInflater.from(this)
        // The parent is passed only so the empty view gets matching layout params; it is not
        // attached here.
        val parent = mBinding.recyclerView.parent as ViewGroup
        emptyView = inflater.inflate(R.layout.view_house_empty, parent, false)
        val textView: TextView = emptyView.findViewById(R.id.tv_empty)
        textView.setText(R.string.map_search_no_mark)
        findViewById<RecyclerView>(R.id.rvSearch).setLayoutManager(
            LinearLayoutManager(this)
        )
        findViewById<RecyclerView>(R.id.rvSearch).setAdapter(mSearchAdapter)
        // The item click listener is set after the adapter is attached, so every click on a result
        // goes through onAdapterItemClick.
        mSearchAdapter.setOnItemClickListener { adapter, view, position ->
            onAdapterItemClick(adapter, view, position)
        }
    }

    override fun initView() {
        mBinding.viewModel = mViewModel
        // Must be set before setHistoryData inflates any chip.
        mInflater = LayoutInflater.from(this)
        findViewById<TextView>(R.id.searchCancel).setOnClickListener { onSearchCancel(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_map_search
    }

    override fun viewModelClass(): Class<MapSearchViewModel> {
        return MapSearchViewModel::class.java
    }

    override fun startObserve() {
        with(mViewModel) {
            // The observer follows the activity lifecycle. Inside with(mViewModel), this is the
            // view model, so handleSearchResult receives it as model.
            uiState.observe(this@MapSearchActivity) {
                // Inside with(mViewModel), this is the view model, not the activity.
                handleSearchResult(this, it)
            }
        }
    }

}
