/*
 * Runs a house search each time keyText changes, using the current type, and publishes the outcome
 * as a SearchState through searchState. keyText is observed forever from init, and the observer is
 * removed in onCleared. A blank keyword publishes resultVisible = false without a request. A
 * response is dropped when the keyword or the type has changed since it was sent, so an older
 * search cannot overwrite a newer one.
 */
package com.dalmevio.tangshan.controller.home.house_search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.galveren.basic_lib.base.BaseViewModel
import app.api.HomeService
import app.network.ServiceLocator
import app.network.api.AppApi
import app.network.observer.BaseObserver
import app.util.CityManager
import com.dalmevio.tangshan.model.vo.SearchVO
import com.galveren.basic_lib.model.ResultVO

/**
 * 房源搜索:输入的关键字(与输入框双向绑定)按当前类型搜索
 */
class HouseSearchViewModel : BaseViewModel() {

    /**
     * second / first / rent / new / deal / community
     */
    var type: String = ""

    val keyText = MutableLiveData<String>()

    val historyVisible = MutableLiveData<Boolean>()

    val hasHistoryFlag = MutableLiveData<Boolean>()

    /**
     * Only this class writes the state. Views read it through the LiveData exposed below.
     */
    private val state = MutableLiveData<SearchState>()

    val searchState: LiveData<SearchState> = state

    /**
     * searchList: 搜索结果;resultVisible: false 时清空结果回到搜索记录;clearHistory: 清空记录;
     * showHistoryPanel: 记录面板
     */
    data class SearchState(
        val searchList: MutableList<SearchVO>? = null,
        val resultVisible: Boolean? = null,
        val clearHistory: Boolean? = null,
        val showHistoryPanel: Boolean? = null
    )

    /**
     * Kept in a field so that onCleared can remove the same instance it registered.
     */
    private val keyTextObserver = Observer<String> { search(it, type) }

    init {
        // observeForever is needed because a ViewModel has no lifecycle owner. Without the removal
        // in onCleared, keyText would keep this ViewModel reachable.
        keyText.observeForever(keyTextObserver)
    }

    override fun onCleared() {
        keyText.removeObserver(keyTextObserver)
    }

    fun search(keyword: String?, type: String) {
        // Null, empty and whitespace-only keywords all end here.
        if (keyword.isNullOrBlank()) {
            // The other SearchState fields stay null.
            state.value = SearchState(resultVisible = false)
            return
        }
        // Hides the history as soon as a real search starts, before the response arrives.
        historyVisible.value = false
        ServiceLocator.create(HomeService::class.java)
            .searchHouse(keyword, type, CityManager.getCity().id)
            .compose(AppApi.getInstance().networkTransformer<ResultVO<List<SearchVO>>>())
            .subscribe(object : BaseObserver<ResultVO<List<SearchVO>>>() {
                // Compares the captured keyword and type with their current values. For example,
                // if "ab" is typed and then "abc", the response for "ab" arrives while keyText is
                // "abc" and is dropped. Null data is shown as an empty list with resultVisible
                // true.
                override fun handleResult(result: ResultVO<List<SearchVO>>) {
                    // 只显示当前关键字与类型的结果
                    if (keyword == keyText.value && type == this@HouseSearchViewModel.type) {
                        state.value = SearchState(searchList = result.data?.toMutableList() ?: mutableListOf(), resultVisible = true)
                    }
                }
            })
    }

    fun clearHistory() {
        // Only publishes the request. Whatever observes searchState does the clearing.
        state.value = SearchState(clearHistory = true)
    }
}
