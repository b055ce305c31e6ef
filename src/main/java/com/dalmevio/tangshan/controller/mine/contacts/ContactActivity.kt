/*
 * Shows the user's contact list, pages through it, and lets each row start a call or chat or set,
 * change or cancel an exclusive agent. initView builds the adapter, empty view and header and asks
 * for page 1; onRefresh and onLoadMore ask for other pages through the same ContactViewModel call.
 * startObserve reads each uiState emission and passes list results to setListData, which uses
 * pageNum to decide between replacing and appending. The row handler in initData reads the stored
 * protectAgentId and protectAgentName to pick a dialog. It records the chosen row in mAgentId and
 * mAgentName so the observer can write them to preferences once the view model reports success.
 */
package com.dalmevio.tangshan.controller.mine.contacts

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galveren.basic_lib.base.BaseVMActivity
import com.galveren.basic_lib.utils.DialogUtils
import com.galveren.basic_lib.utils.PreferenceUtils
import com.galveren.basic_lib.utils.ext.showPlainToast
import com.galveren.basic_lib.views.dialog.IOSDialog
import app.ui.loadmore.LoadMoreView
import com.base.android.util.DensityUtils
import com.base.android.util.NetworkUtils
import com.dalmevio.tangshan.R
import com.dalmevio.tangshan.databinding.ActivityContactBinding
import com.dalmevio.tangshan.model.dto.AgentDTO
import com.dalmevio.tangshan.model.dto.AgentStatDTO
import com.dalmevio.tangshan.model.dto.ContactDTO
import com.dalmevio.tangshan.model.dto.PageInfo
import com.dalmevio.tangshan.model.dto.Query
import com.dalmevio.tangshan.model.vo.ContactListVO
import app.util.AgentCallTracker
import app.util.AgentContactLauncher
import app.util.PermissionHelper
import com.dalmevio.tangshan.views.CommonClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ContactActivity : BaseVMActivity<ContactViewModel, ActivityContactBinding>() {
    /**
     * The 1-based page last requested. Refresh and every exclusive-agent success reset it to 1,
     * load-more raises it, and a failed load-more lowers it again; setListData reads it to choose
     * between replacing and appending rows.
     */
    private var pageNum = 1
    /**
     * One lazily created adapter that initView, the click handler and the observer all share
     * through getContactRecyclerAdapter.
     */
    private val adapterDelegate by lazy {
        ContactRecyclerAdapter()
    }
    /**
     * These hold the row chosen in a set or change dialog until the matching success flag arrives
     * in startObserve, which writes them to preferences; they keep their values until the next
     * confirm.
     */
    private var mAgentId: Int? = null
    private var mAgentName: String? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_contact
    }

    override fun viewModelClass(): Class<ContactViewModel> {
        return ContactViewModel::class.java
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Only the child views registered with addChildClickViewIds in initView reach this
        // handler.
        getContactRecyclerAdapter().setOnItemChildClickListener { adapter, view, position ->
            val `item` = adapter.getItem(position) as ContactListVO
            // The stored agent is re-read on every click; a value of 0 means none is stored, which
            // is what a successful cancel writes.
            val protectAgentId = PreferenceUtils.getInt("protectAgentId")
            val protectAgentName: String = PreferenceUtils.getString("protectAgentName")
            // Built for every click from the row's property fields; only the phone and chat
            // branches use it.
            val agentDto = AgentStatDTO().apply {
                agentPhone = item.propertyPhone
                propertyId = item.propertyId
                sourceType = 9
                agentName = item.propertyName
            }
            when (view.id) {
                R.id.tvAgentPhone -> {
                    // A blank phone shows a toast instead of starting the call.
                    if (item.phone.isNullOrBlank()) {
                        this@ContactActivity.showPlainToast(R.string.agent_no_phone)
                    } else {
                        AgentContactLauncher.call(agentDto, this@ContactActivity)
                    }
                }
                R.id.ivAgentIcon -> {
                    PermissionHelper.showDialog(
                        this@ContactActivity,
                        getString(R.string.agent),
                        getString(R.string.agent_content),
                        getString(R.string.agent_confirm)
                    )
                }
                R.id.tvAgentChat -> {
                    AgentCallTracker.startChat(agentDto)
                }
                R.id.tvAgentSetting -> {
                    // A row with no exclusive flag opens no dialog at all.
                    if (item.isExclusive == null) {
                        return@setOnItemChildClickListener
                    }
                    // The cancel request runs from the listener passed in the cancel slot, and the
                    // confirm slot gets null. When propertyId is null, nothing is sent and this
                    // listener leaves the dialog open.
                    if (item.isExclusive!!) {
                        DialogUtils.showConfirm(
                            this@ContactActivity,
                            getString(R.string.agent_cancel),
                            getString(R.string.agent_continue),
                            getString(R.string.agent_think_again),
                            getString(R.string.agent_cancel_exclusive),
                            null,
                            object : IOSDialog.onCancelClickListener {
                                override fun onClick(dialog: Dialog?) {
                                    item.propertyId?.let {
                                        mViewModel.cancelExclusiveAgent(it)
                                        dialog?.dismiss()
                                    }
                                }
                            })
                    } else {
                        // A non-zero stored id means another agent is already exclusive, so the
                        // change dialog is shown; otherwise the plain set dialog is shown.
                        if (protectAgentId != 0) {
                            val spannable = SpannableString(
                                getString(
                                    R.string.agent_change_continue,
                                    protectAgentName,
                                    item.propertyName
                                )
                            )
                            // The highlight offsets are fixed positions in the formatted
                            // agent_change_continue text. The stored name starts at char 11, and
                            // the property name starts 8 chars after the stored name ends. For
                            // example, a 3-char stored name is coloured over [11,14) and the
                            // property name from 22. If the text changes, the spans shift, and an
                            // end past the text length makes setSpan throw.
                            val nameLength = protectAgentName.length
                            val nameStart = 11
                            spannable.setSpan(
                                ForegroundColorSpan(resources.getColor(R.color.colorOrange)),
                                nameStart,
                                nameStart + nameLength,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            // When propertyName is null, only the stored agent's name is coloured.
                            item.propertyName?.let { propertyName ->
                                spannable.setSpan(
                                    ForegroundColorSpan(resources.getColor(R.color.colorOrange)),
                                    nameStart + nameLength + 8,
                                    nameStart + nameLength + 8 + propertyName.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                            DialogUtils.showConfirm(
                                this@ContactActivity,
                                getString(R.string.agent_change),
                                spannable,
                                getString(R.string.agent_replace),
                                getString(R.string.agent_no_change),
                                object : IOSDialog.onConfirmClickListener {
                                    override fun onClick(dialog: Dialog?) {
                                        // Sends the row's propertyId and phone with the user's own
                                        // stored phone. The row is recorded next, so the success
                                        // branch in startObserve knows which agent to persist.
                                        mViewModel.changeExclusiveAgent(
                                            AgentDTO(
                                                item.propertyId,
                                                item.phone,
                                                PreferenceUtils.getString("phone")
                                            )
                                        )
                                        mAgentId = item.propertyId
                                        mAgentName = item.propertyName
                                        dialog?.dismiss()
                                    }
                                },
                                null
                            )
                        } else {
                            DialogUtils.showConfirm(
                                this@ContactActivity,
                                getString(R.string.agent_setting),
                                getString(R.string.agent_setting_continue),
                                getString(R.string.agent_setting_exclusive),
                                getString(R.string.agent_no_think),
                                object : IOSDialog.onConfirmClickListener {
                                    // Same request shape and bookkeeping as the change branch, but
                                    // it goes through setExclusiveAgent.
                                    override fun onClick(dialog: Dialog?) {
                                        mViewModel.setExclusiveAgent(
                                            AgentDTO(
                                                item.propertyId,
                                                item.phone,
                                                PreferenceUtils.getString("phone")
                                            )
                                        )
                                        mAgentId = item.propertyId
                                        mAgentName = item.propertyName
                                        dialog?.dismiss()
                                    }
                                },
                                null
                            )
                        }

                    }

                }

            }

        }
    }

    override fun initView() {
        // The binding gets the view model before the first request is made below.
        mBinding.vm = mViewModel
        setTitleText(R.string.main_mine_contact)
        val layoutInflater = LayoutInflater.from(this)
        val emptyView = layoutInflater.inflate(R.layout.view_house_empty, null)
        val mIvEmpty = emptyView.findViewById<ImageView>(R.id.iv_empty)
        val mTvEmptyTip = emptyView.findViewById<TextView>(R.id.tv_empty)
        // Connectivity is checked only once, here, so the empty view keeps this image and text
        // even if the network changes later.
        if (NetworkUtils.isConnected(this)) {
            mIvEmpty.setImageResource(R.drawable.ic_contact_empty)
            mTvEmptyTip.setText(R.string.house_no_contact)
        } else {
            mIvEmpty.setImageResource(R.drawable.ic_home_house_empty)
            mTvEmptyTip.setText(R.string.house_network_anomaly)
        }
        getContactRecyclerAdapter().setEmptyView(emptyView)
        // A plain TextView is added as the adapter header to title the list, with margins
        // converted from dp.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(DensityUtils.dp2px(15f), DensityUtils.dp2px(10f), 0,  DensityUtils.dp2px(8f))
        val mTvRecordTitle = TextView(this)
        mTvRecordTitle.setText(R.string.call_records)
        mTvRecordTitle.textSize = 12F
        mTvRecordTitle.setTextColor(resources.getColor(R.color.colorGray))
        mTvRecordTitle.layoutParams = params
        getContactRecyclerAdapter().addHeaderView(mTvRecordTitle)
        // Scrolling to the end calls onLoadMore; setListData then reports complete, end or (via
        // the observer) failure back to this module.
        getContactRecyclerAdapter().loadMoreModule.loadMoreView = LoadMoreView()
        getContactRecyclerAdapter().loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        getContactRecyclerAdapter().addChildClickViewIds(R.id.ivAgentIcon, R.id.tvAgentSetting, R.id.tvAgentPhone,R.id.tvAgentChat)
        mBinding.rvContact.setAdapter(getContactRecyclerAdapter())
        // Page size 10 here matches the threshold in setListData that decides whether more pages
        // exist.
        val pageInfo = PageInfo(pageNum, 10, null)
        val query = Query(PreferenceUtils.getString("phone"))
        mViewModel.getContactList(ContactDTO(pageInfo, query))
        val header = CommonClassicsHeader(this)
        // Pull-to-refresh restarts at page 1; the spinner is stopped by finishRefresh in the
        // observer on either success or error.
        mBinding.srlRefresh.setOnRefreshListener { onRefresh(it) }
        mBinding.srlRefresh.setRefreshHeader(header)
        mBinding.srlRefresh.setHeaderHeight(50F)
    }

    private fun onLoadMore() {
        // The page is raised before the request; if it fails, the error branch in startObserve
        // lowers it again.
        pageNum++
        val pageInfo = PageInfo(pageNum, 10, null)
        val query = Query(PreferenceUtils.getString("phone"))
        mViewModel.getContactList(ContactDTO(pageInfo, query))
    }

    override fun startObserve() {
        // A single emission can carry a list result, an error and success flags together; each is
        // checked independently, in this order.
        mViewModel.uiState.observe(this) {
            it.contactResult?.let {
                setListData(it.data)
                // 完成刷新
                mBinding.srlRefresh.finishRefresh()
                hideLoading()
            }
            it.error?.let {
                // 完成刷新
                mBinding.srlRefresh.finishRefresh()
                hideLoading()
                // A failed load-more steps pageNum back, so the next attempt asks for that page again.
                if (getContactRecyclerAdapter().loadMoreModule.isLoading) {
                    pageNum--
                    getContactRecyclerAdapter().loadMoreModule.loadMoreFail()
                }
            }
            // A successful cancel clears the stored agent, so the next setting click shows the set
            // dialog instead of the change dialog. It then shows a message for 1000 ms and reloads
            // from page 1.
            if (it.cancelExclusiveSuccess == true) {
                PreferenceUtils.putInt("protectAgentId", 0)
                PreferenceUtils.putString("protectAgentName", "")
                val cancelDialog = DialogUtils.showMessageDialog(this, getString(R.string.mine_cancel_succeed))
                mBinding.rvContact.postDelayed({
                    dismissCancelDialog(cancelDialog)
                }, 1000)
                pageNum = 1
                val pageInfo = PageInfo(pageNum, 10, null)
                val query = Query(PreferenceUtils.getString("phone"))
                mViewModel.getContactList(ContactDTO(pageInfo, query))
            }
            if (it.changeExclusiveSuccess == true) {
                // The id is written only if a row was recorded; the name is written as is.
                mAgentId?.let { agentId ->
                    PreferenceUtils.putInt("protectAgentId", agentId)
                }
                PreferenceUtils.putString("protectAgentName", mAgentName)
                val changeExclueveDialog = DialogUtils.showMessageDialog(this, getString(R.string.mine_change_succeed))
                mBinding.rvContact.postDelayed({
                    dismissChangeDialog(changeExclueveDialog)
                }, 1000)
                pageNum = 1
                val pageInfo = PageInfo(pageNum, 10, null)
                val query = Query(PreferenceUtils.getString("phone"))
                mViewModel.getContactList(ContactDTO(pageInfo, query))
            }
            // Persists the recorded agent, shows a message for 1000 ms and reloads from page 1,
            // the same as a successful change.
            if (it.setExclusiveSuccess == true) {
                mAgentId?.let { agentId ->
                    PreferenceUtils.putInt("protectAgentId", agentId)
                }
                PreferenceUtils.putString("protectAgentName", mAgentName)
                val settingDialog = DialogUtils.showMessageDialog(this, getString(R.string.mine_setting_succeed))
                mBinding.rvContact.postDelayed({
                    dismissSettingDialog(settingDialog)
                }, 1000)
                pageNum = 1
                val pageInfo = PageInfo(pageNum, 10, null)
                val query = Query(PreferenceUtils.getString("phone"))
                mViewModel.getContactList(ContactDTO(pageInfo, query))
            }
        }
    }
    /**
     * Tells the load-more module that no further pages exist, so onLoadMore stops firing.
     */
    private fun loadMoreEnd() {
        getContactRecyclerAdapter().loadMoreModule.loadMoreEnd()
    }

    /**
     * Empty or null on page 1 clears the list so the empty view shows; empty on a later page just
     * ends loading. A full page of 10 keeps load-more open, and fewer than 10 ends it. For
     * example, with 23 contacts, pages 1 and 2 complete and page 3 adds 3 rows and ends.
     */
    private fun setListData(data: MutableList<ContactListVO>?) {
        if (data == null || data.isEmpty()) {
            // 没有数据
            if (pageNum == 1) {
                getContactRecyclerAdapter().setNewInstance(null)
            } else {
                loadMoreEnd()
            }
        } else {
            //有数据
            if (pageNum == 1) {
                // 重新设置数据
                getContactRecyclerAdapter().setNewInstance(data)
            } else {
                getContactRecyclerAdapter().addData(data)
            }
            if (data.size < 10) {
                loadMoreEnd()
            } else {
                getContactRecyclerAdapter().loadMoreModule.loadMoreComplete()
            }
        }
    }
    /**
     * Resets to page 1 so setListData replaces the rows instead of appending them.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        val pageInfo = PageInfo(pageNum, 10, null)
        val query = Query(PreferenceUtils.getString("phone"))
        mViewModel.getContactList(ContactDTO(pageInfo, query))
    }

    private fun getContactRecyclerAdapter(): ContactRecyclerAdapter {
        return adapterDelegate
    }

    /**
     * Each of these helpers is posted with a 1000 ms delay to close the matching success message.
     */
    private fun dismissChangeDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun dismissSettingDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun dismissCancelDialog(dialog: Dialog) {
        dialog.dismiss()
    }
}
