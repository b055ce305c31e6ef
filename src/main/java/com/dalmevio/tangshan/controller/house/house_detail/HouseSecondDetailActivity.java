/*
 * Shows the detail page of one second-hand house listing. The intent yields a HouseDetail,
 * initViewModel starts the network loads on HouseSecondDetailViewModel, and init registers
 * observers whose callbacks fill the header media, price cells, description, deals, stores, agents
 * and feedback sections. State shared across callbacks lives in fields: houseDetail identifies the
 * house, headInfo and customMessage collect head info for share and chat cards, and agentStat and
 * maintainAgent hold the agent that calls, consults and statistics go to. Actions that need an
 * account go through DelayedRunner.runAfterLogin, and the bid and price-drop flows set pendingBid
 * or pendingRemind so that the next bid-count or remind-state result opens the follow-up screen.
 */
package com.dalmevio.tangshan.controller.house.house_detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galveren.basic_lib.model.PageResultVO;
import com.galveren.tim.helper.CustomMessage;
import com.galveren.tim.model.vo.config.QuickConsultationVO;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.galveren.basic_lib.utils.ActivityNavigator;
import com.galveren.basic_lib.utils.DialogUtils;
import com.galveren.basic_lib.utils.ImageLoader;
import com.galveren.basic_lib.utils.MapNavigationUtils;
import com.galveren.basic_lib.utils.NumberFormatUtils;
import com.galveren.basic_lib.utils.PreferenceUtils;
import com.galveren.basic_lib.utils.ToastUtils;
import com.galveren.basic_lib.views.dialog.IOSDialog;
import com.dalmevio.tangshan.R;
import com.dalmevio.tangshan.controller.agent.AgentStatistics;
import lib.tangshan.app.controller.agent.presenter.HouseDetailPresenter;
import com.dalmevio.tangshan.controller.agent.visit_feedback.AgentVisitFeedbackActivity;
import com.dalmevio.tangshan.controller.house.contrast.HouseContrastActivity;
import com.dalmevio.tangshan.controller.house.detail.DepreciateCallback;
import com.dalmevio.tangshan.controller.house.detail.DepreciateRemindFragment;
import com.dalmevio.tangshan.controller.house.detail.adapter.HouseDealAdapter;
import com.dalmevio.tangshan.controller.house.detail.module.AgentListModule;
import com.dalmevio.tangshan.controller.house.detail.module.AppBarScrollHelper;
import com.dalmevio.tangshan.feature.house.detail.component.ToolbarAlphaCalculator;
import com.dalmevio.tangshan.controller.house.detail.module.DealListModule;
import com.dalmevio.tangshan.controller.house.detail.module.extra.ExtraSectionModule;
import app.house.consult.map.HouseMapConsultDetail;
import app.house.detail.HouseDetailHeader;
import com.dalmevio.tangshan.controller.house.detail.module.media.MediaBannerModule;
import com.dalmevio.tangshan.controller.house.detail.module.relationship.RelationshipModule;
import com.dalmevio.tangshan.controller.house.detail.module.section.HouseSectionModule;
import app.house.detail.store.NearbyStoreHelper;
import com.dalmevio.tangshan.controller.house.detail.viewmodel.HouseSecondDetailViewModel;
import com.dalmevio.tangshan.controller.house.house_detail.component.waiting_look.WaitingLookActivity;
import app.util.PermissionHelper;
import com.dalmevio.tangshan.controller.message.MessageListActivity;
import com.dalmevio.tangshan.controller.nearby_stores.list.StoreListActivity;
import app.databinding.ActivityHouseDetailSecondBinding;
import com.dalmevio.tangshan.flutter.SingleFlutterActivity;
import com.dalmevio.tangshan.model.bo.data.HouseDetail;
import com.dalmevio.tangshan.model.bo.data.HouseDetailCommunity;
import com.dalmevio.tangshan.model.common.HouseQueryBean;
import com.dalmevio.tangshan.model.common.QueryPageDTO;
import com.dalmevio.tangshan.model.dto.AgentStatDTO;
import com.dalmevio.tangshan.model.dto.HouseCommunityInfoDTO;
import com.dalmevio.tangshan.model.dto.HouseDescribeDTO;
import com.dalmevio.tangshan.model.dto.RelationshipDTO;
import com.dalmevio.tangshan.model.vo.CountSubmitOfferVO;
import com.dalmevio.tangshan.model.vo.HomeDealVO;
import com.dalmevio.tangshan.model.vo.HouseCommunityInfoResultVO;
import com.dalmevio.tangshan.model.vo.MapStoreSearchVO;
import com.dalmevio.tangshan.model.vo.agent.HouseVisitBackVO;
import com.dalmevio.tangshan.model.vo.house_detail.HeadInfoResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.HouseDescribeVO;
import com.dalmevio.tangshan.model.vo.house_detail.HouseMediaInfo;
import com.dalmevio.tangshan.model.vo.house_detail.MaintainAgentResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.RecommendCommunityVO;
import com.dalmevio.tangshan.model.vo.house_detail.TrueOrFalseVO;
import lib.tangshan.app.share.MiniProgramShareHelper;
import app.util.AgentCallTracker;
import app.util.AgentContactLauncher;
import app.util.AgentStatUploader;
import app.login.oneclick.DelayedRunner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.consult.HouseChatConsultAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import com.base.android.util.CollectionUtils;
import com.base.android.util.DensityUtils;
import com.base.android.util.JsonUtil;
import com.base.android.util.NetworkUtils;
import com.base.android.util.UrlUtils;
import com.galveren.basic_lib.utils.ScreenUtils;
import com.base.android.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 二手房详情页面
 */
public class HouseSecondDetailActivity extends BaseDetailActivity<ActivityHouseDetailSecondBinding> {

    /**
     * Intent key for the house. init accepts either a JSON string of a HouseDetail or a serialized
     * HouseDetail under it, and startToHouseDetail writes the serialized form.
     */
    public static final String HOUSE_CODE_KEY = "houseCode";
    /**
     * Intent key for the page source string, which init hands to setPageSource.
     */
    public static final String PAGE_SOURCE_KEY = "pageSource";

    /**
     * Community id and name used when the community card or title opens the community detail page;
     * it is built at the end of initViewModel.
     */
    private HouseDetailCommunity community;

    /**
     * Identifies the house for every request. init sets it from the intent or from the chat card,
     * and later bindHeadInfo and bindAgentCard write the community name and agent fields into it.
     */
    private HouseDetail houseDetail;
    /**
     * Last head info value. It stays null until the first value arrives, and share checks it
     * before building its parameters.
     */
    private HeadInfoResultVO headInfo;
    private HouseSecondDetailViewModel viewModel;
    private HouseDetailPresenter presenter;
    /**
     * Starts as an empty object, so its getters can be called before the agent arrives. Callbacks
     * replace it with loaded results, and several readers check it for null.
     */
    private MaintainAgentResultVO maintainAgent = new MaintainAgentResultVO();
    private String pageSource;
    //  是否已关注
    private boolean attention;
    /**
     * Whether a price-drop reminder is set. handleRemind passes it to showDepreciateDialog, which
     * uses it to choose between setting and cancelling.
     */
    private boolean remind;
    //  判断是否需要在数据返回后进入出价或降价提醒的Flag
    private boolean pendingBid, pendingRemind;
    /**
     * Bid count from the last count result; it is passed to the bid page as "bidNum".
     */
    private Integer bidNum;

    private RelationshipModule relationshipModule;
    /**
     * Shared agent record used by calls, online consults and statistics uploads. bindAgentCard
     * fills it, and HouseSectionModule receives this same instance.
     */
    private AgentStatDTO agentStat;
    /**
     * Header media module covering the pager, indicator, tabs and VR view. It receives media info
     * and the agent id, and is released in onDestroy.
     */
    private MediaBannerModule tabHelper;
    /**
     * Chat card describing this house. It comes from the intent or is built in init, and
     * bindHeadInfo and onBidCountLoaded enrich it before any chat starts.
     */
    private CustomMessage customMessage;
    /**
     * Cover image from head info, shared by the chat card and the share card.
     */
    private String coverImageUrl;
    private ExtraSectionModule sectionModule;

    /**
     * Nearby-agent list module; bindAgentList feeds its adapter.
     */
    private AgentListModule agentListModule;

    /**
     * 地图与周边咨询模块,头部信息第一次到达时建立
     */
    private HouseMapConsultDetail mapConsultDetail;
    /**
     * 上部快捷咨询Adapter
     */
    private HouseChatConsultAdapter consultAdapterTop = new HouseChatConsultAdapter(R.layout.item_house_chat_consult);

    /**
     * 下部快捷咨询Adapter
     */
    private HouseChatConsultAdapter consultAdapterBottom = new HouseChatConsultAdapter(R.layout.item_house_chat_consult);

    /**
     * 同小区成交Adapter
     */
    private HouseDealAdapter dealAdapter = new HouseDealAdapter(R.layout.item_house_detail_deal);

    /**
     * Puts the HouseDetail as a Serializable under the same literal keys as HOUSE_CODE_KEY and
     * PAGE_SOURCE_KEY. Because this extra is not a string, init takes its getSerializableExtra
     * branch.
     */
    public static void startToHouseDetail(HouseDetail detail, String source) {
        Intent intent = new Intent();
        intent.putExtra("houseCode", detail);
        intent.putExtra("pageSource", source);
        ActivityNavigator.getInstance().startActivity(HouseSecondDetailActivity.class, intent);
    }

