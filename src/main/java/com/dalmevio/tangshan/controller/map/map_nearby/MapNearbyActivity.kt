/*
 * Shows a map centred on one community, with a draggable bottom sheet that lists nearby places of
 * a chosen kind and keeps the map markers and list rows in step. Intent extras set the community
 * point and the starting tab. Selecting a tab calls a view-model query, and startObserve puts the
 * returned list into one of three adapters and redraws the markers from it. markerList holds one
 * marker per list row in the same order, so tapping a row or a marker highlights both: the
 * previous marker turns green and the new one orange. animateCameraTo and the sheet callback move
 * the camera so that targets stay visible above the sheet, and the info window starts navigation
 * through an installed map app or, when none is installed, through a located web route.
 */
package com.dalmevio.tangshan.controller.map.map_nearby

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.galveren.basic_lib.base.BaseVMActivity
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.Projection
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.dalmevio.tangshan.R
import com.dalmevio.tangshan.common.RadioAdapter
import com.dalmevio.tangshan.controller.house.house_detail.HouseCommunityDetailActivity
import com.dalmevio.tangshan.controller.house.store_detail.StoreDetailActivity
import app.databinding.ActivityMapNearbyBinding
import com.dalmevio.tangshan.model.bo.data.HouseDetailCommunity
import com.dalmevio.tangshan.model.dto.MapCommunityDTO
import com.dalmevio.tangshan.model.dto.PageInfoSequence
import com.dalmevio.tangshan.model.dto.QueryPoint
import com.dalmevio.tangshan.model.dto.StoreListDTO
import com.dalmevio.tangshan.model.vo.MapCommunityVO
import com.dalmevio.tangshan.model.vo.MapSchoolVO
import com.dalmevio.tangshan.model.vo.PeripheralSupportingVO
import com.dalmevio.tangshan.model.vo.SToreData
import app.util.PermissionHelper
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.galveren.basic_lib.utils.MapNavigationUtils
import com.galveren.basic_lib.utils.PreferenceUtils
import com.galveren.basic_lib.utils.ext.ColorResHelper
import com.galveren.basic_lib.utils.ext.showToast
import com.base.android.util.NetworkUtils
import com.galveren.basic_lib.utils.ext.gone
import com.galveren.basic_lib.utils.ext.visible
import java.io.Serializable
import kotlin.math.abs
import kotlinx.android.synthetic.main.activity_map_nearby.*

/**
 * 小区详情 - 地图
 */
