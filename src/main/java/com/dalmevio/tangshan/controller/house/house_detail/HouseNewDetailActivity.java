/*
 * Shows the detail screen for one new-build property. It reads the house from the launching
 * intent, asks NewHouseViewModel to load the details, media, house types, offers, recommended
 * houses and agents, and binds each LiveData result into the data-bound layout as it arrives. The
 * observers fill in the house record, the shared AgentStatDTO and the chat card message
 * (houseMessage) step by step, and the call, chat, share, coupon and house-type photo handlers
 * read them later. initData must run before the observers in init, because it creates the view
 * model and resolves houseDetail, which most other methods dereference. A one-second Timer drives
 * the flash-sale countdown until it is cancelled on destroy, and scroll events record exposure
 * statistics for visible recommended houses and agents.
 */
package com.dalmevio.tangshan.controller.house.house_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galveren.tim.helper.CustomMessage;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevio.tangshan.R;
import com.dalmevio.tangshan.controller.house.house_detail.new_house_type.NewHouseTypeActivity;
import com.dalmevio.tangshan.controller.message.MessageListActivity;
import com.dalmevio.tangshan.controller.webview.WebViewActivity;
import com.dalmevio.tangshan.model.bo.PhotoItem;
import com.dalmevio.tangshan.model.bo.data.HouseDetailNew;
import com.dalmevio.tangshan.model.bo.data.WebViewData;
import com.dalmevio.tangshan.model.dto.AgentStatDTO;
import com.dalmevio.tangshan.model.dto.HouseStatDTO;
import com.dalmevio.tangshan.model.dto.RelationshipDTO;
import com.dalmevio.tangshan.model.vo.house_detail.HomeNewHouseVO;
import com.dalmevio.tangshan.model.vo.house_detail.MainHouseTypeDTO;
import com.dalmevio.tangshan.model.vo.house_detail.MainHouseTypeListVO;
import com.dalmevio.tangshan.model.vo.house_detail.MainHouseTypeSizeVO;
import com.dalmevio.tangshan.model.vo.house_detail.MainHouseTypeVO;
import com.dalmevio.tangshan.model.vo.house_detail.MaintainAgentResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.NewHousePropertyDetailsResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.NewHouseTopInformationResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.NewMediaInfo;
import com.dalmevio.tangshan.model.vo.house_detail.PropertyNewsResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.RecommendAgentResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.TrueOrFalseVO;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.galveren.basic_lib.utils.ActivityNavigator;
import com.galveren.basic_lib.utils.ImageLoader;
import com.galveren.basic_lib.utils.MapNavigationUtils;
import com.galveren.basic_lib.utils.NumberFormatUtils;
import com.galveren.basic_lib.utils.PreferenceUtils;
import com.galveren.basic_lib.utils.ToastUtils;
import app.network.api.AppApi;
import com.dalmevio.tangshan.controller.agent.AgentStatistics;
import lib.tangshan.app.controller.agent.presenter.HouseDetailPresenter;
import lib.tangshan.app.controller.house.detail.model.NewHouseViewModel;
import com.dalmevio.tangshan.controller.house.detail.module.AgentListModule;
import com.dalmevio.tangshan.controller.house.house_detail.photo.HouseTypePhotoFragment;
import lib.tangshan.app.controller.house.detail.view.PhotoBannerHelper;
import com.dalmevio.tangshan.feature.house.detail.component.ToolbarAlphaCalculator;
import lib.tangshan.app.controller.house.detail.view.media.MediaHelper;
import app.house.detail.NewHouseDetailPresenter;
import lib.tangshan.app.controller.house.list.HouseListAdapter;
import app.login.oneclick.DelayedRunner;
import app.databinding.NewHouseBinding;
import lib.tangshan.app.share.MiniProgramShareHelper;
import app.util.AgentCallTracker;
import app.util.AgentContactLauncher;
import app.util.AgentStatUploader;
import app.util.ListUtils;
import app.util.PermissionHelper;
import com.base.android.util.CollectionUtils;
import com.base.android.util.DensityUtils;
import com.base.android.util.JsonUtil;
import com.base.android.util.NetworkUtils;
import com.base.android.util.StringUtils;
import com.base.android.util.UrlUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 新房详情
 */
public class HouseNewDetailActivity extends BaseDetailActivity<NewHouseBinding> {
    /**
     * Intent extra key for the house. initData accepts either a Serializable HouseDetailNew or a
     * JSON string stored under this key.
     */
    public static final String EXTRA_HOUSE_NEW = "houseNew";
    public static final String EXTRA_PAGE_SOURCE = "pageSource";

    private NewHouseViewModel viewModel;
    private HouseDetailPresenter agentHelper;

    private HouseDetailNew houseDetail;
    private String coverUrl;

    /**
     * Whether the house is in the user's favourites. The attention check sets it, the focus button
     * flips it, the toolbar offset listener reads it to pick the icon, and onDestroy broadcasts
     * its final value.
     */
    private boolean isFocused;
    private MediaHelper mediaHelper;
    /**
     * Single stat record for the maintaining agent. bindAgent fills it, and it is then reused as
     * the call target, the chat context and a photo-fragment argument, so its fields always
     * describe the last agent that was bound.
     */
    private AgentStatDTO agentStat;
    /**
     * Exposure records that reportExposure gathers while the user scrolls.
     */
    private ArrayList<HouseStatDTO> houseStats = new ArrayList<>();
    private ArrayList<AgentStatDTO> agentStats = new ArrayList<>();
    /**
     * Chat card for this house. It is either passed in as the houseInfo extra or built in
     * initData, and bindTopInformation later adds its title, subtitle and price.
     */
    private CustomMessage houseMessage;
    private AgentListModule agentListHelper;
    /**
     * Last non-empty house-type data, used for tab switching and the more-types screen. It stays
     * null until bindHouseTypes receives data with at least one type.
     */
    private MainHouseTypeListVO houseTypeList;
    /**
     * Currently highlighted tab view. onTabSelected restyles it back to normal before highlighting
     * the newly tapped tab.
     */
    private View selectedTabView;
    /**
     * Index of the selected tab. onHouseTypePhotoClick uses it to turn a position within one tab
     * into a position in the flattened photo list.
     */
    private int selectedTab;
    /**
     * Latest top information, read later by the coupon, flash-sale and share handlers. shareHouse
     * refuses to share while it is still null.
     */
    private NewHouseTopInformationResultVO topInformation;
    /**
     * Flash-sale countdown timer. It is non-null only while a countdown is running, which stops
     * bindTopInformation from starting a second one when top information is delivered again.
     */
    private Timer countdownTimer;
    private TimerTask countdownTask;
    private String pageSource;
    private long refreshIntervalMs = 40 * 1000;