    /**
     * 初始化ViewModel对象并请求详情数据
     */
    private void initViewModel() {
        // The ViewModel is bound to the layout with this activity as lifecycle owner, so layout
        // expressions follow its data. houseDetail must already be set, because every load below
        // reads it.
        viewModel = new ViewModelProvider(this).get(HouseSecondDetailViewModel.class);
        binding.setViewModel(viewModel);
        binding.setActionHandler(new ActionHandler());
        binding.setLifecycleOwner(this);
        // The remind and attention state is only requested for a logged-in user. Otherwise
        // handleRemind requests it later through loadAttentionState.
        if (PreferenceUtils.getBoolean("login")) {
            viewModel.loadRemindState(houseDetail.getCommunityId(), houseDetail.getHouseCode());
        }
        // When the watermark config flag is off, the watermark loads here without a brand. When
        // the flag is on, onMaintainAgentLoaded loads it once the agent's brand is known.
        if (!PreferenceUtils.getBoolean("WATERMARK_CONFIG")) {
            viewModel.loadWatermark(houseDetail.getHouseId(), null);
        }
        viewModel.refreshFocus(houseDetail.getHouseId());

        // These calls only start requests. The results reach the observers that init registers
        // after this method returns.
        viewModel.loadHeadInfo(houseDetail.getHouseCode());
        viewModel.loadCommunityInfo(new HouseCommunityInfoDTO(houseDetail.getHouseTypeCode(), houseDetail.getCommunityId()));
        // Same-community deals: page 1 with 5 records, sorted by completeDate descending and
        // filtered to this community id.
        HouseQueryBean bean = new HouseQueryBean().setCommunityId(new ArrayList<>(Collections.singletonList(
                new HouseQueryBean.DictionaryCodeParameter(houseDetail.getCommunityId()))));
        viewModel.loadCommunityDeals(new QueryPageDTO<>(1, 5, "DESC", "completeDate", bean));
        viewModel.loadRecommendHouses(houseDetail.getCommunityId(), houseDetail.getHouseCode());
        viewModel.loadHotHouses(houseDetail.getCommunityId(), houseDetail.getHouseCode());
        viewModel.loadSimilarHouses(houseDetail.getCommunityId(), houseDetail.getHouseCode());
        viewModel.loadConfig();
        viewModel.loadRecommendCommunities(new RecommendCommunityVO("" + houseDetail.communityId));
        community = new HouseDetailCommunity(houseDetail.getCommunityId(), houseDetail.getCommunityName());
        // The result reaches onMaintainAgentLoaded through observeMaintainAgent.
        viewModel.loadMaintainAgent(this, houseDetail.getHouseCode());
    }