class MapNearbyActivity : BaseVMActivity<MapNearbyViewModel, ActivityMapNearbyBinding>(),
    AMap.OnMapTouchListener, AMap.OnInfoWindowClickListener, AMap.OnMarkerClickListener,
    AMap.InfoWindowAdapter, AMap.OnCameraChangeListener {

    // The three list adapters are created on first access by their lazy initializers. startObserve
    // chooses which one rvNearby shows, and each adapter keeps its own selected position and empty
    // view.
    private val mapDetailRecyclerAdapter: MapDetailRecyclerAdapter by lazy(MapDetailAdapterFactory)
    private val mapCommunityRecyclerAdapter: MapCommunityRecyclerAdapter by lazy(MapCommunityAdapterFactory)
    private val mapStoreRecyclerAdapter: MapStoreRecyclerAdapter by lazy(MapStoreAdapterFactory)

    // Holds the school sub-type chips shown in rvSchool. initData assigns it before any tab is
    // selected, and updateTabView relies on that when the school tab refills it.
    private lateinit var schoolAdapter: RadioAdapter<MapSchoolVO>
    private lateinit var infoWindow: View

    // Map taken from mapView in initData. Every use is null-safe, so a call made while it is null
    // does nothing.
    private var aMap: AMap? = null
    // Controls the bottomSheet view. Its state changes drive camera moves through the callback
    // that initData registers.
    private var behavior: BottomSheetBehavior<View>? = null

    // Sent with the peripheral queries and overwritten from the intent extra in initData.
    var communityId = 0
    private var communityName: String? = null
    // Kind of place currently listed. It picks the marker icons and decides which add*Markers
    // method may draw. It is compared both with the literals "附近小区" and "附近门店" and with string
    // resources, and updateTabView resets it from a resource each time a tab is selected.
    var ambitusType: String? = "附近小区"
    // Sent with the queries. The value 3 also drops the community and store tabs, which moves
    // every later tab index down by two.
    var houseType = 0
    // Community point used to centre the camera, to place the red location marker, to build the
    // queries and as the navigation target. initData replaces these starting values with the
    // intent extras or with its own defaults.
    private var longitude = 121.62454
    private var latitude = 29.860258

    // Last marker added by an add*Markers call; after each rebuild it is the red community marker.
    private var currentMarker: Marker? = null
    // Marker currently painted orange. It is turned back to the green icon of the current type
    // when another marker or row is chosen.
    private var selectedMarker: Marker? = null

    // onMarkerClick sets this just before it expands the sheet, so the sheet callback's expanded
    // branch skips its own re-centring and leaves the camera on the tapped marker. The callback
    // then clears it.
    private var clickCommunity: Boolean = false
    // True until the first onCameraChangeFinish, which lifts the community point above the sheet
    // once.
    private var firstState: Boolean = true
    // Latest camera zoom, null until the first camera change finishes. animateCameraTo keeps this
    // zoom when it moves the camera.
    private var mZoom: Float? = null

    private var locationOption: AMapLocationClientOption? = null
    // Rebuilt on each startLocating call, after the previous client has been destroyed.
    private var locationClient: AMapLocationClient? = null

    // Captured once in initData. animateCameraTo reads aMap.projection afresh instead of this
    // field.
    private var projection: Projection? = null

    // One MarkerOptions instance is reused for every marker the add*Markers methods create, with
    // position and icon set again before each addMarker call. The row click listeners build fresh
    // options instead.
    private val markerOptions: MarkerOptions by lazy(MarkerOptionsFactory)
    // Entry i is the marker for row i of the list on show. The red community marker is never
    // stored here, so the size matches the list and the index onMarkerClick counts is a row index.
    // An entry is still added when addMarker yields null, which keeps the alignment.
    private var markerList: ArrayList<Marker?> = ArrayList()

    // Receives the single fix requested by startLocating. Only errorCode 0 counts as success. The
    // result is then passed, with its coordinates and street, to MapNavigationUtils as the start
    // of a route to the community point. A null or failed result is dropped without notice.
    private var locationListener: AMapLocationListener = AMapLocationListener { aMapLocation ->
        if (aMapLocation != null) {
            if (aMapLocation.errorCode == 0) {
                showToast(getString(R.string.open_web_map))
                MapNavigationUtils.navigateFromLocation(
                    this,
                    aMapLocation.latitude,
                    aMapLocation.longitude,
                    aMapLocation.street,
                    latitude,
                    longitude,
                    communityName
                )
            }
        }
    }

    override fun getInfoContents(marker: Marker?): View {
        return infoWindow
    }

    // Inflates a fresh view_custom_info_window for every marker. render fills it from
    // communityName only, so each info window shows the community name and navigation button
    // whichever marker it belongs to.
    override fun getInfoWindow(marker: Marker?): View {
        val view: View = layoutInflater.inflate(R.layout.view_custom_info_window, null)
        render(view)
        return view
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {
    }

    // The first finish follows the moveCamera call in initData, so this is where the community
    // point first moves above the sheet. firstState stops that from repeating on later camera
    // moves.
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        mZoom = cameraPosition?.zoom
        if (firstState) {
            animateCameraTo(true)
            firstState = false
        }
    }

    // The map view and the location client each need an explicit destroy call to release their
    // resources. Both calls are null-safe.
    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
        locationClient?.onDestroy()
    }

    override fun onInfoWindowClick(marker: Marker?) {
    }

    // A marker tap expands the sheet, lifts the tapped marker above it and selects the matching
    // row. The row index is found by walking markerList and counting until the tapped marker
    // matches: for [m0, m1, m2], a tap on m2 gives position 2, so row 2 is highlighted and
    // scrolled to the top. Every path returns true, which reports the click as handled.
    override fun onMarkerClick(marker: Marker?): Boolean {
        clickCommunity = true
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // The red community marker is not in markerList, so tapping it only moves the camera and
        // changes no selection.
        animateCameraTo(true, marker?.position)

        return when {
            markerList.isNotEmpty() -> {
                var position = 0
                markerList.forEach { icon ->
                    if (icon == marker) {
                        // The adapter holding the rows is chosen by the literal value of
                        // ambitusType. Any value other than the two literals goes to the detail
                        // adapter, which backs every peripheral tab.
                        when (ambitusType) {
                            "附近小区" -> {
                                mapCommunityRecyclerAdapter.setSelectedPosition(position)
                                mapCommunityRecyclerAdapter.notifyDataSetChanged()
                                // SNAP_TO_START on both axes scrolls the target row to the top of
                                // the list instead of only into view.
                                val smoothScroller =
                                    object : LinearSmoothScroller(this) {
                                        override fun getVerticalSnapPreference(): Int {
                                            return LinearSmoothScroller.SNAP_TO_START
                                        }

                                        override fun getHorizontalSnapPreference(): Int {
                                            return SNAP_TO_START
                                        }
                                    }
                                smoothScroller.targetPosition = position
                                rvNearby.layoutManager?.startSmoothScroll(smoothScroller)
                            }
                            "附近门店" -> {
                                mapStoreRecyclerAdapter.setSelectedPosition(position)
                                mapStoreRecyclerAdapter.notifyDataSetChanged()
                                val smoothScroller =
                                    object : LinearSmoothScroller(this) {
                                        override fun getVerticalSnapPreference(): Int {
                                            return LinearSmoothScroller.SNAP_TO_START
                                        }

                                        override fun getHorizontalSnapPreference(): Int {
                                            return SNAP_TO_START
                                        }
                                    }
                                smoothScroller.targetPosition = position
                                rvNearby.layoutManager?.startSmoothScroll(smoothScroller)
                            }
                            else -> {
                                mapDetailRecyclerAdapter.setSelectedPosition(position)
                                mapDetailRecyclerAdapter.notifyDataSetChanged()
                                val smoothScroller =
                                    object : LinearSmoothScroller(this) {
                                        override fun getVerticalSnapPreference(): Int {
                                            return LinearSmoothScroller.SNAP_TO_START
                                        }

                                        override fun getHorizontalSnapPreference(): Int {
                                            return SNAP_TO_START
                                        }
                                    }
                                smoothScroller.targetPosition = position
                                rvNearby.layoutManager?.startSmoothScroll(smoothScroller)
                            }
                        }
                        // Order matters here. The old selection returns to green before
                        // selectedMarker is replaced. If the same marker is tapped again it ends
                        // orange, because the orange icon is set second.
                        selectedMarker?.setIcon(
                            BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(
                                    resources,
                                    getGreenMarkerIcon(ambitusType)
                                )
                            )
                        )
                        marker?.setIcon(
                            BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(
                                    resources, getOrangeMarkerIcon(ambitusType)
                                )
                            )
                        )
                        selectedMarker = marker
                        // Because forEach is inline, this return leaves onMarkerClick itself and
                        // not just the lambda, which stops the walk at the first match.
                        return true
                    } else {
                        position++
                    }
                }
                true
            }
            else -> {
                true
            }
        }
    }

    // Handles the reply to the request made with code 1 in startLocating. Only the first result,
    // for coarse location, is read. The outcome is stored under "denied_location", so
    // startLocating asks again only while no refusal is recorded. An empty result array leaves
    // everything unchanged.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PreferenceUtils.putBoolean("denied_location", false)
                    // The fix started before the grant failed; locate again now that it is allowed.
                    locationClient?.startLocation()
                } else {
                    PreferenceUtils.putBoolean("denied_location", true)
                }
            }
        }
    }

    override fun onTouch(motionEvent: MotionEvent?) {
    }

    override fun viewModelClass(): Class<MapNearbyViewModel> = MapNearbyViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_map_nearby

    // Reads the intent extras, then prepares the map, sheet, lists and tabs, and finally selects
    // the starting tab, whose listener issues the first query.
    override fun initData(savedInstanceState: Bundle?) {
        ambitusType = intent.getStringExtra("mapAmbitusType")
        communityId = intent.getIntExtra("mapCommunityId", 0)
        communityName = intent.getStringExtra("mapCommunityName")
        houseType = intent.getIntExtra("mapHouseType", 0)
        // When an extra is missing, these defaults are used instead of the field initializers.
        latitude = intent.getDoubleExtra("latitude", 39.674309)
        longitude = intent.getDoubleExtra("longitude", 118.143386)

        // The map view must receive its create call before mapView.map is read below.
        mapView?.onCreate(savedInstanceState)

        aMap = mapView?.map
        // 自定义地图样式
        aMap?.setCustomMapStyle(
            CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath(MapNavigationUtils.getStylePath(this, "style.data"))
                .setStyleExtraPath(MapNavigationUtils.getStylePath(this, "style_extra.data"))
        )
        projection = aMap?.projection
        aMap?.uiSettings?.isZoomControlsEnabled = false
        aMap?.uiSettings?.setLogoBottomMargin(300)
        aMap?.uiSettings?.isTiltGesturesEnabled = false
        aMap?.uiSettings?.isRotateGesturesEnabled = false
        // Jumps without animation to zoom 15.5 on the community point. The onCameraChangeFinish
        // that follows starts the one-off lift above the sheet.
        aMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(latitude, longitude),
                15.5f
            )
        )
        // BottomSheetBehavior.from throws unless bottomSheet carries a BottomSheetBehavior in its
        // layout parameters.
        behavior = BottomSheetBehavior.from(bottomSheet)
        aMap?.setOnMapTouchListener(this)
        aMap?.setInfoWindowAdapter(this)
        aMap?.setOnInfoWindowClickListener(this)
        aMap?.setOnMarkerClickListener(this)
        aMap?.setOnCameraChangeListener(this)

        // rvNearby starts on the detail adapter. startObserve switches it according to
        // adapterType.
        rvNearby.layoutManager = LinearLayoutManager(this)
        rvNearby.adapter = mapDetailRecyclerAdapter
        bottomSheet.isNestedScrollingEnabled = false
        // Collapsing puts the community point back in the centre. Expanding lifts it above the
        // sheet, unless the expansion came from a marker tap, which has already moved the camera.
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    animateCameraTo(false)
                }
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    if (!clickCommunity) {
                        animateCameraTo(true)
                    }
                    clickCommunity = false
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

        })
        /*
        * 设置Recycler Empty View
        * */
        for (item in 1..3) {
            // A separate empty view is inflated for each adapter, because one view can have only
            // one parent. Its text is chosen once, from connectivity at startup, and is not
            // refreshed later.
            val emptyView =
                LayoutInflater.from(this).inflate(R.layout.view_map_ambitus_empty, null)
            val tvEmpty = emptyView?.findViewById<TextView>(R.id.tv_empty)
            if (NetworkUtils.isConnected(this)) {
                tvEmpty?.setText(R.string.house_no_data)
            } else {
                tvEmpty?.setText(R.string.house_network_anomaly)
            }
            when (item) {
                1 -> {
                    mapDetailRecyclerAdapter.setEmptyView(emptyView)
                }
                2 -> {
                    mapCommunityRecyclerAdapter.setEmptyView(emptyView)
                }
                3 -> {
                    mapStoreRecyclerAdapter.setEmptyView(emptyView)
                }
            }
        }
        /*
        * 设置Recycler Click
        * */
        mapDetailRecyclerAdapter.setOnItemClickListener { adapter, _, position ->
            selectedMarker?.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        getGreenMarkerIcon(ambitusType)
                    )
                )
            )
            // A row tap recreates that row's marker. The marker at the same index is removed, and
            // a new one is added at the item's coordinates and put back at that index, so
            // markerList stays row-aligned. The new marker gets the orange icon, becomes
            // selectedMarker and is lifted above the sheet. The coordinates are asserted non-null,
            // so a row without them throws here.
            var point: LatLng? = null
            val latitude = (adapter.getItem(position) as PeripheralSupportingVO).latitude
            val longitude = (adapter.getItem(position) as PeripheralSupportingVO).longitude
            val marker = markerList[position]
            marker?.remove()
            markerList.removeAt(position)
            val newMarker = aMap?.addMarker(
                MarkerOptions().position(
                    LatLng(
                        latitude!!,
                        longitude!!
                    )
                )
            )
            markerList.add(position, newMarker)
            point = LatLng(latitude!!, longitude!!)
            animateCameraTo(true, point)
            newMarker?.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        getOrangeMarkerIcon(ambitusType)
                    )
                )
            )
            selectedMarker = newMarker
            mapDetailRecyclerAdapter.setSelectedPosition(position)
            mapDetailRecyclerAdapter.notifyDataSetChanged()
        }

        mapCommunityRecyclerAdapter.setOnItemClickListener { adapter, _, position ->
            selectedMarker?.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        getGreenMarkerIcon(ambitusType)
                    )
                )
            )
            // Same marker swap as for the detail list, with rows read as MapCommunityVO.
            var point: LatLng? = null
            val latitude = (adapter.getItem(position) as MapCommunityVO).latitude
            val longitude = (adapter.getItem(position) as MapCommunityVO).longitude
            val marker = markerList[position]
            marker?.remove()
            markerList.removeAt(position)
            val newMarker = aMap?.addMarker(
                MarkerOptions().position(
                    LatLng(
                        latitude!!,
                        longitude!!
                    )
                )
            )
            markerList.add(position, newMarker)
            point = LatLng(latitude!!, longitude!!)
            animateCameraTo(true, point)
            newMarker?.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        getOrangeMarkerIcon(ambitusType)
                    )
                )
            )
            selectedMarker = newMarker
            mapCommunityRecyclerAdapter.setSelectedPosition(position)
            mapCommunityRecyclerAdapter.notifyDataSetChanged()
        }
        // Taps on tvDetails go to the child listener instead of the row listener. That listener
        // opens the community detail page with the row's id and name and a page source of "9".
        mapCommunityRecyclerAdapter.addChildClickViewIds(com.shaoxing.zzhf.R.id.tvDetails)
        mapCommunityRecyclerAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                com.shaoxing.zzhf.R.id.tvDetails -> {
                    val communityDetail = adapter.getItem(position) as MapCommunityVO
                    HouseCommunityDetailActivity.startToHouseDetail(
                        HouseDetailCommunity(
                            communityDetail.communityId,
                            communityDetail.communityName,
                        ), "9"
                    )
                }
            }
        }
        mapStoreRecyclerAdapter.setOnItemClickListener { adapter, _, position ->
            selectedMarker?.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        getGreenMarkerIcon(ambitusType)
                    )
                )
            )
            // Same marker swap again, with store rows read as SToreData.
            var point: LatLng? = null
            val latitude = (adapter.getItem(position) as SToreData).latitude
            val longitude = (adapter.getItem(position) as SToreData).longitude
            val marker = markerList[position]

            marker?.remove()
            markerList.removeAt(position)
            val newMarker = aMap?.addMarker(
                MarkerOptions().position(
                    LatLng(
                        latitude!!,
                        longitude!!
                    )
                )
            )
            markerList.add(position, newMarker)
            point = LatLng(latitude!!, longitude!!)
            animateCameraTo(true, point)
            newMarker?.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        getOrangeMarkerIcon(ambitusType)
                    )
                )
            )
            selectedMarker = newMarker
            mapStoreRecyclerAdapter.setSelectedPosition(position)
            mapStoreRecyclerAdapter.notifyDataSetChanged()
        }
        // tvDetails in store rows opens the store page instead of selecting the row.
        mapStoreRecyclerAdapter.addChildClickViewIds(com.shaoxing.zzhf.R.id.tvDetails)
        mapStoreRecyclerAdapter.setOnItemChildClickListener { adapter, view, position ->
            val storeDetail = adapter.getItem(position) as SToreData
            when (view.id) {
                com.shaoxing.zzhf.R.id.tvDetails -> {
                    // The store page opens only when the row has both an id and a name. Otherwise
                    // the tap does nothing.
                    if (storeDetail.storeId != null && storeDetail.storeName != null) {
                        val extras = arrayListOf<Pair<String, Any?>>(
                            "store_id" to storeDetail.storeId,
                            "store_name" to storeDetail.storeName,
                            "pageSource" to "9"
                        )
                        // Each extra is written by the first when branch that matches its runtime
                        // type, so String is taken before CharSequence, and arrays and lists
                        // before the general Serializable branch. A null value matches no branch
                        // and is skipped.
                        val intent = Intent(this, StoreDetailActivity::class.java)
                        // 按参数类型写入 Intent
                        extras.forEach { (name, value) ->
                            when (value) {
                                is Int -> intent.putExtra(name, value)
                                is Byte -> intent.putExtra(name, value)
                                is Char -> intent.putExtra(name, value)
                                is Short -> intent.putExtra(name, value)
                                is Boolean -> intent.putExtra(name, value)
                                is Long -> intent.putExtra(name, value)
                                is Float -> intent.putExtra(name, value)
                                is Double -> intent.putExtra(name, value)
                                is String -> intent.putExtra(name, value)
                                is CharSequence -> intent.putExtra(name, value)
                                is Parcelable -> intent.putExtra(name, value)
                                is Array<*> -> intent.putExtra(name, value as Serializable)
                                is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                                is Serializable -> intent.putExtra(name, value)
                                is BooleanArray -> intent.putExtra(name, value)
                                is ByteArray -> intent.putExtra(name, value)
                                is ShortArray -> intent.putExtra(name, value)
                                is CharArray -> intent.putExtra(name, value)
                                is IntArray -> intent.putExtra(name, value)
                                is LongArray -> intent.putExtra(name, value)
                                is FloatArray -> intent.putExtra(name, value)
                                is DoubleArray -> intent.putExtra(name, value)
                                is Bundle -> intent.putExtra(name, value)
                                is Intent -> intent.putExtra(name, value as Parcelable)
                            }
                        }
                        startActivity(intent)
                    }
                }
            }
        }

        // School chips wrap into rows, with the free space placed between them.
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.justifyContent = JustifyContent.SPACE_BETWEEN
        rvSchool.layoutManager = layoutManager
        val listener = SchoolSelectListener(this)
        schoolAdapter = SchoolItemAdapter(listener)
        rvSchool.isNestedScrollingEnabled = false
        rvSchool.adapter = schoolAdapter

        // A tap on the map collapses an expanded sheet. Through the sheet callback, this also
        // brings the community point back to the centre.
        aMap?.setOnMapClickListener {
            if (behavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        // Tabs are built from this list in order. For houseType 3 the community and store entries
        // are left out, so the school tab becomes index 0 and every index that updateTabView and
        // getTabIndex use shifts by two.
        val tabArr = arrayListOf<Pair<String, Int>>()
        if (houseType != 3) {
            tabArr.add(Pair(getString(R.string.map_ambitus_community), R.drawable.ic_map_community_black))
            tabArr.add(Pair(getString(R.string.map_ambitus_store), R.drawable.ic_map_store_black))
        }
        tabArr.add(Pair(getString(R.string.map_school), R.drawable.ic_map_school_black))
        tabArr.add(Pair(getString(R.string.map_hospital), R.drawable.ic_map_shspital_black))
        tabArr.add(Pair(getString(R.string.map_restaurant), R.drawable.ic_map_dining_black))
        tabArr.add(Pair(getString(R.string.map_shopping), R.drawable.ic_map_shop_black))
        tabArr.add(Pair(getString(R.string.map_bus), R.drawable.ic_map_bus_black))
        tabArr.add(Pair(getString(R.string.map_bank), R.drawable.ic_map_bank_black))

        tabArr.forEach { arr ->
            val tab: TabLayout.Tab = tlHouse.newTab()
            // updateTabView later looks up tab_text and tab_iv in this custom view, so
            // item_map_ambitus must contain both ids.
            tab.setCustomView(R.layout.item_map_ambitus)
            tab?.customView?.findViewById<TextView>(R.id.tab_text)?.text = arr.first
            tab?.customView?.findViewById<ImageView>(R.id.tab_iv)?.setImageResource(arr.second)
            tlHouse.addTab(tab)
        }

        // The listener is added after all the tabs, so it does not hear the automatic selection of
        // the first tab added.
        tlHouse.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabView(tab, true)
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabView(tab, false)
            }
            // Reselecting a tab toggles the sheet. If the sheet is not expanded, it expands and
            // the community point is lifted; otherwise it collapses.
            override fun onTabReselected(tab: TabLayout.Tab) {
                updateTabView(tab, true)
                if (behavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    animateCameraTo(true)
                } else {
                    behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        })

        // Starting tab taken from the ambitusType extra. When this resolves to 0, that tab is
        // already selected by addTab, so select() reports a reselection and onTabReselected runs
        // instead of onTabSelected.
        val position = getTabIndex(ambitusType)
        tlHouse.getTabAt(position)?.select()
    }

    override fun initView() {
        mBinding.viewModel = mViewModel

        setTitleText(R.string.map_ambitus_supporting)
        setTitleBarColor(ColorResHelper.getColor(this, R.color.white))
    }

    // Each state update hides the loading view and points rvNearby at the adapter named by
    // adapterType: 1 is detail, 2 is community and 3 is store, and any other value leaves it
    // unchanged. Every non-null list then replaces its adapter's rows and triggers a marker
    // redraw, which the add*Markers method allows or skips according to ambitusType.
    override fun startObserve() {
        mViewModel.uiState.observe(this) { mapDetailUIState ->

            mapDetailUIState.hideLoading()
            when (mapDetailUIState.adapterType?.toInt()) {
                1 -> rvNearby.adapter = mapDetailRecyclerAdapter
                2 -> rvNearby.adapter = mapCommunityRecyclerAdapter
                3 -> rvNearby.adapter = mapStoreRecyclerAdapter
            }

            mapDetailUIState.peripheralList?.let {
                mapDetailRecyclerAdapter.setNewInstance(it)
                addPeripheralMarkers(it)
            }
            mapDetailUIState.communityList?.let {
                mapCommunityRecyclerAdapter.setNewInstance(it)
                addCommunityMarkers(it)
            }
            mapDetailUIState.storeList?.let {
                mapStoreRecyclerAdapter.setNewInstance(it)
                addStoreMarkers(it)
            }
        }
    }

    // Options for a single fix that includes address fields. setLocationProtocol is a static call,
    // so it sets the protocol for every option instance, not just this one.
    private fun createLocationOption(): AMapLocationClientOption {
        return AMapLocationClientOption().apply {
            // 设置定位模式为高精度模式
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // 不优先使用GPS
            isGpsFirst = false
            // 设置是否返回地址信息
            isNeedAddress = true
            // 设置只定位一次
            isOnceLocation = true
            // 设置是否强制刷新WIFI
            isWifiScan = true
            // 设置是否使用传感器
            isSensorEnable = false
            // 设置定位间隔，单位毫秒
            interval = 2000
            // 网络请求超时时间，单位毫秒
            httpTimeOut = 30000
            // 开启缓存机制
            isLocationCacheEnable = true
            isOnceLocationLatest = false
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS)
        }
    }

    // Location needs the coarse-location permission. If it is missing and no refusal is stored
    // under "denied_location", PermissionHelper shows a dialog. Its accept branch builds the
    // client, requests coarse and fine location with code 1 and starts locating at once; its
    // reject branch stores the refusal. Once a refusal is stored, nothing happens. When the
    // permission is already granted, the client is built and started directly, and the fix arrives
    // in locationListener.
    private fun startLocating() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (!PreferenceUtils.getBoolean("denied_location")) {
                PermissionHelper.showPermissionDialog(
                    this, {
                        locationClient?.onDestroy()
                        locationClient = AMapLocationClient(this)
                        locationOption = createLocationOption()
                        locationClient?.setLocationOption(locationOption)
                        locationClient?.setLocationListener(locationListener)
                        // Runtime permission requests exist only from API 23 on. Below that, the
                        // permissions declared at install time apply.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ActivityCompat.requestPermissions(
                                this, arrayOf(
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                ), 1
                            )
                        }
                        locationClient?.startLocation()
                    }, {
                        // 用户拒绝定位权限
                        PreferenceUtils.putBoolean("denied_location", true)
                    })
            }
        } else {
            locationClient?.onDestroy()
            locationClient = AMapLocationClient(this)
            locationOption = createLocationOption()
            locationClient?.setLocationOption(locationOption)
            locationClient?.setLocationListener(locationListener)
            locationClient?.startLocation()
        }
    }

    // When aboveSheet is true, moves the camera so latLng (or the community point when null) sits
    // above the bottom sheet. When aboveSheet is false, puts the community point itself in the
    // centre; the sheet callback does this on collapse.
    fun animateCameraTo(aboveSheet: Boolean, latLng: LatLng? = null) {
        if (aboveSheet) {
            // The target, or the community point when no target is given, is converted to screen
            // pixels using the current projection.
            val point: Point? = aMap?.projection?.toScreenLocation(latLng ?: LatLng(latitude, longitude))
            val x = point?.x
            val y = point?.y
            // 屏幕坐标无效时不移动
            if (x == 0 && y == 0) {
                return
            }
            // 按底部弹窗高度偏移中心点，让目标点显示在弹窗上方
            val height = windowManager.defaultDisplay.height
            // Worked example for a display height of 1246 px: sheetHeight = 1246 * 314 / 623 =
            // 628, and offsetY = y + (1246 - 628) / 2 + |628 - 623| = y + 309 + 5 = y + 314. Each
            // term uses integer division.
            val sheetHeight = height * 314 / 623
            val offsetY = y!! + (height - sheetHeight) / 2 + abs(sheetHeight - height / 2)
            // The pixel below the target is converted back to a LatLng and becomes the new centre,
            // so the target shows that many pixels above the middle of the screen, at zoom mZoom.
            val target = aMap?.projection?.fromScreenLocation(Point(x!!, offsetY))
            aMap?.animateCamera(mZoom?.let { CameraUpdateFactory.newLatLngZoom(target, it) })
        } else {
            // Puts the community point itself back in the centre, with no offset.
            aMap?.animateCamera(mZoom?.let { CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), it) })
        }
    }

    // Restyles one tab for its selected or unselected state. On selection it also sets
    // ambitusType, issues the matching query, clears the row highlight and lifts the community
    // point. The label text of cases 3 to 7 is sent as the query category, so changing those
    // strings changes the request.
    private fun updateTabView(
        tab: TabLayout.Tab,
        selected: Boolean
    ) {
        val tabView: View = tab.customView!!
        val tabIcon: ImageView = tabView.findViewById(R.id.tab_iv)
        val tabName: TextView? =  tab.customView?.findViewById(R.id.tab_text)
            tabName?.setTextColor(ColorResHelper.getColor(this, if (selected) R.color.color_cm else R.color.color_33))

        // Tab positions are turned into fixed case numbers by adding 2 when houseType is 3. For
        // example, the hospital tab at position 1 then runs case 3, the same as it does at
        // position 3 when all tabs are present.
        val position = if (houseType != 3) tab.position else tab.position + 2
        when (position) {
            0 -> {
                if (selected) {
                    animateCameraTo(true)
                    ambitusType = getString(R.string.map_ambitus_community)
                    // The community and store tabs query by the community point rather than by
                    // communityId.
                    mViewModel.queryCommunities(
                        1, 51,
                        MapCommunityDTO(
                            3.0,
                            latitude,
                            longitude,
                            houseType
                        )
                    )
                    // -1 clears the row highlight, because the old index would point into the
                    // previous list.
                    mapCommunityRecyclerAdapter.setSelectedPosition(-1)
                    mapCommunityRecyclerAdapter.notifyDataSetChanged()
                }
                tabIcon.setImageResource(if (selected) R.drawable.ic_map_community_green else R.drawable.ic_map_community_black)
            }
            1 -> {
                if (selected) {
                    animateCameraTo(true)
                    ambitusType = getString(R.string.map_ambitus_store)
                    mViewModel.queryStores(
                        StoreListDTO(
                            PageInfoSequence(1, 51),
                            QueryPoint(
                                1.0,
                                latitude,
                                longitude
                            )
                        )
                    )
                    mapStoreRecyclerAdapter.setSelectedPosition(-1)
                    mapStoreRecyclerAdapter.notifyDataSetChanged()
                }
                tabIcon.setImageResource(if (selected) R.drawable.ic_map_store_green else R.drawable.ic_map_store_black)
            }
            2 -> {
                if (selected) {
                    animateCameraTo(true)
                    ambitusType = getString(R.string.map_all_school)
                    // The school tab queries all schools and refills the chips with five fixed
                    // entries, none of them selected. Unlike the other cases, it sets its icon
                    // inside the two branches.
                    mViewModel.queryPeripheral(communityId, "全部学校", houseType)
                    tabIcon.setImageResource(R.drawable.ic_map_school_green)
                    val schools: Array<MapSchoolVO> = arrayOf(
                        MapSchoolVO(getString(R.string.map_all_school)),
                        MapSchoolVO(getString(R.string.map_kindergarten)),
                        MapSchoolVO(getString(R.string.map_primary_school)),
                        MapSchoolVO(getString(R.string.map_secondary_school)),
                        MapSchoolVO(getString(R.string.map_higher_school))
                    )
                    schoolAdapter.setNewInstance(schools.toMutableList())
                    schoolAdapter.setSelectedPosition(-1)
                    schoolAdapter.refresh()
                    mapDetailRecyclerAdapter.setSelectedPosition(-1)
                    mapDetailRecyclerAdapter.notifyDataSetChanged()
                } else {
                    tabIcon.setImageResource(R.drawable.ic_map_school_black)
                }
            }
            3 -> {
                if (selected) {
                    animateCameraTo(true)
                    ambitusType = getString(R.string.map_hospital)
                    mViewModel.queryPeripheral(communityId, tabName?.text.toString(), houseType)
                    mapDetailRecyclerAdapter.setSelectedPosition(-1)
                    mapDetailRecyclerAdapter.notifyDataSetChanged()
                }
                tabIcon.setImageResource(if (selected) R.drawable.ic_map_shspital_green else R.drawable.ic_map_shspital_black)
            }
            4 -> {
                if (selected) {
                    animateCameraTo(true)
                    ambitusType = getString(R.string.map_restaurant)
                    mViewModel.queryPeripheral(communityId, tabName?.text.toString(), houseType)
                }
                tabIcon.setImageResource(if (selected) R.drawable.ic_map_dining_green else R.drawable.ic_map_dining_black)
                // In case 4 the detail highlight is cleared on unselection as well as on
                // selection.
                mapDetailRecyclerAdapter.setSelectedPosition(-1)
                mapDetailRecyclerAdapter.notifyDataSetChanged()
            }
            5 -> {
                if (selected) {
                    animateCameraTo(true)
                    ambitusType = getString(R.string.map_shopping)
                    mViewModel.queryPeripheral(communityId, tabName?.text.toString(), houseType)
                    mapDetailRecyclerAdapter.setSelectedPosition(-1)
                    mapDetailRecyclerAdapter.notifyDataSetChanged()
                }
                tabIcon.setImageResource(if (selected) R.drawable.ic_map_shop_green else R.drawable.ic_map_shop_black)
            }
            6 -> {
                if (selected) {
                    animateCameraTo(true)
                    ambitusType = getString(R.string.map_bus)
                    mViewModel.queryPeripheral(communityId, tabName?.text.toString(), houseType)
                    mapDetailRecyclerAdapter.setSelectedPosition(-1)
                    mapDetailRecyclerAdapter.notifyDataSetChanged()
                }
                tabIcon.setImageResource(if (selected) R.drawable.ic_map_bus_green else R.drawable.ic_map_bus_black)
            }
            7 -> {
                if (selected) {
                    animateCameraTo(true)
                    ambitusType = getString(R.string.map_bank)
                    mViewModel.queryPeripheral(communityId, tabName?.text.toString(), houseType)
                    mapDetailRecyclerAdapter.setSelectedPosition(-1)
                    mapDetailRecyclerAdapter.notifyDataSetChanged()
                }
                tabIcon.setImageResource(if (selected) R.drawable.ic_map_bank_green else R.drawable.ic_map_bank_black)
            }
        }
        // rvSchool is shown, and v1 hidden, only for the school tab (position 2, or 0 when
        // houseType is 3). TabLayout reports the unselected tab before the selected one, so the
        // call for the newly selected tab sets the final state.
        rvSchool.visible = tab.position == (if (houseType != 3) 2 else 0)
        v1.gone = tab.position == (if (houseType != 3) 2 else 0)
    }

    /*
    * 地图Marker
    * */
    private fun addPeripheralMarkers(peripheral: List<PeripheralSupportingVO>) {
        if (ambitusType != "附近小区") {
            // aMap.clear removes every marker, the community marker included, so markerList is
            // emptied too, and the community marker is added again last in red. The gate passes
            // any ambitusType except the community literal.
            aMap?.clear()
            markerList.clear()
            var marker: Marker? = null
            peripheral.forEach { bean ->
                markerOptions.position(
                    bean.let {
                        // A row without coordinates sets a null position, but its marker entry is
                        // still added, so row indexes stay aligned.
                        if (it.latitude != null && it.longitude != null) {
                            LatLng(
                                it.latitude.toDouble(),
                                it.longitude.toDouble()
                            )
                        } else {
                            null
                        }
                    })
                markerOptions.icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(resources, getGreenMarkerIcon(ambitusType))
                    )
                )
                marker = aMap?.addMarker(markerOptions)
                currentMarker = marker
                markerList.add(marker)
                // After the loop, currentMarker is the last row marker, until the community marker
                // below replaces it.
                currentMarker?.showInfoWindow()
            }
            markerOptions.position(LatLng(latitude, longitude))
            markerOptions.icon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(resources, R.drawable.ic_map_location_red)
                )
            )
            marker = aMap?.addMarker(markerOptions)
            currentMarker = marker
            currentMarker?.showInfoWindow()
        }
    }

    // Same rebuild for store rows, drawn only while ambitusType is the store literal.
    private fun addStoreMarkers(store: List<SToreData>) {
        if (ambitusType == "附近门店") {
            aMap?.clear()
            markerList.clear()
            var marker: Marker? = null
            store.forEach { bean ->
                markerOptions.position(
                    bean.let {
                        if (it.latitude != null && it.longitude != null) {
                            LatLng(
                                it.latitude.toDouble(),
                                it.longitude.toDouble()
                            )
                        } else {
                            null
                        }
                    })
                markerOptions.icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(resources, getGreenMarkerIcon(ambitusType))
                    )
                )
                marker = aMap?.addMarker(markerOptions)
                currentMarker = marker
                markerList.add(marker)
                currentMarker?.showInfoWindow()
            }
            markerOptions.position(LatLng(latitude, longitude))
            markerOptions.icon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(resources, R.drawable.ic_map_location_red)
                )
            )
            marker = aMap?.addMarker(markerOptions)
            currentMarker = marker
            currentMarker?.showInfoWindow()
        }
    }

    // Same rebuild for community rows, drawn only while ambitusType is the community literal.
    private fun addCommunityMarkers(community: List<MapCommunityVO>) {
        if (ambitusType == "附近小区") {
            aMap?.clear()
            markerList.clear()
            var marker: Marker? = null
            community.forEach { bean ->
                markerOptions.position(
                    bean.let {
                        if (it.latitude != null && it.longitude != null) {
                            LatLng(
                                it.latitude.toDouble(),
                                it.longitude.toDouble()
                            )
                        } else {
                            null
                        }
                    })
                markerOptions.icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(resources, getGreenMarkerIcon(ambitusType))
                    )
                )
                marker = aMap?.addMarker(markerOptions)
                currentMarker = marker
                markerList.add(marker)
                currentMarker?.showInfoWindow()
            }
            markerOptions.position(LatLng(latitude, longitude))
            markerOptions.icon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(resources, R.drawable.ic_map_location_red)
                )
            )
            marker = aMap?.addMarker(markerOptions)
            currentMarker = marker
            currentMarker?.showInfoWindow()
        }
    }

    // Reverses the numbering used in updateTabView. Each listed type gives its tab index with all
    // eight tabs, or two less when houseType is 3 and the first two tabs are absent. Any other
    // value, null included, gives 0, the first tab.
    private fun getTabIndex(type: String?): Int {
        return when (type) {
            getString(R.string.map_all_school) -> {
                if (houseType == 3) 0 else 2
            }
            getString(R.string.map_hospital) -> {
                if (houseType == 3) 1 else 3
            }
            getString(R.string.map_restaurant) -> {
                if (houseType == 3) 2 else 4
            }
            getString(R.string.map_shopping) -> {
                if (houseType == 3) 3 else 5
            }
            getString(R.string.map_bus) -> {
                if (houseType == 3) 4 else 6
            }
            getString(R.string.map_bank) -> {
                if (houseType == 3) 5 else 7
            }
            else -> 0
        }
    }

    // The orange icon marks the selected marker. All school sub-types share one icon, and
    // unmatched types fall back to the shop icon. Matching compares against the current string
    // resources, so ambitusType must hold those resource texts to get its own icon.
    private fun getOrangeMarkerIcon(type: String?): Int {
        return when (type) {
            getString(R.string.map_ambitus_community) -> R.drawable.ic_map_community_location_orange
            getString(R.string.map_ambitus_store) -> R.drawable.ic_map_store_location_orange
            getString(R.string.map_all_school),
            getString(R.string.map_kindergarten),
            getString(R.string.map_primary_school),
            getString(R.string.map_secondary_school),
            getString(R.string.map_higher_school) -> R.drawable.ic_map_school_location_orange
            getString(R.string.map_hospital) -> R.drawable.ic_map_shspital_location_orange
            getString(R.string.map_restaurant) -> R.drawable.ic_map_dining_location_orange
            getString(R.string.map_shopping) -> R.drawable.ic_map_shop_location_orange
            getString(R.string.map_bus) -> R.drawable.ic_map_bus_location_orange
            getString(R.string.map_bank) -> R.drawable.ic_map_bank_location_orange
            else -> R.drawable.ic_map_shop_location_orange
        }
    }

    // Green counterpart used for unselected markers, with the same matching and fallback.
    private fun getGreenMarkerIcon(type: String?): Int {
        return when (type) {
            getString(R.string.map_ambitus_community) -> R.drawable.ic_map_community_location_green
            getString(R.string.map_ambitus_store) -> R.drawable.ic_map_store_location_green
            getString(R.string.map_all_school),
            getString(R.string.map_kindergarten),
            getString(R.string.map_primary_school),
            getString(R.string.map_secondary_school),
            getString(R.string.map_higher_school) -> R.drawable.ic_map_school_location_green
            getString(R.string.map_hospital) -> R.drawable.ic_map_shspital_location_green
            getString(R.string.map_restaurant) -> R.drawable.ic_map_dining_location_green
            getString(R.string.map_shopping) -> R.drawable.ic_map_shop_location_green
            getString(R.string.map_bus) -> R.drawable.ic_map_bus_location_green
            getString(R.string.map_bank) -> R.drawable.ic_map_bank_location_green
            else -> R.drawable.ic_map_shop_location_green
        }
    }

    // Fills an info window: the name comes from communityName, and the navigation icon routes to
    // the community point. Installed map apps are counted by package name. With none installed,
    // startLocating runs and a web route opens once a fix arrives. With exactly one, that app
    // opens directly. With two or more, a bottom sheet lists only the installed apps; for example,
    // with com.baidu.BaiduMap and com.tencent.map installed, the count is 2 and the
    // com.autonavi.minimap row is hidden.
    fun render(
        view: View
    ) {
        val name = view.findViewById<TextView>(com.shaoxing.zzhf.R.id.tvName)
        val navigation = view.findViewById<ImageView>(com.shaoxing.zzhf.R.id.ivNavigation)
        name.text = communityName
        navigation.setOnClickListener {
            val mapApps = listOf(
                Pair(MapNavigationUtils.isAppInstalled(this, "com.autonavi.minimap"), "com.autonavi.minimap"),
                Pair(MapNavigationUtils.isAppInstalled(this, "com.baidu.BaiduMap"), "com.baidu.BaiduMap"),
                Pair(MapNavigationUtils.isAppInstalled(this, "com.tencent.map"), "com.tencent.map")
            )
            var installedCount = 0
            // Keeps the last installed package in list order. It is read only when exactly one app
            // is installed, and then it is that app.
            var installedPackage = ""
            mapApps.forEach { (installed, packageName) ->
                if (installed) {
                    installedCount++
                    installedPackage = packageName
                }
            }
            when (installedCount) {
                // 未安装地图应用时定位后使用网页地图
                0 -> startLocating()
                // 只安装了一个地图应用时直接打开
                1 -> when (installedPackage) {
                    "com.autonavi.minimap" ->
                        MapNavigationUtils.navigateToAutonavi(this, latitude, longitude, communityName)
                    "com.baidu.BaiduMap" ->
                        MapNavigationUtils.navigateToBaidu(this, latitude, longitude, communityName)
                    "com.tencent.map" ->
                        MapNavigationUtils.navigateToTencent(this, latitude, longitude, communityName)
                }
                else -> {
                    val dialog = BottomSheetDialog(this)
                    val sh = LayoutInflater.from(this).inflate(R.layout.view_map_sheet, null)
                    val tencent = sh.findViewById<LinearLayout>(R.id.llTenXun)
                    val baiDu = sh.findViewById<LinearLayout>(R.id.llBaiDu)
                    val goDe = sh.findViewById<LinearLayout>(R.id.llGaoDe)
                    val cancel = sh.findViewById<TextView>(R.id.tvCancel)
                    // Each row's visibility is worked out again here from isAppInstalled rather
                    // than read from mapApps.
                    tencent.gone = (!MapNavigationUtils.isAppInstalled(this, "com.tencent.map"))
                    tencent.setOnClickListener {
                        MapNavigationUtils.navigateToTencent(this, latitude, longitude, communityName)
                        dialog.dismiss()
                    }
                    baiDu.gone = (!MapNavigationUtils.isAppInstalled(this, "com.baidu.BaiduMap"))
                    baiDu.setOnClickListener {
                        MapNavigationUtils.navigateToBaidu(this, latitude, longitude, communityName)
                        dialog.dismiss()
                    }
                    goDe.gone = (!MapNavigationUtils.isAppInstalled(this, "com.autonavi.minimap"))
                    goDe.setOnClickListener {
                        MapNavigationUtils.navigateToAutonavi(this, latitude, longitude, communityName)
                        dialog.dismiss()
                    }
                    // Every row and the cancel button dismiss the dialog after acting.
                    cancel.setOnClickListener { dialog.dismiss() }
                    dialog.setContentView(sh)
                    // The dialog's design_bottom_sheet container is made transparent, so only the
                    // inflated layout's own background shows.
                    if (dialog.window != null) {
                        dialog.window!!.findViewById<View>(R.id.design_bottom_sheet)
                            .setBackgroundResource(android.R.color.transparent)
                    }
                    dialog.show()
                }
            }
        }
    }
}