    /**
     * Starts this screen with the house passed as a Serializable extra plus the page source. Both
     * are read back in initData.
     */
    public static void startToHouseDetail(HouseDetailNew houseDetail, String pageSource) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_HOUSE_NEW, houseDetail);
        intent.putExtra(EXTRA_PAGE_SOURCE, pageSource);
        ActivityNavigator.getInstance().startActivity(HouseNewDetailActivity.class, intent);
    }


    /**
     * Seconds left in the flash sale. It is decremented only inside the runnable posted to the
     * flash-sale view, so every change happens on the main thread.
     */
    public long countdownSeconds = 0;

    @Override
    public void onDestroy() {
        // The broadcast carries the house id, type 4 and the final favourite state, so a receiver
        // registered for this action can refresh its list after the user leaves. The countdown is
        // then stopped so the timer thread no longer posts work to destroyed views.
        super.onDestroy();
        Intent intent = new Intent();
        intent.setAction("action.myFocus.refreshData");
        intent.putExtra("houseId", houseDetail.getHouseId());
        intent.putExtra("type", 4);
        intent.putExtra("isFocus", isFocused);
        sendBroadcast(intent);
        cancelCountdown();
    }

    /**
     * Cancels only when both timer and task exist, then clears both. The cleared timer lets
     * bindTopInformation start a fresh countdown if it is asked to again.
     */
    private void cancelCountdown() {
        if (countdownTimer != null && countdownTask != null) {
            countdownTimer.cancel();
            countdownTimer = null;
            countdownTask = null;
        }
    }

    @Override
    public void updateUnread(int count) {
        // The badge is shown only for a logged-in user with a non-zero count. Any other
        // combination hides it, including a logged-out user who has unread messages.
        if (count != 0 && PreferenceUtils.getBoolean("login")) {
            binding.unreadCount.setText(count + "");
            binding.unreadCount.setVisibility(View.VISIBLE);
        } else {
            binding.unreadCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void init() {
        // initData has to come first because it creates viewModel and houseDetail and starts every
        // load. The observers registered afterwards still receive results, because a LiveData
        // delivers its latest value to a newly active observer.
        agentHelper = new HouseDetailPresenter(this);
        initData();
        observeAttention();
        observeTopInformation();
        observeMedia();
        initAppBarScroll();
        // When offline, the first child of the app bar gets scroll flags 0, so the header no
        // longer collapses while the content scrolls.
        if (!NetworkUtils.isConnected(this)) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.header.appBar.getChildAt(0).getLayoutParams();
            params.setScrollFlags(0);
        }
        observeLiveData();
        // The presenter receives the binding, view model, house and the same agentStat object that
        // bindAgent fills in later.
        new NewHouseDetailPresenter(this, binding, viewModel, houseDetail, agentStat);
        RecyclerView recommendedHousesView = binding.content.recommendHouseList;
        LinearLayoutManager layoutManager = new LinearLayoutManager(recommendedHousesView.getContext());
        recommendedHousesView.setLayoutManager(layoutManager);
        HouseListAdapter adapter = new HouseListAdapter(R.layout.house_list_item);
        // Recommended house items are tagged with the same page source that reportExposure writes
        // into their exposure records.
        adapter.setPageSource("73");
        recommendedHousesView.setAdapter(adapter);
        // Each delivery of recommended houses replaces the adapter's whole list.
        viewModel.getRecommendHouses().observe(this, adapter::setNewData);
        // Top information has three observers: this one copies the title and phone into
        // houseDetail, bindTopInformation draws the offers, and bindPurposeTags draws the tags.
        viewModel.getTopInformation().observe(this, this::bindHouseTitle);
        binding.content.houseDetailEntry.setOnClickListener(this::onWebDetailClick);
        viewModel.getPreferential().observe(this, this::bindPreferential);
        RecyclerView tabList = binding.content.houseTypeTabList;
        tabList.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.HORIZONTAL, false));
        RecyclerView houseTypeList = binding.content.houseTypeList;
        houseTypeList.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.HORIZONTAL, false));
        // Both lists scroll horizontally. Tab and room adapters are created together in
        // bindHouseTypes so that tab clicks can swap the room list.
        viewModel.getHouseTypes().observe(this, it -> bindHouseTypes(houseTypeList, tabList, it));
        binding.content.map.mapHeader.setVisibility(View.GONE);
        binding.content.houseTypeMore.setOnClickListener(this::onHouseTypeMoreClick);
        String pointText = getString(R.string.house_detail_first_house_point);
        SpannableString spannableString = new SpannableString(pointText);
        // the last 7 characters of the hint are a phone number that can be called
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgentStatDTO agentStatDTO = new AgentStatDTO();
                agentStatDTO.setAgentPhone(pointText.substring(pointText.length() - 7));
                // This reads the maintainAgent field. The field starts as an empty object, and a
                // store-agent load that returns none leaves the channel unset.
                if (maintainAgent != null) agentStatDTO.setChannelId(maintainAgent.getChannelId());
                AgentContactLauncher.call(agentStatDTO, HouseNewDetailActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The click span and the green colour span cover the same final seven characters. The
        // string resource must therefore be at least seven characters long, otherwise substring
        // and setSpan would be given a negative index.
        spannableString.setSpan(clickableSpan, pointText.length() - 7, pointText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorGreen)), pointText.length() - 7, pointText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        binding.content.firstHousePoint.setMovementMethod(LinkMovementMethod.getInstance());
        binding.content.firstHousePoint.setText(spannableString);

        // Seeds the badge from the chat kit's total when the screen opens. When the total is zero
        // the badge keeps the visibility set in the layout until updateUnread runs.
        int chatUnreadNum = ConversationManagerKit.getInstance().getUnreadTotal();
        if (chatUnreadNum > 0) {
            binding.unreadCount.setText(chatUnreadNum + "");
            binding.unreadCount.setVisibility(View.VISIBLE);
        }

        // The agent list is tied to this house with source type 29, the same value reportExposure
        // sets on agent exposure records. houseMessage is passed along for chats started from the
        // list.
        agentListHelper = new AgentListModule(this,
                binding.content.agentList,
                new RelationshipDTO(null, null, houseDetail.houseId, 29, null),
                houseMessage, "");
        // The recommended agents are shown only to logged-out users, or to logged-in users whose
        // protectAgentId is 0.
        if (!PreferenceUtils.getBoolean("login") || (PreferenceUtils.getBoolean("login") && PreferenceUtils.getInt("protectAgentId") == 0))
            viewModel.getRecommendAgents().observe(this, this::bindAgentList);
        // Every scroll of the outer scroll view re-runs exposure detection, using the new vertical
        // offset y.
        binding.scrollView.setScrollViewListener((x, y, oldx, oldy) -> reportExposure(layoutManager, adapter, x, y, oldx, oldy));


    }

    /**
     * Walks positions 0 up to the last visible item of each list and asks AgentStatUploader
     * whether that item's view is on screen for scroll offset y, using a 60dp threshold. Each
     * visible item adds a record through ListUtils.addHouseStat or AgentStatUploader.addAgentStat,
     * and those helpers decide how repeated items are stored.
     */
    private void reportExposure(LinearLayoutManager layoutManager, HouseListAdapter adapter, int x, int y, int oldx, int oldy) {
        for (int index = 0; index <= layoutManager.findLastVisibleItemPosition(); index++) {
            if (AgentStatUploader.isViewVisible(this, layoutManager.findViewByPosition(index), y, DensityUtils.dp2px(60))) {
                // Positions come from the layout manager, so they index the same adapter data the
                // list is drawing.
                HomeNewHouseVO house = (HomeNewHouseVO) adapter.getData().get(index);
                HouseStatDTO dto = new HouseStatDTO();
                // The house id must be a decimal integer, otherwise Integer.parseInt throws
                // NumberFormatException inside the scroll callback.
                dto.setResourceId(Integer.parseInt(house.id));
                dto.setPageType(4);
                dto.setPageSource("73");
                ListUtils.addHouseStat(houseStats, dto);
            }
        }
        // Uses the same position walk for the agent list, building each record from the agent row
        // together with this house's id.
        for (int index = 0; index <= agentListHelper.getLayoutManager().findLastVisibleItemPosition(); index++) {
            if (AgentStatUploader.isViewVisible(this, agentListHelper.getLayoutManager().findViewByPosition(index), y, DensityUtils.dp2px(60))) {
                RecommendAgentResultVO vo = (RecommendAgentResultVO) agentListHelper.getAdapter().getData().get(index);
                AgentStatDTO dto = new AgentStatDTO();
                dto.setAgentPhone(vo.phone);
                dto.setPropertyId(vo.agentId);
                dto.setAgentName(vo.getAgentName());
                dto.setSourceType(29);
                dto.setResourceId(houseDetail.houseId);
                dto.setChannelId(vo.channelId);
                AgentStatUploader.addAgentStat(agentStats, dto);
            }
        }
    }

    /**
     * Binds the view model and the HouseActionHandler into the layout, resolves the house from the
     * intent, and then starts every data load. The loads only begin the requests, and the
     * observers added in init receive the results.
     */
    private void initData() {
        agentStat = new AgentStatDTO();
        viewModel = new ViewModelProvider(this).get(NewHouseViewModel.class);
        binding.setViewModel(viewModel);
        binding.setHandler(new HouseActionHandler());
        binding.setLifecycleOwner(this);
        // If the string extra is empty, the extra is read as a Serializable object. Otherwise it
        // is parsed as JSON, and a parse failure is ignored, which leaves houseDetail null.
        if (StringUtils.isEmpty(getIntent().getStringExtra(EXTRA_HOUSE_NEW)))
            houseDetail = (HouseDetailNew) getIntent().getSerializableExtra(EXTRA_HOUSE_NEW);
        else
            try {
                houseDetail = JsonUtil.fromJson(getIntent().getStringExtra(EXTRA_HOUSE_NEW), HouseDetailNew.class);
            } catch (Exception ignored) {
            }
        pageSource = getIntent().getStringExtra(EXTRA_PAGE_SOURCE);
        // A houseInfo chat card, when present, takes priority. houseDetail is rebuilt from its
        // house id, community id and community name, and the card itself is kept as houseMessage.
        houseMessage = (CustomMessage) getIntent().getSerializableExtra("houseInfo");
        if (houseMessage != null) {
            houseDetail = new HouseDetailNew(houseMessage.houseId, houseMessage.communityId, houseMessage.communityName);
        } else {
            // Without a passed-in card, a new one is built from houseDetail with class code "4".
            // bindTopInformation fills in its remaining text fields later.
            houseMessage = new CustomMessage();
            houseMessage.houseId = houseDetail.houseId;
            houseMessage.communityId = houseDetail.communityId;
            houseMessage.classCode = "4";
            houseMessage.imgUrl = coverUrl;
        }
        setSourceId(houseDetail.houseId);
        setPageSource(pageSource);
        viewModel.loadHouseDetail(houseDetail.getHouseId());
        // The favourite state is loaded only for logged-in users. For everyone else isFocused
        // keeps its default of false.
        if (PreferenceUtils.getBoolean("login"))
            viewModel.checkAttention(houseDetail.getCommunityId(), houseDetail.getHouseId());
        viewModel.loadTopInformation(houseDetail.getHouseId());
        viewModel.loadMedia(houseDetail.getHouseId());
        viewModel.loadHouseTypes(houseDetail.getHouseId());
        viewModel.loadPreferential();
        viewModel.loadRecommendHouses(houseDetail.getHouseId());
        viewModel.loadRecommendAgents(houseDetail.getCommunityId());
        // When the watermark config flag is off, the watermark is loaded here without a brand.
        // When it is on, updateMaintainAgent loads it once the agent's brand id is known.
        if (!PreferenceUtils.getBoolean("WATERMARK_CONFIG"))
            viewModel.loadWatermark(houseDetail.getHouseId(), null);
    }


    private void observeMedia() {
        viewModel.getMedia().observe(this, this::showMediaInfo);
    }

    /**
     * Splits the cover images into a display list and an original-size list and hands both to a
     * new PhotoBannerHelper. The banner is always shown, even when there are no photos, and the
     * fullscreen entry is enabled only for a URL that passes UrlUtils.isValidUrl.
     */
    private void showMediaInfo(NewMediaInfo mediaInfo) {
        List<PhotoItem> photoList = new ArrayList<>();

        List<PhotoItem> originalPhotoList = new ArrayList<>();

        if (mediaInfo.getCoverImageUrl() != null && mediaInfo.getCoverImageUrl().size() > 0) {
            // coverUrl is the first cover's display URL, or null for a null first entry, and is
            // also used as the share image.
            // Display and original lists are filled in step and keep the source index i, so a null
            // entry leaves the same gap in both.
            coverUrl = mediaInfo.getCoverImageUrl().get(0) == null ? null : mediaInfo.getCoverImageUrl().get(0).getUrl();
            for (int i = 0; i < mediaInfo.getCoverImageUrl().size(); i++) {
                if (mediaInfo.getCoverImageUrl().get(i) != null) {
                    photoList.add(new PhotoItem(i, mediaInfo.getCoverImageUrl().get(i).getUrl()));
                    originalPhotoList.add(new PhotoItem(i, mediaInfo.getCoverImageUrl().get(i).getOriginalUrl()));
                }
            }
        }

        // Swaps the placeholder for the real photo area however many photos arrived.
        binding.header.photoLayout.setVisibility(View.VISIBLE);
        binding.header.photoPlaceholder.setVisibility(View.GONE);

        PhotoBannerHelper helper = new PhotoBannerHelper(this, photoList, binding.header.bannerPager, binding.header.bannerIndex, binding.header.bannerVideoTab,
                binding.header.bannerVrTab, binding.header.bannerPhotoTab, binding.header.bannerTabs);
        helper.setPhotos(photoList);
        helper.setOriginalPhotos(originalPhotoList);
        helper.init();
        helper.setHouseId(houseDetail.houseId);
        helper.setSourcePage("37");
        if (UrlUtils.isValidUrl(mediaInfo.getFullscreenUrl())) {
            helper.setFullscreenEnabled(true);
            helper.setFullscreenUrl(mediaInfo.getFullscreenUrl());
            // The Europe image URL is passed only when the media marks itself as fullscreen.
            // show() is called only inside the valid-URL branch.
            if (mediaInfo.isFullscreen()) helper.setEuropeImageUrl(mediaInfo.getEuropeImageUrl());
            helper.show();
        }
    }


    private void observeTopInformation() {
        viewModel.getTopInformation().observe(this, this::bindTopInformation);
    }

    /**
     * The four toolbar icons are collected into a list so that ToolbarAlphaCalculator can work on
     * them while it computes the toolbar alpha.
     */
    private void initAppBarScroll() {
        List<ImageView> imageViewList = new ArrayList<ImageView>() {{
            add(binding.backIcon);
            add(binding.focusIcon);
            add(binding.shareIcon);
            add(binding.messageIcon);
        }};
        binding.header.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The scroll distance excludes the toolbar height, so the alpha is measured against
            // the part of the header that can scroll away beneath the toolbar.
            int alpha = ToolbarAlphaCalculator.calculate(verticalOffset, binding.header.appBar.getTotalScrollRange() - binding.toolbar.getHeight(), imageViewList, this);
            // Only the alpha changes: the toolbar stays white and fades in or out as the header
            // collapses.
            binding.toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            // The focus icon is set again on every offset change, so after each scroll step it
            // shows the current isFocused state.
            if (isFocused) {
                binding.focusIcon.setColorFilter(Color.parseColor("#ff0000"));
                binding.focusIcon.setImageResource(R.drawable.ic_house_focus);
            } else {
                binding.focusIcon.setImageResource(R.drawable.ic_house_collect);
            }
        });
    }

    private void observeLiveData() {
        viewModel.getTopInformation().observe(this, this::bindPurposeTags);
        viewModel.getMaintainAgent().observe(this, this::updateMaintainAgent);
    }

    private void observeAttention() {
        viewModel.getAttention().observe(this, this::updateAttention);
    }


    /**
     * Stores the server's answer only; the icon updates on the next app bar offset change or focus
     * click.
     */
    private void updateAttention(TrueOrFalseVO attention) {
        isFocused = attention.isAttention();
    }

    /**
     * Decides which agent the bottom bar shows. A logged-out user with a remembered
     * notLoginBasicId first gets that store agent, and gets the house's own store agent instead
     * when the two differ. Otherwise the maintain agent from the view model is used, unless no
     * basicId is stored and the house names a store agent, in which case that agent is fetched.
     * Every branch ends in bindAgent, and the watermark is reloaded when its config flag is on.
     */
    private void updateMaintainAgent(MaintainAgentResultVO maintainAgent) {
        // A remembered id counts only if it is neither empty nor "0".
        boolean hasNotLoginAgent = !PreferenceUtils.getString("notLoginBasicId").equals("0") && !PreferenceUtils.getString("notLoginBasicId").isEmpty();
        if (!PreferenceUtils.getBoolean("login") && hasNotLoginAgent) {
            viewModel.getStoreAgent(PreferenceUtils.getString("notLoginBasicId")).observe(this, it -> {
                Integer notLoginId = it == null ? null : it.getPrincipalUserId();
                this.maintainAgent = it;
                // A null agent turns notLoginId + "" into "null", which cannot equal a stored
                // numeric id. In that case the fallback to the remembered agent happens only when
                // the house has no store agent id.
                if ((notLoginId + "").equals(PreferenceUtils.getString("notLoginBasicId")) || houseDetail.getStoreAgentId() == null) {
                    agentStat.setShowCause(2);
                    bindAgent(this.maintainAgent);
                } else {
                    // Reached when the remembered agent is not the house's store agent, so the
                    // house's own store agent is fetched and replaces the field.
                    viewModel.getStoreAgent(houseDetail.getStoreAgentId()).observe(this, storeAgent -> {
                        this.maintainAgent = storeAgent;
                        // Unqualified maintainAgent here is the method parameter, which shadows
                        // the field, not the storeAgent just stored in this.maintainAgent. So showCause
                        // is copied only when the house's store agent id matches the principal id
                        // of the agent first passed in.
                        if (maintainAgent != null && houseDetail.getStoreAgentId().equals("" + maintainAgent.getPrincipalUserId())) {
                            if (this.maintainAgent != null && this.maintainAgent.getShowCause() != null) {
                                agentStat.setShowCause(this.maintainAgent.getShowCause());
                            }
                        }
                        bindAgent(this.maintainAgent);
                    });

                }
                // The bar's visibility is computed when this callback runs, from whatever agent
                // the field holds at that moment.
                binding.agentBar.container.setVisibility(this.maintainAgent == null || this.maintainAgent.getPrincipalUserId() == null ? View.GONE : View.VISIBLE);
            });
        } else {
            // No maintain agent at all (a logged-in user, or no remembered id) hides the bar and
            // skips binding.
            if (maintainAgent == null) {
                binding.agentBar.container.setVisibility(View.GONE);
            } else {
                if (StringUtils.isEmpty(PreferenceUtils.getString("basicId")) && houseDetail.getStoreAgentId() != null) {
                    viewModel.getStoreAgent(houseDetail.getStoreAgentId()).observe(this, it -> {
                        this.maintainAgent = it;
                        // Compares against the agent passed into this method, which is non-null in
                        // this branch, not against the store agent just fetched.
                        if (houseDetail.getStoreAgentId().equals("" + maintainAgent.getPrincipalUserId())) {
                            if (this.maintainAgent != null && this.maintainAgent.getShowCause() != null) {
                                agentStat.setShowCause(this.maintainAgent.getShowCause());
                            }
                        }
                        bindAgent(this.maintainAgent);
                    });
                } else {
                    // The usual path: the view model's maintain agent is stored and bound
                    // directly, and its own showCause is copied when present.
                    this.maintainAgent = maintainAgent;
                    if (this.maintainAgent != null && this.maintainAgent.getShowCause() != null) {
                        agentStat.setShowCause(this.maintainAgent.getShowCause());
                    }
                    bindAgent(this.maintainAgent);
                }
                binding.agentBar.container.setVisibility(this.maintainAgent == null || this.maintainAgent.getPrincipalUserId() == null ? View.GONE : View.VISIBLE);
            }
        }
        // With the watermark config on, the watermark is requested with the bound agent's brand
        // id, or with null when there is no agent or no brand.
        if (PreferenceUtils.getBoolean("WATERMARK_CONFIG")) {
            if (this.maintainAgent != null && this.maintainAgent.getBrandId() != null)
                viewModel.loadWatermark(houseDetail.getHouseId(), this.maintainAgent.getBrandId());
            else
                viewModel.loadWatermark(houseDetail.getHouseId(), null);
        }
    }

    /**
     * Agent used by the phone-number hint, sharing and watermark loading. It starts as an empty
     * object, and updateMaintainAgent may later set it to null.
     */
    private MaintainAgentResultVO maintainAgent = new MaintainAgentResultVO();

    /**
     * For a non-null agent, fills agentStat with source type 4, uploads it right away as a
     * one-element list, copies the agent details into houseDetail and wires the bar's buttons to
     * this agent. For a null agent, the filing button is hidden and the call and chat buttons only
     * show "no phone" and "no contacts" toasts.
     */
    private void bindAgent(MaintainAgentResultVO maintainAgent) {
        if (maintainAgent != null) {
            agentStat.setAgentPhone(maintainAgent.getVirtualPhone());
            agentStat.setAgentName(maintainAgent.getPrincipalUsername());
            agentStat.setPropertyId(maintainAgent.getPrincipalUserId());
            agentStat.setChannelId(maintainAgent.getChannelId());
            agentStat.setResourceId(houseDetail.getHouseId());
            agentStat.setSourceType(4);

            ArrayList<AgentStatDTO> agentStatDTOList = new ArrayList<>();
            agentStatDTOList.add(agentStat);
            AgentStatUploader.upload(agentStatDTOList);
            // Writing the agent into houseDetail lets later screens (the house-type list and the
            // photo fragment) show the same agent without another lookup.
            houseDetail.setAgentName(maintainAgent.getPrincipalUsername());
            houseDetail.setAgentAvatar(maintainAgent.getPrincipalUserPrtrait());
            houseDetail.setAgentPhone(maintainAgent.getVirtualPhone());
            houseDetail.setAgentId(maintainAgent.getPrincipalUserId());
            houseDetail.setAgentCompany(maintainAgent.getAgentCompany());
            binding.agentBar.avatar.setOnClickListener(view -> {
                if (maintainAgent.getPrincipalUserId() != null)
                    AgentStatistics.record(maintainAgent.getPrincipalUserId(), "69");
            });

            // A blank portrait URL loads the default agent drawable instead. That drawable is also
            // the placeholder and error image.
            ImageLoader.load(this, StringUtils.isBlank(maintainAgent.getPrincipalUserPrtrait())
                    ? Integer.valueOf(R.drawable.ic_details_bottom_agent) : maintainAgent.getPrincipalUserPrtrait(), binding.agentBar.avatar, R.drawable.ic_details_bottom_agent, R.drawable.ic_details_bottom_agent);
            binding.agentBar.name.setText(maintainAgent.getPrincipalUsername());
            binding.agentBar.company.setText(maintainAgent.getAgentCompany());
            binding.agentBar.filing.setVisibility(maintainAgent.isEnableFilings() ? View.VISIBLE : View.GONE);
            binding.agentBar.filing.setOnClickListener(this::onAgentFilingClick);
            binding.agentBar.phone.setOnClickListener(v -> onVirtualPhoneClick(maintainAgent, v));
            binding.agentBar.chat.setOnClickListener(v -> onAgentChatClick(maintainAgent, v));
        } else {
            binding.agentBar.filing.setVisibility(View.GONE);
            binding.agentBar.phone.setOnClickListener(this::onNoPhoneClick);
            binding.agentBar.chat.setOnClickListener(this::onNoContactsClick);
        }

    }

    private void onNoContactsClick(View v) {
        ToastUtils.showInfo(getString(R.string.house_no_contacts));
    }

    private void onNoPhoneClick(View v) {
        ToastUtils.show(getString(R.string.no_phone));
    }

    /**
     * Chat requires login: DelayedRunner runs the contact step after the user is logged in.
     */
    private void onAgentChatClick(MaintainAgentResultVO maintainAgent, View v) {
        DelayedRunner.runAfterLogin(this, () -> onAgentContactClick(maintainAgent));
    }

    /**
     * Chat opens only for an agent with a principal user id. The card is switched to type 5 before
     * it is sent with agentStat.
     */
    private void onAgentContactClick(MaintainAgentResultVO maintainAgent) {
        if (maintainAgent.getPrincipalUserId() != null) {
            houseMessage.cardType = 5;
            AgentCallTracker.startChat(HouseNewDetailActivity.this, agentStat, houseMessage, "new");
        } else {
            ToastUtils.showInfo(getString(R.string.house_no_contacts));
        }
    }

    /**
     * Checks the agent's virtual phone, but places the call through agentStat, whose phone number
     * bindAgent copied from that same field.
     */
    private void onVirtualPhoneClick(MaintainAgentResultVO maintainAgent, View v) {
        if (StringUtils.isEmpty(maintainAgent.getVirtualPhone())) {
            ToastUtils.show(getString(R.string.no_phone));
        } else {
            AgentContactLauncher.call(agentStat, this);
        }
    }


    /**
     * Shows the filing flow for the agent id that bindAgent stored in agentStat.
     */
    private void onAgentFilingClick(View v) {
        agentHelper.showAgentFiling(agentStat.getPropertyId());
    }

    /**
     * Draws three optional promotion blocks (discount coupon, floor-price coupon, flash sale),
     * each hidden when its object is null. It then writes the title, subtitle and unit price into
     * the chat card. A null delivery is ignored, so earlier values stay on screen.
     */
    private void bindTopInformation(NewHouseTopInformationResultVO info) {
        if (info == null) return;
        topInformation = info;
        if (topInformation.buildingDiscount == null) {
            binding.content.discountLayout.setVisibility(View.GONE);
        } else {
            binding.content.discountLayout.setVisibility(View.VISIBLE);
            // The claim button's text doubles as its state: "立即领取" means the coupon can be claimed
            // and "已领取" means it already has been. The click handlers decide what to do by reading
            // this text.
            if (topInformation.hasCoupon) {
                binding.content.discountClaim.setText("已领取");
            } else {
                binding.content.discountClaim.setText("立即领取");
            }
            binding.content.discountName.setText(topInformation.buildingDiscount.eventName);
            binding.content.discountDetail.setText(topInformation.buildingDiscount.eventDetail);
            binding.content.discountClaim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PreferenceUtils.getBoolean("login")) {
                        // A logged-in user can claim only while the button still reads "立即领取".
                        // Other texts do nothing, so a claimed coupon is never requested twice
                        // from this screen.
                        if ("立即领取".equals(binding.content.discountClaim.getText().toString())) {
                            viewModel.claimCoupon(topInformation.buildingDiscount.couponType, topInformation.buildingDiscount.eventId).observe(HouseNewDetailActivity.this, result -> {
                                // Only the exact success message updates the button and opens the
                                // confirmation dialog. Any other result leaves the button as it
                                // is.
                                if ("当前礼券领取成功".equals(result)){
                                    binding.content.discountClaim.setText("已领取");
                                    PermissionHelper.showDialog(HouseNewDetailActivity.this, "领取成功", "领取成功,请到“我的”-“我的优惠券”中查看", HouseNewDetailActivity.this.getString(R.string.agent_confirm), vv -> {

                                    });
                                }
                            });
                        }
                    } else {
                        // For a logged-out user the claim runs after login. The result "当前礼券已领取"
                        // shows a toast, and every other result is treated as success: the button
                        // is marked claimed and the dialog is shown.
                        DelayedRunner.runAfterLogin(HouseNewDetailActivity.this, () -> {
                            viewModel.claimCoupon(topInformation.buildingDiscount.couponType, topInformation.buildingDiscount.eventId).observe(HouseNewDetailActivity.this, result -> {
                                if ("当前礼券已领取".equals(result)) {
                                    ToastUtils.showInfo("当前礼券已领取");
                                binding.content.discountClaim.setText("已领取");
                            } else {
                                binding.content.discountClaim.setText("已领取");
                                PermissionHelper.showDialog(HouseNewDetailActivity.this, "领取成功", "领取成功,请到“我的”-“我的优惠券”中查看", HouseNewDetailActivity.this.getString(R.string.agent_confirm), vv -> {

                                });
                            }
                            });
                        });
                    }
                }
            });

        }
        if (topInformation.buildingFloorPrice == null) {
            binding.content.floorPriceLayout.setVisibility(View.GONE);
        } else {
            binding.content.floorPriceLayout.setVisibility(View.VISIBLE);
            // The floor-price block takes its claimed state from receiveCoupon instead of
            // hasCoupon. Its button follows the same two claim flows as the discount button.
            if (topInformation.receiveCoupon) {
                binding.content.floorPriceClaim.setText("已领取");
            } else {
                binding.content.floorPriceClaim.setText("立即领取");
            }
            binding.content.floorPriceName.setText(topInformation.buildingFloorPrice.eventName);
            binding.content.floorPriceDetail.setText(topInformation.buildingFloorPrice.eventDetail);
            binding.content.floorPriceClaim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PreferenceUtils.getBoolean("login")) {
                        if ("立即领取".equals(binding.content.floorPriceClaim.getText().toString())) {
                            viewModel.claimCoupon(topInformation.buildingFloorPrice.couponType, topInformation.buildingFloorPrice.eventId).observe(HouseNewDetailActivity.this, result -> {
                                if ("当前礼券领取成功".equals(result)){
                                binding.content.floorPriceClaim.setText("已领取");
                                    PermissionHelper.showDialog(HouseNewDetailActivity.this, "领取成功", "领取成功,请到“我的”-“我的优惠券”中查看", HouseNewDetailActivity.this.getString(R.string.agent_confirm), vv -> {

                                    });
                                }
                            });


                        }
                    } else {
                        DelayedRunner.runAfterLogin(HouseNewDetailActivity.this, () -> {
                            viewModel.claimCoupon(topInformation.buildingFloorPrice.couponType, topInformation.buildingFloorPrice.eventId).observe(HouseNewDetailActivity.this, result -> {
                                if ("当前礼券已领取".equals(result)) {
                                    ToastUtils.showInfo("当前礼券已领取");
                                    binding.content.floorPriceClaim.setText("已领取");
                                } else {
                                    binding.content.floorPriceClaim.setText("已领取");
                                        PermissionHelper.showDialog(HouseNewDetailActivity.this, "领取成功", "领取成功,请到“我的”-“我的优惠券”中查看", HouseNewDetailActivity.this.getString(R.string.agent_confirm), vv -> {

                                        });

                                }
                            });

                        });
                    }
                }
            });
        }
        if (topInformation.flashSaleCoupon == null) {
            binding.content.flashSaleLayout.setVisibility(View.GONE);
        } else {
            // Tapping the flash-sale block opens its event page in the web view.
            binding.content.flashSaleLayout.setOnClickListener(this::onFlashSaleClick);
            binding.content.flashSaleLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(topInformation.flashSaleCoupon.eventNameImg).into(binding.content.flashSaleImage);
            binding.content.flashSaleName.setText(topInformation.flashSaleCoupon.eventName);
            binding.content.flashSaleDetail.setText(topInformation.flashSaleCoupon.eventDetail);
            // A countdown starts only when none is running and the end time is still ahead of the
            // server's current time. Both times are reduced to int before they are subtracted.
            if (countdownTimer == null && topInformation.flashSaleCoupon.endTime.intValue() - topInformation.flashSaleCoupon.nowTime.intValue() > 0) {
                countdownSeconds = topInformation.flashSaleCoupon.endTime.intValue() - topInformation.flashSaleCoupon.nowTime.intValue();
                countdownTimer = new Timer();
                // ticks once a second and updates the countdown on the UI thread
                countdownTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Timer callbacks run on a background thread, so each tick is posted to
                        // the flash-sale view to change the counter and the text on the main
                        // thread.
                        binding.content.flashSaleLayout.post(() -> {
                            countdownSeconds--;
                            // When zero is reached the timer is cancelled and the block hidden.
                            // The digits are still formatted once more for that last tick.
                            if (countdownSeconds <= 0) {
                                cancelCountdown();
                                binding.content.flashSaleLayout.setVisibility(View.GONE);
                            }
                            // Splits the seconds into zero-padded days, hours, minutes and
                            // seconds. For example, 90061 seconds gives 90061/86400 = 1 day,
                            // 90061/3600 = 25 % 24 = 1 hour, 1501 % 60 = 1 minute and 1 second,
                            // shown as 01 days and 01:01:01.
                            String day = countdownSeconds / (24 * 60 * 60) < 10 ? "0" + countdownSeconds / (24 * 60 * 60) : countdownSeconds / (24 * 60 * 60) + "";
                            String hour = countdownSeconds / (60 * 60) % 24 < 10 ? "0" + countdownSeconds / (60 * 60) % 24 : countdownSeconds / (60 * 60) % 24 + "";
                            String minute = countdownSeconds / 60 % 60 < 10 ? "0" + countdownSeconds / 60 % 60 : countdownSeconds / 60 % 60 + "";
                            String second = countdownSeconds % 60 < 10 ? "0" + countdownSeconds % 60 : countdownSeconds % 60 + "";
                            binding.content.flashSaleDays.setText("距结束还剩" + day + "天");
                            binding.content.flashSaleHours.setText(hour);
                            binding.content.flashSaleMinutes.setText(minute);
                            binding.content.flashSaleSeconds.setText(second);
                        });
                    }
                };
                // The first tick runs right away with no delay and decrements first, so the first
                // value shown is one second less than the computed difference.
                countdownTimer.schedule(countdownTask, 0, 1000);
            }
        }
        // Fills the chat card so that later chats with an agent carry the current title, area and
        // type, and price.
        CustomMessage msg = houseMessage;
        msg.title = topInformation.title;
        // Area and house type are joined with a single space.
        msg.subTitle = MapNavigationUtils.join(new String[]{topInformation.constructionArea, topInformation.houseType}, " ");
        // A null unit price gives an empty price instead of the text "null元/㎡".
        msg.salePrice = topInformation.unitPay != null ? topInformation.unitPay + "元/㎡" : "";
    }

    private void onFlashSaleClick(View v) {
        WebViewActivity.startToWebView(this,
                new WebViewData(topInformation.flashSaleCoupon.eventUrl, topInformation.flashSaleCoupon.eventTitle), true);
    }

    /**
     * Copies the title and primary phone into houseDetail. openHouseDetailWeb needs that title and
     * refuses to open while it is still empty.
     */
    private void bindHouseTitle(NewHouseTopInformationResultVO info) {
        if (info == null) return;
        houseDetail.setTitle(info.getTitle());
        houseDetail.setPhone(info.getPrimaryUserTel());
    }

    /**
     * A null value or an empty preferential text falls back to the "暂无信息" placeholder.
     */
    private void bindPreferential(PropertyNewsResultVO vo) {
        if (vo == null || StringUtils.isEmpty(vo.getPreferential())) binding.content.preferential.setText("暂无信息");
        else binding.content.preferential.setText(vo.getPreferential());

    }

    /**
     * Opens the photo fragment for the tapped room. All rooms of all house types are flattened
     * into one photo list, and the tapped position is converted into an index in that list.
     */
    private void onHouseTypePhotoClick(MainHouseTypeListVO
                                               houseTypeVOList, BaseQuickAdapter adapter, View view, int position) {
        Fragment fragment = new HouseTypePhotoFragment();
        Bundle bundle = new Bundle();
        int totalPosition = 0;
        // Adds up the room counts of the tabs before the selected one. For example, with tabs of 3
        // and 2 rooms, tapping position 1 on tab 1 gives 3 + 1 = 4, the fifth photo in the
        // flattened list.
        for (int i = 0; i < selectedTab; i++) {
            totalPosition += houseTypeVOList.getMainHouseType().get(i).getRoomList().size();
        }
        bundle.putInt("PHOTO_POSITION", totalPosition + position);
        bundle.putInt("TAB_POSITION", selectedTab);
        bundle.putSerializable("NEW_HOUSE_DETAIL", houseDetail);

        ArrayList<PhotoItem> photoItemList = new ArrayList<>();
        int i = 0;
        // Flattens the photos in the same tab-then-room order the offset above assumes, numbering
        // them from 0.
        for (MainHouseTypeVO typeVO : houseTypeVOList.getMainHouseType()) {
            for (MainHouseTypeDTO roomsVO : typeVO.getRoomList()) {
                photoItemList.add(new PhotoItem(i, roomsVO.getUrl()));
                i++;
            }
        }
        bundle.putSerializable("PHOTO_LIST", photoItemList);
        bundle.putSerializable("DATA", houseTypeVOList);

        // The agent record and a minimal property summary are passed along so the fragment can
        // contact the same agent about this house.
        bundle.putSerializable("AgentStatDTO", agentStat);

        NewHousePropertyDetailsResultVO vo = new NewHousePropertyDetailsResultVO();
        vo.agentPhone = houseDetail.getAgentPhone();
        vo.agentId = houseDetail.agentId;
        vo.title = houseDetail.title;
        vo.houseId = houseDetail.houseId;
        bundle.putSerializable("DATA_INFO", vo);

        fragment.setArguments(bundle);
        // The fragment replaces the photo container with right-side slide animations and is added
        // to the back stack, so Back closes it and returns to the detail page.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_right_in, R.anim.fragment_right_out, R.anim.fragment_right_in, R.anim.fragment_right_out)
                .replace(R.id.houseDetailPhotoFragment, fragment).addToBackStack(null)
                .commit();
    }

    /**
     * The detail web page is opened only after login.
     */
    private void onWebDetailClick(View view) {
        DelayedRunner.runAfterLogin(this, this::openHouseDetailWeb);
    }
    private void onHouseTypeMoreClick(View view) {
        NewHouseTypeActivity.Companion.startNewHouseTypeActivity(houseTypeList, houseDetail, agentStat);
    }

    private void openHouseDetailWeb() {
        // Needs the house id and the title, and the title exists only after top information has
        // arrived. Until then a "房源数据异常" toast is shown instead.
        if (StringUtils.isEmpty(houseDetail.getHouseId()) || StringUtils.isEmpty(houseDetail.getTitle())) {
            ToastUtils.show("房源数据异常");
        } else {
            // A LinkedHashMap keeps the query parameters in insertion order: id, name, type.
            Map<String, String> params = new LinkedHashMap<>();
            params.put("id", houseDetail.getHouseId());
            params.put("name", houseDetail.getTitle());
            params.put("type", "android");
            try {
                // An encoding failure while building the query only prints a stack trace, and no
                // page opens.
                String url = UrlUtils.buildQueryUrl(AppApi.getClientOrderUrl() + "?", params);
                WebViewActivity.startToWebView(this, new WebViewData(url, false));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * findViewById on a view also checks the view itself, so the restyle works whether
     * selectedTabView holds a whole tab item or the text view that bindHouseTypes stored for tab
     * 0.
     */
    private void onTabSelected(BaseQuickAdapter adapter, BaseQuickAdapter tabList,
                               View itemView, int position) {
        TextView itemText = selectedTabView.findViewById(R.id.itemText);
        itemText.setTextColor(Color.parseColor("#333333"));
        itemText.getPaint().setFakeBoldText(false);
        itemText = itemView.findViewById(R.id.itemText);
        itemText.setTextColor(Color.parseColor("#E16A22"));
        itemText.getPaint().setFakeBoldText(true);
        selectedTabView = itemView;
        selectedTab = position;
        // Swaps the room adapter's data to the rooms of the tapped tab.
        adapter.setNewInstance(houseTypeList.getMainHouseType().get(selectedTab).getRoomList());

    }


    /**
     * Builds both adapters each time house types arrive. The tabs come from getRoomType and the
     * rooms first show the first type's list. Tab clicks swap the room list and room clicks open
     * the photo fragment.
     */
    private void bindHouseTypes(RecyclerView houseTypeList, RecyclerView tabList,
                                MainHouseTypeListVO houseTypeVOList) {
        // Null or empty data shows the empty state and hides the "more" entry, and houseTypeList
        // keeps whatever value it had before.
        if (houseTypeVOList == null || CollectionUtils.isEmpty(houseTypeVOList.getMainHouseType())) {
            binding.content.houseTypeEmpty.setVisibility(View.VISIBLE);
            binding.content.houseTypeMore.setVisibility(View.GONE);
        } else {
            this.houseTypeList = houseTypeVOList;
            BaseQuickAdapter tabAdapter = new BaseQuickAdapter<MainHouseTypeSizeVO, BaseViewHolder>(R.layout.item_new_house_type_tab,
                    houseTypeVOList.getRoomType()) {
                @Override
                public void convert(@NonNull BaseViewHolder helper, MainHouseTypeSizeVO item) {
                    // Each tab reads as the room type followed by its size in parentheses.
                    helper.setText(R.id.itemText, item.getRoomType() + "(" + item.getRoomSize() + ")");
                    // The first tab is highlighted whenever it binds and is recorded as the
                    // selected view, which matches selectedTab's default of 0.
                    if (helper.getLayoutPosition() == 0) {
                        TextView itemText = helper.itemView.findViewById(R.id.itemText);
                        itemText.setTextColor(Color.parseColor("#E16A22"));
                        itemText.getPaint().setFakeBoldText(true);
                        selectedTabView = itemText;
                    }
                }
            };
            BaseQuickAdapter adapter = new BaseQuickAdapter<MainHouseTypeDTO, BaseViewHolder>(R.layout.item_new_house_type,
                    CollectionUtils.isEmpty(houseTypeVOList.getMainHouseType()) ? new ArrayList<>()
                            : houseTypeVOList.getMainHouseType().get(0).getRoomList()) {
                @Override
                public void convert(@NonNull BaseViewHolder helper, MainHouseTypeDTO item) {
                    // The first line counts bedrooms, living rooms and bathrooms using the 室, 厅
                    // and 卫 suffixes.
                    helper.setText(R.id.itemLine1, item.getRoomCount() + "室" + item.getHallCount() + "厅" + item.getWashroomCount() + "卫");
                    // The second line depends on which values exist: empty when neither the area
                    // nor the direction is set, one part when only one is set, and area then
                    // direction with no separator when both are set.
                    if (item.getBuildingArea() == null && StringUtils.isEmpty(item.getDirection()))
                        helper.setText(R.id.itemLine2, "");
                    else if (item.getBuildingArea() == null)
                        helper.setText(R.id.itemLine2, "朝向 " + item.getDirection());
                    else if (StringUtils.isEmpty(item.getDirection()))
                        helper.setText(R.id.itemLine2, "建面 " + NumberFormatUtils.formatNumber(item.getBuildingArea()) + "㎡");
                    else
                        helper.setText(R.id.itemLine2, "建面 " + NumberFormatUtils.formatNumber(item.getBuildingArea()) + "㎡"
                                + "朝向 " + item.getDirection());
                    // The third line is the formatted base price wrapped as "约 … 万/套".
                    helper.setText(R.id.itemLine3, StringUtils.wrapText("约",
                            NumberFormatUtils.formatNumber(item.getBasePrice()), "万/套"));
                    ImageLoader.load(helper.itemView.getContext(), item.getUrl(), (ImageView) helper.getView(R.id.houseTypeImg), R.drawable.ic_is_shooting_large);
                }
            };
            adapter.setOnItemClickListener((baseQuickAdapter, v, i) ->
                    onHouseTypePhotoClick(houseTypeVOList, baseQuickAdapter, v, i));
            houseTypeList.setAdapter(adapter);
            tabAdapter.setOnItemClickListener((baseQuickAdapter, v, i) ->
                    onTabSelected(adapter, baseQuickAdapter, v, i));
            tabList.setAdapter(tabAdapter);
        }
    }

    /**
     * An empty or null list changes nothing, so the section title and divider keep the visibility
     * set in the layout.
     */
    private void bindAgentList(List<RecommendAgentResultVO> agents) {
        if (!CollectionUtils.isEmpty(agents)) {
            agentListHelper.getAdapter().setNewInstance(agents);
            binding.content.agentSectionTitle.setVisibility(View.VISIBLE);
            binding.content.agentSectionDivider.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Rebuilds the tag row from scratch on every delivery, so tags never pile up. The purpose,
     * when set, comes first in orange, followed by one grey tag for each non-empty category.
     */
    private void bindPurposeTags(NewHouseTopInformationResultVO info) {
        binding.content.tagLayout.removeAllViews();
        if (!StringUtils.isEmpty(info.getPurpose())) {
            TextView textView = new TextView(this);
            // The purpose tag uses FlexboxLayout params while the category tags use LinearLayout
            // params. Both get 5dp top and right margins.
            ViewGroup.MarginLayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, DensityUtils.dp2px(5), DensityUtils.dp2px(5), 0);
            textView.setText(info.getPurpose());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            textView.setTextColor(Color.parseColor("#FF8024"));
            textView.setPadding(DensityUtils.dp2px(5), DensityUtils.dp2px(2), DensityUtils.dp2px(5), DensityUtils.dp2px(2));
            textView.setBackgroundResource(R.drawable.shape_shadow_wall);
            textView.setLayoutParams(layoutParams);
            textView.setIncludeFontPadding(false);
            binding.content.tagLayout.addView(textView);
        }
        if (info.getCategory() != null)
            for (String string : info.getCategory()) {
                if (!StringUtils.isEmpty(string)) {
                    TextView textView = new TextView(this);
                    ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setText(string);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    textView.setTextColor(Color.parseColor("#6B7284"));
                    textView.setPadding(DensityUtils.dp2px(5), DensityUtils.dp2px(2), DensityUtils.dp2px(5), DensityUtils.dp2px(2));
                    layoutParams.setMargins(0, DensityUtils.dp2px(5), DensityUtils.dp2px(5), 0);
                    textView.setBackgroundResource(R.drawable.shape_shadow_grey);
                    textView.setLayoutParams(layoutParams);
                    textView.setIncludeFontPadding(false);
                    binding.content.tagLayout.addView(textView);
                }
            }
    }


    /**
     * Click handlers bound into the layout through binding.setHandler. They read and change the
     * activity's state directly.
     */
    public class HouseActionHandler {
        public void onBackClick(View view) {
            finish();
        }

        /**
         * Switches the favourite state at once, calling the matching add or remove request and
         * updating the icon and the flag without waiting for the result.
         */
        private void updateFocusState(List<String> housedIds) {
            if (isFocused) {
                viewModel.removeFavorite(housedIds);
                binding.focusIcon.setColorFilter(binding.backIcon.getColorFilter());
                binding.focusIcon.setImageResource(R.drawable.ic_house_collect);
                isFocused = false;
            } else {
                viewModel.addFavorite(housedIds);
                binding.focusIcon.setColorFilter(Color.parseColor("#ff0000"));
                binding.focusIcon.setImageResource(R.drawable.ic_house_focus);
                isFocused = true;
            }
        }

        /**
         * Sends only this house's id. The update is run with runOnUiThread because it changes
         * views.
         */
        private void toggleFocus() {
            List<String> housedIds = new ArrayList<>();
            housedIds.add(houseDetail.getHouseId());
            runOnUiThread(() -> updateFocusState(housedIds));
        }


        /**
         * Works only when online, and the toggle runs only after login.
         */
        public void onFocusClick(View view) {
            if (!NetworkUtils.isConnected(HouseNewDetailActivity.this)) {
                ToastUtils.show(getString(R.string.network_error));
                return;
            }
            DelayedRunner.runAfterLogin(HouseNewDetailActivity.this, HouseActionHandler.this::toggleFocus);
        }

        /**
         * A user whose idToken is 0 goes straight to sharing. Any other user gets a hint dialog
         * instead and no share.
         */
        public void onShareClick(View view) {
            Context context = HouseNewDetailActivity.this;
            if (PreferenceUtils.getInt("idToken") == 0)
                shareHouse(context);
            else {
                SpannableString spannableString = new SpannableString(getString(R.string.share_hint_content));
                // Colours characters 38 to 43 of the hint resource green. The resource must be at
                // least 44 characters long or setSpan will throw.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(HouseNewDetailActivity.this, R.color.colorGreen)), 38,
                        44, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                PermissionHelper.showSpannedDialog(HouseNewDetailActivity.this, getString(R.string.share_hint), spannableString,
                        getString(R.string.agent_confirm), v -> {
                        });
            }
        }

        /**
         * Opens the message list at tab index 1, after an online check and login.
         */
        public void onMessageClick(View view) {
            if (!NetworkUtils.isConnected(HouseNewDetailActivity.this)) {
                ToastUtils.show(getString(R.string.network_error));
                return;
            }
            DelayedRunner.runAfterLogin(HouseNewDetailActivity.this, () -> ActivityNavigator.getInstance().startActivity(MessageListActivity.class, new Intent().putExtra("index", 1)));
        }
    }

    /**
     * Shares the house as a mini-program page with the title from topInformation and the first
     * cover image. It needs the network and top information, otherwise it shows a toast and stops.
     */
    private void shareHouse(Context context) {
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(context.getString(R.string.network_error));
            return;
        }
        if (houseDetail.getHouseId() == null || houseDetail == null || topInformation == null) {
            ToastUtils.show(context.getString(R.string.house_detail_share_param_error));
            return;
        }
        Map<String, String> otherParams = new LinkedHashMap<>();
        otherParams.put("id", houseDetail.getHouseId());
        otherParams.put("communityId", houseDetail.getCommunityId() + "");
        otherParams.put("community", houseDetail.getCommunityName());
        otherParams.put("shareSource", "1");
        otherParams.put("shareId", PreferenceUtils.getString("phone"));
        // A logged-in user shares with protectAgentId as the exclusive agent, even when that id is
        // 0. A logged-out user uses the maintain agent's id when there is one, and otherwise the
        // key is left out.
        if (PreferenceUtils.getBoolean("login")) {
            otherParams.put("exclusiveId", "" + PreferenceUtils.getInt("protectAgentId"));
        } else {
            if (maintainAgent != null && maintainAgent.getPrincipalUserId() != null) {
                otherParams.put("exclusiveId", "" + maintainAgent.getPrincipalUserId());
            }
        }
        new MiniProgramShareHelper(this, "pages/newHouse/NewHouseDetail?", otherParams, topInformation.getTitle(), coverUrl);

    }

    @Override
    public TextureMapView getMapView() {
        return binding.content.map.mapView;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_detail_new;
    }

}
