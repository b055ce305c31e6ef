/*
 * Drives a house list's filter bar: five drop-down popups (community, sort order, state, house
 * type, new-house name) and three source tabs (all, new, price drop). Each handler writes into the
 * shared query and then calls the subclass's loadData. The constructor binds itself to the layout,
 * sets a default sourceType and sort, and fills the fixed type, sort and state lists. Community
 * and new-house names are fetched from HouseSaleViewModel whenever their popup is created. Each
 * popup view is kept in a field until XPopup's onDismiss clears it, and isXPopup inspects those
 * fields before another popup opens.
 */
package app.focus.query

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentFocusSelectHouseBinding
import app.house.type.HouseQueryView
import app.house.type.HouseType
import app.housesale.HouseSaleViewModel
import app.views.order.HouseOrderAdapter
import com.galveren.basic_lib.base.BaseViewComponent
import com.galveren.basic_lib.utils.PreferenceUtils
import com.galveren.basic_lib.utils.ext.ColorResHelper
import com.dalmevio.tangshan.model.common.HouseQueryBean
import com.dalmevio.tangshan.model.vo.CommunityVO
import com.dalmevio.tangshan.model.vo.HouseNumVO
import com.dalmevio.tangshan.model.vo.HouseOrderVO
import com.dalmevio.tangshan.model.vo.HouseSortVO
import com.shaoxing.zzhf.R
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.galveren.basic_lib.utils.ViewUtils

/**
 * The context must be a FragmentActivity, because it is cast both for the base component and as
 * the lifecycle owner of the list observers.
 */