    /**
     * Runs in a fixed order. It first resolves houseDetail and customMessage from the intent, then
     * starts the loads, then wires views and observers. Several observers on getHeadInfo each run,
     * in registration order, for every head info value.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void init() {
        presenter = new HouseDetailPresenter(this);
        agentStat = new AgentStatDTO();
        //在线咨询
        binding.bottomAgentBar.tvConsult.setText(R.string.house_online_consultation);
        Intent intent = getIntent();
        // A non-empty string under the key is parsed as JSON. A parse failure is swallowed and
        // leaves houseDetail unchanged.
        if (!StringUtils.isEmpty(intent.getStringExtra(HOUSE_CODE_KEY))) {
            try {
                houseDetail = JsonUtil.fromJson(intent.getStringExtra(HOUSE_CODE_KEY), HouseDetail.class);
            } catch (Exception e) {
            }
        } else {
            houseDetail = (HouseDetail) intent.getSerializableExtra(HOUSE_CODE_KEY);
        }
        pageSource = intent.getStringExtra(PAGE_SOURCE_KEY);
        // A chat card under "houseInfo" takes priority: the house is rebuilt from the card's
        // fields, and an empty type code becomes 0.
        customMessage = (CustomMessage) intent.getSerializableExtra("houseInfo");
        if (customMessage != null) {
            int houseTypeCode = 0;
            if (!StringUtils.isEmpty(customMessage.houseTypeCode)) {
                // Integer.parseInt throws NumberFormatException for a type code that is not
                // numeric.
                houseTypeCode = Integer.parseInt(customMessage.houseTypeCode);
            }
            houseDetail = new HouseDetail(customMessage.houseId, customMessage.houseCode, houseTypeCode, customMessage.communityId, customMessage.communityName);
        } else {
            //  生成默认消息
            customMessage = new CustomMessage();
            customMessage.houseId = houseDetail.houseId;
            customMessage.houseCode = houseDetail.houseCode;
            customMessage.houseTypeCode = "" + houseDetail.houseTypeCode;
            customMessage.communityId = houseDetail.communityId;
            customMessage.communityName = houseDetail.communityName;
            // Default cards built from the house always carry class code "2".
            customMessage.classCode = "2";
        }
        // The source id and page source go to the base activity before any load starts.
        setSourceId(houseDetail.houseId);
        setPageSource(pageSource);
        initViewModel();

        //  无网络时重置 AppBar 第一个子视图的布局参数
        if (!NetworkUtils.isConnected(this)) {
            ((AppBarLayout.LayoutParams) binding.appBar.appBarLayout.getChildAt(0).getLayoutParams()).setScrollFlags(0);
        }
        binding.content.basicInfo.detailBlock.imageIconA.setOnClickListener(this::onPropertyClick);
        binding.content.basicInfo.detailBlock.imageIconB.setOnClickListener(this::onFirstPayClick);
        // bindStatus is the first head info observer. It sets the status icon and tags and rebinds
        // the look buttons on every value.
        viewModel.getHeadInfo().observe(this, vo -> bindStatus(vo));
        //降价提醒
        binding.content.basicInfo.detailBlock.textValueB.setOnClickListener(this::onRemindTap);

        //  加载出价人数
        if (PreferenceUtils.getBoolean("login")) {
            // The bid count is only requested here for a logged-in user. requestBidAfterLogin
            // requests it after a login.
            observeBidCount();
        }
        //出价
        binding.content.basicInfo.detailBlock.textCellThree.setOnClickListener(this::onBidClick);
        observeRemind();
        // Created before observeMediaInfo and initAppBar, because both hand media info or scroll
        // state to it.
        tabHelper = new MediaBannerModule(this, binding.appBar.viewPager, binding.appBar.tvIndicator, binding.appBar.tabLayout, binding.appBar.vr.houseDetailVr);

        observeMediaInfo();
        initAppBar();
        observeMaintainAgent();

        // The header helper is built only for its work on the binding and view model; no reference
        // is kept.
        new HouseDetailHeader(this, binding, viewModel);
        // initMapConsult builds the map module on the first head info value and ignores later
        // ones.
        viewModel.getHeadInfo().observe(this, this::initMapConsult);
        viewModel.getHeadInfo().observe(this, vo -> bindHeadInfo(vo));
        // The consult part of the map block starts hidden and the store block starts visible. The
        // branches below, or bindStore, may hide the store block again.
        binding.content.map.mapConsultLayout.setVisibility(View.GONE);
        binding.content.map.storeLayout.setVisibility(View.VISIBLE);

        // The relationship module gets refreshHouse as its reload callback. onResume calls the
        // same method on every resume.
        relationshipModule = new RelationshipModule(this, binding.content.relation.relationLayout, binding.content.relation.tvRelationTitle, binding.content.relation.tvRelationDesc, binding.content.relation.recordLayout, binding.content.relation.tvRecordTitle, binding.content.relation.tvRecordDesc, binding.content.relation.tvRecordMore, binding.content.relation.rvRecord, 1001, this::refreshHouse);
        viewModel.getHeadInfo().observe(this, vo -> bindCardVisibility(vo));

        // Agent list module built with the house id, the number 19, the house code, the shared
        // chat card and source "57".
        agentListModule = new AgentListModule(this, binding.content.rvAgent, new RelationshipDTO(null, null, houseDetail.houseId, 19, houseDetail.getHouseCode()), customMessage, "57");

        // A stored notLoginBasicId only counts when it is neither "0" nor empty.
        boolean notLoginFlag = !PreferenceUtils.getString("notLoginBasicId").equals("0") && !PreferenceUtils.getString("notLoginBasicId").isEmpty();
        // Stores are hidden for a logged-out user with a stored agent id and for a logged-in user
        // with a nonzero protectAgentId. Otherwise bindStore shows them once head info arrives.
        if (!PreferenceUtils.getBoolean("login") && notLoginFlag){
            binding.content.map.storeLayout.setVisibility(View.GONE);
        } else if(PreferenceUtils.getBoolean("login") && PreferenceUtils.getInt("protectAgentId") != 0) {
            binding.content.map.storeLayout.setVisibility(View.GONE);
        } else {
            viewModel.getHeadInfo().observe(this, vo -> bindStore(vo));
        }

        //附近的经纪人
        if (!PreferenceUtils.getBoolean("login") || (PreferenceUtils.getBoolean("login") && PreferenceUtils.getInt("protectAgentId") == 0)) {
            // Nearby agents are observed for logged-out users and for logged-in users whose
            // protectAgentId is 0.
            viewModel.getNearbyAgents().observe(this, list -> bindAgentList(list));
        }
        viewModel.getCommunityInfo().observe(this, vo -> bindCommunityImage(vo));
        binding.content.community.rvDeal.setLayoutManager(new LinearLayoutManager(this));
        binding.content.community.rvDeal.setAdapter(dealAdapter);
        // showSameDeals fills the inline list and sets up the "more" sheet from the same page
        // result.
        viewModel.getSameDealPage().observe(this, vo -> showSameDeals(vo));
        dealAdapter.setOnItemChildClickListener((adapter, view, position) -> onSameDealChildClick(adapter, view, position));

        // The section module receives the shared agentStat and agentListModule, so agent data
        // written here also reaches it.
        new HouseSectionModule(this, binding, viewModel, houseDetail, customMessage, agentStat, binding.nestedScrollView, agentListModule);

        // The community card and the title cell both open the community detail page.
        binding.content.community.communityLayout.setOnClickListener(this::openCommunityDetail);
        binding.content.basicInfo.detailBlock.textTitleOne.setOnClickListener(this::openCommunityDetail);

        //  未读消息
        int unreadTotal = ConversationManagerKit.getInstance().getUnreadTotal();
        // The unread badge only shows for a logged-in user with a count above 0; updateUnread
        // applies the same rule later.
        if (unreadTotal > 0 && PreferenceUtils.getBoolean("login")) {
            binding.tvUnread.setText("" + unreadTotal);
            binding.tvUnread.setVisibility(View.VISIBLE);
        }
        //  房源描述
        loadDescribe();
        //  带看反馈
        loadVisitFeedback();
        //  快捷咨询
        bindQuickConsultations();

    }

    //  加载出价人数
    private void observeBidCount() {
        // Called from init, requestBidAfterLogin and onActivityResult. Each call observes the
        // count for houseDetail.houseCode and routes it to onBidCountLoaded.
        viewModel.countSubmitOffer(houseDetail.houseCode).observe(this, vo -> onBidCountLoaded(vo));
    }

    //  关注与降价提醒状态
    private void observeRemind() {
        viewModel.getRemindState().observe(this, vo -> onRemindLoaded(vo));
    }

    //  头图媒体信息
    private void observeMediaInfo() {
        // onMediaLoaded completes each media value and passes it on to tabHelper.
        viewModel.getMediaInfo().observe(this, vo -> onMediaLoaded(vo));
    }

    //  初始化 AppBar 滚动监听
    private void initAppBar() {
        // Header height is three quarters of the screen width, multiplied before dividing.
        // For example, 1080 gives 810.
        findViewById(R.id.houseAppbarInclude).getLayoutParams().height = ScreenUtils.getScreenWidth(this) * 3 / 4;
        // The tab layout is measured with unspecified specs before AppBarScrollHelper takes it.
        final TabLayout tabLayout = binding.tabLayout;
        tabLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tabLayout.getMeasuredHeight();
        // These toolbar icons go to ToolbarAlphaCalculator on every scroll offset.
        final List<ImageView> menuImages = new ArrayList<ImageView>() {{
            add(binding.ivBack);
            add(binding.ivMessage);
            add(binding.ivCollect);
            add(binding.ivContrast);
            add(binding.ivShare);
        }};
        // AppBarScrollHelper reports app bar offsets, and each offset goes to onScrollChanged
        // together with the icon list.
        new AppBarScrollHelper(this, binding.appBar.appBarLayout, binding.toolbarLayout, tabLayout, tabHelper, offset -> onScrollChanged(menuImages, offset));
    }

    private void onScrollChanged(List<ImageView> viewList, int offset) {
        // y is the scroll distance left once the toolbar height is taken off the total range; for
        // example, a range of 700 and a toolbar of 150 give 550. The calculator's result is then
        // used as the alpha of a white toolbar background.
        final int totalScrollRange = binding.appBar.appBarLayout.getTotalScrollRange();
        final int y = totalScrollRange - binding.toolbarLayout.getHeight();
        final int i = ToolbarAlphaCalculator.calculate(offset, y, viewList, this);
        //  AppBar监听控制Toolbar的背景颜色
        binding.toolbarLayout.setBackgroundColor(Color.argb(i, 255, 255, 255));
        // The collect icon is set again from the attention flag on every scroll event, so it
        // follows the latest focus state.
        if (attention) {
            //  AppBar监听控制Toolbar的收藏图标
            binding.ivCollect.setColorFilter(Color.parseColor("#ff0000"));
            binding.ivCollect.setImageResource(R.drawable.ic_house_focus);
        } else {
            binding.ivCollect.setImageResource(R.drawable.ic_house_collect);
        }
    }


    //  查询维护经纪人
    private void observeMaintainAgent() {
        viewModel.getMaintainAgent().observe(this, vo -> onMaintainAgentLoaded(vo));
    }

    //  跳转小区详情
    private void openCommunityDetail(View view) {
        // Opens the community detail page for the community built in initViewModel, with source
        // "80".
        HouseCommunityDetailActivity.startToHouseDetail(community, "80");
    }

    private void initMapConsult(HeadInfoResultVO vo) {
        // The null check builds the map module once, from the first head info value.
        if (mapConsultDetail == null) {
            // Quick questions from the map module go through sendQuickMessage. The callback is a
            // Kotlin function type, so it must return Unit.INSTANCE.
            mapConsultDetail = new HouseMapConsultDetail(this, getMapView().getMap(), 2, binding, vo, text -> {
                sendQuickMessage(text);
                return Unit.INSTANCE;
            });
        }
    }

    private void refreshHouse() {
        // Reloads the relationship data for this house code; it runs on every resume and as
        // RelationshipModule's callback.
        viewModel.loadRelationship(houseDetail.getHouseCode());
    }

    //  绑定AppBar头图
    private void onMediaLoaded(HouseMediaInfo info) {
        // Copies the house id, code and community name into the media info before tabHelper
        // receives it.
        info.setHouseId(houseDetail.houseId);
        info.setHouseCode(houseDetail.houseCode);
        info.setCommunityName(houseDetail.communityName);
        // If the fullscreen URL contains "hid" followed by at least one more character, the house
        // code, type and device parameters and a "#/pano-view" fragment are appended. For example,
        // "a?hid=7" becomes "a?hid=7&houseId=<code>&type=second&deviceType=Android#/pano-view".
        // Any other URL is used unchanged.
        if (UrlUtils.isNotEmpty(info.getFullscreenUrl())) {
            Pattern pattern = Pattern.compile("hid.+");
            Matcher matcher = pattern.matcher(info.getFullscreenUrl());
            if (matcher.find()) {
                String url = info.getFullscreenUrl();
                info.setVrUrl(url + "&houseId=" + houseDetail.getHouseCode() + "&type=second&deviceType=Android#/pano-view");
            } else {
                info.setVrUrl(info.getFullscreenUrl());
            }
        }
        // Media opened from this page is tagged with page source "34".
        info.setPageSource("34");
        tabHelper.setMediaInfo(info);
    }

    //  用头部信息填充咨询消息卡片
    private void bindHeadInfo(HeadInfoResultVO data) {

        // headInfo is stored here; share, the bid page launch and the property click read it
        // later.
        headInfo = data;
        // The community name from head info replaces the one that came with the intent.
        houseDetail.setCommunityName(data.getCommunity());
        coverImageUrl = headInfo.coverImageUrl;
        customMessage.imgUrl = coverImageUrl;
        customMessage.title = headInfo.houseType + " " + headInfo.title;
        // The subtitle is the area formatted to 2 decimals, then the direction, then the floor,
        // joined by "/". A null direction or floor becomes empty text, so a null direction gives
        // "<area>//<floor>".
        customMessage.subTitle = getString(R.string.com_area, NumberFormatUtils.format(Double.valueOf(headInfo.area), 2)) + "/" + StringUtils.nullToEmpty(headInfo.direction) + "/" + StringUtils.nullToEmpty(headInfo.floorLayer);
        // The sale price only goes onto the card when head info has one.
        if (headInfo.salePrice != null) {
            customMessage.salePrice = getString(R.string.com_wan, headInfo.salePrice);
        }
    }

    private void onPropertyClick(View view) {
        // The property screen opens only when the price, the agent name and the agent id are all
        // present. The price is passed as a double, and Double.parseDouble throws on non-numeric
        // text.
        if (headInfo.salePrice != null && maintainAgent.getPrincipalUsername() != null && maintainAgent.getPrincipalUserId() != null) {
            ActivityNavigator.getInstance().startActivity(SingleFlutterActivity.class, new Intent()
                    .putExtra("entrypoint", "property")
                    .putExtra("agentName", maintainAgent.getPrincipalUsername())
                    .putExtra("agentId", maintainAgent.getPrincipalUserId().toString())
                    .putExtra("salePrice", Double.parseDouble(headInfo.salePrice)));
        }
    }

    private void onFirstPayClick(View view) {
        // Shows a fixed tip dialog about the total down payment.
        DialogUtils.showTipDialog(this, "总首付", "知道了", getString(R.string.first_pay));
    }

    private void requestBidAfterLogin() {
        // When idToken is nonzero, only a notice dialog with a no-op confirm appears and no bid
        // starts.
        if (PreferenceUtils.getInt("idToken") != 0) {
            PermissionHelper.showDialog(this, getString(R.string.share_hint), getString(R.string.house_look_hint), getString(R.string.agent_confirm), v -> {
            });
        } else {
            //  出价人数返回后跳转出价页面
            pendingBid = true;
            // pendingBid makes the next onBidCountLoaded open the bid page. Posting to the main
            // looper runs the new observation after the current callback returns.
            new Handler(Looper.getMainLooper()).post(() -> observeBidCount());
        }
    }

    private void onBidClick(View view) {
        // Repeated fast taps are dropped before the login check runs.
        if (MapNavigationUtils.isFastClick()) {
            return;
        }
        DelayedRunner.runAfterLogin(this, this::requestBidAfterLogin);
    }

    //  显示小区图片
    private void bindCommunityImage(HouseCommunityInfoResultVO data) {
        // Loads the community image with corner radius 5, using one drawable as placeholder and
        // another for errors.
        ImageLoader.loadRoundImage(this, data.communityImg, binding.content.community.ivCommunity, 5, R.drawable.ic_pic_holder_raw, R.drawable.ic_is_shooting_medium);
    }

    /**
     * 显示同小区成交列表
     */
    private void showSameDeals(PageResultVO vo) {
        // A null or empty page hides both the same-deal title and the "more" link.
        if (vo == null || CollectionUtils.isEmpty((Collection) vo.getData())) {
            binding.content.community.tvSameDealTitle.setVisibility(View.GONE);
            binding.content.community.tvSameDealMore.setVisibility(View.GONE);
            return;
        }
        // The inline list shows at most the first 3 records. With the 5-record page from
        // initViewModel, 5 records show 3 here and all 5 in the bottom sheet.
        if (((List) vo.getData()).size() > 3) {
            dealAdapter.setNewInstance(((List) vo.getData()).subList(0, 3));
        } else {
            dealAdapter.setNewInstance((List) vo.getData());
        }
        // The title count is the total size reported by the page, not the number of records
        // loaded.
        binding.content.community.tvSameDealTitle.setText(getString(R.string.community_same_deal) + "(" + vo.getTotalSize() + ")");
        binding.content.community.tvSameDealMore.setOnClickListener(view -> showSameDealSheet(vo, view));
    }

