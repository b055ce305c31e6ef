/*
 * Shows the user's list of agents and lets them call, chat with, set, replace or unbind an
 * exclusive agent. initView builds the list adapter with an empty view, a count header and a
 * footer, wires pull-to-refresh and the title's invite-code button, then asks the view model to
 * load agents. initData routes taps on item child views to the call, chat, setting and icon
 * actions. Setting, replacing and unbinding go through the view model, and startObserve reacts to
 * its single state object: it refills the list, ends refreshing, and on success updates the stored
 * protectAgentId and protectAgentName, shows a message for one second and reloads. A stored
 * protectAgentId of 0 means no exclusive agent, and that also decides whether the invite-code
 * button is visible.
 */
package com.dalmevio.tangshan.controller.mine.agent

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galveren.basic_lib.base.BaseVMActivity
import com.galveren.basic_lib.utils.DialogUtils
import com.galveren.basic_lib.utils.PreferenceUtils
import com.galveren.basic_lib.utils.ext.ColorResHelper
import com.galveren.basic_lib.utils.ToastUtils
import com.galveren.basic_lib.views.dialog.IOSDialog.onCancelClickListener as OnCancelClickListener
import com.galveren.basic_lib.views.dialog.IOSDialog.onConfirmClickListener as OnConfirmClickListener
import com.base.android.util.DensityUtils
import com.base.android.util.NetworkUtils
import com.dalmevio.tangshan.R
import com.dalmevio.tangshan.databinding.ActivityAgentBinding
import com.dalmevio.tangshan.model.dto.AgentDTO
import com.dalmevio.tangshan.model.dto.AgentStatDTO
import com.dalmevio.tangshan.model.vo.mine.ExclusiveAgentVO
import app.util.AgentCallTracker
import app.util.AgentContactLauncher
import app.util.PermissionHelper
import com.dalmevio.tangshan.views.CommonClassicsHeader
import com.galveren.basic_lib.utils.ViewUtils

class AgentActivity : BaseVMActivity<AgentViewModel, ActivityAgentBinding>() {
    /**
     * One adapter instance is shared by the setup in initView, the click listener, the observer
     * and the invite-code lookup by agent id.
     */
    private val mAgentadapter: AgentRecyclerAdapter by lazy { AgentRecyclerAdapter() }
    /**
     * Header row above the items that shows the agent count. It is created in initView and its
     * text is set by the observer on every list emission, so it must be assigned before the first
     * list arrives.
     */
    private lateinit var tvHeader: TextView

    /**
     * The agent picked in the last set, replace or invite-code confirm. The success handlers read
     * it to persist protectAgentId; while it is null, the stored id is left unchanged.
     */
    private var mAgentId: Int? = null
    /**
     * Written to protectAgentName by the set and replace success handlers even when it is null.
     */
    private var mAgentName: String? = null
    /**
     * Invite-code button in the title bar. It is shown only while the stored protectAgentId is 0.
     */
    private lateinit var kvTvTitleMenu: TextView

    override fun getLayoutId(): Int = R.layout.activity_agent

    override fun viewModelClass(): Class<AgentViewModel> = AgentViewModel::class.java

