/*
 * Runs a property search screen: a tab row or the launching intent picks a listing type, kept in
 * mViewModel.type, and typed keywords go to the view model's search, whose results come back
 * through searchState. Each type keeps its own recent-search list in PreferenceUtils under a fixed
 * key, such as "second" under "secondHouse", and draws it as chips in a FlowLayout. Picking a
 * result, a history chip or pressing search on the keyboard opens the matching list screen through
 * navigateToHouseList and then moves that entry to the front of the stored history. Chip and panel
 * visibility are set through mViewModel.historyVisible, which the bound layout reads.
 */
package com.dalmevio.tangshan.controller.home.house_search

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galveren.basic_lib.base.BaseVMActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalmevio.tangshan.R
import com.dalmevio.tangshan.controller.home_house_community.HomeCommunityActivity
import com.dalmevio.tangshan.controller.home_house_deal.HomeDealActivity
import com.dalmevio.tangshan.controller.home_house_new.HouseNewActivity
import com.dalmevio.tangshan.controller.home_house_rent.HouseRentActivity
import com.dalmevio.tangshan.controller.home_house_sale.HouseSaleActivity
import com.dalmevio.tangshan.databinding.ActivityHouseSearchBinding
import com.dalmevio.tangshan.model.vo.CommunityVO
import com.dalmevio.tangshan.model.vo.SearchVO
import com.dalmevio.tangshan.views.FlowLayout
import com.dalmevio.tangshan.widget.IndicatorDrawable
import com.google.android.material.tabs.TabLayout
import com.galveren.basic_lib.utils.PreferenceUtils
import com.base.android.util.DensityUtils
import com.galveren.basic_lib.utils.ViewUtils

