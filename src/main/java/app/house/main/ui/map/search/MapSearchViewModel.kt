/*
 * Runs a community search each time the bound keyword changes and publishes the outcome as a
 * UiState. keyword is observed from init until onCleared, and each value goes to search. Blank
 * text publishes a hidden-results state; other text queries the service with the current house
 * type. Replies for a keyword that has since changed are dropped.
 */
package app.house.main.ui.map.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.api.MapService
import app.network.api.AppApi
import app.network.observer.BaseObserver
import com.dalmevio.tangshan.model.vo.MapSearchVO
import com.galveren.basic_lib.base.BaseViewModel
import com.galveren.basic_lib.model.ResultVO

/**
 * 地图找房搜索:输入的关键字(与输入框双向绑定)按房源类型搜索小区
 */
class MapSearchViewModel : BaseViewModel() {

    private val service = AppApi.getInstance().createService(MapService::class.java)

    /**
     * rent / first / second / new
     */
    private var type = ""

    val keyword = MutableLiveData<String>()

    val historyVisible = MutableLiveData<Boolean>()

    private val state = MutableLiveData<UiState>()

    val uiState: LiveData<UiState> = state

    /**
     * results: 搜索结果,只交付一次;showResults: 是否显示结果列表;clearHistory: 清空记录;
     * enableSearch: 正在按关键字搜索(不显示记录)
     */
    class UiState(
        var results: MutableList<MapSearchVO>? = null,
        val showResults: Boolean? = null,
        val clearHistory: Boolean? = null,
        val enableSearch: Boolean? = null
    ) {
        /**
         * Clears results so the same list is not delivered again when the state is observed a
         * second time.
         */
        fun consume() {
            results = null
        }
    }

    private val keywordObserver = Observer<String> { search(it) }

    init {
        // observeForever has no lifecycle owner, which is why onCleared removes the observer
        // again; it has to be called on the main thread.
        keyword.observeForever(keywordObserver)
    }

    override fun onCleared() {
        keyword.removeObserver(keywordObserver)
    }

    fun houseType() = type

    fun setHouseType(houseType: String) {
        type = houseType
    }

    private fun search(text: String?) {
        if (text.isNullOrBlank()) {
            state.value = UiState(showResults = false, enableSearch = false)
            return
        }
        service.search(text, type)
            .compose(AppApi.getInstance().networkTransformer<ResultVO<List<MapSearchVO>>>())
            .subscribe(object : BaseObserver<ResultVO<List<MapSearchVO>>>() {
                override fun handleResult(result: ResultVO<List<MapSearchVO>>) {
                    // 只显示当前关键字的结果
                    if (text == keyword.value) {
                        state.value = UiState(result.data.orEmpty().toMutableList(), showResults = true, enableSearch = true)
                    }
                }
            })
    }

    fun clearHistory() {
        state.value = UiState(clearHistory = true)
    }
}
