/*
 * Drives the map and quick-consultation part of a house detail screen. initView, run from init,
 * reads a cached consultation tree from preferences. It builds one tab for each top-level entry
 * with fatherId 1400 and collects those entries' children in secondLevelList. Selecting a tab
 * rebuilds a row of check boxes from the matching children and clicks the first one. A check-box
 * click loads nearby facilities, which replace the map markers and the detail list, and refreshes
 * a fixed label and up to two suggestion buttons whose sendText goes to sendQuickMessage; map and
 * list taps open MapNearbyActivity.
 */
package app.house.consult.map

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ActivityHouseDetailSecondBinding
import com.dalmevio.tangshan.widget.IndicatorDrawable
import com.galveren.basic_lib.utils.ActivityNavigator
import com.galveren.basic_lib.utils.PreferenceUtils
import com.galveren.basic_lib.utils.ToastUtils
import com.galveren.network.client.base.BaseResult
import com.galveren.tim.model.vo.config.QuickConsultationVO
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalmevio.tangshan.controller.map.map_nearby.MapDetailRecyclerAdapter
import com.dalmevio.tangshan.controller.map.map_nearby.MapNearbyActivity
import com.dalmevio.tangshan.model.vo.PeripheralSupportingVO
import com.dalmevio.tangshan.model.vo.house_detail.HeadInfoResultVO
import com.google.android.material.tabs.TabLayout
import com.shaoxing.zzhf.R
import com.tencent.qcloud.tim.uikit.modules.chat.layout.consult.HouseChatConsultAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.base.android.util.DensityUtils
import com.galveren.basic_lib.utils.ViewUtils

/**
 * 地图模块
 */
