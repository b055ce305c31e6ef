/*
 * Shows the detail screen for one listed house. It reads the house from the launching intent (as
 * JSON text, a serialized HouseDetail or a chat card) and asks HouseDetailViewModel to load head
 * info, media, agents, description, stock and related lists, then binds each LiveData result to
 * the data-bound layout as it arrives. Shared fields such as houseDetail, shareMessage, agentStat
 * and maintainAgent are filled in init and updated by the observers, and the click handlers read
 * whatever those fields hold at tap time. Most account actions go through
 * DelayedRunner.runAfterLogin. A scroll listener gathers exposure records, and a one-second timer
 * drives the flash-sale countdown.
 */
package com.dalmevio.tangshan.controller.house.house_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galveren.tim.helper.CustomMessage;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.bumptech.glide.Glide;
import com.dalmevio.tangshan.R;
import com.dalmevio.tangshan.controller.home_house_sale.HouseSaleActivity;
import com.dalmevio.tangshan.controller.house.contrast.HouseContrastActivity;
import com.dalmevio.tangshan.controller.message.MessageListActivity;
import com.dalmevio.tangshan.controller.webview.WebViewActivity;
import com.dalmevio.tangshan.model.bo.data.HouseDetail;
import com.dalmevio.tangshan.model.bo.data.HouseDetailCommunity;
import com.dalmevio.tangshan.model.bo.data.HouseDetailNew;
import com.dalmevio.tangshan.model.bo.data.WebViewData;
import com.dalmevio.tangshan.model.dto.AgentStatDTO;
import com.dalmevio.tangshan.model.dto.HouseDescribeDTO;
import com.dalmevio.tangshan.model.dto.HouseStatDTO;
import com.dalmevio.tangshan.model.dto.RelationshipDTO;
import com.dalmevio.tangshan.model.vo.house_detail.FlashSaleCouponVO;
import com.dalmevio.tangshan.model.vo.house_detail.HeadInfoResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.HomeNewHouseVO;
import com.dalmevio.tangshan.model.vo.house_detail.HouseDescribeVO;
import com.dalmevio.tangshan.model.vo.house_detail.HouseMediaInfo;
import com.dalmevio.tangshan.model.vo.house_detail.MaintainAgentResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.NewHousePropertyDetailsResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.PropertyNewsResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.RecommendAgentResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.TrueOrFalseVO;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import com.galveren.basic_lib.utils.ActivityNavigator;
import com.galveren.basic_lib.utils.DialogUtils;
import com.galveren.basic_lib.utils.ImageLoader;
import com.galveren.basic_lib.utils.MapNavigationUtils;
import com.galveren.basic_lib.utils.NumberFormatUtils;
import com.galveren.basic_lib.utils.PreferenceUtils;
import com.galveren.basic_lib.utils.ToastUtils;
import app.network.api.AppApi;
import com.base.android.util.CollectionUtils;
import com.base.android.util.DensityUtils;
import com.base.android.util.JsonUtil;
import com.base.android.util.NetworkUtils;
import com.base.android.util.StringUtils;
import com.dalmevio.tangshan.controller.agent.AgentStatistics;
import lib.tangshan.app.controller.agent.presenter.HouseDetailPresenter;
import lib.tangshan.app.controller.house.list.HouseListAdapter;
import com.dalmevio.tangshan.controller.house.detail.DepreciateCallback;
import com.dalmevio.tangshan.controller.house.detail.DepreciateRemindFragment;
import com.dalmevio.tangshan.controller.house.detail.module.AgentListModule;
import com.dalmevio.tangshan.feature.house.detail.component.ToolbarAlphaCalculator;
import app.house.main.controller.detail.house.section.stock.HousingStockHelper;
import com.dalmevio.tangshan.controller.house.detail.module.media.MediaBannerModule;
import app.house.main.controller.detail.house.viewmodel.HouseDetailViewModel;
import app.house.main.controller.detail.house.section.helper.HouseDetailHelper;
import app.house.main.controller.detail.house.section.binder.DetailPageBinder;
import app.login.oneclick.DelayedRunner;
import app.house.main.databinding.ActivityHouseDetailFirstBinding;
import app.util.AgentCallTracker;
import app.util.AgentContactLauncher;
import app.util.AgentStatUploader;
import app.util.ListUtils;
import app.util.PermissionHelper;
import com.base.android.util.UrlUtils;
import lib.tangshan.app.share.MiniProgramShareHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Extends BaseDetailActivity with the generated ActivityHouseDetailFirstBinding; the inherited
 * binding field is used throughout, and init, getLayoutId and getMapView are the hooks this class
 * supplies to the base.
 */
public class HouseFirstDetailActivity extends BaseDetailActivity<ActivityHouseDetailFirstBinding> {

    /**
     * Intent extra keys read in init and written by startToHouseDetail; EXTRA_HOUSE_CODE carries
     * either a HouseDetail object or its JSON text, not a bare code.
     */
    public static final String EXTRA_PAGE_SOURCE = "pageSource";
    public static final String EXTRA_HOUSE_CODE = "houseCode";
    /**
     * Chat card describing this house: taken from the "houseInfo" extra when present, otherwise
     * built from houseDetail in init; bindHeadInfo later adds image, title, subtitle and price,
     * and the ask and consult actions set its cardType before sending.
     */
    private CustomMessage shareMessage;
    private String pageSource;
    private String coverImageUrl;
    private MediaBannerModule mediaHelper;
    private HouseDetail houseDetail;
    /**
     * Follow state from the last applyFocusState, flipped locally by ActionHandler; read by the
     * app-bar listener to pick the collect icon and sent in the onDestroy broadcast.
     */
    private boolean focused;
    /**
     * remind mirrors the server's price-drop reminder flag; pendingRemind asks the next
     * applyFocusState call to open the reminder flow once, after a login-gated reload.
     */
    private boolean remind;
    private boolean pendingRemind;
    /**
     * Single statistics record shared by the bottom agent bar, the ask and consult chats and the
     * call action; bindAgentPanel fills it and recordVisibleItems changes its source type, so its
     * contents depend on which of these ran last.
     */
    private AgentStatDTO agentStat;
    /**
     * Agent behind the bottom bar; starts as an empty object from the constructor and is replaced
     * by the agent resolution in applyMaintainAgent and its callbacks, possibly with null.
     */
    private MaintainAgentResultVO maintainAgent;
    /**
     * Exposure records gathered by recordVisibleItems while the page scrolls; this class only adds
     * to them.
     */
    private ArrayList<AgentStatDTO> agentStats;
    private ArrayList<HouseStatDTO> houseStats;
    private HouseDetailPresenter contactHelper;
    private HeadInfoResultVO headInfo;
    private AgentListModule recommendAgentHelper;
    private HouseDetailViewModel viewModel;
    /**
     * Countdown timer and task for the flash-sale coupon; both are null when no countdown runs,
     * which is what lets bindHeadInfo start one and cancelCountdown stop it.
     */
    private Timer countdownTimer;
    private TimerTask countdownTask;
    private HouseDetailHelper detailHelper;
    /**
     * Community of the house, built at the end of initViewModel from the intent data and used when
     * opening new-house or community detail.
     */
    private HouseDetailCommunity community;

    /**
     * Seconds left in the flash-sale countdown, read and decremented only inside the runnable
     * posted to the main thread.
     */
    public long remainingSeconds = 0;

    /**
     * Sets the list fields and an empty maintainAgent before init runs, so a call to sendAskCard
     * before any agent data arrives finds no principal user id and shows the no-contacts toast
     * instead of failing on null.
     */
    public HouseFirstDetailActivity() {
        maintainAgent = new MaintainAgentResultVO();
        agentStats = new ArrayList<>();
        houseStats = new ArrayList<>();

    }

