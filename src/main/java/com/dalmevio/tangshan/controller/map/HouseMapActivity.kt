/*
 * Map house search screen. initData picks the house type from the launch extra, builds one tab per
 * type, loads the current city's communities for that type and starts location; each community
 * that has coordinates becomes a marker. Tapping a marker, or choosing a community in
 * MapSearchActivity, opens a bottom popup that pages that community's houses through MapViewModel,
 * with the new-house adapter for "new" and the shared adapter otherwise. houseType is the shared
 * state: tabs change it, and price labels, loading and detail routing read it when they run.
 */
package com.dalmevio.tangshan.controller.map

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import app.common.MapListListener
import app.databinding.HouseMapBinding
import app.house.adapter.HouseRecyclerAdapter
import app.map.filtrate.MapViewModel
import app.map.location.HouseMapViewModel
import app.map.location.LocationComponent
import app.map.popup.ListBottomPopup
import app.util.CityManager
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalmevio.tangshan.R
import com.dalmevio.tangshan.controller.house.house_detail.HouseNewDetailActivity
import com.dalmevio.tangshan.controller.house.house_detail.HouseRentDetailActivity
import com.dalmevio.tangshan.controller.house.house_detail.HouseSecondDetailActivity
import com.dalmevio.tangshan.controller.map.map_search.MapSearchActivity
import com.dalmevio.tangshan.model.bo.data.HouseDetailNew
import com.dalmevio.tangshan.model.dto.MapDTO
import com.dalmevio.tangshan.model.vo.HomeHouseVO
import com.dalmevio.tangshan.model.vo.MapSearchVO
import com.dalmevio.tangshan.model.vo.house_detail.HomeNewHouseVO
import com.galveren.basic_lib.base.BaseVMActivity
import com.galveren.basic_lib.utils.ImageLoader
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * 地图找房:地图上标出当前城市有该类房源(second / new / rent)的小区,定位后镜头移到所在位置;
 * 点小区或搜索选中小区,底部弹出它的房源列表(排序头、分页)
 */
