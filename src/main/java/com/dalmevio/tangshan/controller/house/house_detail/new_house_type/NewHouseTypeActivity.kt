/*
 * Shows a new-house project's floor plans grouped into tabs, with an extra first tab that joins
 * every group together. init reads the plan list, the project detail and an agent statistics
 * record from the intent, and uploads that record. It then builds the tab titles and houseType,
 * each with the joined entry inserted at index 0. onTabSelect swaps the adapter's list and stores
 * currentlyTab. The item click handler uses that tab to turn a row into an index in a flattened
 * photo list, then opens HouseTypePhotoFragment.
 */
package com.dalmevio.tangshan.controller.house.house_detail.new_house_type

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.galveren.basic_lib.base.BaseActivity
import com.galveren.basic_lib.views.flycotab.OnTabSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalmevio.tangshan.R
import com.dalmevio.tangshan.controller.webview.WebViewActivity
import com.dalmevio.tangshan.model.bo.PhotoItem
import com.dalmevio.tangshan.model.bo.data.HouseDetailNew
import com.dalmevio.tangshan.model.bo.data.WebViewData
import com.dalmevio.tangshan.model.dto.AgentStatDTO
import com.dalmevio.tangshan.model.vo.house_detail.MainHouseTypeDTO
import com.dalmevio.tangshan.model.vo.house_detail.MainHouseTypeListVO
import com.dalmevio.tangshan.model.vo.house_detail.MainHouseTypeSizeVO
import com.dalmevio.tangshan.model.vo.house_detail.MainHouseTypeVO
import com.dalmevio.tangshan.model.vo.house_detail.NewHousePropertyDetailsResultVO
import com.dalmevio.tangshan.databinding.ActivityNewHouseTypeBinding
import app.databinding.FragmentNewHouseTypeBinding
import app.network.api.AppApi
import app.util.AgentContactLauncher
import app.util.AgentStatUploader
import com.base.android.util.UrlUtils
import com.galveren.basic_lib.utils.ActivityNavigator
import com.galveren.basic_lib.utils.ToastUtils
import com.base.android.util.StringUtils
import com.dalmevio.tangshan.controller.house.house_detail.photo.HouseTypePhotoFragment
import java.io.UnsupportedEncodingException

/**
 * 户型列表
 */
class NewHouseTypeActivity : BaseActivity<ActivityNewHouseTypeBinding>(), OnTabSelectListener {
    /**
     * Selected tab: 0 is the joined tab, and k ≥ 1 is mainHouseType[k - 1].
     */
    private var currentlyTab = 0

    private lateinit var data: MainHouseTypeListVO
    /**
     * Copy of data.mainHouseType with the joined entry at index 0. onTabSelect indexes it by tab
     * position.
     */
    private lateinit var houseType: MutableList<MainHouseTypeVO>

    private lateinit var mAgentStatDTO: AgentStatDTO

    private lateinit var newHouseTypeAdapter: BaseQuickAdapter<MainHouseTypeDTO, BaseViewHolder>

    private lateinit var houseDetailNew: HouseDetailNew



    companion object {
        /**
         * 户型
         */
        const val HOUSE_TYPE_DATA = "houseTypeData"

        /**
         * 新房详情
         */
        private const val HOUSE_DETAIL = "newHouseDetail"

        /**
         * Packs the three objects as Serializable extras. init reads them back under the same
         * keys.
         */
        fun startNewHouseTypeActivity(data: MainHouseTypeListVO, newHouseDetail: HouseDetailNew, mAgentStatDTO: AgentStatDTO) {
            ActivityNavigator.getInstance().startActivity(NewHouseTypeActivity::class.java,
                    Intent().putExtra(HOUSE_TYPE_DATA, data)
                            .putExtra(HOUSE_DETAIL, newHouseDetail).putExtra("AgentStatDTO", mAgentStatDTO))
        }

    }