    /**
     * Reads the house from the intent, starts the view model loads, then wires every observer,
     * list and click handler; the order below matters because several steps use fields set by
     * earlier ones.
     */
    @Override
    public void init() {

        contactHelper = new HouseDetailPresenter(this);
        agentStat = new AgentStatDTO();
        binding.bottomAgentBar.agentConsult.setText(R.string.house_online_consultation);
        Intent intent = getIntent();
        // The house extra has two forms. A non-empty string is parsed as HouseDetail JSON, and a
        // parse failure is swallowed, leaving houseDetail null. Otherwise the extra is read as a
        // serialized HouseDetail, the form startToHouseDetail writes.
        if (!StringUtils.isEmpty(intent.getStringExtra(EXTRA_HOUSE_CODE))) {

            try {
                houseDetail = JsonUtil.fromJson(
                        intent.getStringExtra(EXTRA_HOUSE_CODE), HouseDetail.class);
            } catch (Exception ignore) {

            }

        } else {

            houseDetail = (HouseDetail) intent.getSerializableExtra(EXTRA_HOUSE_CODE);
        }

        pageSource = getIntent().getStringExtra(EXTRA_PAGE_SOURCE);
        // A chat card in "houseInfo" wins over the house extra: houseDetail is rebuilt from the
        // card's ids, with an empty type code read as 0. Without a card, a new one is filled from
        // houseDetail, so from here on houseDetail must not be null.
        shareMessage = (CustomMessage) intent.getSerializableExtra("houseInfo");
        if (shareMessage != null) {
            int houseTypeCode = StringUtils.isEmpty(shareMessage.houseTypeCode) ? 0 : Integer.parseInt(shareMessage.houseTypeCode);
            houseDetail = new HouseDetail(shareMessage.houseId, shareMessage.houseCode, houseTypeCode, shareMessage.communityId,
                    shareMessage.communityName);
        } else {
            shareMessage = new CustomMessage();
            shareMessage.houseId = houseDetail.houseId;
            shareMessage.houseCode = houseDetail.houseCode;
            shareMessage.houseTypeCode = "" + houseDetail.houseTypeCode;
            shareMessage.communityId = houseDetail.communityId;
            shareMessage.communityName = houseDetail.communityName;
            shareMessage.classCode = "1";
        }

        // houseDetail and pageSource are handed to the base class before the view model starts
        // loading.
        setSourceId(houseDetail.houseId);
        setPageSource(pageSource);
        // Must run before any observer below: it creates viewModel, which is null until then, and
        // starts every request keyed by houseDetail.
        initViewModel();

        // Offline, the first app-bar child gets no scroll flags, so the header stays expanded
        // instead of collapsing.
        if (!NetworkUtils.isConnected(this)) {

            ((AppBarLayout.LayoutParams) binding.header.appBar.getChildAt(0)
                    .getLayoutParams()).setScrollFlags(0);
        }

        binding.content.fillOrder.setOnClickListener(this::onConsultClick);
        binding.content.depreciateRemind.setOnClickListener(this::onRemindClick);
        viewModel.getNewHouseDetails().observe(this, this::bindNewHouseActions);
        observeFocusState();
        // mediaHelper is created before observeMaintainAgent, observeMediaInfo and
        // initAppBarListener because their callbacks call it, and LiveData can deliver a value it
        // already holds as soon as observe is called.
        mediaHelper = new MediaBannerModule(this, binding.header.mediaPager,
                binding.header.mediaIndicator, binding.header.mediaTabs, binding.header.mediaCount);

        observeMaintainAgent();
        observeMediaInfo();
        initAppBarListener();


        new DetailPageBinder(this, binding, viewModel);


        viewModel.getHeadInfo().observe(this, this::bindHeadInfo);
        binding.content.askButton.setOnClickListener(this::onAskClick);


        recommendAgentHelper = new AgentListModule(this,
                binding.content.recommendAgentList,
                new RelationshipDTO(null, null, houseDetail.houseId, 24, houseDetail.getHouseCode()),
                shareMessage, "87");
        // The recommended-agent block starts hidden; only showRecommendAgents reveals it, when a
        // non-empty list arrives.
        binding.content.recommendAgentLayout.setVisibility(View.GONE);
        // The condition reduces to: not logged in, or protectAgentId is 0. A logged-in user with a
        // non-zero protectAgentId never subscribes, so the block stays hidden.
        if (!PreferenceUtils.getBoolean("login") || (PreferenceUtils.getBoolean("login")
                && PreferenceUtils.getInt("protectAgentId") == 0)) {
            viewModel.getRecommendAgents().observe(this, this::showRecommendAgents);
        }

        HousingStockHelper housingStockHelper = new HousingStockHelper(this, binding.content.housingStockList);

        // Shows at most five stock entries. An empty list returns and leaves the adapter as it
        // was, 3 entries are shown as is, and 8 entries are cut to subList(0, 5).
        viewModel.getHousingStock().observe(this, result -> {
            if (result.getHousingStockResultVOList().isEmpty()) {
                return;
            }

            if (result.getHousingStockResultVOList().size() <= 5) {
                housingStockHelper.getAdapter().setNewData(result.getHousingStockResultVOList());
            } else {
                housingStockHelper.getAdapter().setNewData(result.getHousingStockResultVOList().subList(0, 5));
            }
        });
        viewModel.getPreferential().observe(this, this::showPreferential);


        // The nearby tab of the map block is hidden on this screen.
        binding.content.mapLayout.mapNearby.setVisibility(View.GONE);

        RecyclerView recyclerView = binding.content.houseList;
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Related-house list; the page source code set here is also the one recordVisibleItems
        // writes for these items.
        HouseListAdapter adapter = new HouseListAdapter(R.layout.house_list_item);
        adapter.setPageSource("72");
        recyclerView.setAdapter(adapter);

        viewModel.getHouseList().observe(this, adapter::setNewData);

        // Initial unread badge from the chat SDK total; later changes arrive through updateUnread,
        // which also hides the badge when logged out.
        int unreadCount = ConversationManagerKit.getInstance().getUnreadTotal();
        if (unreadCount > 0) {

            binding.unreadCount.setText(unreadCount + "");
            binding.unreadCount.setVisibility(View.VISIBLE);
        }
        binding.content.communityHouseMore.setOnClickListener(this::openHouseSale);

        // The hint is shown as a SpannableString whose tail is green, underline-free and
        // clickable; tapping it builds a one-off AgentStatDTO with only the phone set and dials
        // it.
        String str = getString(R.string.house_detail_first_house_point);

        SpannableString spanStr = new SpannableString(str);
        ClickableSpan phoneClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgentStatDTO agent = new AgentStatDTO();

                // the last 7 characters of the hint are the phone number
                agent.setAgentPhone(str.substring(str.length() - 7));
                AgentContactLauncher.call(agent, HouseFirstDetailActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {

                ds.setUnderlineText(false);
            }
        };

        // Both spans cover the range from length minus 7 to the end, the same characters the click
        // handler dials; the string needs at least seven characters, or the indices go negative.
        spanStr.setSpan(phoneClick, str.length() - 7, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                R.color.colorGreen)), str.length() - 7, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets the ClickableSpan receive taps inside the TextView.
        binding.content.firstHousePoint.setMovementMethod(LinkMovementMethod.getInstance());
        binding.content.firstHousePoint.setText(spanStr);

        // Each scroll event re-runs recordVisibleItems with the current scroll y, so exposure
        // records build up as the user scrolls.
        binding.scrollView.setScrollViewListener((x, y, oldX, oldY) -> recordVisibleItems(layoutManager
                , adapter, housingStockHelper, x, y, oldX, oldY));