class HouseSearchActivity :
    BaseVMActivity<HouseSearchViewModel, ActivityHouseSearchBinding>() {

    /**
     * Empty spacer added once as the adapter's header in initData, so the first result row sits 21
     * dp below the top of the list.
     */
    private lateinit var tvHeader:TextView

    /**
     * Set in initView; showHistory inflates every history chip with it, so chips can only be drawn
     * after initView has run.
     */
    private var layoutInflater: LayoutInflater? = null
    private var dialog: Dialog? = null
    /**
     * Created on first use; the same adapter instance gets new result lists in
     * onSearchStateChanged and is cleared there when results are hidden.
     */
    private val searchAdapter by lazy {
        HouseSearchRecyclerAdapter()
    }

    private fun onCancelClick(view: View) {
        finish()
    }

    /**
     * True only when the key for this type holds a stored list; types outside the six known ones
     * always give false.
     */
    private fun hasHistoryData(type: String): Boolean {
        return when (type) {
            "community" -> PreferenceUtils.get("communityHouse") != null
            "second" -> PreferenceUtils.get("secondHouse") != null
            "new" -> PreferenceUtils.get("newHouse") != null
            "deal" -> PreferenceUtils.get("dealHouse") != null
            "rent" -> PreferenceUtils.get("rentHouse") != null
            "first" -> PreferenceUtils.get("firstHouse") != null
            else -> false
        }
    }

    /**
     * Maps a type to its preference key and stores the entry there; an unknown type stores
     * nothing.
     */
    private fun saveHistoryForType(type: String, keyText: String, communityId: Int? = 0) {
        when (type) {
            "community" -> addHistoryItem(keyText, "communityHouse", communityId)
            "second" -> addHistoryItem(keyText, "secondHouse", communityId)
            "new" -> addHistoryItem(keyText, "newHouse", communityId)
            "deal" -> addHistoryItem(keyText, "dealHouse", communityId)
            "rent" -> addHistoryItem(keyText, "rentHouse", communityId)
            "first" -> addHistoryItem(keyText, "firstHouse", communityId)
        }
    }

    /**
     * Reads the stored list, or starts an empty one when the key is absent.
     */
    private fun addHistoryItem(text: String, key: String, communityId: Int? = 0) {
        val list: ArrayList<Any> =
            if (PreferenceUtils.get(key) != null) PreferenceUtils.get(key) as ArrayList<Any> else ArrayList()
        // Matches by display text, whether the stored entry is a plain String or a CommunityVO, so
        // the same name never shows up twice.
        val index = list.indexOfFirst {
            if (it is String) it == text else if (it is CommunityVO) it.communityName == text else false
        }
        // Move an existing entry to the front, otherwise trim the list to make room for the new one
        if (index != -1) list.removeAt(index) else for (i in list.size downTo 10) list.removeAt(i - 1)
        // Every new entry is a CommunityVO, even for typed text, which then carries the default id
        // 0.
        list.add(0, CommunityVO(communityId, text))
        PreferenceUtils.put(key, list)
    }

    /**
     * Clears the panel first, so calling this again redraws the chips instead of adding to them.
     */
    private fun showHistory(list: ArrayList<Any>) {
        findViewById<FlowLayout>(R.id.LvHistory).removeAllViews()
        for (item in list) {
            val textView = layoutInflater?.inflate(R.layout.item_history, findViewById<FlowLayout>(R.id.LvHistory), false) as TextView
            // Entries that are neither String nor CommunityVO get a chip with empty text.
            textView.text = when (item) {
                is String -> item
                is CommunityVO -> item.communityName
                else -> ""
            }
            findViewById<FlowLayout>(R.id.LvHistory).addView(textView)
            // The listener keeps the stored item itself, so a CommunityVO chip reopens the list
            // with its saved community id.
            textView.setOnClickListener { onHistoryItemClick(item, it) }
        }
    }

    /**
     * Opens the list first, then hides the panel and saves the entry again so it moves to the
     * front, then redraws the chips in their new order.
     */
    private fun onHistoryItemClick(search: Any, view: View) {
        val inputText = if (search is String) search else if (search is CommunityVO) search.communityName else ""
        navigateToHouseList(mViewModel.type, inputText, if (search is CommunityVO) search.communityId else 0)
        mViewModel.historyVisible.value = false
        saveHistoryForType(mViewModel.type, if (search is String) search else if (search is CommunityVO) search.communityName else "", if (search is CommunityVO) search.communityId else 0)
        showHistoryForType(mViewModel.type)
    }

    /**
     * The "new" type gets its own hint text; every other type, including an empty one, shares the
     * general hint.
     */
    private fun updateSearchHint(type: String) {
        when (type) { "new" -> findViewById<EditText>(R.id.etSearch).setHint(R.string.house_houses_hint) else -> findViewById<EditText>(R.id.etSearch).setHint(R.string.house_search_hint) }
    }

    /**
     * Draws the chips for this type only when its key holds a list; otherwise the panel and its
     * visibility stay as they were.
     */
    private fun showHistoryForType(type: String) {
        when (type) {
            "community" -> if (PreferenceUtils.get("communityHouse") != null) showHistory(PreferenceUtils.get("communityHouse") as ArrayList<Any>)
            "second" -> if (PreferenceUtils.get("secondHouse") != null) showHistory(PreferenceUtils.get("secondHouse") as ArrayList<Any>)
            "new" -> if (PreferenceUtils.get("newHouse") != null) showHistory(PreferenceUtils.get("newHouse") as ArrayList<Any>)
            "deal" -> if (PreferenceUtils.get("dealHouse") != null) showHistory(PreferenceUtils.get("dealHouse") as ArrayList<Any>)
            "rent" -> if (PreferenceUtils.get("rentHouse") != null) showHistory(PreferenceUtils.get("rentHouse") as ArrayList<Any>)
            "first" -> if (PreferenceUtils.get("firstHouse") != null) showHistory(PreferenceUtils.get("firstHouse") as ArrayList<Any>)
        }
    }

    /**
     * Each field of the state is nullable and is applied only when set, so one state can update
     * results, visibility and history on its own or together.
     */
    private fun onSearchStateChanged(state: HouseSearchViewModel.SearchState) {
        // New results replace the adapter's data along with the current keyword, the cursor moves
        // to the end of the search text and any open dialog is closed.
        state.searchList?.let {
            searchAdapter.keyword = mViewModel.keyText.value
            searchAdapter.setNewInstance(it)
            findViewById<EditText>(R.id.etSearch).setSelection(findViewById<EditText>(R.id.etSearch).getText().length)
            dialog?.dismiss()
        }
        // A false flag drops the old results and falls back to stored history. The result list is
        // shown only while the flag is true.
        state.resultVisible?.let {
            if (!it) {
                searchAdapter.setNewInstance(null)
                mViewModel.historyVisible.value = hasHistoryData(mViewModel.type)
            }
            ViewUtils.setVisible(findViewById<RecyclerView>(R.id.rvSearch), it)
        }
        // Clearing empties the chips, hides the panel and removes the stored list for the current
        // type.
        state.clearHistory?.let { if (it) { findViewById<FlowLayout>(R.id.LvHistory).removeAllViews(); mViewModel.historyVisible.value = false; clearHistoryData(mViewModel.type) } }
        // The panel is shown only when the request is true and this type has stored history; the
        // chips are redrawn either way.
        state.showHistoryPanel?.let { show -> mViewModel.historyVisible.value = hasHistoryData(mViewModel.type) && show; showHistoryForType(mViewModel.type) }
    }

    /**
     * A null community id becomes 0. The "deal" screen gets only the text and id, while the two
     * sale types share HouseSaleActivity and pass the type string along. An unknown type opens
     * nothing.
     */
    private fun navigateToHouseList(type: String, text: String?, communityId: Int? = 0) {
        when (type) {
            "new" -> HouseNewActivity.startHouseNewActivity(text, communityId ?: 0, true, "20")
            "first" -> HouseSaleActivity.startHouseSaleActivity(text, communityId ?: 0, true, type, "17")
            "rent" -> HouseRentActivity.startHouseRentActivity(text, communityId ?: 0, true, "19")
            "second" -> HouseSaleActivity.startHouseSaleActivity(text, communityId ?: 0, true, type, "18")
            "deal" -> HomeDealActivity.startHomeDealActivity(text, communityId ?: 0)
            "community" -> HomeCommunityActivity.startHomeCommunityActivity(text, communityId ?: 0, true, "21")
        }
    }

    /**
     * Removes history by storing null under the type's key, which hasHistoryData and
     * showHistoryForType then read as no history.
     */
    private fun clearHistoryData(type: String) {
        when (type) {
            "community" -> PreferenceUtils.put("communityHouse", null)
            "second" -> PreferenceUtils.put("secondHouse", null)
            "new" -> PreferenceUtils.put("newHouse", null)
            "deal" -> PreferenceUtils.put("dealHouse", null)
            "rent" -> PreferenceUtils.put("rentHouse", null)
            "first" -> PreferenceUtils.put("firstHouse", null)
        }
    }

    /**
     * The adapter holds SearchVO items, so the item at the clicked position is cast to that type.
     */
    private fun onSearchItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val searchItem = (adapter.getItem(position)) as SearchVO
        // For "new" the list opens by name alone. For other types it opens only when the result
        // has an id, which is passed as the community id.
        if (mViewModel.type == "new") {
            navigateToHouseList(mViewModel.type, searchItem.name!!)
        } else {
            searchItem.id?.let { navigateToHouseList(mViewModel.type, searchItem.name!!, it.toInt()) }
        }
        // History is saved whenever the result has a name, even when a missing id meant no list
        // was opened.
        searchItem.name?.let { saveHistoryForType(mViewModel.type, it, searchItem.id?.toInt()) }
        showHistoryForType(mViewModel.type)
    }

    /**
     * Accepts the keyboard's search action and IME_NULL, which is reported for the enter key; any
     * other action returns false so the default handling runs.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            // The text is trimmed, so input made only of spaces counts as blank.
            val inputText = findViewById<EditText>(R.id.etSearch).getText().toString().trim()
            // Blank input still opens the list for the type but saves no history and returns
            // false.
            if (inputText.isNullOrBlank()) {
                navigateToHouseList(mViewModel.type, inputText)
                return false
            } else {
                navigateToHouseList(mViewModel.type, inputText)
                saveHistoryForType(mViewModel.type, inputText)
                showHistoryForType(mViewModel.type)
                return true
            }
        }
        return false
    }

    /**
     * Sets up the result list, the tabs and the keyboard action; tab changes drive the search type
     * from then on.
     */
    override fun initData(bundle: Bundle?) {
        val vp =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(21f))
        tvHeader= TextView(this)
        tvHeader.layoutParams=vp
        searchAdapter.addHeaderView(tvHeader)
        findViewById<RecyclerView>(R.id.rvSearch).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvSearch).adapter = searchAdapter
        searchAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            this@HouseSearchActivity.onSearchItemClick(
                adapter,
                view,
                position
            )
        }

        findViewById<TabLayout>(R.id.tlHouse)
            .setSelectedTabIndicator(IndicatorDrawable(DensityUtils.dp2px(16f)))
        // This stored flag decides whether the first-house tab is shown, giving five tabs instead
        // of four.
        val hasFirstHouse = PreferenceUtils.getBoolean("has_first_house_flag")
        val mItems: Array<String> =
            if (hasFirstHouse) arrayOf(
                getString(R.string.house_two_resource),
                getString(R.string.house_one_resource),
                getString(R.string.renting_house),
                getString(R.string.main_house_tab2),
                getString(R.string.house_tab_community)
            ) else arrayOf(
                getString(R.string.house_two_resource),
                getString(R.string.renting_house),
                getString(R.string.main_house_tab2),
                getString(R.string.house_tab_community)
            )
        // Each tab uses a custom layout, so its title is set on that layout's text view, not
        // through the tab's own text.
        for (item in mItems) {
            val tab: TabLayout.Tab = findViewById<TabLayout>(R.id.tlHouse).newTab()
            tab.setCustomView(R.layout.view_search_tab_item)
            val tvTitle = tab.customView?.findViewById<TextView>(R.id.tab_text)
            tvTitle?.text = item
            findViewById<TabLayout>(R.id.tlHouse).addTab(tab)
        }

        // The tabs are added before this listener is attached, so TabLayout's automatic selection
        // of the first added tab never reaches it; the initial type comes from the intent in
        // initView.
        findViewById<TabLayout>(R.id.tlHouse).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The panel is hidden first; a case below shows it again only when the new
                    // type has history and no keyword is typed.
                    mViewModel.historyVisible.value = false
                    // Without the first-house tab, the later tabs sit one place further left
                    val position = if (!hasFirstHouse && tab.position > 0) tab.position + 1 else tab.position
                    when (position) {
                        0 -> {
                            mViewModel.type = "second"
                            if (PreferenceUtils.get("secondHouse") != null) {
                                showHistory(PreferenceUtils.get("secondHouse") as ArrayList<Any>)
                                // With a keyword present, the results stay in view and the panel
                                // stays hidden, though the chips are still drawn.
                                if (mViewModel.keyText.value.isNullOrBlank()) {
                                    mViewModel.historyVisible.value = true
                                }
                            }
                        }
                        1 -> {
                            mViewModel.type = "first"
                            if (PreferenceUtils.get("firstHouse") != null) {
                                showHistory(PreferenceUtils.get("firstHouse") as ArrayList<Any>)
                                if (mViewModel.keyText.value.isNullOrBlank()) {
                                    mViewModel.historyVisible.value = true
                                }
                            }
                        }
                        2 -> {
                            mViewModel.type = "rent"
                            if (PreferenceUtils.get("rentHouse") != null) {
                                showHistory(PreferenceUtils.get("rentHouse") as ArrayList<Any>)
                                if (mViewModel.keyText.value.isNullOrBlank()) {
                                    mViewModel.historyVisible.value = true
                                }
                            }
                        }
                        3 -> {
                            mViewModel.type = "new"
                            if (PreferenceUtils.get("newHouse") != null) {
                                showHistory(PreferenceUtils.get("newHouse") as ArrayList<Any>)
                                if (mViewModel.keyText.value.isNullOrBlank()) {
                                    mViewModel.historyVisible.value = true
                                }
                            }
                        }
                        4 -> {
                            mViewModel.type = "community"
                            if (PreferenceUtils.get("communityHouse") != null) {
                                showHistory(PreferenceUtils.get("communityHouse") as ArrayList<Any>)
                                if (mViewModel.keyText.value.isNullOrBlank()) {
                                    mViewModel.historyVisible.value = true
                                }
                            }
                        }
                        else ->{mViewModel.type = ""}
                    }
                    // Every tab change reruns the search with the current keyword under the new
                    // type.
                    updateSearchHint(mViewModel.type)
                    mViewModel.search(mViewModel.keyText.value, mViewModel.type)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
            onEditorAction(
                view,
                actionId,
                event
            )
        }
    }

    /**
     * Reads the launch options: "houseType" is required, "keyText" starts a search at once, and
     * "tabHide" hides the tab row.
     */
    override fun initView() {
        // Binding the view model lets the layout observe fields such as keyText and
        // historyVisible.
        mBinding.setViewModel(mViewModel)
        layoutInflater = LayoutInflater.from(this)
        findViewById<TextView>(R.id.searchCancel).setOnClickListener { view: View -> this@HouseSearchActivity.onCancelClick(view) }
        // The !! makes a missing "houseType" extra throw here before anything else is set up.
        mViewModel.type = intent.getStringExtra("houseType")!!
        if (!intent.getStringExtra("keyText").isNullOrBlank()) {
            mViewModel.keyText.value = intent.getStringExtra("keyText")
            // hasHistoryFlag is set only when a keyword arrives with the intent.
            mViewModel.hasHistoryFlag.value = true
            updateSearchHint(mViewModel.type)
            mViewModel.search(mViewModel.keyText.value, mViewModel.type)
        }
        // The tabs are visible unless the intent asks to hide them; the extra defaults to false.
        ViewUtils.setVisible(findViewById<TabLayout>(R.id.tlHouse), !intent.getBooleanExtra("tabHide", false))
    }


    /**
     * Each time the screen comes to the front the search field takes focus. The history panel is
     * refreshed only while no keyword is typed, so shown results are left alone.
     */
    override fun onResume() {
        super.onResume()
        findViewById<EditText>(R.id.etSearch).requestFocus()
        if (mViewModel.keyText.value.isNullOrBlank()) {
            updateSearchHint(mViewModel.type)
            // Unlike showHistoryForType, each case here also hides the panel when the type has no
            // stored list; an unknown type changes nothing.
            when (mViewModel.type) {
                "community" -> {
                    if (PreferenceUtils.get("communityHouse") != null) {
                        showHistory(PreferenceUtils.get("communityHouse") as ArrayList<Any>)
                        mViewModel.historyVisible.value = true
                    } else {
                        mViewModel.historyVisible.value = false
                    }
                }

                "second" -> {
                    if (PreferenceUtils.get("secondHouse") != null) {
                        showHistory(PreferenceUtils.get("secondHouse") as ArrayList<Any>)
                        mViewModel.historyVisible.value = true
                    } else {
                        mViewModel.historyVisible.value = false
                    }
                }

                "new" -> {
                    if (PreferenceUtils.get("newHouse") != null) {
                        showHistory(PreferenceUtils.get("newHouse") as ArrayList<Any>)
                        mViewModel.historyVisible.value = true
                    } else {
                        mViewModel.historyVisible.value = false
                    }
                }

                "deal" -> {
                    if (PreferenceUtils.get("dealHouse") != null) {
                        showHistory(PreferenceUtils.get("dealHouse") as ArrayList<Any>)
                        mViewModel.historyVisible.value = true
                    } else {
                        mViewModel.historyVisible.value = false
                    }
                }

                "rent" -> {
                    if (PreferenceUtils.get("rentHouse") != null) {
                        showHistory(PreferenceUtils.get("rentHouse") as ArrayList<Any>)
                        mViewModel.historyVisible.value = true
                    } else {
                        mViewModel.historyVisible.value = false
                    }
                }

                "first" -> {
                    if (PreferenceUtils.get("firstHouse") != null) {
                        showHistory(PreferenceUtils.get("firstHouse") as ArrayList<Any>)
                        mViewModel.historyVisible.value = true
                    } else {
                        mViewModel.historyVisible.value = false
                    }
                }
            }
        }
    }

    /**
     * Tells the base class which view model type to create for this screen.
     */
    override fun viewModelClass(): Class<HouseSearchViewModel> {
        return HouseSearchViewModel::class.java
    }

    /**
     * Layout that the base class inflates and binds to ActivityHouseSearchBinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_house_search
    }

    /**
     * The observer is tied to this activity's lifecycle, so state changes reach
     * onSearchStateChanged only while the screen is started.
     */
    override fun startObserve() {
        mViewModel.searchState.observe(this) { state ->
            onSearchStateChanged(
                state
            )
        }
    }

}