class HouseMapActivity : BaseVMActivity<HouseMapViewModel, HouseMapBinding>(), MapListListener,
    AMap.OnMarkerClickListener {

    /**
     * One of "second", "new" or "rent"; stays "second" unless the launch extra is 3 or 4.
     */
    private var houseType = "second"

    /**
     * A separate view model for the popup list pages, created on first access.
     */
    private val mapViewModel: MapViewModel by lazy { ViewModelProvider(this).get(MapViewModel::class.java) }

    private var popup: ListBottomPopup? = null

    /**
     * Shared by the "second" and "rent" lists; the price label is picked from houseType at bind
     * time, so rows bound after a tab switch use the new type's label.
     */
    private val houseAdapter = object : HouseRecyclerAdapter<HomeHouseVO>(R.layout.item_more_house) {
        override fun convert(holder: BaseViewHolder, item: HomeHouseVO) {
            holder.setText(R.id.tvHouseTitle, item.title)
            holder.setText(R.id.tvHouseInfo, getString(R.string.more_house_info, item.communityName, item.room, item.area))
            holder.setText(R.id.tvHousePrice, getString(if (houseType == "rent") R.string.more_price_rent else R.string.more_price_sale, item.price))
        }
    }

    private val newHouseAdapter = object : HouseRecyclerAdapter<HomeNewHouseVO>(R.layout.house_list_item) {
        override fun convert(holder: BaseViewHolder, item: HomeNewHouseVO) {
            holder.setText(R.id.tvHouseTitle, item.title)
            holder.setText(R.id.tvHouseAddress, item.address)
            // A null unit price leaves the text blank instead of printing "null元/㎡".
            holder.setText(R.id.tvHousePrice, if (item.unitPay == null) "" else "${item.unitPay}元/㎡")
            ImageLoader.load(context, item.imgUrl, holder.getView<ImageView>(R.id.ivHouse), R.drawable.ic_is_shooting_large)
        }
    }

    private val locationListener = AMapLocationListener { location ->
        if (location.errorCode == 0) {
            // Zoom 15 for the user's position; a searched community uses 16.
            mBinding.mapView.map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 15f))
        }
    }

    override fun getLayoutId() = R.layout.activity_house_map

    override fun viewModelClass() = HouseMapViewModel::class.java

    override fun initView() {
        mBinding.viewModel = mViewModel
        mBinding.imageView1.setOnClickListener { finish() }
        mBinding.imageView2.setOnClickListener { LocationComponent.startLocation(this, locationListener) }
        mBinding.textView1.setOnClickListener {
            // The chosen community comes back through onActivityResult under REQUEST_SEARCH.
            startActivityForResult(Intent(this, MapSearchActivity::class.java).putExtra("houseType", houseType), REQUEST_SEARCH)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 首页图标给出的房源类型:3 租房,4 新房,其余二手房
        houseType = when (intent.getIntExtra("houseType", 0)) {
            3 -> "rent"
            4 -> "new"
            else -> houseType
        }
        // The map view must get onCreate before its map is used for the listener and markers.
        mBinding.mapView.onCreate(savedInstanceState)
        mBinding.mapView.map.setOnMarkerClickListener(this)
        // Each tag holds the type string that onTabSelected reads back, and the tab matching
        // houseType is selected as it is added. The listener is attached afterwards, so this
        // preselection does not fire it; the first load is the explicit call below.
        HOUSE_TYPES.forEach { (type, title) ->
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(title).setTag(type), type == houseType)
        }
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tag is always one of the HOUSE_TYPES strings, since every tab is created
                // from that list.
                houseType = tab.tag as String
                loadCommunities()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        initItemClicks()
        // Markers load first; the location callback only moves the camera.
        loadCommunities()
        LocationComponent.startLocation(this, locationListener)
    }

    /**
     * 列表的一行打开房源详情:新房、租房或二手房
     */
    private fun initItemClicks() {
        // Listeners are set once, because the adapters live as long as the activity.
        newHouseAdapter.setOnItemClickListener { _, _, position ->
            val house = newHouseAdapter.getItem(position)
            HouseNewDetailActivity.startToHouseDetail(HouseDetailNew(house.id, house.communityId, house.title), "")
        }
        houseAdapter.setOnItemClickListener { _, _, position ->
            val house = houseAdapter.getItem(position)
            val detail = house.toHouseDetail()
            // Rent rows open the rent detail and all other rows the second-hand detail, each with
            // an empty page source.
            if (houseType == "rent") {
                HouseRentDetailActivity.startToHouseDetail(detail, "")
            } else {
                HouseSecondDetailActivity.startToHouseDetail(detail, "")
            }
        }
    }

    override fun startObserve() {
        mViewModel.communities.observe(this) { showCommunities(it) }
        // Each result is destructured into data and page; with no popup opened yet, results are
        // dropped.
        mapViewModel.houses.observe(this) { (data, page) -> popup?.showPage(houseAdapter, data, page) }
        mapViewModel.newHouses.observe(this) { (data, page) -> popup?.showPage(newHouseAdapter, data, page) }
    }

    private fun loadCommunities() {
        // A null community id asks for every community of the type in the current city.
        mViewModel.loadCommunities(MapDTO(houseType, CityManager.getCity().id, null))
    }

    /**
     * 每个小区一个标记,标题为名称与套数
     */
    private fun showCommunities(communities: List<MapSearchVO>) {
        val map = mBinding.mapView.map
        // Clears all earlier markers, so switching type leaves none of the old ones.
        map.clear()
        // One bitmap is decoded per call and shared by all markers.
        val icon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_map_community_location_green))
        // Communities without coordinates get no marker: of 5 communities, one missing a
        // longitude, 4 are marked.
        communities.filter { it.latitude != null && it.longitude != null }.forEach { community ->
            map.addMarker(
                MarkerOptions().position(LatLng(community.latitude, community.longitude)).icon(icon)
                    .title(community.communityName + " " + getString(R.string.map_search_house_num, community.houseNum ?: 0))
            ).setObject(community)
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        (marker.getObject() as? MapSearchVO)?.let { openList(it) }
        // Returning true consumes the click, so the map skips its default marker handling.
        return true
    }

    /**
     * 底部弹出小区的房源列表,显示后取第一页;滑到底取下一页
     */
    private fun openList(community: MapSearchVO) {
        val mapDTO = MapDTO(houseType, CityManager.getCity().id, community.communityId)
        val listPopup = ListBottomPopup(this, mapDTO, houseType, this)
        // Replaced before showing, so list results from then on go to the newest popup.
        popup = listPopup
        // Chosen from houseType at the moment the popup opens.
        val adapter = if (houseType == "new") newHouseAdapter else houseAdapter
        XPopup.Builder(this).setPopupCallback(object : SimpleCallback() {
            override fun onShow() {
                // Views that are still null when onShow runs are skipped by the safe calls.
                listPopup.name?.text = community.communityName
                listPopup.recyclerView?.adapter = adapter
                // Set each time a popup opens, replacing the previous listener on the shared
                // adapter. The next page is read from mapDTO.pageNum when loading starts, so it
                // follows whatever page that object holds then.
                adapter.loadMoreModule.setOnLoadMoreListener { onDataList(mapDTO, mapDTO.pageNum + 1) }
                // A newly opened community always starts at page 1.
                onDataList(mapDTO, 1)
            }
        }).asCustom(listPopup).show()
    }

    override fun onDataList(mapDTO: MapDTO, page: Int) {
        mapViewModel.loadHouses(mapDTO, page)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other type, or a missing extra, gives null and nothing happens.
        val community = data?.getSerializableExtra("houseTypeData") as? MapSearchVO
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK && community != null) {
            if (community.latitude != null && community.longitude != null) {
                // The camera moves only when coordinates exist; the list opens either way.
                mBinding.mapView.map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(community.latitude, community.longitude), 16f))
            }
            openList(community)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked; location restarts if that permission was granted.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LocationComponent.startLocation(this, locationListener)
        }
    }

    override fun onResume() {
        super.onResume()
        // Lifecycle calls are forwarded so the map view can resume, pause and release its
        // resources.
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        mBinding.mapView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mBinding.mapView.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val REQUEST_SEARCH = 1

        private val HOUSE_TYPES = listOf(
            "second" to R.string.map_house_second,
            "new" to R.string.map_house_new,
            "rent" to R.string.map_house_rent
        )
    }
}
