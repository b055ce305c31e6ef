/*
 * Searches commute addresses whenever the keyword LiveData changes and publishes the outcome as
 * UiState objects. A forever observer, added in init and removed in onCleared, calls search for
 * each keyword value. Blank input publishes a state that hides the results; other input calls
 * MapService.searchAddress through the app network transformer. A reply is published only while
 * its keyword still equals the current one, so late replies to older keywords are dropped.
 * clearHistory publishes a separate state that tells the page to clear its records.
 */
package com.dalmevio.tangshan.controller.map.commute_search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.api.MapService
import app.network.api.AppApi
import app.network.observer.BaseObserver
import com.dalmevio.tangshan.model.vo.commute.CommuteSearchVO
import com.galveren.basic_lib.base.BaseViewModel
import com.galveren.basic_lib.model.ResultVO

/**
 * 通勤地址搜索:输入的关键字(与输入框双向绑定)搜索地址
 */
class CommuteSearchViewModel : BaseViewModel() {

    private val service = AppApi.getInstance().createService(MapService::class.java)

    val keyword = MutableLiveData<String>()

    val historyVisible = MutableLiveData<Boolean>()

    private val state = MutableLiveData<UiState>()

    val uiState: LiveData<UiState> = state

    /**
     * list: 搜索结果,只交付一次;hasResult: 是否显示结果列表;clearHistory: 清空记录;
     * historyChanged: 正在按关键字搜索(不显示记录)
     */
    class UiState(
        var list: MutableList<CommuteSearchVO>? = null,
        private val result: Boolean? = null,
        private val clear: Boolean? = null,
        private val changed: Boolean? = null
    ) {
        /**
         * Sets list to null once the page has read it, so a state that is delivered again does not
         * apply the same results twice.
         */
        fun consume() {
            list = null
        }

        fun hasResult() = result

        fun clearHistory() = clear

        fun historyChanged() = changed
    }

    /**
     * Kept as a field so that onCleared can remove the same instance that init registered.
     */
    private val keywordObserver = Observer<String> { search(it) }

    init {
        // observeForever needs no lifecycle owner, so this observer stays registered until
        // onCleared removes it.
        keyword.observeForever(keywordObserver)
    }

    override fun onCleared() {
        keyword.removeObserver(keywordObserver)
    }

    private fun search(text: String?) {
        // Null, empty or whitespace-only text publishes result=false and changed=false, and no
        // request is sent.
        if (text.isNullOrBlank()) {
            state.value = UiState(result = false, changed = false)
            return
        }
        service.searchAddress(text)
            .compose(AppApi.getInstance().networkTransformer<ResultVO<List<CommuteSearchVO>>>())
            .subscribe(object : BaseObserver<ResultVO<List<CommuteSearchVO>>>() {
                override fun handleResult(result: ResultVO<List<CommuteSearchVO>>) {
                    // 只显示当前关键字的结果
                    if (text == keyword.value) {
                        state.value = UiState(result.data.orEmpty().toMutableList(), result = true, changed = true)
                    }
                }
            })
    }

    fun clearHistory() {
        state.value = UiState(clear = true)
    }
}