        // The description request starts last; its observer fills the description sections and the
        // maintaining-agent card.
        loadHouseDescribe();
    }

    /**
     * Adds exposure records for four groups, each counted when AgentStatUploader.isViewVisible
     * accepts its view at scroll position newY with a 60 dp margin: related houses, all
     * housing-stock items at once, recommended agents, and the maintaining-agent card. Positions
     * are scanned from 0 up to the last visible one, so items already scrolled past are tested
     * again on each call.
     */
    private void recordVisibleItems(LinearLayoutManager layoutManager, HouseListAdapter adapter,
                                    HousingStockHelper housingStockHelper, int newX,
                                    int newY, int offsetX, int offsetY) {

        int i = 0;
        for (; i <= layoutManager.findLastVisibleItemPosition(); i++) {

            if (AgentStatUploader.isViewVisible(this, layoutManager.findViewByPosition(i), newY, DensityUtils.dp2px(60.0F))) {

                // The adapter data is cast to HomeNewHouseVO and its string id parsed as the
                // integer resource id, so each related-house id must be numeric.
                HomeNewHouseVO house = (HomeNewHouseVO) adapter.getData().get(i);
                HouseStatDTO houseStat = new HouseStatDTO();
                houseStat.setResourceId(Integer.parseInt(house.id));
                houseStat.setPageType(4);
                houseStat.setPageSource("72");
                ListUtils.addHouseStat(houseStats, houseStat);
            }
        }


        // Stock items are not checked one by one: once the list view passes the visibility test,
        // every item is added.
        if (AgentStatUploader.isViewVisible(this, binding.content.housingStockList, newY, DensityUtils.dp2px(60.0F))) {

            for (int count = 0; count < housingStockHelper.getItems().size(); count++) {

                ListUtils.addHouseStat(houseStats, (HouseStatDTO) housingStockHelper.getItems().get(count));
            }
        }

        i = 0;

        for (; i <= recommendAgentHelper.getLayoutManager().findLastVisibleItemPosition(); i++) {

            // A position up to the last visible one with no laid-out view counts as not visible.
            if (AgentStatUploader.isViewVisible(this, recommendAgentHelper.getLayoutManager()
                    .findViewByPosition(i), newY, DensityUtils.dp2px(60.0F))) {

                // The list position is used as the index into the adapter data, so layout
                // positions and data indices must stay aligned.
                RecommendAgentResultVO recommendAgent = (RecommendAgentResultVO) recommendAgentHelper.getAdapter().getData().get(i);
                AgentStatDTO agentStat = new AgentStatDTO();
                agentStat.setAgentPhone(recommendAgent.phone);
                agentStat.setPropertyId(recommendAgent.agentId);
                agentStat.setAgentName(recommendAgent.getAgentName());
                agentStat.setSourceType(24);
                agentStat.setResourceId(houseDetail.houseId);
                agentStat.setHouseCode(houseDetail.getHouseCode());
                AgentStatUploader.addAgentStat(agentStats, agentStat);
            }
        }

        // The maintaining-agent card counts only when it is both on screen and VISIBLE. The shared
        // agentStat gets source type 34 here, and keeps it until bindAgentPanel sets 3 again, so a
        // later call or chat from the bottom bar carries 34.
        if (AgentStatUploader.isViewVisible(this, binding.content.maintainAgentLayout, newY, DensityUtils.dp2px(60.0F))
                && binding.content.maintainAgentLayout.getVisibility() == View.VISIBLE) {
            agentStat.setSourceType(34);
            ArrayList<AgentStatDTO> agentStats = new ArrayList<>();
            agentStats.add(agentStat);
            AgentStatUploader.addAgentStat(this.agentStats, agentStat);
        }
    }

    /**
     * A null result and an empty preferential text both show the no-information string.
     */
    private void showPreferential(PropertyNewsResultVO result) {

        if (result != null && !StringUtils.isEmpty(result.getPreferential())) {
            binding.content.preferentialText.setText(result.getPreferential());
        } else {

            binding.content.preferentialText.setText(getString(R.string.no_information));
        }
    }

    /**
     * Opens the sale listing for this community using the name last set on houseDetail, which
     * bindHeadInfo overwrites with the head-info community.
     */
    private void openHouseSale(View v) {
        HouseSaleActivity.startHouseSaleActivity(houseDetail.getCommunityName(), 0, false, "first", "45");
    }

    /**
     * Runs after login: the flag makes the next applyFocusState open the reminder flow with the
     * freshly loaded remind value instead of the value cached before login.
     */
    private void requestRemindAfterLogin() {
        pendingRemind = true;
        loadFollowState();
    }

    /**
     * Ignores a repeated tap (MapNavigationUtils.isFastClick()). With the "login" flag set, it opens
     * the remind flow with the cached remind value. Otherwise it waits for login and reloads the
     * follow state first.
     */
    private void onRemindClick(View v) {
        if (!MapNavigationUtils.isFastClick()) {
            if (PreferenceUtils.getBoolean("login")) {
                showDepreciateRemind(remind);
            } else {
                DelayedRunner.runAfterLogin(this, this::requestRemindAfterLogin);
            }
        }
    }

    private void onNewHouseClick(NewHousePropertyDetailsResultVO result, View v) {
        openNewHouseDetail(result);
    }

    private void onNewHouseTabClick(NewHousePropertyDetailsResultVO result, View v) {
        openNewHouseDetail(result);
    }

    /**
     * Called on every emission of new-house details, so both listeners are replaced each time and
     * capture the latest result.
     */
    private void bindNewHouseActions(NewHousePropertyDetailsResultVO result) {
        binding.content.newHouseEntry.setOnClickListener(v -> onNewHouseClick(result, v));
        binding.content.newHouseMore.setOnClickListener(v -> onNewHouseTabClick(result, v));
    }

    /**
     * Reads headInfo at tap time; bindHeadInfo attaches this listener only when flashSaleCoupon is
     * non-null.
     */
    private void openFlashSaleCoupon(View v) {
        FlashSaleCouponVO coupon = headInfo.flashSaleCoupon;
        WebViewActivity.startToWebView(this, new WebViewData(coupon.eventUrl, coupon.eventTitle), true);
    }

    /**
     * Binds one head-info emission: focus and nice-house labels, the three coupon blocks, the
     * deal-status badge and the share-card fields. It also keeps the result in headInfo, which the
     * coupon listeners, the flash-sale link and shareHouseInfo read later.
     */
    private void bindHeadInfo(HeadInfoResultVO result) {
        headInfo = result;
        // ifFocus is a nullable Integer, so null and any value other than 1 both take the else
        // branch; the nice-house label is only updated in that branch.
        if (result.ifFocus != null && result.ifFocus == 1) {
            binding.focusLabel.setVisibility(View.VISIBLE);
        } else {
            binding.focusLabel.setVisibility(View.GONE);
            binding.niceHouseLabel.setVisibility(result.niceHouse ? View.VISIBLE : View.GONE);
        }

        if (headInfo != null) {
            // Discount block: hidden without buildingDiscount. Otherwise the button label is set
            // from hasCoupon and then serves as the claim state, since a logged-in tap only
            // requests a coupon while the label still reads the unclaimed text.
            if (headInfo.buildingDiscount == null) {
                binding.content.discountLayout.setVisibility(View.GONE);
            } else {
                binding.content.discountLayout.setVisibility(View.VISIBLE);
                if (headInfo.hasCoupon) {
                    binding.content.discountReceive.setText("已领取");
                } else {
                    binding.content.discountReceive.setText("立即领取");
                }


                binding.content.discountName.setText(headInfo.buildingDiscount.eventName);
                binding.content.discountDetail.setText(headInfo.buildingDiscount.eventDetail);
                binding.content.discountReceive.setOnClickListener(new View.OnClickListener() {
                    // Result handler for a claim made after login: the already-claimed message
                    // shows a toast and marks the button claimed; any other result is treated as
                    // success and shows the coupon dialog.
                    private void onClaimResponse(Object result) {
                        if ("当前礼券已领取".equals(result)) {
                            ToastUtils.show("当前礼券已领取");
                            binding.content.discountReceive.setText("已领取");
                            return;
                        }
                        binding.content.discountReceive.setText("已领取");
                        PermissionHelper.showDialog(HouseFirstDetailActivity.this, "领取成功",
                                "领取成功,请到“我的”-“我的优惠券”中查看", getString(R.string.agent_confirm), v ->
                                        {
                                        });
                    }

                    // Result handler for a logged-in claim: only the exact success message updates
                    // the label and shows the dialog; any other result leaves the label unclaimed,
                    // so the user can tap again.
                    private void onClaimSuccess(Object result) {
                        if ("当前礼券领取成功".equals(result)) {
                            binding.content.discountReceive.setText("已领取");

                            PermissionHelper.showDialog(HouseFirstDetailActivity.this, "领取成功",
                                    "领取成功,请到“我的”-“我的优惠券”中查看", getString(R.string.agent_confirm), v ->
                                            {
                                            });
                        }
                    }

                    // Used on the login path, where the label is not checked first;
                    // onClaimResponse then handles a coupon the account already holds.
                    private void claimCoupon() {
                        viewModel.receiveCoupon(headInfo.buildingDiscount.couponType,
                                headInfo.buildingDiscount.eventId).observe(HouseFirstDetailActivity.this,
                                this::onClaimResponse);
                    }

                    @Override
                    public void onClick(View v) {
                        // Logged-in taps request only from the unclaimed label; logged-out taps
                        // defer claimCoupon until login completes.
                        if (PreferenceUtils.getBoolean("login")) {
                            if ("立即领取".equals(binding.content.discountReceive.getText().toString())) {
                                viewModel.receiveCoupon(headInfo.buildingDiscount.couponType,
                                        headInfo.buildingDiscount.eventId).observe(HouseFirstDetailActivity.this,
                                        this::onClaimSuccess);
                            }
                        } else {
                            DelayedRunner.runAfterLogin(HouseFirstDetailActivity.this, this::claimCoupon);
                        }
                    }

                });
            }


            // The floor-price block follows the same pattern as the discount block, but its
            // initial label comes from receiveCoupon and its claims use buildingFloorPrice's
            // coupon type and event id.
            if (headInfo.buildingFloorPrice == null) {
                binding.content.floorPriceLayout.setVisibility(View.GONE);
            } else {
                binding.content.floorPriceLayout.setVisibility(View.VISIBLE);
                if (headInfo.receiveCoupon) {
                    binding.content.floorPriceReceive.setText("已领取");
                } else {
                    binding.content.floorPriceReceive.setText("立即领取");
                }


                binding.content.floorPriceName.setText(headInfo.buildingFloorPrice.eventName);
                binding.content.floorPriceDetail.setText(headInfo.buildingFloorPrice.eventDetail);
                binding.content.floorPriceReceive.setOnClickListener(new View.OnClickListener() {
                    private void onClaimResponse(Object result) {
                        if ("当前礼券已领取".equals(result)) {
                            ToastUtils.show("当前礼券已领取");
                            binding.content.floorPriceReceive.setText("已领取");
                            return;
                        }
                        binding.content.floorPriceReceive.setText("已领取");
                        PermissionHelper.showDialog(HouseFirstDetailActivity.this, "领取成功",
                                "领取成功,请到“我的”-“我的优惠券”中查看", getString(R.string.agent_confirm), v ->
                                        {
                                        });
                    }

                    private void onClaimSuccess(Object result) {
                        if ("当前礼券领取成功".equals(result)) {
                            binding.content.floorPriceReceive.setText("已领取");

                            PermissionHelper.showDialog(HouseFirstDetailActivity.this, "领取成功",
                                    "领取成功,请到“我的”-“我的优惠券”中查看", getString(R.string.agent_confirm), v ->
                                            {
                                            });
                        }
                    }

                    private void claimCoupon() {
                        viewModel.receiveCoupon(headInfo.buildingFloorPrice.couponType,
                                headInfo.buildingFloorPrice.eventId).observe(HouseFirstDetailActivity.this,
                                this::onClaimResponse);
                    }

                    @Override
                    public void onClick(View v) {
                        if (PreferenceUtils.getBoolean("login")) {
                            if ("立即领取".equals(binding.content.floorPriceReceive.getText().toString())) {
                                viewModel.receiveCoupon(headInfo.buildingFloorPrice.couponType,
                                        headInfo.buildingFloorPrice.eventId).observe(HouseFirstDetailActivity.this,
                                        this::onClaimSuccess);
                            }
                        } else {
                            DelayedRunner.runAfterLogin(HouseFirstDetailActivity.this, this::claimCoupon);
                        }
                    }
                });
            }

            // Flash-sale block: hidden without a coupon; otherwise it shows image, name and detail
            // and opens the event page on tap.
            if (headInfo.flashSaleCoupon == null) {
                binding.content.flashSaleLayout.setVisibility(View.GONE);
            } else {
                binding.content.flashSaleLayout.setOnClickListener(this::openFlashSaleCoupon);
                binding.content.flashSaleLayout.setVisibility(View.VISIBLE);
                Glide.with(this).load(headInfo.flashSaleCoupon.eventNameImg).into(binding.content.flashSaleImage);
                binding.content.flashSaleName.setText(headInfo.flashSaleCoupon.eventName);
                binding.content.flashSaleDetail.setText(headInfo.flashSaleCoupon.eventDetail);
                // A countdown starts only when none is running and endTime minus nowTime is
                // positive; the difference is counted down as seconds. Later head-info emissions
                // while a timer runs do not restart it.
                if (countdownTimer == null) {

                    if (headInfo.flashSaleCoupon.endTime - headInfo.flashSaleCoupon.nowTime > 0) {

                        remainingSeconds = (headInfo.flashSaleCoupon.endTime - headInfo.flashSaleCoupon.nowTime);
                        // The timer runs on its own thread, so each tick posts to the flash-sale
                        // view, and both the decrement and the text updates happen on the main
                        // thread.
                        countdownTimer = new Timer();
                        countdownTask = new TimerTask() {
                            @Override
                            public void run() {

                                binding.content.flashSaleLayout.post(() -> {
                                    // The first tick runs at once (delay 0), so the display starts
                                    // one second below the received difference. On reaching zero
                                    // the timer is cancelled and the block hidden; that tick still
                                    // writes the zero values.
                                    remainingSeconds -= 1;
                                    if (remainingSeconds <= 0) {

                                        cancelCountdown();
                                        binding.content.flashSaleLayout.setVisibility(View.GONE);
                                    }

                                    String day = null;
                                    String hour = null;
                                    String min = null;
                                    String sec = null;


                                    // Each part is zero-padded to two digits. Example: 90061
                                    // seconds gives 90061/60/60/24 = 1 day, 25 % 24 = 1 hour, 1501
                                    // % 60 = 1 minute and 90061 % 60 = 1 second, shown as 01, 01,
                                    // 01, 01; 3725 seconds gives 00, 01, 02, 05. Days of 100 or
                                    // more show three digits.
                                    if (remainingSeconds / 60 / 60 / 24 < 10) {
                                        day = "0" + remainingSeconds / 60 / 60 / 24;
                                    } else {
                                        day = (remainingSeconds / 60 / 60 / 24) + "";
                                    }

                                    if (remainingSeconds / 60 / 60 % 24 < 10) {
                                        hour = "0" + (remainingSeconds / 60 / 60 % 24);
                                    } else {
                                        hour = (remainingSeconds / 60 / 60 % 24) + "";
                                    }
                                    if (remainingSeconds / 60 % 60 < 10) {
                                        min = "0" + (remainingSeconds / 60 % 60);
                                    } else {
                                        min = (remainingSeconds / 60 % 60) + "";
                                    }
                                    if (remainingSeconds % 60 < 10) {
                                        sec = "0" + remainingSeconds % 60;
                                    } else {
                                        sec = (remainingSeconds % 60) + "";
                                    }
                                    binding.content.countdownDays.setText("距结束还剩" + day + "天");
                                    binding.content.countdownHours.setText(hour);
                                    binding.content.countdownMinutes.setText(min);
                                    binding.content.countdownSeconds.setText(sec);
                                });
                            }
                        };
                        // Ticks every 1000 ms from now until cancelCountdown runs.
                        countdownTimer.schedule(countdownTask, 0, 1000);
                    }
                }
            }
        }

        // The badge is reset before the checks. A status containing the first keyword shows the
        // deal image and takes priority over the second keyword, which shows the stop-sale image;
        // result.status must not be null.
        binding.dealStatus.setVisibility(View.GONE);
        if (result.status.contains("成交")) {
            binding.dealStatus.setVisibility(View.VISIBLE);
            binding.dealStatus.setImageResource(R.drawable.ic_house_already_deal);
        } else if (result.status.contains("停售")) {
            binding.dealStatus.setVisibility(View.VISIBLE);
            binding.dealStatus.setImageResource(R.drawable.ic_house_stop_sale);
        }
        // The community name from head info replaces the intent value on houseDetail; the
        // community object built in initViewModel keeps the earlier name.
        houseDetail.setCommunityName(result.getCommunity());

        // Share-card fields: the subtitle joins the area formatted to two decimals, the direction
        // and the floor layer with slashes, the last two passed through StringUtils.orDash, and
        // the price uses the com_wan string.
        coverImageUrl = headInfo.coverImageUrl;
        shareMessage.imgUrl = coverImageUrl;
        shareMessage.title = headInfo.houseType + " " + headInfo.title;
        shareMessage.subTitle = getString(R.string.com_area, NumberFormatUtils.format(headInfo.area, 2)) + "/" +
                StringUtils.orDash(headInfo.direction) + "/" + StringUtils.orDash(headInfo.floorLayer);
        shareMessage.salePrice = getString(R.string.com_wan, headInfo.salePrice);


    }

    /**
     * Sends the house card with cardType 1 to the agent in maintainAgent, addressed through the
     * shared agentStat; without a principal user id it only shows the no-contacts toast.
     */
    private void sendAskCard() {
        if (maintainAgent != null && maintainAgent.getPrincipalUserId() != null) {
            shareMessage.cardType = 1;
            AgentCallTracker.startChat(this, agentStat, shareMessage, "isAsk");
        } else {
            ToastUtils.show(getString(R.string.house_no_contacts));
        }
    }

    private void observeFocusState() {
        viewModel.getFocusState().observe(this, this::applyFocusState);
    }

    /**
     * Reloads the attention and reminder flags; the result comes back through applyFocusState.
     */
    private void loadFollowState() {
        viewModel.loadFollowState(houseDetail.getCommunityId(), houseDetail.getHouseCode());
    }

    /**
     * Not reminded: opens DepreciateRemindFragment in fl_second_fragment on the back stack,
     * passing the house code under EXTRA_HOUSE_CODE, and its callback reloads the follow state so
     * the label updates. Already reminded: a confirm dialog calls setRemind and shows a success
     * toast when the call returns. remind is unboxed, so it must not be null.
     */
    private void showDepreciateRemind(Boolean remind) {
        if (!remind) {

            Bundle bundle = new Bundle();
            bundle.putSerializable(EXTRA_HOUSE_CODE, houseDetail.getHouseCode());
            DepreciateRemindFragment remindFragment = new DepreciateRemindFragment();
            remindFragment.setCallback(new DepreciateCallback() {
                @Override
                public void onRemindSet() {
                    viewModel.loadFollowState(houseDetail.getCommunityId(), houseDetail.getHouseCode());
                }
            });

            remindFragment.setArguments(bundle);
            getSupportFragmentManager()
                    .beginTransaction().
                    replace(R.id.fl_second_fragment, remindFragment).
                    addToBackStack(null).commit();
        } else {
            DialogUtils.showConfirm(this, "",
                    getString(R.string.house_cancel_depreciate), "确认", "取消",
                    dialog -> {
                        viewModel.setRemind(houseDetail.getHouseCode()).observe(this,
                                result -> ToastUtils.showSuccess("降价通知设置成功"));
                        dialog.dismiss();

                    }, null);
        }
    }

    /**
     * Uses the property id that bindAgentPanel stored in agentStat, so it refers to the bottom-bar
     * agent.
     */
    private void onAgentFilingClick(View v) {
        contactHelper.showAgentFiling(agentStat.getPropertyId());
    }


    private void observeMaintainAgent() {
        viewModel.getMaintainAgent().observe(this, this::applyMaintainAgent);
    }

    /**
     * Without a new-house id, the community detail opens; with one, the id is turned into text and
     * paired with the community fields. Both branches use the community object from initViewModel.
     */
    private void openNewHouseDetail(NewHousePropertyDetailsResultVO result) {

        if (result.getNewHouseId() == null) {

            HouseCommunityDetailActivity.startToHouseDetail(community, "81");
        } else {

            HouseNewDetailActivity.startToHouseDetail(new HouseDetailNew(result.getNewHouseId() + "",
                    community.getCommunityId(), community.getCommunityName()), "81");
        }

    }

    /**
     * The check uses the agent's virtual phone, while the call uses agentStat, which
     * bindAgentPanel filled from the same agent's virtual phone.
     */
    private void onCallMaintainAgent(MaintainAgentResultVO agent, View v) {
        if (StringUtils.isEmpty(agent.getVirtualPhone())) {
            ToastUtils.showError(getString(R.string.no_phone));
        } else {

            AgentContactLauncher.call(agentStat,this);
        }

    }

    /**
     * The describe request uses the house code and the fixed type "second".
     */
    private void loadHouseDescribe() {
        viewModel.getHouseDescribe(new HouseDescribeDTO(houseDetail.getHouseCode(), "second"))
                .observe(this, this::bindHouseDescribe);
    }


    /**
     * Gets the activity-scoped view model, wires it and an ActionHandler into the layout, and
     * starts all loads keyed by houseDetail, so houseDetail must be set first. The follow state is
     * requested only when logged in. The watermark is loaded here without a brand only when
     * WATERMARK_CONFIG is false; when it is true, applyMaintainAgent loads it with the agent's
     * brand instead.
     */
    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(HouseDetailViewModel.class);
        binding.setViewModel(viewModel);
        binding.setActionHandler(new ActionHandler());
        // Setting the lifecycle owner lets layout expressions that read LiveData from the view
        // model refresh on their own.
        binding.setLifecycleOwner(this);
        viewModel.loadHouseInfo(houseDetail.getHouseCode());
        if (PreferenceUtils.getBoolean("login")) {
            viewModel.loadFollowState(houseDetail.getCommunityId(), houseDetail.getHouseCode());
        }
        if (!PreferenceUtils.getBoolean("WATERMARK_CONFIG")) {
            viewModel.loadWatermark(houseDetail.getHouseId(), null);
        }

        viewModel.loadHouseStats(houseDetail.getHouseCode());
        viewModel.loadMediaInfo(this, houseDetail.getHouseCode());
        viewModel.loadNearbyHouses(houseDetail.getCommunityId(), houseDetail.getHouseCode());
        viewModel.loadHouseDynamics(houseDetail.getCommunityId(), houseDetail.getHouseCode());
        viewModel.loadRelatedAgents(houseDetail.getCommunityId(), houseDetail.getHouseCode());
        viewModel.loadPhotos();
        // Built after the loads start, from the intent data; openNewHouseDetail depends on it.
        community = new HouseDetailCommunity(houseDetail.getCommunityId(), houseDetail.getCommunityName());
    }


    /**
     * Like sendAskCard, but with cardType 5 and a check on the passed agent rather than on the
     * field.
     */
    private void sendConsultCard(MaintainAgentResultVO agent) {
        if (agent.getPrincipalUserId() == null) {
            ToastUtils.show(getString(R.string.house_no_contacts));
        } else {
            shareMessage.cardType = 5;
            AgentCallTracker.startChat(this, agentStat, shareMessage, "isAsk");
        }

    }

    /**
     * Hides the badge at zero or when logged out; otherwise shows the count as text.
     */
    @Override
    public void updateUnread(int unreadMsgCount) {

        if (unreadMsgCount == 0 || !PreferenceUtils.getBoolean("login")) {
            binding.unreadCount.setVisibility(View.GONE);
        } else {

            binding.unreadCount.setText(unreadMsgCount + "");
            binding.unreadCount.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Keeps both flags for later clicks and picks the reminder label. A pending request from
     * requestRemindAfterLogin is cleared before showDepreciateRemind runs, so later emissions,
     * such as the reload from the reminder callback, do not reopen the flow.
     */
    private void applyFocusState(TrueOrFalseVO result) {
        focused = result.isAttention();
        remind = result.isRemind();
        if (result.isRemind) {
            binding.content.depreciateRemindText.setText(R.string.house_cancel_depreciate_remind);
        } else {
            binding.content.depreciateRemindText.setText(R.string.house_depreciate_remind);
        }

        if (pendingRemind) {
            pendingRemind = false;
            showDepreciateRemind(result.isRemind);
        }
    }


    /**
     * Consulting is login-gated; the agent captured by bindAgentPanel is used once login
     * completes.
     */
    private void onConsultAgent(MaintainAgentResultVO agent, View v) {
        DelayedRunner.runAfterLogin(this, () -> sendConsultCard(agent));
    }

    /**
     * Continuation of the not-logged-in path: the fetched store agent becomes maintainAgent, and
     * its showCause is copied to agentStat only when the original agent's id, as text, equals the
     * house's storeAgentId.
     */
    private void onStoreAgentLoaded(MaintainAgentResultVO result, MaintainAgentResultVO agent) {
        maintainAgent = agent;

        if (result != null && houseDetail.getStoreAgentId().equals("" + result.getPrincipalUserId())) {
            if (maintainAgent != null && maintainAgent.getShowCause() != null) {
                agentStat.setShowCause(maintainAgent.getShowCause());
            }
        }
        bindAgentPanel(maintainAgent);
    }

    private void onNoPhoneClick(View v) {
        ToastUtils.showError(getString(R.string.no_phone));
    }

    /**
     * Continuation when a notLoginBasicId is stored. If the fetched agent's id as text equals that
     * stored id (for example 15 and "15"), or the house has no store agent, the fetched agent is
     * shown with showCause 2. Otherwise the house's store agent is fetched and onStoreAgentLoaded
     * decides. A null agent gives the text "null" for the comparison.
     */
    private void onNotLoginAgentLoaded(MaintainAgentResultVO result, MaintainAgentResultVO agent) {
        Integer basicId = agent == null ? null : agent.getPrincipalUserId();

        maintainAgent = agent;
        if (("" + basicId).equals(PreferenceUtils.getString("notLoginBasicId")) || houseDetail.getStoreAgentId() == null) {

            agentStat.setShowCause(2);
            bindAgentPanel(maintainAgent);

        } else {
            viewModel.getStoreAgent(houseDetail.getStoreAgentId()).observe(this, storeAgent -> onStoreAgentLoaded(result, storeAgent));
        }


        // The bottom bar shows only when maintainAgent has a principal user id at this moment.
        binding.bottomAgentBar.agentLayout.setVisibility(maintainAgent != null && maintainAgent.getPrincipalUserId() != null ? View.VISIBLE : View.GONE);
    }

    private void onNoContactClick(View v) {
        ToastUtils.show(getString(R.string.house_no_contacts));
    }

    /**
     * Used when no basicId is stored and the house has a store agent: the store agent replaces the
     * one from the view model, and its showCause is copied only when the view-model agent's id
     * equals the store agent id.
     */
    private void onStoreAgentReloaded(MaintainAgentResultVO result, MaintainAgentResultVO agent) {
        maintainAgent = agent;
        if (houseDetail.getStoreAgentId().equals("" + result.getPrincipalUserId())) {
            if (maintainAgent != null && maintainAgent.getShowCause() != null) {
                agentStat.setShowCause(maintainAgent.getShowCause());
            }
        }
        bindAgentPanel(maintainAgent);
    }

    /**
     * Completes the media info with house id, code and community name from houseDetail, builds the
     * VR link, then hands the info to mediaHelper with a fixed page source.
     */
    private void openVrMedia(HouseMediaInfo result) {
        result.setHouseId(houseDetail.houseId);
        result.setHouseCode(houseDetail.houseCode);
        result.setCommunityName(houseDetail.communityName);
        // For a valid URL holding "hid", the VR link is the full URL plus &bid= with the agent id
        // when one is known, &houseId= with the house code, and fixed type and fragment parts.
        // Invalid URLs leave vrUrl unset.
        if (UrlUtils.isValidUrl(result.getFullscreenUrl())) {

            // Example: a fullscreen URL U containing hid=7, agent 12 and house code ABC give
            // U&bid=12&houseId=ABC&type=second&deviceType=Android#/pano-view. The pattern needs at
            // least one character after hid; a valid URL without a match keeps the fullscreen URL
            // as the VR link. The agent id is whatever maintainAgent holds when the media arrives.
            Pattern bidPattern = Pattern.compile("hid.+");
            Matcher bidMatcher = bidPattern.matcher(result.getFullscreenUrl());
            if (bidMatcher.find()) {
                String vrUrlPrefix = result.getFullscreenUrl();

                String vrUrlSuffix = houseDetail.getHouseCode();
                String shareBid = "&bid=";
                String differPart = maintainAgent != null && maintainAgent.getPrincipalUserId() != null ?
                        shareBid + maintainAgent.getPrincipalUserId() : "";
                result.setVrUrl(vrUrlPrefix + differPart + "&houseId=" + vrUrlSuffix + "&type=second&deviceType=Android#/pano-view");
            } else {
                result.setVrUrl(result.getFullscreenUrl());
            }


        }
        result.setPageSource("35");

        mediaHelper.setMediaInfo(result);
    }

    /**
     * Chooses which agent backs the bottom bar. Not logged in with a usable notLoginBasicId: that
     * agent is fetched and onNotLoginAgentLoaded continues. Otherwise, a null agent hides the bar.
     * With no stored basicId and a store agent on the house, the store agent is fetched and
     * onStoreAgentReloaded continues. In the remaining cases the given agent is shown directly,
     * with its showCause copied.
     */
    private void applyMaintainAgent(MaintainAgentResultVO agent) {

        // notLoginBasicId counts as absent when it is "0" or empty.
        boolean isDefaultId = PreferenceUtils.getString("notLoginBasicId").equals("0");
        boolean hasNotLoginId = !isDefaultId && !PreferenceUtils.getString("notLoginBasicId").isEmpty();


        if (!PreferenceUtils.getBoolean("login") && hasNotLoginId) {
            viewModel.getStoreAgent(PreferenceUtils.getString("notLoginBasicId"))
                    .observe(this, notLoginAgent -> onNotLoginAgentLoaded(agent, notLoginAgent));


        } else {
            if (agent == null) {

                binding.bottomAgentBar.agentLayout.setVisibility(View.GONE);
            } else {
                if (StringUtils.isEmpty(PreferenceUtils.getString("basicId"))) {

                    if (houseDetail.getStoreAgentId() != null) {
                        viewModel.getStoreAgent(houseDetail.getStoreAgentId()).observe(this, storeAgent -> onStoreAgentReloaded(agent, storeAgent));
                    } else {
                        maintainAgent = agent;
                        if (maintainAgent != null && maintainAgent.getShowCause() != null) {
                            agentStat.setShowCause(maintainAgent.getShowCause());
                        }

                        bindAgentPanel(maintainAgent);
                    }
                } else {
                    maintainAgent = agent;
                    if (maintainAgent != null && maintainAgent.getShowCause() != null) {
                        agentStat.setShowCause(maintainAgent.getShowCause());
                    }

                    bindAgentPanel(maintainAgent);
                }
                binding.bottomAgentBar.agentLayout.setVisibility(maintainAgent == null || maintainAgent.getPrincipalUserId() == null ? View.GONE : View.VISIBLE);
            }
        }
        // Only the agent held at this point reaches the media module; the fetch callbacks do not
        // call setAgentId.
        if (maintainAgent != null && maintainAgent.getPrincipalUserId() != null) {
            mediaHelper.setAgentId(maintainAgent.getPrincipalUserId());
        }


        // With WATERMARK_CONFIG set, the watermark is loaded here with the agent's brand id when
        // one exists, or without a brand otherwise; initViewModel covers the opposite setting.
        if (PreferenceUtils.getBoolean("WATERMARK_CONFIG")) {
            if (maintainAgent != null && maintainAgent.getBrandId() != null) {
                viewModel.loadWatermark(houseDetail.getHouseId(), maintainAgent.getBrandId());
            } else {
                viewModel.loadWatermark(houseDetail.getHouseId(), null);
            }
        }

    }

    /**
     * Uses the agent id from the description's maintaining agent, not the bottom-bar agent.
     */
    private void onMaintainAgentFilings(HouseDescribeVO houseDescribe, View v) {
        contactHelper.showAgentFiling(houseDescribe.getMaintainAgentInfo().getAgentId());
    }

    /**
     * The five toolbar icons are passed to ToolbarAlphaCalculator on every offset change, together
     * with the offset and the distance.
     */
    private void initAppBarListener() {


        final List<ImageView> alphaViews = new ArrayList<ImageView>() {
            {
                add(binding.backIcon);
                add(binding.messageIcon);
                add(binding.collectIcon);
                add(binding.contrastIcon);
                add(binding.shareIcon);
            }
        };
        binding.header.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean triggered = false;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // distance is the scroll range left above the toolbar. Example: a range of 600 px
                // and a 150 px toolbar give 450, so an offset of -450 or lower pauses the media
                // banner as it goes behind the toolbar.
                int distance = binding.header.appBar.getTotalScrollRange() - binding.toolbar.getHeight();

                if (Math.abs(verticalOffset) >= distance) {
                    if (!triggered) {
                        mediaHelper.pause();
                    }

                }

                int alpha = ToolbarAlphaCalculator.calculate(verticalOffset, distance, alphaViews, HouseFirstDetailActivity.this);

                // The toolbar background is white with the computed alpha, so it fades in as the
                // header collapses. The collect icon is re-applied from focused on each change,
                // which keeps it in step after a toggle.
                binding.toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                if (focused) {
                    binding.collectIcon.setColorFilter(Color.parseColor("#ff0000"));
                    binding.collectIcon.setImageResource(R.drawable.ic_house_focus);
                } else {
                    binding.collectIcon.setImageResource(R.drawable.ic_house_collect);
                }
            }
        });
    }

    /**
     * For a non-null agent: fills the shared agentStat with source type 3 and uploads it at once
     * as a one-element list, copies name, avatar, phone, id and company onto houseDetail, and
     * wires the bottom bar. The listeners capture this agent, so each call replaces them. For
     * null: the filings button is hidden, and call and consult only show toasts.
     */
    private void bindAgentPanel(MaintainAgentResultVO result) {
        if (result != null) {
            agentStat.setAgentPhone(result.getVirtualPhone());
            agentStat.setAgentName(result.getPrincipalUsername());
            agentStat.setPropertyId(result.getPrincipalUserId());
            agentStat.setChannelId(result.getChannelId());
            agentStat.setHouseCode(houseDetail.houseCode);

            agentStat.setResourceId(houseDetail.getHouseId());
            agentStat.setSourceType(3);

            ArrayList<AgentStatDTO> agentStats = new ArrayList<>();
            agentStats.add(agentStat);
            AgentStatUploader.upload(agentStats);
            houseDetail.setAgentName(result.getPrincipalUsername());
            houseDetail.setAgentAvatar(result.getPrincipalUserPrtrait());
            houseDetail.setAgentPhone(result.getVirtualPhone());
            houseDetail.setAgentId(result.getPrincipalUserId());
            houseDetail.setAgentCompany(result.getAgentCompany());
            // A blank portrait falls back to the default drawable, which is also the placeholder
            // and error image.
            ImageLoader.load(this, StringUtils.isBlank(result.getPrincipalUserPrtrait()) ?
                            R.drawable.ic_details_bottom_agent :
                            result.getPrincipalUserPrtrait(),
                    binding.bottomAgentBar.agentAvatar, R.drawable.ic_details_bottom_agent,
                    R.drawable.ic_details_bottom_agent);
            binding.bottomAgentBar.agentAvatar.setOnClickListener(v -> AgentStatistics.record(result.getPrincipalUserId(), "70"));
            binding.bottomAgentBar.agentName.setText(result.getPrincipalUsername());
            binding.bottomAgentBar.agentCompany.setText(result.getAgentCompany());
            binding.bottomAgentBar.agentFilings.setVisibility(result.isEnableFilings() ? View.VISIBLE : View.GONE);
            binding.bottomAgentBar.agentFilings.setOnClickListener(this::onAgentFilingClick);
            binding.bottomAgentBar.agentCall.setOnClickListener(v -> onCallMaintainAgent(result, v));
            binding.bottomAgentBar.agentConsult.setOnClickListener(v -> onConsultAgent(result, v));
        } else {
            binding.bottomAgentBar.agentFilings.setVisibility(View.GONE);
            binding.bottomAgentBar.agentCall.setOnClickListener(this::onNoPhoneClick);
            binding.bottomAgentBar.agentConsult.setOnClickListener(this::onNoContactClick);
        }
    }

    /**
     * The whole section hides only when all four texts are null; an empty string still shows it,
     * and each subsection below hides itself when its text is null or empty.
     */
    private void bindHouseDescribe(HouseDescribeVO result) {

        if (result.getServiceIntroduction() == null && result.getCommunitySupporting() == null &&
                result.getSellingPoints() == null && result.getOwnerMentality() == null) {
            binding.content.describeLayout.setVisibility(View.GONE);
        } else {
            binding.content.describeLayout.setVisibility(View.VISIBLE);
            // The card appears only when protectAgentId is 0 and the description carries agent
            // info. It builds its own AgentStatDTO rather than using the shared agentStat, taking
            // channelId from maintainAgent as it is at this moment.
            if (PreferenceUtils.getInt("protectAgentId") == 0 && result.getMaintainAgentInfo() != null) {
                binding.content.maintainAgentLayout.setVisibility(View.VISIBLE);
                ImageLoader.load(this, StringUtils.isBlank(result.getMaintainAgentInfo().getAvatar()) ?
                                R.drawable.ic_details_bottom_agent :
                                result.getMaintainAgentInfo().getAvatar(),
                        binding.content.maintainAgentAvatar, R.drawable.ic_details_bottom_agent);
                binding.content.maintainAgentName.setText(result.getMaintainAgentInfo().getAgentName());
                binding.content.maintainAgentDept.setText(result.getMaintainAgentInfo().getDeptName());
                AgentStatDTO data = new AgentStatDTO();
                if (result.getMaintainAgentInfo().getAgentPhone() != null) {
                    data.setAgentPhone(result.getMaintainAgentInfo().getAgentPhone());
                }

                data.setAgentName(result.getMaintainAgentInfo().getAgentName());
                data.setPropertyId(result.getMaintainAgentInfo().getAgentId());
                data.setChannelId(maintainAgent == null ? null : maintainAgent.getChannelId());
                data.setHouseCode(houseDetail.houseCode);
                data.setResourceId(houseDetail.getHouseId());
                binding.content.maintainAgentFilings.setVisibility(result.getMaintainAgentInfo().isEnableFilings() ? View.VISIBLE : View.GONE);
                binding.content.maintainAgentFilings.setOnClickListener(v -> onMaintainAgentFilings(result, v));

                binding.content.maintainAgentChat.setOnClickListener(new View.OnClickListener() {
                    // Chat from the card is login-gated and marks the record with source type 34
                    // before starting.
                    private void openAgentChat(AgentStatDTO agentStatDTO) {
                        agentStatDTO.setSourceType(34);
                        AgentCallTracker.startChat(HouseFirstDetailActivity.this, agentStatDTO, shareMessage, "isAsk");

                    }

                    @Override
                    public void onClick(View v) {
                        DelayedRunner.runAfterLogin(HouseFirstDetailActivity.this,
                                () -> openAgentChat(data));
                    }
                });

                binding.content.maintainAgentCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The phone was set only when the info had one, so a missing number shows
                        // the no-phone error instead of calling.
                        if (StringUtils.isEmpty(data.getAgentPhone())) {
                            ToastUtils.showError(getString(R.string.no_phone));
                        } else {
                            data.setSourceType(34);
                            AgentContactLauncher.call(data, HouseFirstDetailActivity.this);
                        }
                    }
                });
            } else {
                binding.content.maintainAgentLayout.setVisibility(View.GONE);
            }
            if (result.getSellingPoints() == null || result.getSellingPoints().isEmpty()) {

                binding.content.sellingPointsLayout.setVisibility(View.GONE);
            } else {
                binding.content.sellingPointsLayout.setVisibility(View.VISIBLE);
                binding.content.sellingPointsText.setText(result.getSellingPoints());
            }

            if (result.getOwnerMentality() == null || result.getOwnerMentality().isEmpty()) {
                binding.content.ownerMentalityLayout.setVisibility(View.GONE);
            } else {
                binding.content.ownerMentalityLayout.setVisibility(View.VISIBLE);
                binding.content.ownerMentalityText.setText(result.getOwnerMentality());
            }
            if (result.getCommunitySupporting() == null || result.getCommunitySupporting().isEmpty()) {

                binding.content.communitySupportingLayout.setVisibility(View.GONE);
            } else {
                binding.content.communitySupportingLayout.setVisibility(View.VISIBLE);
                binding.content.communitySupportingText.setText(result.getCommunitySupporting());
            }

            if (result.getServiceIntroduction() == null || result.getServiceIntroduction().isEmpty()) {

                binding.content.serviceIntroductionLayout.setVisibility(View.GONE);
            } else {
                binding.content.serviceIntroductionLayout.setVisibility(View.VISIBLE);
                binding.content.serviceIntroductionText.setText(result.getServiceIntroduction());
            }

            // Expanding hides the fade mask and lets the content grow to its full height; nothing
            // collapses it again.
            binding.content.describeExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.content.describeMask.setVisibility(View.GONE);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.content.describeContent.getLayoutParams();
                    layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                    binding.content.describeContent.setLayoutParams(layoutParams);

                }
            });
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_detail_first;
    }

    @Override
    public TextureMapView getMapView() {
        return binding.content.mapLayout.mapView;
    }

    /**
     * Broadcasts the final follow state for this house code so other screens can refresh, then
     * releases the media banner and stops the countdown so the timer thread no longer posts to a
     * destroyed view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        Intent action = new Intent();
        action.setAction("action.myFocus.refreshData");
        action.putExtra("houseCode", houseDetail.houseCode);
        action.putExtra("type", 1);
        action.putExtra("isFocus", focused);
        sendBroadcast(action);

        mediaHelper.release();
        cancelCountdown();

    }

    /**
     * Returning true reports marker clicks as handled.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }

    /**
     * Set as the layout's action handler in initViewModel; its public click methods are not called
     * from this class itself.
     */
    public class ActionHandler {

        /**
         * Toggles on the local focused flag and updates the icon right away, without waiting for
         * the request to return; removal sends codes and ids, and adding also sends community ids.
         */
        private void applyFocusResult(List codes, List ids, List communityIds) {
            if (focused) {
                viewModel.removeFocus(codes, ids);
                binding.collectIcon.setColorFilter(binding.backIcon.getColorFilter());
                binding.collectIcon.setImageResource(R.drawable.ic_house_collect);
                focused = false;

            } else {

                viewModel.addFocus(communityIds, codes, ids);
                binding.collectIcon.setColorFilter(Color.parseColor("#ff0000"));
                binding.collectIcon.setImageResource(R.drawable.ic_house_focus);
                focused = true;
            }
        }

        /**
         * Builds one-element lists for the current house and applies the toggle on the main
         * thread, since it runs as the login continuation.
         */
        private void collectHouseIds() {
            List communityIds = new ArrayList<>();


            communityIds.add(houseDetail.getCommunityId());
            List codes = new ArrayList<>();
            codes.add(houseDetail.getHouseCode());

            List ids = new ArrayList<>();
            ids.add(houseDetail.getHouseId());

            runOnUiThread(() -> applyFocusResult(codes, ids, communityIds));
        }

        /**
         * Offline taps only show the network error; otherwise the toggle waits for login.
         */
        public void onFocusToggleClick(View v) {
            if (!NetworkUtils.isConnected(HouseFirstDetailActivity.this)) {
                ToastUtils.showError(HouseFirstDetailActivity.this.getString(R.string.network_error));
                return;
            }

            DelayedRunner.runAfterLogin(HouseFirstDetailActivity.this, this::collectHouseIds);
        }

        /**
         * Opens the message list at index 1 after login.
         */
        public void onMessageClick(View v) {
            if (!NetworkUtils.isConnected(HouseFirstDetailActivity.this)) {
                ToastUtils.showError(HouseFirstDetailActivity.this.getString(R.string.network_error));
                return;
            }

            DelayedRunner.runAfterLogin(HouseFirstDetailActivity.this, () -> ActivityNavigator.getInstance()
                    .startActivity(MessageListActivity.class, new Intent().putExtra("index", 1)));
        }

        public void onContrastClick(View v) {
            HouseFirstDetailActivity activity = HouseFirstDetailActivity.this;

            if (!NetworkUtils.isConnected(activity)) {
                ToastUtils.showError(activity.getString(R.string.network_error));
                return;
            }
            DelayedRunner.runAfterLogin(activity, () -> openContrast(activity));
        }

        /**
         * Adds this house code to the comparison list and opens the comparison screen once the
         * request returns.
         */
        private void openContrast(HouseFirstDetailActivity activity) {
            ArrayList codes = new ArrayList<>();
            codes.add(houseDetail.getHouseCode());
            viewModel.addToContrast(codes).observe(activity, result -> ActivityNavigator
                    .getInstance().startActivity(HouseContrastActivity.class, new Intent()));
        }

        public void onBackClick(View v) {
            finish();
        }

        /**
         * An idToken of 0 shares directly; any other value shows a hint dialog whose characters 38
         * to 44 are green, so the share_hint_content string must be at least 44 characters long.
         */
        public void onShareClick(View v) {
            HouseFirstDetailActivity activity = HouseFirstDetailActivity.this;
            if (PreferenceUtils.getInt("idToken") == 0) {

                shareHouseInfo(activity);
            } else {
                SpannableString spannableString = new SpannableString(getString(R.string.share_hint_content));
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity,
                        R.color.colorGreen)), 38, 44, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                PermissionHelper.showSpannedDialog(activity, getString(R.string.share_hint),
                        spannableString, getString(R.string.agent_confirm), view -> {

                        });
            }
        }
    }

    /**
     * Needs a connection, a house code and loaded head info; each missing one shows a toast. The
     * LinkedHashMap keeps the parameters in put order. exclusiveId is the stored protectAgentId
     * when logged in, else maintainAgent's id (the text "null" when it has none), and is left out
     * when logged out with no maintainAgent.
     */
    private void shareHouseInfo(Context context) {
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.showError(context.getString(R.string.network_error));

            return;
        }

        if (houseDetail.getHouseCode() == null || headInfo == null) {
            ToastUtils.showError(context.getString(R.string.house_detail_share_param_error));
            return;
        }
        Map shareParam = new LinkedHashMap<>();
        shareParam.put("houseCode", houseDetail.getHouseCode());
        shareParam.put("id", houseDetail.getHouseId());
        shareParam.put("communityId", houseDetail.getCommunityId() + "");
        shareParam.put("houseTypeCode", houseDetail.getHouseTypeCode() + "");
        shareParam.put("community", houseDetail.getCommunityName());
        shareParam.put("shareSource", "1");
        // shareId is the stored phone preference, and communityId and houseTypeCode are sent as
        // text.
        shareParam.put("shareId", PreferenceUtils.getString("phone"));
        if (PreferenceUtils.getBoolean("login")) {

            shareParam.put("exclusiveId", PreferenceUtils.getInt("protectAgentId") + "");
        } else if (maintainAgent != null) {

            shareParam.put("exclusiveId", maintainAgent.getPrincipalUserId() + "");
        }
        String url = "pages/oneHouse/OneHouseDetail?";
        new MiniProgramShareHelper(this, url, shareParam,
                headInfo.getTitle(), coverImageUrl);
    }

    /**
     * Does nothing unless both are set. Clearing them lets a later bindHeadInfo start a new
     * countdown, and makes repeated calls, such as from onDestroy after the countdown ended, do
     * nothing.
     */
    private void cancelCountdown() {
        if (countdownTimer != null && countdownTask != null) {
            countdownTimer.cancel();
            countdownTimer = null;
            countdownTask = null;
        }
    }

    /**
     * Needs a non-empty houseId and community name. It builds the order page URL from
     * AppApi.getClientOrderUrl plus the id, the name and a fixed type; an encoding failure is
     * printed and no page opens.
     */
    private void openHouseWeb() {

        if (StringUtils.isEmpty(houseDetail.houseId) || StringUtils.isEmpty(houseDetail.communityName)) {
            ToastUtils.showError("房源数据异常");
            return;
        }
        Map param = new LinkedHashMap<>();
        param.put("id", houseDetail.houseId);
        param.put("name", houseDetail.communityName);
        param.put("type", "android");
        try {
            String fillOrderUrl = UrlUtils.buildQueryUrl(AppApi.getClientOrderUrl() + "?", param);
            WebViewActivity.startToWebView(this, new WebViewData(fillOrderUrl, false));
        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        }
    }

    /**
     * Filling an order is login-gated; openHouseWeb runs after login.
     */
    private void onConsultClick(View v) {
        DelayedRunner.runAfterLogin(this, this::openHouseWeb);
    }


    /**
     * Asking is login-gated; sendAskCard checks for an agent only after login.
     */
    private void onAskClick(View v) {
        DelayedRunner.runAfterLogin(this, this::sendAskCard);
    }

    private void observeMediaInfo() {
        viewModel.getMediaInfo().observe(this, this::openVrMedia);
    }

    /**
     * A null or empty list leaves the block hidden, as init set it.
     */
    private void showRecommendAgents(List<RecommendAgentResultVO> result) {

        if (CollectionUtils.isEmpty(result)) {
            return;
        }
        recommendAgentHelper.getAdapter().setNewInstance(result);
        binding.content.recommendAgentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the HouseDetail as a serialized extra under EXTRA_HOUSE_CODE, the form init reads
     * with getSerializableExtra, together with the page source.
     */
    public static void startToHouseDetail(HouseDetail houseDetail, String pageSource) {
        Intent extra = new Intent();
        extra.putExtra(EXTRA_HOUSE_CODE, houseDetail);
        extra.putExtra(EXTRA_PAGE_SOURCE, pageSource);
        ActivityNavigator.getInstance().startActivity(HouseFirstDetailActivity.class, extra);
    }
}