    override fun init() {
        titleBar.title = getString(R.string.new_house_type_list)
        binding.setTitleBar(titleBar)
        mAgentStatDTO = AgentStatDTO()
        // These casts throw if an extra is missing, so the activity must be started through
        // startNewHouseTypeActivity.
        data = intent.getSerializableExtra(HOUSE_TYPE_DATA) as MainHouseTypeListVO
        houseDetailNew = intent.getSerializableExtra(HOUSE_DETAIL) as HouseDetailNew
        mAgentStatDTO = intent.getSerializableExtra("AgentStatDTO") as AgentStatDTO
        // sourceType is set before the single-item list is uploaded. The contact button sets the
        // same value again before calling.
        mAgentStatDTO.sourceType = 16
        val agentStatList = ArrayList<AgentStatDTO>()
        agentStatList.add(mAgentStatDTO)
        AgentStatUploader.upload(agentStatList)

        // Copies roomType, so inserting the "all" entry leaves data unchanged.
        val tabs = ArrayList(data.roomType)


        val all = MainHouseTypeSizeVO(getString(R.string.new_house_all), data.allSize)
        tabs.add(0, all)

        // Joins every group's roomList in mainHouseType order. Row i of the joined tab is
        // therefore photo i in the list built on click.
        val houseTypeList = object : ArrayList<MainHouseTypeDTO>() {

            init {
                val typeSize = data.mainHouseType.size
                if (typeSize > 0) {
                    for (i in 0 until typeSize) {
                        addAll(data.mainHouseType[i].roomList)
                    }
                }
            }
        }

        houseType = ArrayList(data.mainHouseType)

        val houseTypeAll = MainHouseTypeVO(getString(R.string.new_house_all), data.allSize, houseTypeList)
        houseType.add(0, houseTypeAll)
        binding.tabLayout.setOnTabSelectListener(this)
        // Each tab title is the room type followed by its plan count in parentheses.
        val tabArray = tabs.map {
            "${it.roomType}(${it.roomSize})"
        }.toTypedArray()
        binding.tabLayout.setViewPager(tabArray)

        newHouseTypeAdapter = HouseTypeAdapter()
        binding.recyclerView.adapter = newHouseTypeAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The empty view appears whenever the selected tab's roomList is empty.
        newHouseTypeAdapter.setEmptyView(FragmentNewHouseTypeBinding.inflateLayout(layoutInflater, binding.recyclerView, false).root)
        // Starts on the joined tab, matching the initial currentlyTab of 0.
        newHouseTypeAdapter.setNewInstance(houseType[0].roomList)
        newHouseTypeAdapter.setOnItemClickListener { adapter, view, position ->
            val fragment = HouseTypePhotoFragment()
            val bundle = Bundle()
            // Maps the clicked row to its index in the flattened photo list, and the tab to a
            // group index in mainHouseType.
            when {
                currentlyTab == 0 -> {
                    bundle.putInt("PHOTO_POSITION", position)
                    bundle.putInt("TAB_POSITION", 0)

                }
                // For tab k ≥ 2, the rows of the k - 1 earlier groups come first. With group sizes
                // 2 and 3 and currentlyTab 3, row 1 becomes photo 2 + 3 + 1 = 6, with TAB_POSITION
                // 2.
                currentlyTab - 1 > 0 -> {
                    var startRoomIndex = 0
                    for (index in 0 until currentlyTab - 1) {
                        startRoomIndex += data.mainHouseType[index].roomList.size
                    }
                    bundle.putInt("PHOTO_POSITION", startRoomIndex + position)
                    bundle.putInt("TAB_POSITION", currentlyTab - 1)
                }
                else ->{
                    bundle.putInt("PHOTO_POSITION", position)
                    bundle.putInt("TAB_POSITION", currentlyTab - 1)
                }
            }
            bundle.putSerializable("NEW_HOUSE_DETAIL", houseDetailNew)
            bundle.putSerializable("AgentStatDTO", mAgentStatDTO)
            // Only the agent and project fields are copied into the result handed to the fragment.
            val houseDetailResult = NewHousePropertyDetailsResultVO()
            houseDetailResult.agentPhone = houseDetailNew.agentPhone//经纪人手机
            houseDetailResult.agentId = houseDetailNew.agentId//经纪人id
            houseDetailResult.title = houseDetailNew.title//楼盘标题
            houseDetailResult.houseId = houseDetailNew.houseId//楼盘id
            bundle.putSerializable("DATA_INFO", houseDetailResult)
            val photoList = ArrayList<PhotoItem>()
            var photoIndex = 0
            // Photo indices follow mainHouseType order without the joined entry, matching the
            // positions computed above.
            for (bean in data.mainHouseType.flatMap { it.roomList }) {
                photoList.add(PhotoItem(photoIndex, bean.url))
                photoIndex++
            }
            bundle.putSerializable("PHOTO_LIST", photoList)
            bundle.putSerializable("DATA", data)
            fragment.arguments = bundle
            // The fragment is added to the back stack, so Back returns to the list.
            supportFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.fragment_right_in, R.anim.fragment_right_out,
                R.anim.fragment_right_in, R.anim.fragment_right_out)
                .replace(R.id.houseDetailPhotoFragment, fragment)
                .addToBackStack(null)
                .commit()
        }
        binding.contactAgent.setOnClickListener {
            // Calls the agent only when a phone number is set; otherwise it shows a toast.
            if (!StringUtils.isEmpty(houseDetailNew.agentPhone)) {
                mAgentStatDTO.sourceType = 16
                AgentContactLauncher.call(mAgentStatDTO, this)
            } else {
                ToastUtils.show("暂未设置联系方式")
            }
        }

        //我要报名
        binding.signUp.setOnClickListener {
            // houseId and title are both required because they become the id and name query
            // parameters.
            if (!StringUtils.isEmpty(houseDetailNew.houseId) && !StringUtils.isEmpty(houseDetailNew.title)) {

                val paramMap = mutableMapOf<String, String>()
                paramMap["id"] = houseDetailNew.houseId//楼盘id
                paramMap["name"] = houseDetailNew.title//标题
                paramMap["type"] = "android"

                // If building the URL throws UnsupportedEncodingException, the error is only
                // printed and no page opens.
                try {
                    WebViewActivity.startToWebView(this,
                        WebViewData(UrlUtils.buildQueryUrl(AppApi.getClientOrderUrl() + "?", paramMap), false))
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            } else {
                ToastUtils.show("房源数据异常")
                return@setOnClickListener
            }
        }
    }

    override fun onTabSelect(position: Int) {
        // Stores the tab so that later item clicks compute offsets for this group.
        newHouseTypeAdapter.setNewInstance(houseType[position].roomList)
        currentlyTab = position

    }

    /**
     * Reselecting a tab keeps the current list.
     */
    override fun onTabReselect(position: Int) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_house_type
    }
}