class HouseMapConsultDetail(
    val activity: Activity,
    private val aMap: AMap?,
    val bookmarkType: Int,
    val binding: ActivityHouseDetailSecondBinding,
    private val headInfoResultVO: HeadInfoResultVO,
    val sendQuickMessage: (content: String) -> Unit,
) : CoroutineScope by MainScope() {
    /**
     * Holds the last marker added by customBubbles. Each add overwrites it, so after a redraw it
     * refers to the community marker.
     */
    private var currentMarker: Marker? = null
    private val mRepository by lazy {
        MapDetailRepository()
    }
    private val houseMapDetailRecyclerAdapter by lazy {
        MapDetailRecyclerAdapter()
    }
    private val houseChatConsultAdapter by lazy {
        HouseChatConsultAdapter(R.layout.item_house_chat_consult)
    }
    /**
     * One MarkerOptions instance is reused for every marker. Position and icon are set again
     * before each addMarker, but any other setting carries over between markers.
     */
    private val markerOptions by lazy {
        MarkerOptions()
    }

    /**
     * Sent as the mapAmbitusType extra when the nearby map opens. Nothing in this class changes
     * it.
     */
    private var ambitusType = "学校"

    /**
     * Flat list of the children of every fatherId-1400 entry, filled once in initView. Tab
     * selection filters it by fatherId, and check-box clicks look entries up in it by id.
     */
    private val secondLevelList = ArrayList<QuickConsultationVO>()

    init {
        initView()
    }

    /**
     * Fetches facilities for the community. The check-box path passes a null type and picks the
     * category by typeNumber. The result handling updates views directly, so it stays on the main
     * dispatcher.
     */
    private fun loadPeripheralSupporting(type: String?, typeNumber: String?) {
        launch {
            withContext(Dispatchers.Main) {
                when (val result = mRepository.peripheralSupporting(
                    headInfoResultVO.communityId,
                    type,
                    bookmarkType,
                    typeNumber
                )) {
                    is BaseResult.Success -> {
                        result.data?.apply {
                            // Caps the result at three, so five facilities become the first three.
                            // Both the map bubbles and the list use the capped data.
                            if (size > 3) {
                                result.data = subList(0, 3)
                            }
                        }
                        // Markers are redrawn only when data is non-null. The list adapter is
                        // still given result.data even when it is null.
                        result.data?.let {
                            customBubbles(it)
                        }
                        houseMapDetailRecyclerAdapter.setNewInstance(result.data?.toMutableList())
                    }
                    is BaseResult.Error -> result.exception?.message?.let {
                        ToastUtils.showToast(
                            activity,
                            it
                        )
                    }
                }
            }
        }
    }

    /**
     * Bolds the text and shows the indicator when the tab is selected, and reverses both when it
     * is not. Both the selected and unselected callbacks call it, so only the current tab looks
     * active.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        val tabText = tab.customView?.findViewById<TextView>(R.id.tab_text)
        tabText?.typeface = Typeface.defaultFromStyle(if (isSelect) Typeface.BOLD else Typeface.NORMAL)
        val view = tab.customView?.findViewById<View>(R.id.tabIndicator)
        if (view != null) {
            ViewUtils.setVisible(view, isSelect)
        }
    }

    /**
     * Runs once for each added box. It also sets the suggestion adapter's child-click listener
     * again each time, replacing it with the same handler.
     */
    private fun checkBoxClicked(box: CheckBox) {
        box.setOnClickListener { view -> onQuickConsultationSelected(view) }

        houseChatConsultAdapter.setOnItemChildClickListener { adapter, view, position ->
            onSecondLevelItemClicked(adapter, view, position)
        }
    }

    private fun onSecondLevelItemClicked(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Expects the adapter to hold QuickConsultationVO items. An item with a null sendText
        // sends nothing.
        val item = adapter.getItem(position) as QuickConsultationVO
        item.sendText?.let(sendQuickMessage)
    }

    private fun onQuickConsultationSelected(view: View) {
        // Checks only the box whose id matches the clicked view and unchecks the others, so the
        // row acts like radio buttons.
        val childCount = binding.content.map.llConsultTags.childCount
        for (i in 0 until childCount) {
            val childAt = binding.content.map.llConsultTags.getChildAt(i)
            if (childAt is CheckBox) {
                childAt.isChecked = childAt.id == view.id
            }
        }
        // Box ids are set from child.id when the tab is built, so the clicked id finds its own
        // entry here. Every matching entry triggers its own load.
        secondLevelList.forEach { vo ->
            if (view.id == vo.id) {
                loadPeripheralSupporting(null, vo.typeNumber)
                val filter = ArrayList<QuickConsultationVO>()
                // The previous tag's fixed label goes; only this tag's own one may fill the row.
                binding.content.map.tvHotConsult.text = null
                // Splits this tag's children. A fixedLabel child fills the hot-consult row, and if
                // there are several the last one wins; all others go into the suggestion pool.
                vo.children?.forEach { child ->
                    if (child.fatherId == view.id) {
                        if (child.fixedLabel == true) {
                            binding.content.map.tvHotConsult.text = child.buttonText
                            binding.content.map.tvHotConsult.setOnClickListener { view ->
                                onFixedLabelClicked(child, view)
                            }
                        } else {
                            filter.add(child)
                        }
                    }
                }
                // The hot-consult row shows only when a fixed label supplied non-empty text.
                ViewUtils.setVisible(
                    binding.content.map.rlHotConsult,
                    !binding.content.map.tvHotConsult.text.isNullOrEmpty()
                )
                // Shuffles the pool, then keeps the first two. Five candidates show two random
                // ones; two or fewer are all shown in shuffled order.
                filter.shuffle()
                if (filter.size > 2) {
                    houseChatConsultAdapter.setNewInstance(filter.subList(0, 2))
                } else {
                    houseChatConsultAdapter.setNewInstance(filter)
                }
            }
        }
    }

    /**
     * Sends the label's sendText; the clicked view is not used.
     */
    private fun onFixedLabelClicked(label: QuickConsultationVO, view: View) {
        label.sendText?.let(sendQuickMessage)
    }

    /**
     * Clears all overlays, centres the map on the community at zoom 15.5, adds one bubble per
     * facility, then adds the community marker last.
     */
    private fun customBubbles(list: List<PeripheralSupportingVO>) {
        aMap?.clear()
        aMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    this.headInfoResultVO.latitude.toDouble(),
                    this.headInfoResultVO.longitude.toDouble()
                ), 15.5f
            )
        )
        // Walks the list in reverse, so facilities are added from last to first.
        list.reversed().forEach { vo ->
            val inflate = LayoutInflater.from(activity).inflate(R.layout.view_map_bubble_details, null)
            val tvBubbleName = inflate.findViewById<TextView>(R.id.tvBubbleName)
            // Names longer than eight characters are cut to eight, plus an ellipsis. A
            // 10-character name shows its first 8 characters followed by "...".
            if (vo.name != null && vo.name.length > 8) {
                tvBubbleName.text = "${vo.name.substring(0, 8)}..."
            } else {
                tvBubbleName.text = vo.name
            }
            // Renders the inflated bubble layout into a marker icon. The layout is never attached
            // to a window.
            val viewMarker = BitmapDescriptorFactory.fromView(inflate)
            // A facility missing either coordinate gets a null position.
            markerOptions.position(
                if (vo.latitude != null && vo.longitude != null) {
                    LatLng(vo.latitude.toDouble(), vo.longitude.toDouble())
                } else {
                    null
                }
            )
                .icon(viewMarker)
            currentMarker = aMap?.addMarker(markerOptions)
            currentMarker?.showInfoWindow()
        }
        // The community marker uses a bitmap decoded from a drawable resource rather than an
        // inflated bubble.
        markerOptions.position(
            LatLng(
                this.headInfoResultVO.latitude.toDouble(),
                this.headInfoResultVO.longitude.toDouble()
            )
        )
            .icon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        this.activity.resources,
                        R.drawable.ic_community_location
                    )
                )
            )
        currentMarker = aMap?.addMarker(markerOptions)
        currentMarker?.showInfoWindow()
    }

    /**
     * Ignores the clicked coordinates. The screen opens at the community's own coordinates with
     * the current ambitusType and bookmarkType.
     */
    private fun openNearbyMap(lng: LatLng) {
        ActivityNavigator.getInstance()
            .startActivity(
                MapNearbyActivity::class.java,
                Intent()
                    .putExtra("mapCommunityId", headInfoResultVO.communityId.toInt())
                    .putExtra("mapAmbitusType", ambitusType)
                    .putExtra("mapHouseType", bookmarkType)
                    .putExtra("latitude", headInfoResultVO.latitude.toDouble())
                    .putExtra("longitude", headInfoResultVO.longitude.toDouble())
                    .putExtra("mapCommunityName", headInfoResultVO.community)
            )
    }

    /**
     * Sends the same extras whichever list item was tapped.
     */
    private fun openNearbyMapFromItem(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        ActivityNavigator.getInstance()
            .startActivity(
                MapNearbyActivity::class.java,
                Intent()
                    .putExtra("mapCommunityId", headInfoResultVO.communityId.toInt())
                    .putExtra("mapAmbitusType", ambitusType)
                    .putExtra("mapHouseType", bookmarkType)
                    .putExtra("latitude", headInfoResultVO.latitude.toDouble())
                    .putExtra("longitude", headInfoResultVO.longitude.toDouble())
                    .putExtra("mapCommunityName", headInfoResultVO.community)
            )
    }


    /**
     * Called once from init, so the binding must already be inflated when this object is
     * constructed.
     */
    @SuppressLint("CutPasteId")
    fun initView() {
        binding.content.map.tlHouse.setSelectedTabIndicator(IndicatorDrawable(DensityUtils.dp2px(11f)))
        // Unchecked cast of the cached tree. When it is null, no tabs, check boxes or suggestion
        // grid are set up, but the facility list and the map click still are.
        val quickConsultationTree = PreferenceUtils.get("quickConsultationTree") as List<QuickConsultationVO>?


        quickConsultationTree?.apply {
            // Registered before any tab is added. TabLayout selects the first tab added and fires
            // onTabSelected, which builds the first tab's row straight away.
            binding.content.map.tlHouse.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    updateTabTextView(tab, true)
                    binding.content.map.llConsultTags.removeAllViews()
                    tab.customView?.findViewById<TextView>(R.id.tab_text)?.apply {
                        // The TextView's tag holds the parent entry's id, set in the loop below,
                        // so children whose fatherId equals that tag belong to this tab.
                        secondLevelList.forEach { child ->
                            if (child.fatherId == tag) {
                                val checkBox = CheckBox(activity)
                                checkBox.id = child.id
                                checkBox.setBackgroundResource(R.drawable.selector_green_alp6_f2f3f5_6)
                                checkBox.setTextColor(
                                    ContextCompat.getColor(
                                        activity,
                                        R.color.color_text_color_green_black
                                    )
                                )
                                checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                                checkBox.setPadding(
                                    DensityUtils.dp2px(12f), DensityUtils.dp2px(5f),
                                    DensityUtils.dp2px(12f), DensityUtils.dp2px(5f)
                                )
                                checkBox.setButtonDrawable(null)
                                checkBox.text = child.webEntranceText
                                val layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                layoutParams.setMargins(0, DensityUtils.dp2px(10f), DensityUtils.dp2px(10f), 0)
                                checkBox.layoutParams = layoutParams
                                binding.content.map.llConsultTags.addView(checkBox)
                                // Queued before the first-box click below, so the click listener
                                // is in place when the performClick runnable runs.
                                binding.content.map.llConsultTags.post { checkBoxClicked(checkBox) }
                            }
                        }
                        // Auto-selects the first box whenever a tab is selected, so its facilities
                        // and suggestions load without a tap.
                        val childAt = binding.content.map.llConsultTags.getChildAt(0)
                        if (childAt is CheckBox) {
                            childAt.post { childAt.performClick() }
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    updateTabTextView(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            // Only fatherId-1400 entries become tabs. Their children are appended before addTab,
            // so the first tab's selection callback already sees them.
            forEach {
                when (it.fatherId) {
                    1400 -> {
                        it.children?.let { children -> secondLevelList.addAll(children) }
                        val newTab = binding.content.map.tlHouse.newTab()
                        newTab.setCustomView(R.layout.item_map)
                        newTab.customView?.findViewById<TextView>(R.id.tab_text)?.apply {
                            text = it.webEntranceText
                            tag = it.id
                        }
                        binding.content.map.tlHouse.addTab(newTab)
                    }
                }
            }

            // Two-column grid for the suggestion buttons, made visible only when the tree exists.
            with(binding.content.map.rvMapConsult) {
                layoutManager = GridLayoutManager(activity, 2)
                adapter = houseChatConsultAdapter
                ViewUtils.setVisible(this, true)
            }
        }
        with(binding.content.map.rvMapDetail) {
            layoutManager = LinearLayoutManager(activity)
            adapter = houseMapDetailRecyclerAdapter
        }
        // A tap anywhere on the map opens the nearby screen.
        aMap?.setOnMapClickListener { openNearbyMap(it) }
        houseMapDetailRecyclerAdapter.setOnItemClickListener { adapter, view, position ->
            openNearbyMapFromItem(adapter, view, position)
        }
    }
}
