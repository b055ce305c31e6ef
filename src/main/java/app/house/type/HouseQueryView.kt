/*
 * Popup panel holding the option list for the filter bar; dismissing it forwards to the callback
 * given at construction.
 */
package app.house.type

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BasePopupView
import com.shaoxing.zzhf.R

/**
 * 筛选栏下拉的面板:一个选项列表;关闭时调用 onDismiss
 */
class HouseQueryView(context: Context, private val onDismiss: () -> Unit) : BasePopupView(context) {

    override fun getImplLayoutId() = R.layout.view_house_query

    /**
     * Null until the popup content that holds rvHouseOrder is inflated.
     */
    fun getRVHouseOrder(): RecyclerView? = findViewById(R.id.rvHouseOrder)

    override fun onDismiss() {
        onDismiss.invoke()
    }
}