    /**
     * 显示同小区成交的底部弹窗
     */
    private void showSameDealSheet(PageResultVO vo, View view) {
        // The sheet shows every record of the page through its own DealListModule adapter.
        View dealView = LayoutInflater.from(this).inflate(R.layout.item_house_deal_bottom, null);
        RecyclerView rvDealContent = dealView.findViewById(R.id.rvDeal);
        new DealListModule(this, rvDealContent).getAdapter().setNewInstance((List) vo.getData());
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(dealView);
        bottomSheetDialog.show();
        // Peek height and window height are both 335dp converted to pixels. The window is checked
        // for null before its container background, size and gravity are changed.
        bottomSheetDialog.getBehavior().setPeekHeight(DensityUtils.dp2px(335.0F));
        if (bottomSheetDialog.getWindow() != null) {
            View bottomSheet = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackgroundResource(R.drawable.bg_dark_transfer);
            int height = DensityUtils.dp2px(335.0F);
            bottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    private void onSameDealChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the consult child of a row do anything, and they need a login.
        HomeDealVO item = (HomeDealVO) adapter.getItem(position);
        if (view.getId() == R.id.tvConsultDeal) {
            DelayedRunner.runAfterLogin(this, () -> consultDeal(item));
        }
    }

    //  咨询成交房源
    private void consultDeal(HomeDealVO vo) {
        // Needs a maintain agent id. The house part is built like "3室2厅/89㎡/南", then joined with
        // the community name by a space and put into a consult string together with the deal time.
        if (maintainAgent.getPrincipalUserId() != null) {
            String houseInfo = MapNavigationUtils.join(new String[]{vo.room + "室" + vo.livingRoom + "厅", vo.area + "㎡", vo.direction}, "/");
            AgentCallTracker.sendConsult(agentStat, getString(R.string.consult_house_deal, MapNavigationUtils.join(new String[]{vo.community, houseInfo}, " "), vo.dealTime));
        } else {
            ToastUtils.showInfo(getString(R.string.house_no_contacts));
        }
    }

    //  显示联系卡片
    private void bindCardVisibility(HeadInfoResultVO vo) {
        // The contact card shows only when head info says so, and the relationship module then
        // receives that head info.
        if (vo != null && vo.getIsShowCard()) {
            binding.content.relation.cardLayout.setVisibility(View.VISIBLE);
            relationshipModule.bindHeadInfo(vo);
        } else {
            binding.content.relation.cardLayout.setVisibility(View.GONE);
        }
    }

    //  周边门店
    private void bindStore(HeadInfoResultVO vo) {
        // Stores need both coordinates. Without them, the store block is hidden.
        if (vo != null && vo.getLatitude() != null && vo.getLongitude() != null) {
            double latitude = vo.latitude;
            double longitude = vo.longitude;
            String communityName = vo.getCommunity();
            new NearbyStoreHelper(this, latitude, longitude, communityName, binding.content.map.rvStore, binding.content.map.storeLayout, "78").show();
            // "More" opens the store list with this community's name, district, id and coordinates
            // as the search data.
            binding.content.map.tvStoreMore.setOnClickListener(view -> {
                ActivityNavigator navigator = ActivityNavigator.getInstance();
                Intent intent = new Intent().putExtra("store_type", "store_details");
                MapStoreSearchVO storeSearch = new MapStoreSearchVO(vo.getCommunity(), vo.getDistrict(), vo.communityId,
                        vo.getLatitude(), vo.getLongitude(), "小区");
                navigator.startActivity(StoreListActivity.class, intent.putExtra("store_data", storeSearch));
            });
        } else {
            binding.content.map.storeLayout.setVisibility(View.GONE);
        }
    }

    //  附近的经纪人列表
    private void bindAgentList(List list) {
        // A non-empty list replaces the adapter data and shows the section; an empty or null list
        // hides it.
        if (!CollectionUtils.isEmpty(list)) {
            agentListModule.getAdapter().setNewInstance(list);
            binding.content.nearbyAgentLayout.setVisibility(View.VISIBLE);
        } else {
            binding.content.nearbyAgentLayout.setVisibility(View.GONE);
        }
    }

    //  带看反馈
    private void loadVisitFeedback() {
        //  默认隐藏带看反馈
        binding.content.relation.visitFeedback.feedbackLayout.setVisibility(View.GONE);
        // A logged-in user with a nonzero protectAgentId never sees feedback; the section stays
        // hidden.
        if (PreferenceUtils.getBoolean("login") && PreferenceUtils.getInt("protectAgentId") != 0) {
            return;
        }
        //  获取到带看反馈后显示
        viewModel.getVisitFeedback(houseDetail.houseId, "null").observe(this, this::bindVisitFeedback);
    }

    private void openVisitFeedback(View view) {
        // The full feedback page receives this house's chat card.
        ActivityNavigator.getInstance().startActivity(AgentVisitFeedbackActivity.class, new Intent().putExtra("feedback_custom_message", customMessage));
    }

    //  带看反馈
    private void bindVisitFeedback(List<HouseVisitBackVO> list) {
        // An empty or null list leaves the section hidden, as loadVisitFeedback set it.
        if (!CollectionUtils.isNotEmpty(list)) {
            return;
        }
        binding.content.relation.visitFeedback.feedbackLayout.setVisibility(View.VISIBLE);
        binding.content.relation.visitFeedback.contentLayout.setVisibility(View.VISIBLE);
        binding.content.relation.visitFeedback.divider.setVisibility(View.INVISIBLE);
        //  点击查看更多带看反馈
        binding.content.relation.visitFeedback.tvMore.setOnClickListener(this::openVisitFeedback);
        // Only the first entry's agent and text are shown, while the title carries the total
        // count; three entries give the title followed by "(3)".
        ImageLoader.load(this, list.get(0).getMaintainAgentInfo().getAvatar(), binding.content.relation.visitFeedback.ivAvatar, R.drawable.ic_details_bottom_agent);
        binding.content.relation.visitFeedback.tvTitle.setText(getString(R.string.agent_visit_feedback) + "(" + list.size() + ")");
        binding.content.relation.visitFeedback.tvAgentName.setText(list.get(0).getMaintainAgentInfo().getAgentName());
        binding.content.relation.visitFeedback.tvDept.setText(list.get(0).getMaintainAgentInfo().getDeptName());
        binding.content.relation.visitFeedback.tvDesc.setText(getString(R.string.agent_visit_feedback_desc, list.get(0).getNum(), list.get(0).getVisitTime()));
        binding.content.relation.visitFeedback.tvContent.setText(list.get(0).getContent());
        binding.content.relation.visitFeedback.ivFilings.setVisibility(list.get(0).getMaintainAgentInfo().isEnableFilings() ? View.VISIBLE : View.GONE);
        binding.content.relation.visitFeedback.ivFilings.setOnClickListener(v -> openAgentFiling(list, v));
        // Agent record for the first entry with source type 35, shared by the consult and call
        // buttons below.
        AgentStatDTO dto = new AgentStatDTO();
        dto.setAgentName(list.get(0).getMaintainAgentInfo().getAgentName());
        dto.setAgentPhone(list.get(0).getMaintainAgentInfo().getAgentPhone());
        dto.setPropertyId(list.get(0).getMaintainAgentInfo().getAgentId());
        dto.setSourceType(35);
        dto.setHouseCode(houseDetail.houseCode);
        dto.setResourceId(houseDetail.houseId);
        //  在线咨询
        binding.content.relation.visitFeedback.tvConsult.setOnClickListener(v -> sendVisitAskOnClick(list, dto, v));
        //  拨打电话
        binding.content.relation.visitFeedback.tvCall.setOnClickListener(v -> callAgentByDto(list, dto, v));
    }

    //  联系该经纪人
    private void callAgentByDto(List<HouseVisitBackVO> list, AgentStatDTO dto, View v) {
        // The phone is checked on the first feedback entry; if it is empty, a toast shows and no
        // call starts.
        if (StringUtils.isEmpty(list.get(0).getMaintainAgentInfo().getAgentPhone())) {
            ToastUtils.showError(getString(R.string.no_phone));
            return;
        }
        AgentContactLauncher.call(dto, this);
    }

    //  打开经纪人备案信息
    private void openAgentFiling(List<HouseVisitBackVO> list, View v) {
        // Shows the filing details of the first feedback entry's agent.
        presenter.showAgentFiling(list.get(0).getMaintainAgentInfo().getAgentId());
    }

    private void sendVisitAskOnClick(List<HouseVisitBackVO> list, AgentStatDTO dto, View v) {
        DelayedRunner.runAfterLogin(this, () -> sendVisitAsk(list, dto));
    }

    private void sendVisitAsk(List<HouseVisitBackVO> list, AgentStatDTO dto) {
        // A chat needs the agent id. The card is sent as type 5 with this feedback agent's record.
        if (list.get(0).getMaintainAgentInfo().getAgentId() != null) {
            customMessage.cardType = 5;
            AgentCallTracker.startChat(this, dto, customMessage, "isAsk");
        } else {
            ToastUtils.showInfo(getString(R.string.house_no_Agent));
        }
    }

    //  打开预约看房页面
    private void openWaitingLook(HeadInfoResultVO vo, MaintainAgentResultVO maintainAgentResultVO) {
        // A null agent only shows a toast and nothing opens.
        if (maintainAgentResultVO == null) {
            ToastUtils.showInfo(getString(R.string.wait_look_agent_exception));
            return;
        }
        // The reloaded agent replaces maintainAgent and the bottom card is rebound before the look
        // page opens.
        maintainAgent = maintainAgentResultVO;
        bindAgentCard(maintainAgent);
        ActivityNavigator.getInstance().startActivity(WaitingLookActivity.class, new Intent()
                .putExtra("key", vo.visitWay)
                .putExtra("houseId", vo.houseId)
                .putExtra("utype", "出售")
                .putExtra("community", vo.community)
                .putExtra("agentId", maintainAgent.getPrincipalUserId()));
    }


    //  绑定图标显示
    private void bindStatus(HeadInfoResultVO vo) {
        // Icon and remind button are reset first, so a later value without a closed status shows
        // the remind button again.
        binding.ivHouseStatus.setVisibility(View.GONE);
        binding.content.basicInfo.detailBlock.textValueB.setVisibility(View.VISIBLE);
        if (vo != null && vo.status != null) {
            // A status containing "成交" is checked before "停售". Either one shows its icon and hides
            // the price-drop button.
            if (vo.status.contains("成交")) {
                //  更换图标
                binding.ivHouseStatus.setVisibility(View.VISIBLE);
                binding.ivHouseStatus.setImageResource(R.drawable.ic_house_already_deal);
                //  隐藏降价提醒
                binding.content.basicInfo.detailBlock.textValueB.setVisibility(View.GONE);
            } else if (vo.status.contains("停售")) {
                //  更换图标
                binding.ivHouseStatus.setVisibility(View.VISIBLE);
                binding.ivHouseStatus.setImageResource(R.drawable.ic_house_stop_sale);
                //  隐藏降价提醒
                binding.content.basicInfo.detailBlock.textValueB.setVisibility(View.GONE);
            }
        }
        // A focus value of 1 shows the focus tag. Only when it is hidden does the nice-house tag
        // follow niceHouse.
        if (vo.ifFocus != null && vo.ifFocus == 1) {
            binding.focusTag.setVisibility(View.VISIBLE);
        } else {
            binding.focusTag.setVisibility(View.GONE);
            binding.niceHouseTag.setVisibility(vo.niceHouse ? View.VISIBLE : View.GONE);
        }

        //  预约看房点击
        binding.content.basicInfo.detailBlock.textCellFour.setOnClickListener(v -> requestLook(vo));
        // Both look buttons run requestLook with this head info value, and each new value replaces
        // the listeners.
        binding.content.relation.tvLook.setOnClickListener(v -> onLookClick(vo, v));
    }

    /**
     * 预约看房点击行为
     */
    private void onLookClick(HeadInfoResultVO vo, View v) {
        // Behaves exactly like the look cell in the basic info block.
        requestLook(vo);
    }

    /**
     * 房源描述中经纪人的在线咨询点击行为
     */
    private void onAgentConsultClick(AgentStatDTO dto, View v) {
        // The describe agent's consult runs only after a login.
        DelayedRunner.runAfterLogin(this, () -> sendAgentConsult(dto));
    }

    /**
     * 发起在线咨询
     */
    private void sendAgentConsult(AgentStatDTO dto) {
        // Consults from the describe block use source type 32 and the shared chat card.
        dto.setSourceType(32);
        AgentCallTracker.startChat(this, dto, customMessage, "isAsk");
    }

    /**
     * 发送快捷咨询卡片消息
     */
    private void sendCardMessage(String cardText) {
        // The card text is set only for this chat and cleared right afterwards, so later chats
        // started with the same customMessage do not carry it.
        if (maintainAgent.getPrincipalUserId() != null) {
            customMessage.cardType = 5;
            customMessage.cardContent = cardText;
            AgentCallTracker.startChat(this, agentStat, customMessage, "isAsk");
            customMessage.cardContent = "";
        } else {
            ToastUtils.showInfo(getString(R.string.house_no_contacts));
        }
    }

    //  加载房源描述
    private void loadDescribe() {
        // The describe result goes to bindDescribe.
        viewModel.getHouseDescribe(new HouseDescribeDTO(houseDetail.getHouseCode(), "second")).observe(this, this::bindDescribe);
    }


    private void bindDescribe(HouseDescribeVO vo) {

        // The section hides when there is no description or all four parts are null. Empty
        // strings still show the section, with each empty part hidden below.
        if (vo == null || vo.getCommunitySupporting() == null && vo.getSellingPoints() == null && vo.getOwnerMentality() == null && vo.getOwnerRecommend() == null) {
            binding.content.describeLayout.setVisibility(View.GONE);
        } else {
            binding.content.describeLayout.setVisibility(View.VISIBLE);
            // The agent row shows only when protectAgentId is 0 and the description has agent
            // info.
            if (PreferenceUtils.getInt("protectAgentId") == 0 && vo.getMaintainAgentInfo() != null) {
                binding.content.describe.agentLayout.setVisibility(View.VISIBLE);
                // A blank avatar falls back to the default agent drawable.
                ImageLoader.load(this, !StringUtils.isBlank(vo.getMaintainAgentInfo().getAvatar()) ? vo.getMaintainAgentInfo().getAvatar() : R.drawable.ic_details_bottom_agent, binding.content.describe.ivAgentAvatar, R.drawable.ic_details_bottom_agent);
                binding.content.describe.tvAgentName.setText(vo.getMaintainAgentInfo().getAgentName());
                binding.content.describe.tvAgentDept.setText(vo.getMaintainAgentInfo().getDeptName());
                // This record serves both the consult and call buttons. The channel id comes from
                // whichever maintainAgent is held when the description arrives.
                AgentStatDTO dto = new AgentStatDTO();
                if (vo.getMaintainAgentInfo().getAgentPhone() != null) {
                    dto.setAgentPhone(vo.getMaintainAgentInfo().getAgentPhone());
                }
                dto.setAgentName(vo.getMaintainAgentInfo().getAgentName());
                dto.setPropertyId(vo.getMaintainAgentInfo().getAgentId());
                dto.setChannelId(maintainAgent.getChannelId());
                dto.setHouseCode(houseDetail.houseCode);
                dto.setResourceId(houseDetail.getHouseId());
                binding.content.describe.ivAgentFilings.setVisibility(vo.getMaintainAgentInfo().isEnableFilings() ? View.VISIBLE : View.GONE);
                binding.content.describe.ivAgentFilings.setOnClickListener(v -> openFilingsFromDescribe(vo, v));
                //点击置业顾问
                binding.content.describe.tvAgentConsult.setOnClickListener(v -> onAgentConsultClick(dto, v));
                binding.content.describe.tvAgentCall.setOnClickListener(v -> onAgentCallClick(dto, v));
            } else {
                binding.content.describe.agentLayout.setVisibility(View.GONE);
            }
            //  业主推荐
            if (vo.getOwnerRecommend() != null && (!StringUtils.isEmpty(vo.getOwnerRecommend().getHouseIntroduction()) || !StringUtils.isEmpty(vo.getOwnerRecommend().getCommunityIntroduction()))) {
                binding.content.describe.ownerRecommendLayout.setVisibility(View.VISIBLE);
            } else {
                binding.content.describe.ownerRecommendLayout.setVisibility(View.GONE);
            }
            //  房源介绍
            if (vo.getOwnerRecommend() != null && !StringUtils.isEmpty(vo.getOwnerRecommend().getHouseIntroduction())) {
                binding.content.describe.houseIntroLayout.setVisibility(View.VISIBLE);
                binding.content.describe.tvHouseIntro.setText(vo.getOwnerRecommend().getHouseIntroduction());
            } else {
                binding.content.describe.houseIntroLayout.setVisibility(View.GONE);
            }
            if (vo.getOwnerRecommend() != null && !StringUtils.isEmpty(vo.getOwnerRecommend().getCommunityIntroduction())) {
                binding.content.describe.communityIntroLayout.setVisibility(View.VISIBLE);
                binding.content.describe.tvCommunityIntro.setText(vo.getOwnerRecommend().getCommunityIntroduction());
            } else {
                binding.content.describe.communityIntroLayout.setVisibility(View.GONE);
            }
            //  核心卖点
            if (vo.getSellingPoints() != null && !vo.getSellingPoints().isEmpty()) {
                binding.content.describe.sellingPointsLayout.setVisibility(View.VISIBLE);
                binding.content.describe.tvSellingPoints.setText(vo.getSellingPoints());
            } else {
                binding.content.describe.sellingPointsLayout.setVisibility(View.GONE);
            }
            if (vo.getOwnerMentality() != null && !vo.getOwnerMentality().isEmpty()) {
                binding.content.describe.ownerMentalityLayout.setVisibility(View.VISIBLE);
                binding.content.describe.tvOwnerMentality.setText(vo.getOwnerMentality());
            } else {
                binding.content.describe.ownerMentalityLayout.setVisibility(View.GONE);
            }
            //  周边配套
            if (vo.getCommunitySupporting() != null && !vo.getCommunitySupporting().isEmpty()) {
                binding.content.describe.supportingLayout.setVisibility(View.VISIBLE);
                binding.content.describe.tvSupporting.setText(vo.getCommunitySupporting());
            } else {
                binding.content.describe.supportingLayout.setVisibility(View.GONE);
            }
            // Expanding removes the mask and lets the content take its full height; no code here
            // collapses it again.
            binding.content.describe.tvExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.content.describe.expandMask.setVisibility(View.GONE);
                    ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) binding.content.describe.contentLayout.getLayoutParams());
                    layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                    binding.content.describe.contentLayout.setLayoutParams(layoutParams);
                }
            });
        }
    }

    private void openFilingsFromDescribe(HouseDescribeVO vo, View v) {
        // Shows the filing details of the describe block's agent.
        presenter.showAgentFiling(vo.getMaintainAgentInfo().getAgentId());
    }

    //  拨打维护经纪人电话，电话为空时提示
    private void onVirtualPhoneClick(MaintainAgentResultVO vo, View v) {
        // The check uses the agent's virtual phone, while the call uses agentStat, which
        // bindAgentCard filled from the same agent.
        if (StringUtils.isEmpty(vo.getVirtualPhone())) {
            ToastUtils.showError(getString(R.string.no_phone));
            return;
        }
        AgentContactLauncher.call(agentStat, this);
    }

    //  打开经纪人备案信息
    private void onPropertyFilingClick(View v) {
        // Shows the filing details of the agent held in agentStat.
        presenter.showAgentFiling(agentStat.getPropertyId());
    }

    //  降价提醒点击
    private void onRemindTap(View view) {
        // Repeated fast taps are dropped before the login check runs.
        if (MapNavigationUtils.isFastClick()) {
            return;
        }
        DelayedRunner.runAfterLogin(this, this::handleRemind);
    }

    //  关注与降价提醒状态
    private void onRemindLoaded(TrueOrFalseVO vo) {
        // Both flags take the server state on every result. The collect icon reads attention on
        // the next scroll event.
        attention = vo.isAttention();
        remind = vo.isRemind();
        if (vo.isRemind) {
            binding.content.basicInfo.detailBlock.textValueB.setText(R.string.house_cancel_depreciate_remind);
        } else {
            binding.content.basicInfo.detailBlock.textValueB.setText(R.string.house_depreciate_remind);
        }
        // A price-drop tap made before login sets this flag; the dialog opens once, with the fresh
        // remind state.
        if (pendingRemind) {
            pendingRemind = false;
            showDepreciateDialog(vo.isRemind);
        }
    }

    //  出价人数
    private void onBidCountLoaded(CountSubmitOfferVO vo) {
        // The count is stored and copied onto the chat card before the text is chosen.
        this.bidNum = vo.getCount();
        customMessage.bidNum = vo.getCount();
        // A count of 0 shows the "go bid" text. Otherwise the text shows the price, plus the total
        // count when that is above 0.
        if (bidNum == 0) {
            binding.content.basicInfo.detailBlock.textCellThree.setText(getString(R.string.house_go_bid));
        } else {
            SpannableString spannableString;
            if (vo.getTotalNum() == 0) {
                String string = getString(R.string.house_bid_Num_price, vo.getPrice());
                spannableString = new SpannableString(string);
            } else {
                String string = getString(R.string.house_bid_Num, vo.getPrice(), vo.getTotalNum());
                spannableString = new SpannableString(string);
                // Colors the characters of the total count that sit just before the last three
                // characters. For example, a 20-character text and a total of 12 color positions
                // 15 to 17.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorOrange)), string.length() - 3 - vo.getTotalNum().toString().length(), string.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            binding.content.basicInfo.detailBlock.textCellThree.setText(spannableString);
        }
        //  点击出价后跳转出价页面
        if (pendingBid) {
            // The flag is cleared before the launch, so later count results do not reopen the
            // page. Request code 1 is matched in onActivityResult.
            pendingBid = false;
            ActivityNavigator.getInstance().startForResult(HouseBidActivity.class, new Intent()
                    .putExtra(HOUSE_CODE_KEY, houseDetail.houseCode)
                    .putExtra("bidNum", bidNum)
                    .putExtra("bidPrice", headInfo.salePrice)
                    .putExtra("houseId", headInfo.houseId)
                    .putExtra("mTIMMsg", customMessage), 1);
            // The bid page opens without a transition animation.
            overridePendingTransition(0, 0);
        }
    }

    /**
     * 房源描述中经纪人的拨打电话点击行为
     */
    private void onAgentCallClick(AgentStatDTO dto, View v) {
        // An empty phone only shows a toast; otherwise the call uses source type 32.
        if (StringUtils.isEmpty(dto.getAgentPhone())) {
            ToastUtils.showError(getString(R.string.no_phone));
            return;
        }
        dto.setSourceType(32);
        AgentContactLauncher.call(dto, this);
    }

    //  预约看房
    private void requestLook(HeadInfoResultVO headInfoResultVO) {
        // Booking a look runs only after a login.
        DelayedRunner.runAfterLogin(this, () -> checkLoginAndLook(headInfoResultVO));
    }

    //  登录后预约带看
    private void checkLoginAndLook(HeadInfoResultVO headInfoResultVO) {
        // When idToken is nonzero, only a notice dialog with a no-op confirm appears.
        if (PreferenceUtils.getInt("idToken") != 0) {
            PermissionHelper.showDialog(this, getString(R.string.share_hint), getString(R.string.house_look_hint), getString(R.string.agent_confirm), v -> {
            });
        } else {
            // Posted to the main looper, so the booking starts after the login callback returns.
            new Handler(Looper.getMainLooper()).post(() -> bookHouseLook(headInfoResultVO));
        }
    }

    //  查询看房信息
    private void bookHouseLook(HeadInfoResultVO headInfoResultVO) {
        // The house id must parse as an int here, or Integer.parseInt throws.
        viewModel.getLookCount(Integer.parseInt(houseDetail.houseId)).observe(this, looks -> afterLookBooked(headInfoResultVO, looks));
    }

    //  重新加载维护经纪人后跳转预约看房
    private void afterLookBooked(HeadInfoResultVO vo, Integer looks) {
        // Requests the maintain agent again and opens the look page from the result of this new
        // observer.
        viewModel.loadMaintainAgent(this, houseDetail.houseCode);
        viewModel.getMaintainAgent().observe(this, result -> openWaitingLook(vo, result));
    }


    private void handleRemind() {
        // When idToken is nonzero, only a notice dialog with a no-op confirm appears and the
        // reminder is left alone.
        if (PreferenceUtils.getInt("idToken") != 0) {
            PermissionHelper.showDialog(this, getString(R.string.share_hint), getString(R.string.house_look_hint),
                    getString(R.string.agent_confirm), v -> {
                    });
        } else {
            // With the login flag stored, the dialog opens at once with the cached remind state.
            // Otherwise the state is reloaded first and onRemindLoaded opens the dialog.
            if (PreferenceUtils.getBoolean("login")) {
                showDepreciateDialog(remind);
            } else {
                pendingRemind = true;
                loadAttentionState();
            }
        }
    }

    /**
     * person is the first maintain-agent result and data is the agent fetched by store agent id.
     * The fetched agent becomes maintainAgent, and its show cause is copied only when the store
     * agent id equals person's id as text.
     */
    private void onStoreAgentLoaded(MaintainAgentResultVO person, MaintainAgentResultVO data) {
        maintainAgent = data;
        if (houseDetail.getStoreAgentId().equals(person.getPrincipalUserId().toString())) {
            if (maintainAgent != null && maintainAgent.getShowCause() != null) {
                agentStat.setShowCause(maintainAgent.getShowCause());
            }
        }
        bindAgentCard(maintainAgent);
    }

    //  维护经纪人加载完成
    private void onMaintainAgentLoaded(MaintainAgentResultVO data) {
        // A logged-out user with a stored agent id gets that agent fetched first, and
        // onNotLoginAgentLoaded decides which agent to bind.
        boolean notLoginFlag = !PreferenceUtils.getString("notLoginBasicId").equals("0") && !PreferenceUtils.getString("notLoginBasicId").isEmpty();
        if (!PreferenceUtils.getBoolean("login") && notLoginFlag) {
            viewModel.getAgentInfo(PreferenceUtils.getString("notLoginBasicId")).observe(this, person -> onNotLoginAgentLoaded(data, person));
        } else {
            if (data == null) {
                binding.bottomAgentBar.agentLayout.setVisibility(View.GONE);
            } else {
                // Without a stored basicId, and when the house names a store agent, that agent is
                // fetched and bound through onStoreAgentReloaded; otherwise the result is bound
                // directly.
                if (StringUtils.isEmpty(PreferenceUtils.getString("basicId")) && houseDetail.getStoreAgentId() != null) {
                    viewModel.getAgentInfo(houseDetail.getStoreAgentId()).observe(this, person -> onStoreAgentReloaded(data, person));
                } else {
                    maintainAgent = data;
                    if (maintainAgent != null && maintainAgent.getShowCause() != null) {
                        agentStat.setShowCause(maintainAgent.getShowCause());
                    }
                    bindAgentCard(maintainAgent);
                }
                // The bottom bar shows only when the held agent has a principal id.
                binding.bottomAgentBar.agentLayout.setVisibility(maintainAgent == null || maintainAgent.getPrincipalUserId() == null ? View.GONE : View.VISIBLE);
            }
        }
        //  媒体模块关联经纪人
        if (maintainAgent != null && maintainAgent.getPrincipalUserId() != null) {
            // The media module gets the agent id once one is known.
            tabHelper.setAgentId(maintainAgent.getPrincipalUserId());
        }
        //  水印配置
        if (PreferenceUtils.getBoolean("WATERMARK_CONFIG")) {
            if (maintainAgent != null && maintainAgent.getBrandId() != null) {
                viewModel.loadWatermark(houseDetail.getHouseId(), maintainAgent.getBrandId());
            } else {
                viewModel.loadWatermark(houseDetail.getHouseId(), null);
            }
        }
    }

    /**
     * 绑定置业顾问卡片信息
     */
    private void bindAgentCard(MaintainAgentResultVO data) {
        // Fills the shared agentStat with source type 1 and uploads it as a one-entry list. The
        // same agent's fields are then copied into houseDetail, and the bottom bar is bound to
        // them.
        if (data != null) {
            agentStat.setAgentPhone(data.getVirtualPhone());
            agentStat.setAgentName(data.getPrincipalUsername());
            agentStat.setPropertyId(data.getPrincipalUserId());
            agentStat.setChannelId(data.getChannelId());
            agentStat.setHouseCode(houseDetail.houseCode);
            agentStat.setResourceId(houseDetail.getHouseId());
            agentStat.setSourceType(1);

            ArrayList<AgentStatDTO> agentList = new ArrayList<>();
            agentList.add(agentStat);
            AgentStatUploader.upload(agentList);

            houseDetail.setAgentName(data.getPrincipalUsername());
            houseDetail.setAgentAvatar(data.getPrincipalUserPrtrait());
            houseDetail.setAgentPhone(data.getVirtualPhone());
            houseDetail.setAgentId(data.getPrincipalUserId());
            houseDetail.setAgentCompany(data.getAgentCompany());
            houseDetail.isEnableFilings = data.isEnableFilings();

            ImageLoader.load(this, StringUtils.isBlank(data.getPrincipalUserPrtrait())
                    ? Integer.valueOf(R.drawable.ic_details_bottom_agent) : data.getPrincipalUserPrtrait(), binding.bottomAgentBar.ivAvatar, R.drawable.ic_details_bottom_agent);
            // Tapping the avatar records a statistic for this agent with code "56".
            binding.bottomAgentBar.ivAvatar.setOnClickListener(v -> AgentStatistics.record(data.getPrincipalUserId(), "56"));
            binding.bottomAgentBar.tvName.setText(data.getPrincipalUsername());
            binding.bottomAgentBar.tvCompany.setText(data.getAgentCompany());
            binding.bottomAgentBar.ivFilings.setVisibility(data.isEnableFilings() ? View.VISIBLE : View.GONE);
            binding.bottomAgentBar.ivFilings.setOnClickListener(this::onPropertyFilingClick);
            binding.bottomAgentBar.tvCall.setOnClickListener(v -> onVirtualPhoneClick(data, v));
            binding.bottomAgentBar.tvConsult.setOnClickListener(v -> onAskAgentClick(data, v));
        } else {
            //  无经纪人时点击只做提示
            binding.bottomAgentBar.ivFilings.setVisibility(View.GONE);
            binding.bottomAgentBar.tvCall.setOnClickListener(this::onNoPhoneClick);
            binding.bottomAgentBar.tvConsult.setOnClickListener(this::onNoContactClick);
        }
    }

    /**
     * Same rule as onStoreAgentLoaded: person is the first result and data is the store agent,
     * which becomes maintainAgent. Its show cause is copied when the ids match.
     */
    private void onStoreAgentReloaded(MaintainAgentResultVO person, MaintainAgentResultVO data) {
        maintainAgent = data;
        if (houseDetail.getStoreAgentId().equals(person.getPrincipalUserId().toString())) {
            if (maintainAgent != null && maintainAgent.getShowCause() != null) {
                agentStat.setShowCause(maintainAgent.getShowCause());
            }
        }
        bindAgentCard(maintainAgent);
    }

    //  未登录时按本地保存的经纪人 id 加载的经纪人
    private void onNotLoginAgentLoaded(MaintainAgentResultVO person, MaintainAgentResultVO data) {
        // person is the first maintain-agent result and data is the agent fetched by
        // notLoginBasicId. If data's id as text equals the stored id, or the house has no store
        // agent, it is bound with show cause 2; otherwise the store agent is fetched next.
        Integer oldAgent = data.getPrincipalUserId();
        maintainAgent = data;
        if (("" + oldAgent).equals(PreferenceUtils.getString("notLoginBasicId")) || houseDetail.getStoreAgentId() == null) {
            agentStat.setShowCause(2);
            bindAgentCard(maintainAgent);
        } else {
            viewModel.getAgentInfo(houseDetail.getStoreAgentId()).observe(this, store -> onStoreAgentLoaded(person, store));
        }
        // The bar follows the agent held at this point. In the store-fetch branch, that is the
        // agent set just above.
        binding.bottomAgentBar.agentLayout.setVisibility(maintainAgent != null && maintainAgent.getPrincipalUserId() != null ? View.VISIBLE : View.GONE);
    }

    /**
     * 无经纪人时的电话按钮提示
     */
    private void onNoPhoneClick(View v) {
        ToastUtils.showError(getString(R.string.no_phone));
    }

    /**
     * 无经纪人时的咨询按钮提示
     */
    private void onNoContactClick(View v) {
        ToastUtils.showInfo(getString(R.string.house_no_contacts));
    }


    /**
     * 询问按钮的点击事件
     */
    private void onAskAgentClick(MaintainAgentResultVO vo, View v) {
        DelayedRunner.runAfterLogin(this, () -> sendAskMessage(vo));
    }

    /**
     * 刷新关注和降价提醒状态
     */
    private void loadAttentionState() {
        // The result reaches onRemindLoaded, which also opens the dialog when pendingRemind is
        // set.
        viewModel.loadRemindState(houseDetail.getCommunityId(), houseDetail.getHouseCode());
    }

    /**
     * 设置降价提醒，已设置时弹窗确认取消
     */
    private void showDepreciateDialog(Boolean hasRemind) {
        // With no reminder set, the reminder fragment opens. With one set, a confirm dialog offers
        // to cancel it.
        if (!hasRemind) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("houseCode", houseDetail.getHouseCode());
            bundle.putSerializable("houseId", houseDetail.getHouseId());
            DepreciateRemindFragment fragment = new DepreciateRemindFragment();
            fragment.setCallback(new DepreciateCallback() {
                @Override
                public void onRemindSet() {
                    // The success toast shows 500 ms later while the remind state reloads, and the
                    // reload updates the button text.
                    new Handler().postDelayed(() -> showDepreciateSuccess(), 500L);
                    viewModel.loadRemindState(houseDetail.getCommunityId(), houseDetail.getHouseCode());
                }

                private void showDepreciateSuccess() {
                    ToastUtils.showSuccess(getString(R.string.house_depreciate_succeed));
                }
            });
            fragment.setArguments(bundle);
            // The fragment replaces the content of fl_second_fragment and goes on the back stack,
            // so Back removes it.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_second_fragment, fragment).addToBackStack(null).commit();
        } else {
            DialogUtils.showConfirm(this, "", getString(R.string.house_cancel_depreciate), "确认", "取消", new IOSDialog.onConfirmClickListener() {
                @Override
                public void onClick(Dialog dialog) {
                    // After the cancel request returns, a toast shows and the state reloads. The
                    // dialog itself is dismissed at once without waiting.
                    viewModel.cancelRemind(houseDetail.getHouseCode()).observe(HouseSecondDetailActivity.this, result -> {
                        ToastUtils.showSuccess("降价通知取消成功");
                        loadAttentionState();
                    });
                    dialog.dismiss();
                }
            }, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the bid page, opened with request code 1, refreshes the
        // bid count.
        if (resultCode == RESULT_OK && requestCode == 1) {
            //  出价返回后刷新出价人数
            observeBidCount();
        }
    }

    /**
     * 询问按钮的点击事件
     */
    private void sendAskMessage(MaintainAgentResultVO vo) {
        // A chat needs the agent id. It is sent as card type 5 with the shared agentStat.
        if (vo.getPrincipalUserId() != null) {
            customMessage.cardType = 5;
            AgentCallTracker.startChat(this, agentStat, customMessage, "isAsk");
        } else {
            ToastUtils.showInfo(getString(R.string.house_no_contacts));
        }
    }

    //  快捷咨询配置
    private void bindQuickConsultations() {
        // With no stored config, nothing is shown and neither grid gets a click listener.
        if (PreferenceUtils.getObject("quickConsultation") == null) {
            return;
        }
        List<QuickConsultationVO> listSeq = (List<QuickConsultationVO>) PreferenceUtils.getObject("quickConsultation");
        List<QuickConsultationVO> topList = new ArrayList<>();
        List<QuickConsultationVO> bottomList = new ArrayList<>();
        for (QuickConsultationVO vo : listSeq) {
            // Ids 1101 to 1104 each fill one fixed cell of the basic info block. Other entries are
            // sorted by parent id, 1200 to the upper grid and 1500 to the lower one.
            if (vo.getId() == 1101) {
                binding.content.basicInfo.detailBlock.textCellThirteen.setText(vo.getButtonText());
                //  设置可视和监听
                binding.content.basicInfo.detailBlock.textCellThirteen.setVisibility(View.VISIBLE);
                binding.content.basicInfo.detailBlock.textCellThirteen.setOnClickListener(v -> onQuickConsultClick(vo, v));
            } else if (vo.getId() == 1102) {
                binding.content.basicInfo.detailBlock.textCellTen.setText(vo.getButtonText());
                binding.content.basicInfo.detailBlock.textCellTen.setVisibility(View.VISIBLE);
                binding.content.basicInfo.detailBlock.textCellTen.setOnClickListener(v -> onQuickConsultClick(vo, v));
            } else if (vo.getId() == 1103) {
                binding.content.basicInfo.detailBlock.textCellNine.setText(vo.getButtonText());
                binding.content.basicInfo.detailBlock.textCellNine.setVisibility(View.VISIBLE);
                binding.content.basicInfo.detailBlock.textCellNine.setOnClickListener(v -> onQuickConsultClick(vo, v));
            } else if (vo.getId() == 1104) {
                binding.content.basicInfo.detailBlock.textCellEight.setText(vo.getButtonText());
                binding.content.basicInfo.detailBlock.textCellEight.setVisibility(View.VISIBLE);
                binding.content.basicInfo.detailBlock.textCellEight.setOnClickListener(v -> onQuickConsultClick(vo, v));
            } else if (vo.getFatherId() == 1200) {
                topList.add(vo);
            } else if (vo.getFatherId() == 1500) {
                bottomList.add(vo);
            }
        }
        // The upper grid has two columns and shows a random pick of at most 4 entries; for
        // example, 6 entries are shuffled and the first 4 show.
        if (topList.isEmpty()) {
            binding.content.consultLayout.setVisibility(View.GONE);
        } else {
            binding.content.rvConsult.setLayoutManager(new GridLayoutManager(this, 2));
            binding.content.rvConsult.setAdapter(consultAdapterTop);
            binding.content.consultLayout.setVisibility(View.VISIBLE);
            Collections.shuffle(topList);
            if (topList.size() > 4) {
                consultAdapterTop.setNewInstance(topList.subList(0, 4));
            } else {
                consultAdapterTop.setNewInstance(topList);
            }
        }
        consultAdapterTop.setOnItemClickListener((adapter, view, position) -> {
            onTopConsultItemClick(adapter, view, position);
        });

        // The lower grid shows a random pick of at most 2 entries and is only set up when there
        // are any.
        if (!bottomList.isEmpty()) {
            binding.content.community.rvConsult.setLayoutManager(new GridLayoutManager(this, 2));
            binding.content.community.rvConsult.setAdapter(consultAdapterBottom);
            Collections.shuffle(bottomList);
            if (bottomList.size() > 2) {
                consultAdapterBottom.setNewInstance(bottomList.subList(0, 2));
            } else {
                consultAdapterBottom.setNewInstance(bottomList);
            }
        }
        consultAdapterBottom.setOnItemClickListener((adapter, view, position) -> {
            onBottomConsultItemClick(adapter, view, position);
        });
    }

    /**
     * Every quick-consult entry sends its configured text through sendQuickMessage.
     */
    private void onQuickConsultClick(QuickConsultationVO vo, View v) {
        sendQuickMessage(vo.getSendText());
    }

    private void onTopConsultItemClick(BaseQuickAdapter adapter, View view, int position) {
        QuickConsultationVO item = (QuickConsultationVO) adapter.getItem(position);
        sendQuickMessage(item.getSendText());
    }

    private void onBottomConsultItemClick(BaseQuickAdapter adapter, View view, int position) {
        QuickConsultationVO item = (QuickConsultationVO) adapter.getItem(position);
        sendQuickMessage(item.getSendText());
    }

    /**
     * Also called by the map module's callback. It needs a login, then sends the text as a card to
     * the maintain agent.
     */
    public void sendQuickMessage(String s) {
        DelayedRunner.runAfterLogin(this, () -> sendCardMessage(s));
    }

    @Override
    public TextureMapView getMapView() {
        // The map view is used by the base activity and by the map consult module.
        return binding.content.map.mapView;
    }

    @Override
    public void updateUnread(int totalUnread) {
        // The badge hides for a count of 0 or a logged-out user; otherwise it shows the count.
        if (totalUnread == 0 || !PreferenceUtils.getBoolean("login")) {
            binding.tvUnread.setVisibility(View.GONE);
        } else {
            binding.tvUnread.setText("" + totalUnread);
            binding.tvUnread.setVisibility(View.VISIBLE);
        }
    }

    //  通知关注列表刷新
    @Override
    public void onDestroy() {
        // Broadcasts this house's final focus state with type 2, then releases the media module.
        super.onDestroy();
        Intent intent = new Intent();
        intent.setAction("action.myFocus.refreshData");
        intent.putExtra("houseCode", houseDetail.houseCode);
        intent.putExtra("type", 2);
        intent.putExtra("isFocus", attention);  //  是否收藏
        sendBroadcast(intent);
        tabHelper.release();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_detail_second;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true marks every marker click as handled, with no other action.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relationship data is reloaded on every resume, including the first one after init.
        refreshHouse();
    }

    /**
     * Click handler given to the layout through data binding in initViewModel. Every toolbar
     * action except back and share checks the network and the login first.
     */
    public class ActionHandler {

        public void onFocusClick(View v) {
            if (!NetworkUtils.isConnected(HouseSecondDetailActivity.this)) {
                ToastUtils.showError(getString(R.string.network_error));
                return;
            }
            DelayedRunner.runAfterLogin(HouseSecondDetailActivity.this, this::toggleFocus);
        }

        /**
         * The icon, text and attention flag flip at once, before the add or cancel request
         * returns. refreshFocus then reloads the focus state.
         */
        private void toggleFocus() {
            List<Integer> communityList = new ArrayList<>();
            communityList.add(houseDetail.getCommunityId());
            List<String> houseCodeList = new ArrayList<>();
            houseCodeList.add(houseDetail.getHouseCode());
            List<String> houseList = new ArrayList<>();
            houseList.add(houseDetail.getHouseId());
            runOnUiThread(() -> {
                if (attention) {
                    viewModel.cancelFocus(houseCodeList, houseList);
                    //  取消关注
                    binding.ivCollect.setColorFilter(binding.ivBack.getColorFilter());
                    binding.ivCollect.setImageResource(R.drawable.ic_house_collect);
                    attention = false;
                    binding.content.relation.tvFocus.setText(getString(R.string.house_focus_now));
                } else {
                    //  关注
                    viewModel.addFocus(communityList, houseCodeList, houseList);
                    //  更改图标
                    binding.ivCollect.setColorFilter(Color.parseColor("#ff0000"));
                    binding.ivCollect.setImageResource(R.drawable.ic_house_focus);
                    attention = true;
                    binding.content.relation.tvFocus.setText(getString(R.string.house_focus_already));
                }
                viewModel.refreshFocus(houseDetail.getHouseId());
            });
        }

        public void onMessageClick(View v) {
            if (!NetworkUtils.isConnected(HouseSecondDetailActivity.this)) {
                ToastUtils.showError(getString(R.string.network_error));
                return;
            }
            // Opens the message list on index 1 after a login.
            DelayedRunner.runAfterLogin(HouseSecondDetailActivity.this,
                    () -> ActivityNavigator.getInstance().startActivity(MessageListActivity.class, new Intent().putExtra("index", 1)));
        }

        public void onContrastClick(View v) {
            if (!NetworkUtils.isConnected(HouseSecondDetailActivity.this)) {
                ToastUtils.showError(getString(R.string.network_error));
                return;
            }
            DelayedRunner.runAfterLogin(HouseSecondDetailActivity.this, () -> openContrast(HouseSecondDetailActivity.this));
        }

        private void openContrast(HouseSecondDetailActivity activity) {
            //  打开对比页面
            List<String> houseCodeList = new ArrayList<>();
            houseCodeList.add(houseDetail.getHouseCode());
            // The contrast page opens once the add-contrast result arrives.
            viewModel.addContrast(houseCodeList).observe(activity, object -> ActivityNavigator.getInstance().startActivity(HouseContrastActivity.class, new Intent()));
        }

        public void onBackClick(View view) {
            HouseSecondDetailActivity.this.finish();
        }

        public void onShareMenuClick(View v) {
            final HouseSecondDetailActivity activity = HouseSecondDetailActivity.this;
            // With idToken 0 the page is shared. Otherwise a notice appears with characters 38 to
            // 44 colored green and a no-op confirm.
            if (PreferenceUtils.getInt("idToken") == 0) {
                HouseSecondDetailActivity.this.share(activity);
            } else {
                SpannableString spannableString = new SpannableString(getString(R.string.share_hint_content));
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorGreen)), 38, 44, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                PermissionHelper.showSpannedDialog(activity, getString(R.string.share_hint), spannableString, getString(R.string.agent_confirm), v1 -> {
                });
            }
        }
    }

    //  分享到小程序
    private void share(Context context) {
        // Needs the network, the house code and head info; when one of these is missing, an error
        // toast shows instead.
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.showError(context.getString(R.string.network_error));
            return;
        }
        if (houseDetail.getHouseCode() == null || headInfo == null) {
            ToastUtils.showError(context.getString(R.string.house_detail_share_param_error));
        } else {
            // A LinkedHashMap keeps the parameters in insertion order.
            Map params = new LinkedHashMap<>();
            params.put("houseCode", houseDetail.getHouseCode());
            params.put("id", houseDetail.getHouseId());
            params.put("communityId", "" + houseDetail.getCommunityId());
            params.put("houseTypeCode", "" + houseDetail.getHouseTypeCode());
            params.put("community", houseDetail.getCommunityName());
            params.put("shareSource", "1");
            params.put("shareId", PreferenceUtils.getString("phone"));
            // Logged-in users share their protectAgentId. Otherwise the maintain agent's id is
            // used, and string concatenation turns a null id into the text "null".
            if (PreferenceUtils.getBoolean("login")) {
                params.put("exclusiveId", "" + PreferenceUtils.getInt("protectAgentId"));
            } else if (maintainAgent != null) {
                params.put("exclusiveId", "" + maintainAgent.getPrincipalUserId());
            }
            // Shares the mini program page path (ending in "?") with the parameters, the head info
            // title and the cover image.
            new MiniProgramShareHelper(this, "pages/secondHouse/SecondHouseDetail?", params, headInfo.getTitle(), coverImageUrl);
        }
    }
}