    override fun initData(bundle: Bundle?) {
        // This fires only for the child view ids registered with addChildClickViewIds in initView.
        mAgentadapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ExclusiveAgentVO
            // The stored agent is read again on each tap, so it reflects whatever the latest
            // success handler wrote.
            val protectAgentId = PreferenceUtils.getInt("protectAgentId")
            val protectAgentName = PreferenceUtils.getString("protectAgentName")
            // The same stat payload is used for both the phone call and the chat, built from the
            // tapped item's virtual number, id and name.
            val agentStatInfo = AgentStatDTO().apply {
                agentPhone = item.protectAgentVirNum
                propertyId = item.exclusiveAgentId
                sourceType = 10
                agentName = item.protectAgentName
            }
            when (view.id) {
                R.id.tvAgentPhone -> {
                    // A null or blank virtual number shows a toast and stops, so no call is
                    // started.
                    if (item.protectAgentVirNum.isNullOrBlank()) {
                        ToastUtils.showToastRes(this, R.string.agent_no_phone)
                        return@setOnItemChildClickListener
                    }
                    AgentContactLauncher.call(agentStatInfo, this)
                }
                R.id.tvAgentChat -> {
                    AgentCallTracker.startChat(agentStatInfo)
                }
                R.id.tvAgentSetting -> {
                    when {
                        // Items with unknown isEffect ignore taps on the setting button.
                        item.isEffect == null -> return@setOnItemChildClickListener
                        // 用户是专属经纪人-显示解绑弹框
                        item.isEffect == true -> {
                            // The unbind request is attached to the cancel-side listener, and the
                            // confirm listener is null.
                            DialogUtils.showConfirm(this,
                                this.getString(R.string.agent_cancel),
                                this.getString(R.string.agent_continue),
                                this.getString(R.string.agent_think_again),
                                this.getString(R.string.agent_cancel_exclusive),
                                null,
                                OnCancelClickListener {
                                    // If exclusiveAgentId is null, neither the request nor the
                                    // dismiss runs, so the dialog stays open.
                                    item.exclusiveAgentId?.let { exclusiveAgentId ->
                                        mViewModel.cancelAgent(
                                            exclusiveAgentId
                                        )
                                        it?.dismiss()
                                    }
                                }
                            )
                        }
                        // 替换专属经纪人
                        protectAgentId != 0 -> {
                            // The prompt text is formatted with the currently stored agent name
                            // first and the tapped agent's name second.
                            val tips = SpannableString(
                                this.getString(
                                    R.string.agent_change_continue,
                                    protectAgentName,
                                    item.protectAgentName
                                )
                            )
                            // The first orange span starts at the fixed offset 11 and covers as
                            // many characters as the stored name has. For example, a 3-character
                            // stored name colours characters 11 to 14.
                            tips.setSpan(
                                ForegroundColorSpan(resources.getColor(R.color.colorOrange)),
                                11,
                                11 + protectAgentName.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            // The second span is added only when the new name is non-null. It
                            // starts at 19 plus the stored name's length: a 3-character stored
                            // name and a 2-character new name give 22 to 24.
                            item.protectAgentName?.length?.let {
                                tips.setSpan(
                                    ForegroundColorSpan(resources.getColor(R.color.colorOrange)),
                                    19 + protectAgentName.length,
                                    19 + protectAgentName.length + it,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }

                            // Replacing runs from the confirm listener, and the cancel side is
                            // null.
                            DialogUtils.showConfirm(this,
                                this.getString(R.string.agent_change),
                                tips,
                                this.getString(R.string.agent_replace),
                                this.getString(R.string.agent_no_change),
                                OnConfirmClickListener {
                                    // Sends the tapped agent's id and virtual number with the
                                    // stored phone. The result comes back through changeSuccess in
                                    // startObserve.
                                    mViewModel.changeAgent(
                                        AgentDTO(item.exclusiveAgentId, item.protectAgentVirNum,
                                            PreferenceUtils.getString("phone"), 3)
                                    )
                                    // These are kept so the changeSuccess handler can persist the
                                    // new agent once the request succeeds.
                                    mAgentId = item.exclusiveAgentId
                                    mAgentName = item.protectAgentName
                                    it?.dismiss()
                                }, null
                            )
                        }
                        // 设置专属经纪人
                        else -> {
                            // Shown when the item is not the exclusive agent and no agent is
                            // stored (protectAgentId is 0).
                            DialogUtils.showConfirm(this,
                                this.getString(R.string.agent_setting),
                                this.getString(R.string.agent_setting_continue),
                                this.getString(R.string.agent_setting_exclusive),
                                this.getString(R.string.agent_no_think),
                                OnConfirmClickListener {
                                    mViewModel.settingAgent(
                                        AgentDTO(
                                            item.exclusiveAgentId, item.protectAgentVirNum,
                                            PreferenceUtils.getString("phone"), 3
                                        )
                                    )
                                    // These are kept for the settingSuccess handler, the same way
                                    // as in the replace branch.
                                    mAgentId = item.exclusiveAgentId
                                    mAgentName = item.protectAgentName
                                    it?.dismiss()
                                }, null
                            )
                        }
                    }

                }
                R.id.ivAgentIcon -> {
                    // Tapping the icon only shows an informational dialog built from the agent
                    // strings.
                    PermissionHelper.showDialog(this, this.getString(R.string.agent),
                        this.getString(R.string.agent_content), this.getString(R.string.agent_confirm))
                }
            }

        }
    }

    override fun startObserve() {
        // Each emission checks every field on its own, so a single state can refill the list and
        // also run a success branch.
        mViewModel.agentState.observe(this) {
            // Button visibility is recomputed from the stored id here, so after a success reload
            // it follows the newly saved agent.
            it.agentList?.let { data ->
                mAgentadapter.setNewInstance(data)
                val protectAgentId = PreferenceUtils.getInt("protectAgentId")
                if (protectAgentId == 0) ViewUtils.show(kvTvTitleMenu) else ViewUtils.hide(kvTvTitleMenu)
                // For example, 4 agents format R.string.agent_num with 4.
                tvHeader.text = getString(R.string.agent_num, data.size)

                mBinding.srlRefresh.finishRefresh()
                hideLoading()
            }

            // An error only stops the refresh spinner and the loading indicator, and the current
            // list stays as it is.
            it.errorMessage?.let { _ ->
                mBinding.srlRefresh.finishRefresh()
                hideLoading()
            }

            // Runs only when the flag is true; false or null skips it.
            it.cancelSuccess?.takeIf { it }?.let {
                // Resetting the id to 0 and the name to empty marks the user as having no
                // exclusive agent.
                PreferenceUtils.putInt("protectAgentId", 0)
                PreferenceUtils.putString("protectAgentName", "")

                // The dismiss is posted on the list view, so it runs on the UI thread 1000 ms
                // after the message appears.
                val requestDialog = DialogUtils.showMessageDialog(this, getString(R.string.mine_cancel_succeed))
                // 延迟消失
                mBinding.tvtable.postDelayed(
                    { dismissCancelDialog(requestDialog) },
                    1000
                )
                // The invite-code button comes back at once, before the reload confirms it.
                ViewUtils.show(kvTvTitleMenu)

                // 刷新列表
                mViewModel.loadAgents()
            }
            // The id and the button are updated only when mAgentId is set, while the name is
            // written in any case.
            it.changeSuccess?.takeIf { it }?.let {
                // 成功
                mAgentId?.let { id ->
                    PreferenceUtils.putInt("protectAgentId", id)
                    ViewUtils.hide(kvTvTitleMenu)
                }
                PreferenceUtils.putString("protectAgentName", mAgentName)

                val requestDialog = DialogUtils.showMessageDialog(this, getString(R.string.mine_change_succeed))
                // 延迟消失
                mBinding.tvtable.postDelayed(
                    { dismissChangeDialog(requestDialog) },
                    1000
                )

                // 刷新列表
                mViewModel.loadAgents()
            }
            // Also reached after an invite-code submit, which goes through settingAgent as well.
            it.settingSuccess?.takeIf { it }?.let {
                // 成功
                mAgentId?.let { id ->
                    PreferenceUtils.putInt("protectAgentId", id)
                    ViewUtils.hide(kvTvTitleMenu)
                }
                PreferenceUtils.putString("protectAgentName", mAgentName)

                val requestDialog = DialogUtils.showMessageDialog(this, getString(R.string.mine_setting_succeed))
                // 延迟消失
                mBinding.tvtable.postDelayed(
                    { dismissSettingDialog(requestDialog) },
                    1000
                )

                // 刷新列表
                mViewModel.loadAgents()

            }
        }
    }

    override fun initView() {
        // Binds the view model into the layout's data binding before any view setup.
        mBinding.viewModel = mViewModel
        setTitleText(R.string.my_agent)

        // The empty view is chosen once from the connectivity at creation time and is not updated
        // later.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.view_house_empty, null)
        val ivEmpty = emptyView.findViewById<ImageView>(R.id.iv_empty)
        val tvEmpty = emptyView.findViewById<TextView>(R.id.tv_empty)
        if (NetworkUtils.isConnected(this)) {
            ivEmpty.setImageResource(R.drawable.ic_agent_empty)
            tvEmpty.setText(R.string.house_no_Agent)
        } else {
            ivEmpty.setImageResource(R.drawable.ic_home_house_empty)
            tvEmpty.setText(R.string.house_network_anomaly)
        }
        mAgentadapter.setEmptyView(emptyView)
        val layoutParamsFooter = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParamsFooter.setMargins(0, DensityUtils.dp2px( 10f), 0, DensityUtils.dp2px( 20f))

        // A fixed "no more" footer is always shown below the items.
        val zhanwei = TextView(this@AgentActivity).also {
            it.text = getString(R.string.no_more)
            it.gravity = Gravity.CENTER
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            it.setTextColor(resources.getColor(R.color.colorGray))
            it.layoutParams = layoutParamsFooter
        }
        mAgentadapter.addFooterView(zhanwei)

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(DensityUtils.dp2px( 15f), DensityUtils.dp2px( 10f), 0, DensityUtils.dp2px( 8f))
        // The header starts without text; the observer fills in the count.
        tvHeader = TextView(this)
        tvHeader.also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            it.setTextColor(resources.getColor(R.color.colorGray))
            it.layoutParams = layoutParams
        }

        mAgentadapter.addHeaderView(tvHeader)
        // Only these child view ids reach the listener set in initData.
        mAgentadapter.addChildClickViewIds(R.id.ivAgentIcon, R.id.tvAgentSetting,R.id.tvAgentPhone, R.id.tvAgentChat)
        mBinding.tvtable.adapter = mAgentadapter
        // First load. Later loads come from pull-to-refresh and from each success handler.
        mViewModel.loadAgents()

        val classicsHeader = CommonClassicsHeader(this)
        mBinding.srlRefresh.let { refresh ->
            refresh.setOnRefreshListener {
                mViewModel.loadAgents()
            }
            refresh.setRefreshHeader(classicsHeader)
            refresh.setHeaderHeight(50f)
        }
        // Read once here to decide the button's first visibility and whether to open the invite
        // dialog right away.
        val protectAgentId = PreferenceUtils.getInt("protectAgentId")
        // 添加title 右侧的输入邀请码功能
        kvTvTitleMenu =
            mBinding.titleBar.findViewById(R.id.kvTvTitleMenu)
        kvTvTitleMenu.text = "邀请码"
        kvTvTitleMenu.setTextColor(ColorResHelper.getColor(this, R.color.colorGreen))
        kvTvTitleMenu.setOnClickListener {
            showInviteCodeDialog()
        }
        // This matches the rule the observer applies after each list load.
        if (protectAgentId == 0) {
            ViewUtils.show(kvTvTitleMenu)
            // 刚来这个页面，如果没有经纪人，直接弹出邀请码弹框
            showInviteCodeDialog()
        } else {
            ViewUtils.hide(kvTvTitleMenu)
        }
    }

