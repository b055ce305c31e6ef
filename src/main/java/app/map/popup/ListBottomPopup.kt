/*
 * A bottom popup lists map houses for one house type, with a filter header chosen by that type
 * above a RecyclerView. onCreate inflates the header layout and binds it to a matching delegate,
 * passing the shared MapViewModel, the list listener and the map data. onShow wires the back
 * button, pads the title bar and sets up the RecyclerView. Callers fill the list one page at a
 * time through showPage. They reach the title and list through name and recyclerView, which stay
 * null until the popup has been shown.
 */
package app.map.popup

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.MapListListener
import app.house.adapter.HouseRecyclerAdapter
import app.map.filtrate.MapViewModel
import com.dalmevio.tangshan.model.dto.MapDTO
import com.lxj.xpopup.core.BottomPopupView
import com.shaoxing.zzhf.R
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil
import com.base.android.util.DensityUtils
import app.map.filtrate.HouseOnRentDelegate
import app.map.filtrate.HouseOnSaleDelegate
import app.map.filtrate.MapListDelegate
import app.databinding.HouseOnRentBinding
import app.databinding.HouseOnSaleBinding
import app.databinding.MapListBinding

@SuppressLint("ViewConstructor")
class ListBottomPopup(
    val activity: AppCompatActivity, val mapDTO: MapDTO, val houseType: String,
    var dataListListener: MapListListener
) :
    BottomPopupView(activity) {

    private var llFiltrate: LinearLayout? = null
    private var rvHouseList: RecyclerView? = null
    private var tvName: TextView? = null
    val name: TextView?
        get() = tvName
    val recyclerView: RecyclerView?
        get() = rvHouseList
    val inflater: LayoutInflater by lazy { LayoutInflater.from(activity) }
    /**
     * Obtained from the activity's ViewModelProvider, so every delegate here shares the activity's
     * instance.
     */
    val mapViewModel: MapViewModel by lazy { ViewModelProvider(activity).get(MapViewModel::class.java) }

    override fun getImplLayoutId() = R.layout.popup_bottom_list

    override fun onCreate() {
        super.onCreate()
        // The header goes into llFiltrate, so it is looked up before showFiltrate runs.
        llFiltrate = findViewById(R.id.llFiltrate)
        // "first" and any unknown type fall back to the sale layout, the same as "second"; only
        // "new" and "rent" get their own layouts.
        when (houseType) {
            "second" -> showFiltrate(R.layout.view_house_on_sale)
            "new" -> showFiltrate(R.layout.view_map_list_new)
            "first" -> showFiltrate(R.layout.view_house_on_sale)
            "rent" -> showFiltrate(R.layout.view_house_on_rent)
            else -> showFiltrate(R.layout.view_house_on_sale)
        }
    }

    /**
     * page == 1 means the first page. A page of 20 or more is treated as full, so 20 items call
     * loadMoreComplete and 13 call loadMoreEnd.
     */
    fun <T> showPage(adapter: HouseRecyclerAdapter<T>, data: List<T>, page: Int) {
        // An empty first page clears the list by passing null; an empty later page only ends
        // load-more, with nothing added.
        if (data.isEmpty()) {
            if (page == 1) {
                adapter.setNewInstance(null)
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
            return
        }
        // Page 1 replaces the whole list, and any other page number appends to it.
        if (page == 1) adapter.setNewInstance(data) else adapter.addData(data)
        if (data.size < 20) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun showFiltrate(layoutId: Int) {
        // Inflated with no parent; the binding wraps this same view, so the delegate fills the
        // views that are then added to llFiltrate.
        val view = inflater.inflate(layoutId, null)
        llFiltrate?.removeAllViews()
        // Only the three layouts that onCreate passes are matched; any other id would add the view
        // with no delegate bound.
        when (layoutId) {
            R.layout.view_house_on_sale -> {
                val dataBinding = HouseOnSaleBinding.bind(view)
                HouseOnSaleDelegate(activity, dataBinding, mapViewModel).apply {
                    bindListener(dataListListener)
                    bindData(mapDTO)
                }
            }
            R.layout.view_map_list_new -> {
                val dataBinding = MapListBinding.bind(view)
                MapListDelegate(activity, dataBinding, mapViewModel).apply {
                    bindListener(dataListListener)
                    bindData(mapDTO)
                }
            }
            R.layout.view_house_on_rent -> {
                val dataBinding = HouseOnRentBinding.bind(view)
                HouseOnRentDelegate(activity, dataBinding, mapViewModel).apply {
                    bindListener(dataListListener)
                    bindData(mapDTO)
                }
            }
        }
        // The view is added after binding, so the header first appears with the map data already
        // in it.
        llFiltrate?.addView(view)
    }

    private fun onBackClicked(view: View) {
        dismiss()
    }

    override fun onShow() {
        super.onShow()
        findViewById<ImageView>(com.galveren.tim.R.id.vIvTitleBack).setOnClickListener { onBackClicked(it) }
        tvName = findViewById(R.id.tvTitle)
        // bottom holds the navigation bar height when the bar is showing, and 0 otherwise.
        var bottom = 0
        if (ScreenUtil.isNavigationBarShow(activity)) {
            bottom = ScreenUtil.getNavHeight(activity)
        }
        // 导航栏显示时标题栏额外下移导航栏高度的一半
        if (bottom != 0) {
            // Integer division halves the height. For example, bottom 48 gives dp2px(24 + 24) and
            // bottom 47 gives dp2px(24 + 23).
            findViewById<ConstraintLayout>(R.id.clTitle).setPadding(0, DensityUtils.dp2px((24 + bottom / 2).toFloat()), 0, 0)
        } else {
            findViewById<ConstraintLayout>(R.id.clTitle).setPadding(0, DensityUtils.dp2px(24f), 0, 0)
        }
        // rvHouseList is looked up here rather than in onCreate, so it stays null until the popup
        // is first shown.
        llFiltrate = findViewById(R.id.llFiltrate)
        rvHouseList = findViewById(R.id.rvHouseList)
        // A new LinearLayoutManager is set each time the popup is shown.
        rvHouseList?.layoutManager = LinearLayoutManager(activity)
    }
}