abstract class FocusHouseQueryTerm(
    private val context: Context,
    binding: FragmentFocusSelectHouseBinding,
    private val houseSaleViewModel: HouseSaleViewModel
) :
    BaseViewComponent<FragmentFocusSelectHouseBinding, HouseSaleViewModel>(
        context as FragmentActivity, binding,
        houseSaleViewModel
    ) {
    /**
     * Popup views, each non-null only from its handler's creation until that popup's onDismiss;
     * isXPopup reads the order, type and community fields.
     */
    private var houseOrderView: HouseQueryView? = null
    private var houseTypeView: HouseQueryView? = null
    private var communityView: HouseQueryView? = null
    private var newHouseView: HouseQueryView? = null
    private var stateView: HouseQueryView? = null

    /**
     * Each adapter is built on first use and forwards the clicked position to its callback, which
     * looks the entry up by that position in the matching list below.
     */
    private val communityAdapter by lazy {
        HouseOrderAdapter(R.layout.item_house_order) { position ->
            communityCallback(position = position)
        }
    }
    private val houseOrderAdapter by lazy {
        HouseOrderAdapter(R.layout.item_house_order) { position ->
            houseOrderCallback(position = position)
        }
    }
    private val houseTypeAdapter by lazy {
        HouseOrderAdapter(R.layout.item_house_order) { position -> houseTypeCallback(position) }
    }
    private val newHouseAdapter by lazy {
        HouseOrderAdapter(R.layout.item_house_order) { position ->
            newHouseCallback(position)
        }
    }
    private val stateAdapter by lazy {
        HouseOrderAdapter(R.layout.item_house_order) { position ->
            stateCallback(position)
        }
    }

    /**
     * Backing lists handed to the adapters; in every callback, position 0 is the entry shown with
     * the default grey label.
     */
    private val houseTypeVOS = arrayListOf<HouseOrderVO>()
    private val houseOrderVOS = arrayListOf<HouseOrderVO>()
    private val communityVOS = arrayListOf<HouseOrderVO>()
    private val newHouseVOS = arrayListOf<HouseOrderVO>()
    private val stateVOS = arrayListOf<HouseOrderVO>()

    /**
     * Filter state shared by every handler: each selection or tab writes its field here before
     * calling loadData(true).
     */
    val query = HouseQueryBean()

    /**
     * Runs inside the base constructor, so getHouseType, called by initHouseOrder and
     * initStateData, is answered before any subclass property initializer has run.
     */
    init {
        // Registers this object on the binding, so the layout can reach the handlers and query.
        binding.setQueryTerm(this)
        // Defaults before any user choice; houseOrderCallback later replaces sort with the chosen
        // entry's code.
        query.sourceType = 1
        query.sort = "DEFAULT"

        initHouseType()
        initHouseOrder()
        initStateData()
    }


    /**
     * Opens the community drop-down under queryBar unless a popup tracked by isXPopup is open. The
     * list is refetched in onCreated, so every opening loads names for the current getHouseType.
     * onShow turns the arrow 180 degrees and colours icon and label green.
     */
    fun houseCommunity(view: View?) {
        if (isXPopup()) {
            return
        }
        // The lambda passed in restores arrow and colour through closeAnimate whenever
        // HouseQueryView invokes it.
        communityView = HouseQueryView(context) {
            updateCommunityArrow()
        }
        if (communityView!!.isShow()) {
            return
        }
        val builder = XPopup.Builder(context)
            .atView(binding.queryBar)
            .setPopupCallback(object : SimpleCallback() {
                override fun onCreated() {
                    // Layout manager and adapter are attached in onCreated, after XPopup has built
                    // the popup's content.
                    communityView?.getRVHouseOrder()?.layoutManager =
                        LinearLayoutManager(context)
                    communityView?.getRVHouseOrder()?.adapter = communityAdapter

                    initCommunityData()
                }

                override fun onShow() {
                    binding.ivCommunity.animate()
                        ?.setDuration(400)
                        ?.rotation(180f)
                        ?.start()
                    Glide.with(context)
                        .load(R.drawable.ic_house_pull_green).into(binding.ivCommunity)
                    binding.tvCommunity.setTextColor(
                        ColorResHelper.getColor(
                            context,
                            R.color.colorGreen
                        )
                    )
                }

                // Clearing the field is what lets isXPopup return false again, so a later call can
                // reopen the popup.
                override fun onDismiss() {
                    communityView = null
                }

            })

        builder.asCustom(communityView).show()

    }


    /**
     * Same flow as houseCommunity for the sort list, but nothing is fetched on open. The list was
     * filled by initHouseOrder at construction, and fetched sorts are appended as they arrive.
     */
    fun houseOrder(view: View?) {
        if (isXPopup()) {
            return
        }
        houseOrderView = HouseQueryView(context) { updateHouseOrderArrow() }
        if (houseOrderView!!.isShow()) {
            return
        }

        val builder = XPopup.Builder(context)
            .atView(binding.queryBar)
            .setPopupCallback(object : SimpleCallback() {
                override fun onCreated() {
                    houseOrderView?.getRVHouseOrder()?.layoutManager =
                        LinearLayoutManager(context)
                    houseOrderView?.getRVHouseOrder()?.adapter = houseOrderAdapter
                }

                override fun onShow() {
                    binding.ivHouseOrder.animate()
                        ?.setDuration(400)
                        ?.rotation(180f)
                        ?.start()
                    Glide.with(context)
                        .load(R.drawable.ic_house_pull_green).into(binding.ivHouseOrder)
                    binding.tvHouseOrder.setTextColor(
                        ColorResHelper.getColor(
                            context,
                            R.color.colorGreen
                        )
                    )
                }

                override fun onDismiss() {
                    houseOrderView = null
                }

            })

        builder.asCustom(houseOrderView).show()

    }

    /**
     * Same flow for the state list built by initStateData. stateView is not among the fields
     * isXPopup checks, so an open state popup does not block the others.
     */
    fun houseState(view: View?) {
        //正在显示
        if (isXPopup()) {
            return
        }
        stateView = HouseQueryView(context) { updateStateArrow() }
        //正在显示
        if (stateView!!.isShow()) {
            return
        }
        val builder = XPopup.Builder(context)
            .atView(binding.queryBar)
            .setPopupCallback(object : SimpleCallback() {
                override fun onCreated() {
                    stateView?.getRVHouseOrder()?.layoutManager =
                        LinearLayoutManager(context)
                    stateView?.getRVHouseOrder()?.adapter = stateAdapter
                }

                override fun onShow() {
                    binding.ivState.animate()
                        ?.setDuration(400)
                        ?.rotation(180f)
                        ?.start()
                    Glide.with(context)
                        .load(R.drawable.ic_house_pull_green).into(binding.ivState)
                    binding.tvState.setTextColor(
                        ColorResHelper.getColor(
                            context,
                            R.color.colorGreen
                        )
                    )
                }

                override fun onDismiss() {
                    stateView = null
                }

            })

        builder.asCustom(stateView).show()

    }

    /**
     * Same flow for the fixed three-entry type list from initHouseType.
     */
    fun houseType(view: View?) {
        //正在显示
        if (isXPopup()) {
            return
        }
        houseTypeView = HouseQueryView(context) { updateHouseTypeArrow() }
        //正在显示
        if (houseTypeView!!.isShow()) {
            return
        }
        val builder = XPopup.Builder(context)
            .atView(binding.queryBar)
            .setPopupCallback(object : SimpleCallback() {
                override fun onCreated() {
                    houseTypeView?.getRVHouseOrder()?.layoutManager =
                        LinearLayoutManager(context)
                    houseTypeView?.getRVHouseOrder()?.adapter = houseTypeAdapter
                }

                override fun onShow() {
                    binding.ivHouseType.animate()
                        ?.setDuration(400)
                        ?.rotation(180f)
                        ?.start()
                    Glide.with(context)
                        .load(R.drawable.ic_house_pull_green).into(binding.ivHouseType)
                    binding.tvHouseType.setTextColor(
                        ColorResHelper.getColor(
                            context,
                            R.color.colorGreen
                        )
                    )
                }

                override fun onDismiss() {
                    houseTypeView = null
                }

            })

        builder.asCustom(houseTypeView).show()

    }

    /**
     * Same flow as houseCommunity, but onCreated loads names through initNewHouseData.
     * newHouseView is also outside isXPopup's check.
     */
    fun newHouse(view: View?) {
        if (isXPopup()) {
            return
        }
        newHouseView = HouseQueryView(context) { updateNewHouseArrow() }
        if (newHouseView!!.isShow()) {
            return
        }
        val builder = XPopup.Builder(context)
            .atView(binding.queryBar)
            .setPopupCallback(object : SimpleCallback() {
                override fun onCreated() {
                    newHouseView?.getRVHouseOrder()?.layoutManager =
                        LinearLayoutManager(context)
                    newHouseView?.getRVHouseOrder()?.adapter = newHouseAdapter

                    initNewHouseData()
                }

                override fun onShow() {
                    binding.ivNewHouse.animate()
                        ?.setDuration(400)
                        ?.rotation(180f)
                        ?.start()
                    Glide.with(context)
                        .load(R.drawable.ic_house_pull_green).into(binding.ivNewHouse)
                    binding.tvNewHouse.setTextColor(
                        ColorResHelper.getColor(
                            context,
                            R.color.colorGreen
                        )
                    )
                }

                override fun onDismiss() {
                    newHouseView = null
                }

            })

        builder.asCustom(newHouseView).show()

    }


    /**
     * Fetches communities for getHouseType() and, on each emission observed for the activity's
     * lifecycle, rebuilds communityVOS through bindCommunityList. Runs on every community popup
     * creation and after a house type change.
     */
    fun initCommunityData() {

        houseSaleViewModel.getCommunityList(context, getHouseType()).observe(
            context as FragmentActivity
        ) { mData ->
            bindCommunityList(mData)
        }
    }


    /**
     * 列表新房名称
     */
    fun initNewHouseData() {

        // Same pattern as initCommunityData, without a type argument, feeding bindNewHouseList.
        houseSaleViewModel.getNewHouseList(context).observe(
            context as FragmentActivity
        ) { mData ->
            bindNewHouseList(mData)
        }
    }


    /**
     * 二手房-租房-新房房源 tab 所有
     */
    fun sourceAll(view: View?) {
        // Clears both tab filters, so neither new listings nor price drops restrict the next load.
        query.downPrice = null
        query.isNew = false
        loadData(true)
    }

    /**
     * 二手房-租房-新房房源 tab 新上
     */
    fun sourceNew(view: View?) {
        query.downPrice = null
        query.isNew = true
        loadData(true)
        // After this tab is chosen, stores false under community_new and hides the tvNew marker.
        PreferenceUtils.putBoolean("community_new", false)
        ViewUtils.hide(binding.tvNew)
    }

    /**
     * 二手房-租房-新房房源 tab 减价
     */
    fun sourceReduce(view: View?) {
        // isNew is cleared in every branch, including the one that loads nothing.
        query.isNew = false
        // For the house types 3079, 3080 and 3081, rent (2) and new houses (3) the price-drop filter
        // is 1. For type 4 it is 4. Any other type keeps the previous downPrice and loads nothing,
        // but tvReduce is still hidden.
        when (getHouseType()) {
            3079, HouseType.FIRST_HOUSE_TYPE, HouseType.SECOND_HOUSE_TYPE, 2, 3 -> {
                query.downPrice = 1
                loadData(true)
                // Stores false under this branch's preference key; type 4 uses a different key.
                PreferenceUtils.putBoolean("focus_house_price_reduction", false)
            }

            4 -> {
                query.downPrice = 4
                loadData(true)
                PreferenceUtils.putBoolean("focus_community_price_reduction", false)
            }

            else -> {

            }
        }
        ViewUtils.hide(binding.tvReduce)
    }

    /**
     * Replaces the community entries: each CommunityVO becomes a name and id pair, with a null
     * communityId stored as 0. Example: [A(id 5), B(id null)] becomes [(A,5),(B,0)]. An empty
     * result leaves the list with no rows.
     */
    private fun bindCommunityList(mData: List<CommunityVO>) {
        communityVOS.clear()
        mData.forEach {
            communityVOS.add(HouseOrderVO(it.communityName, it.communityId ?: 0))
        }

        communityAdapter.setNewInstance(communityVOS)

    }


    /**
     * Same mapping as bindCommunityList, into the new-house list.
     */
    private fun bindNewHouseList(mData: List<CommunityVO>) {
        newHouseVOS.clear()
        mData.forEach {
            newHouseVOS.add(HouseOrderVO(it.communityName, it.communityId ?: 0))
        }

        newHouseAdapter.setNewInstance(newHouseVOS)

    }

    /**
     * Requests counts for getHouseType() with a second argument of 1, then writes them into the
     * all and price-drop tab labels.
     */
    open fun initHouseNum() {

        houseSaleViewModel.getHouseNum(getHouseType(), 1).observe(
            context as FragmentActivity
        ) { mData ->
            updateHouseNum(mData)
        }
    }

    /**
     * A count is shown in brackets only when it is non-null. Example: totalSize 12 and downSize
     * null give 全部(12) and 降价.
     */
    private fun updateHouseNum(mData: HouseNumVO) {
        binding.rbSourceAll.text =
            "全部" + (if (mData.totalSize != null) "(" + mData.totalSize + ")" else "")
        binding.rbSourceReduce.text =
            "降价" + (if (mData.downSize != null) "(" + mData.downSize + ")" else "")

    }

    /**
     * Index 0 is always the default-sort entry. Type 3 reads the alternate sort list and any other
     * type the regular one; each emission appends its items after that entry. The adapter receives
     * the list immediately, so until data arrives it shows only the default entry.
     */
    private fun initHouseOrder() {
        houseOrderVOS.clear()
        houseOrderVOS.add(HouseOrderVO(context.getString(R.string.house_default_sort)))
        if (getHouseType() == 3) {
            houseSaleViewModel.getAlternateSortList().observe(
                activity
            ) { mData ->
                applyAlternateHouseSorts(mData)
            }
        } else {
            houseSaleViewModel.getSortList().observe(
                activity
            ) { mData ->
                applyHouseSorts(mData)
            }
        }


        houseOrderAdapter.setNewInstance(houseOrderVOS)

    }


    /**
     * Adds each sort's value as the label and its code as the value houseOrderCallback copies into
     * query.sort, then refreshes the adapter with the same list.
     */
    private fun applyAlternateHouseSorts(mData: List<HouseSortVO>) {
        mData.forEachIndexed { index, houseSortVO ->
            houseOrderVOS.add(
                HouseOrderVO(
                    houseSortVO.value,
                    houseSortVO.code
                )
            )
        }
        houseOrderAdapter.setNewData(houseOrderVOS)
    }

    /**
     * Same as applyAlternateHouseSorts, for the regular sort list.
     */
    private fun applyHouseSorts(mData: List<HouseSortVO>) {
        mData.forEachIndexed { index, houseSortVO ->
            houseOrderVOS.add(
                HouseOrderVO(
                    houseSortVO.value,
                    houseSortVO.code
                )
            )
        }

        houseOrderAdapter.setNewData(houseOrderVOS)
    }


    /**
     * The three entries line up with houseTypeCallback: index 0 sets type 3079, 1 sets
     * SECOND_HOUSE_TYPE and 2 sets FIRST_HOUSE_TYPE. Unlike the other initializers, it adds
     * without clearing first.
     */
    fun initHouseType() {
        houseTypeVOS.add(HouseOrderVO(context.getString(R.string.new_house_all)))
        houseTypeVOS.add(HouseOrderVO(context.getString(R.string.house_two_resource)))
        houseTypeVOS.add(HouseOrderVO(context.getString(R.string.house_one_resource)))
        houseTypeAdapter.setNewInstance(houseTypeVOS)
    }

    /**
     * Builds four states for the sale types, and for type 2 with rent wording. Any other type
     * leaves the list empty, so the state popup shows no rows.
     */
    private fun initStateData() {
        stateVOS.clear()
        when (getHouseType()) {
            3079, HouseType.FIRST_HOUSE_TYPE, HouseType.SECOND_HOUSE_TYPE -> {
                stateVOS.add(HouseOrderVO(context.getString(R.string.new_house_all)))
                stateVOS.add(HouseOrderVO(context.getString(R.string.house_on_sale)))
                stateVOS.add(HouseOrderVO(context.getString(R.string.house_stop_sale)))
                stateVOS.add(HouseOrderVO(context.getString(R.string.house_status_deal_ed)))
            }

            2 -> {
                stateVOS.add(HouseOrderVO(context.getString(R.string.new_house_all)))
                stateVOS.add(HouseOrderVO(context.getString(R.string.house_on_rent)))
                stateVOS.add(HouseOrderVO(context.getString(R.string.house_stop_rent)))
                stateVOS.add(HouseOrderVO(context.getString(R.string.house_status_deal_ed)))
            }
        }
        stateAdapter.setNewInstance(stateVOS)
    }

    /**
     * True while the order, type or community popup field is set; the state and new-house fields
     * are not checked.
     */
    private fun isXPopup(): Boolean {
        return ( houseOrderView!= null || houseTypeView != null || communityView != null)
    }

    /**
     * Position 0 restores the term_new_house label in grey and clears communityName. Any other
     * position shows that entry's name in bold green and filters by it. Example: choosing position
     * 2 sets communityName to newHouseVOS[2].content, then reloads and closes. This is the same
     * field communityCallback writes, so the later choice wins.
     */
    private fun newHouseCallback(position: Int) {
        binding.tvNewHouse.setTextColor(
            ColorResHelper.getColor(
                context,
                if (position == 0) R.color.colorTextGray_3 else R.color.colorGreen
            )
        )
        binding.tvNewHouse.text =
            if (position == 0) context.getString(R.string.term_new_house) else newHouseVOS[position].content
        binding.tvNewHouse.paint.isFakeBoldText = position != 0

        if (position == 0) {
            query.communityName = ""
        } else {
            query.communityName = newHouseVOS[position].content
        }
        loadData(true)
        newHouseView?.dismiss()
    }


    /**
     * Status is the position plus one: the all entry at 0 sends status 1, and the fourth entry
     * sends 4. The label reverts to focus_state only at position 0.
     */
    private fun stateCallback(position: Int) {
        binding.tvState.setTextColor(
            ColorResHelper.getColor(
                context,
                if (position == 0) R.color.colorTextGray_3 else R.color.colorGreen
            )
        )

        binding.tvState.text =
            if (position == 0) context.getString(R.string.focus_state) else stateVOS[position].content
        binding.tvState.paint.isFakeBoldText = position != 0

        query.status = position + 1
        loadData(true)
        stateView?.dismiss()
    }


    /**
     * The sort code is read from the adapter item, so position 0 sends whatever code the default
     * entry holds. The label shows the chosen entry's text unless the default is picked.
     */
    private fun houseOrderCallback(position: Int) {
        binding.tvHouseOrder.setTextColor(
            ColorResHelper.getColor(
                context,
                if (position == 0) R.color.colorTextGray_3 else R.color.colorGreen
            )
        )

        binding.tvHouseOrder.text =
            if (position == 0) context.getString(R.string.house_order) else houseOrderVOS[position].content
        binding.tvHouseOrder.paint.isFakeBoldText = position != 0

        query.sort = houseOrderAdapter.getItem(position).code
        loadData(true)
        houseOrderView?.dismiss()
    }

    /**
     * Changing type resets everything tied to it: the community filter, its label, grey icon and
     * adapter selection, the price-drop filter and the source tab. It then refreshes counts before
     * reloading. The community list is refetched with getHouseType(), not with the query.type just
     * set.
     */
    private fun houseTypeCallback(position: Int) {
        binding.tvHouseType.setTextColor(
            ColorResHelper.getColor(
                context,
                if (position == 0) R.color.colorTextGray_3 else R.color.colorGreen
            )
        )

        binding.tvHouseType.text = houseTypeVOS[position].content
        binding.tvHouseType.paint.isFakeBoldText = position != 0

        when (position) {
            0 -> query.type = 3079
            1 -> query.type = HouseType.SECOND_HOUSE_TYPE
            2 -> query.type = HouseType.FIRST_HOUSE_TYPE
        }

        query.communityName = ""
        initCommunityData()
        binding.tvCommunity.setTextColor(
            ColorResHelper.getColor(
                context,
                R.color.colorTextGray_3
            )
        )
        binding.tvCommunity.text = context.getString(R.string.house_community)
        binding.tvCommunity.paint.isFakeBoldText = false
        Glide.with(context)
            .load(R.drawable.ic_house_pull_gray).into(binding.ivCommunity)
        // Resetting the selection keeps updateCommunityArrow's grey-or-green choice in line with
        // the cleared filter.
        communityAdapter.resetSelection()

        //把降价的RadioButton选中-》全部
        query.downPrice = null
        // Counts are refetched and the all tab checked, so the tab bar matches downPrice being
        // null.
        initHouseNum()
        binding.rbSourceAll.isChecked = true

        loadData(true)
        houseTypeView?.dismiss()

    }

    /**
     * Turns the arrow back to 0 degrees over 400 ms. When isColour is true, icon and label stay
     * green; otherwise both return to grey.
     */
    private fun closeAnimate(
        isColour: Boolean,
        textView: TextView,
        imageView: ImageView
    ) {
        imageView.animate()
            .setDuration(400)
            .rotation(0f)
            .start()
        if (isColour) {
            Glide.with(context)
                .load(R.drawable.ic_house_pull_green).into(imageView)
            textView.setTextColor(
                ColorResHelper.getColor(
                    context,
                    R.color.colorGreen
                )
            )
        } else {
            Glide.with(context)
                .load(R.drawable.ic_house_pull_gray).into(imageView)
            textView.setTextColor(
                ColorResHelper.getColor(
                    context,
                    R.color.colorTextGray_3
                )
            )
        }

    }

    /**
     * Position 0 resets the label and clears communityName. Any other position filters by that
     * community's name, which also replaces a name chosen in the new-house popup.
     */
    private fun communityCallback(position: Int) {
        binding.tvCommunity.setTextColor(
            ColorResHelper.getColor(
                context,
                if (position == 0) R.color.colorTextGray_3 else R.color.colorGreen
            )
        )
        binding.tvCommunity.text =
            if (position == 0) context.getString(R.string.house_community) else communityVOS[position].content
        binding.tvCommunity.paint.isFakeBoldText = position != 0
        if (position == 0) {
            query.communityName = ""
        } else {
            query.communityName = communityVOS[position].content
        }
        loadData(true)
        communityView?.dismiss()
    }

    /**
     * Each arrow helper passes whether its adapter's selected index is non-zero, so only a
     * non-default choice stays green after closing.
     */
    private fun updateCommunityArrow() {
        closeAnimate(communityAdapter.selectedIndex() != 0, binding.tvCommunity, binding.ivCommunity)
    }

    private fun updateHouseOrderArrow() {
        closeAnimate(houseOrderAdapter.selectedIndex() != 0, binding.tvHouseOrder, binding.ivHouseOrder)
    }

    private fun updateStateArrow() {
        closeAnimate(stateAdapter.selectedIndex() != 0, binding.tvState, binding.ivState)
    }

    private fun updateHouseTypeArrow() {
        closeAnimate(houseTypeAdapter.selectedIndex() != 0, binding.tvHouseType, binding.ivHouseType)
    }

    private fun updateNewHouseArrow() {
        closeAnimate(newHouseAdapter.selectedIndex() != 0, binding.tvNewHouse, binding.ivNewHouse)
    }

    /**
     * Every caller in this class passes true, right after changing query.
     */
    abstract fun loadData(isInit: Boolean)

    abstract fun initAdapter()

    /**
     * Read during construction and on each fetch. It selects the sort source (3 uses the alternate
     * list), the state entries and the price-drop branch in sourceReduce.
     */
    abstract fun getHouseType(): Int


}