    /**
     * Opens a modal invite-code input. It closes only through its cancel button or a confirm that
     * passes the checks below.
     */
    private fun showInviteCodeDialog() {
        val inflate =
            LayoutInflater.from(this)
                .inflate(R.layout.dialog_qj_input_view, null)
        val newDialog = Dialog(this, R.style.IOSDialog)
        val etInviteCode = inflate.findViewById<EditText>(R.id.et_input)
        newDialog.setContentView(inflate)
        // Outside touches and Back are both disabled, so the auto-opened prompt must be answered
        // with a button.
        newDialog.setCanceledOnTouchOutside(false)
        newDialog.setCancelable(false)
        newDialog.show()

        inflate.findViewById<TextView>(R.id.tv_confirm)?.apply {
            setOnClickListener { v ->
                if (etInviteCode?.text.isNullOrEmpty()) {
                    ToastUtils.showToast(this@AgentActivity, "请输入邀请码")
                    return@setOnClickListener
                }
                // The typed invite code is used as the agent id. No virtual number is sent, and
                // mAgentName is that agent's name in the list (or null) for the success handler.
                val inviteCode = etInviteCode.text.toString().toIntOrNull()
                // Input that is not a valid Int, such as "12a", shows a toast and keeps the dialog
                // open.
                if (inviteCode == null) {
                    ToastUtils.showToast(this@AgentActivity, "邀请码不正确")
                    return@setOnClickListener
                }
                mAgentId = inviteCode
                mAgentName = mAgentadapter.data.firstOrNull { it.exclusiveAgentId == inviteCode }?.protectAgentName
                mViewModel.settingAgent(
                    AgentDTO(
                        mAgentId, "",
                        PreferenceUtils.getString("phone"), 3
                    )
                )
                // The dialog closes right after the request is sent, and the outcome arrives later
                // through settingSuccess.
                newDialog.dismiss()
            }
        }
        inflate.findViewById<TextView>(R.id.tv_cancle)?.apply {
            // Cancelling closes the dialog without sending any request.
            setOnClickListener { v ->
                newDialog.dismiss()
            }
        }
    }

    /**
     * This and the two helpers below each just dismiss the given dialog. They are the targets of
     * the delayed posts in startObserve.
     */
    private fun dismissSettingDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun dismissChangeDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun dismissCancelDialog(dialog: Dialog) {
        dialog.dismiss()
    }


}
