/*
 * Shows the house card page: two option lists laid out with flexbox, filled by one repository call
 * started in onCreate, plus a line of text that shows the house count. The call runs in a
 * main-thread coroutine scope, so its result can set views directly. A Success fills the count
 * text and both adapters, and an Error shows its exception message in a toast. The scope is
 * cancelled in onDestroy, so a response that arrives late does not reach views that have been
 * destroyed.
 */
package com.dalmevio.tangshan.controller.home.house_card

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmevio.tangshan.common.MoreRadioAdapter
import com.dalmevio.tangshan.controller.home.house_card.change_card.HouseCardRepositoryFactory
import com.dalmevio.tangshan.controller.home.house_card.change_card.CardTypeRadioCallBack
import com.dalmevio.tangshan.controller.home.house_card.change_card.CardRoomRadioCallBack
import com.dalmevio.tangshan.controller.mine.MinePageActivity
import com.galveren.basic_lib.utils.ToastUtils
import com.galveren.network.client.base.BaseResult
import com.google.android.flexbox.FlexboxLayoutManager
import com.shaoxing.zzhf.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 房卡:服务端的房源套数,房源类型与户型两组可多选的选项
 */
class HouseCardActivity : MinePageActivity() {
    override val pageTitle = R.string.mine_house_card

    override val layoutId = R.layout.activity_house_card

    /**
     * Created on first use, inside the coroutine launched in onCreate, by the factory passed as
     * the lazy initializer.
     */
    private val repository by lazy(HouseCardRepositoryFactory)

    /**
     * MainScope runs on the main dispatcher, which is why the result branches below can set views
     * without switching threads.
     */
    private val scope = MainScope()

    val typeAdapter = MoreRadioAdapter(CardTypeRadioCallBack())

    val roomAdapter = MoreRadioAdapter(CardRoomRadioCallBack())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FlexboxLayoutManager wraps the option items into rows instead of one column.
        findViewById<RecyclerView>(R.id.rvCardType).apply { layoutManager = FlexboxLayoutManager(context); adapter = typeAdapter }
        findViewById<RecyclerView>(R.id.rvCardRoom).apply { layoutManager = FlexboxLayoutManager(context); adapter = roomAdapter }
        scope.launch {
            when (val result = repository.houseCard()) {
                is BaseResult.Success -> {
                    // A null data object or a null houseNum is shown as 0 in the format string.
                    findViewById<TextView>(R.id.tvContent).text = getString(R.string.house_card_num, result.data?.houseNum ?: 0)
                    // toMutableList gives the adapter its own list instead of the response's list.
                    typeAdapter.setNewInstance(result.data?.types?.toMutableList())
                    roomAdapter.setNewInstance(result.data?.rooms?.toMutableList())
                }
                is BaseResult.Error -> ToastUtils.show(result.exception?.message)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling ends the pending houseCard request together with its view updates.
        scope.cancel()
    }
}
