/*
 * Runs the rental listing detail screen. init restores the house from the launching intent and
 * builds two shared records, the chat card customMessage and the agent stat record agentStat.
 * observeViewModel then creates the view model and fires the first batch of requests. The results
 * arrive in observers registered afterwards in init, which render the header card, rent badge,
 * agent bar, store card, description, fitments, same-community list, visit feedback and commute
 * text. Those observers also fill fields such as headInfo, maintainAgent, agentStat and attention
 * that click handlers read later, so a tap before its data arrives sees the initial values. Most
 * contact and navigation taps go through DelayedRunner.runAfterLogin, and scroll callbacks collect
 * exposure records for shown houses and agents.
 */
package com.dalmevio.tangshan.controller.house.house_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galveren.tim.helper.CustomMessage;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.base.android.util.CollectionUtils;
import com.base.android.util.DensityUtils;
import com.base.android.util.JsonUtil;
import com.base.android.util.NetworkUtils;
import com.base.android.util.StringUtils;
import com.base.android.util.UrlUtils;
import com.galveren.basic_lib.utils.ActivityNavigator;
import com.galveren.basic_lib.utils.ImageLoader;
import com.galveren.basic_lib.utils.NumberFormatUtils;
import com.galveren.basic_lib.utils.PreferenceUtils;
import com.galveren.basic_lib.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevio.tangshan.R;
import com.dalmevio.tangshan.controller.agent.visit_feedback.AgentVisitFeedbackActivity;
import com.dalmevio.tangshan.controller.house.house_detail.component.waiting_look.WaitingLookActivity;
import com.dalmevio.tangshan.controller.house_detail_more.HouseMoreActivity;
import com.dalmevio.tangshan.controller.map.commute.CommuteLineActivity;
import com.dalmevio.tangshan.controller.map.commute_search.CommuteSearchActivity;
import com.dalmevio.tangshan.controller.map.map_nearby.MapNearbyActivity;
import com.dalmevio.tangshan.controller.message.MessageListActivity;
import com.dalmevio.tangshan.controller.mine.entrust.EntrustHouseActivity;
import com.dalmevio.tangshan.controller.nearby_stores.list.StoreListActivity;
import com.dalmevio.tangshan.databinding.ActivityHouseDetailRentBinding;
import com.dalmevio.tangshan.controller.agent.AgentStatistics;
import lib.tangshan.app.controller.agent.presenter.HouseDetailPresenter;
import com.dalmevio.tangshan.feature.house.detail.adapter.HouseTagAdapter;
import com.dalmevio.tangshan.controller.house.detail.module.AgentListModule;
import com.dalmevio.tangshan.feature.house.detail.component.ToolbarAlphaCalculator;
import com.dalmevio.tangshan.feature.house.detail.component.card.HouseHeadCardHelper;
import app.house.detail.HouseInfoPresenter;
import com.dalmevio.tangshan.controller.house.detail.module.media.MediaBannerModule;
import app.house.detail.store.NearbyStoreHelper;
import com.dalmevio.tangshan.feature.house.detail.viewmodel.HouseRentDetailViewModel;
import app.login.oneclick.DelayedRunner;
import com.dalmevio.tangshan.model.bo.data.HouseDetail;
import com.dalmevio.tangshan.model.bo.data.HouseDetailCommunity;
import com.dalmevio.tangshan.model.dto.AgentStatDTO;
import com.dalmevio.tangshan.model.dto.HouseDescribeDTO;
import com.dalmevio.tangshan.model.dto.HouseStatDTO;
import com.dalmevio.tangshan.model.dto.QueryOwnerRecommendsDTO;
import com.dalmevio.tangshan.model.dto.RelationshipDTO;
import com.dalmevio.tangshan.model.dto.commute.CommuteDistanceDTO;
import com.dalmevio.tangshan.model.vo.MapStoreSearchVO;
import com.dalmevio.tangshan.model.vo.OwnerRecommendVO;
import com.dalmevio.tangshan.model.vo.SearchVO;
import com.dalmevio.tangshan.model.vo.agent.HouseVisitBackVO;
import com.dalmevio.tangshan.model.vo.commute.CommuteDistanceVO;
import com.dalmevio.tangshan.model.vo.commute.CommuteSearchVO;
import com.dalmevio.tangshan.model.vo.house_detail.HeadInfoResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.HouseDescribeVO;
import com.dalmevio.tangshan.model.vo.house_detail.HouseFitmentVO;
import com.dalmevio.tangshan.model.vo.house_detail.HouseMediaInfo;
import com.dalmevio.tangshan.model.vo.house_detail.MaintainAgentResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.RecommendAgentResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.SameCommunityInfoRentVO;
import com.dalmevio.tangshan.model.vo.house_detail.TrueOrFalseVO;
import lib.tangshan.app.share.MiniProgramShareHelper;
import app.util.AgentContactLauncher;
import app.util.AgentCallTracker;
import app.util.PermissionHelper;
import app.util.ListUtils;
import app.util.AgentStatUploader;
import com.dalmevio.tangshan.views.ObservableNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The binding field and the overridden hooks below (getLayoutId, getMapView, init, updateUnread,
 * onMarkerClick) come from BaseDetailActivity, which also receives the source id and page source
 * set in init.
 */
public class HouseRentDetailActivity extends BaseDetailActivity<ActivityHouseDetailRentBinding> {

    /**
     * Extra key for the house. It may hold a JSON string or a serialized HouseDetail, and init
     * tries the string form first.
     */
    public static final String HOUSE_RENT_KEY = "houseRent";
    /**
     * Extra key for the page source, written by startToHouseDetail and passed to setPageSource in
     * init.
     */
    public static final String PAGE_SOURCE_KEY = "pageSource";
    /**
     * Set by fillShareMessage from the head info. It becomes the chat card image and the mini
     * program share cover.
     */
    private String coverImageUrl;
    /**
     * Identity of the listing. init assigns it, and nearly every request, stat record and
     * navigation extra reads its houseCode or houseId, so it must be non-null once init has run.
     */
    private HouseDetail houseDetail;
    /**
     * Card payload shared by every chat, visit feedback and share. Chat paths overwrite cardType
     * and sometimes cardContent on this one instance before handing it over.
     */
    private CustomMessage customMessage;
    /**
     * Stat record of the bottom-bar agent. showAgentCard fills it and uploads it, and the
     * bottom-bar call and chat taps reuse it.
     */
    private AgentStatDTO agentStat;
    /**
     * Four preset questions shown in the two-column consult grid. A tapped question is sent as the
     * chat card content.
     */
    private ArrayList<String> roomQuestions = new ArrayList<String>() {{
        add("房间采光怎么样？");
        add("房子靠近马路吗？");
        add("楼道环境怎么样？");
        add("小区有车位吗？");
    }};
    /**
     * Four visit-time tags shown in the four-column grid. The tapped tag travels to the visit page
     * as tab_name.
     */
    private ArrayList<String> timeTags = new ArrayList<String>() {{
        add("工作日");
        add("周末");
        add("随时");
        add("自选");
    }};
    /**
     * Adapter for the visit-time grid, filled with timeTags in setupVisitGrid.
     */
    private HouseTagAdapter visitAdapter = new HouseTagAdapter(R.layout.item_order_visit_house);
    /**
     * Media banner in the header. init creates it right after observeViewModel, saveMediaInfo and
     * bindMaintainAgent feed it, the app bar listener pauses it and onDestroy releases it.
     */
    private MediaBannerModule mediaHelper;


    /**
     * The card shows only when the head info asks for it. The nice house tag is updated only when
     * the focus tag is hidden. Null head info only hides the card.
     */
    private void updateHeadCard(HeadInfoResultVO headInfoVO) {
        if (headInfoVO != null && headInfoVO.getIsShowCard()) {
            binding.content.headCard.cardLayout.setVisibility(View.VISIBLE);
            cardHelper.bind(headInfoVO);
        } else {
            binding.content.headCard.cardLayout.setVisibility(View.GONE);
        }
        if (headInfoVO == null) {
            return;
        }
        // ifFocus is boxed, so it is compared with 1 only after the null check; unboxing a null
        // would throw.
        if (headInfoVO.ifFocus != null && headInfoVO.ifFocus == 1) {
            binding.focusTag.setVisibility(View.VISIBLE);
        } else {
            binding.focusTag.setVisibility(View.GONE);
            binding.niceHouseTag.setVisibility(headInfoVO.niceHouse ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Opens the filing view for an agent id. It is used by the bottom bar, the visit feedback card
     * and the description agent.
     */
    private HouseDetailPresenter agentHelper;


    /**
     * Every media payload gets the house fields and page source "36" before it reaches
     * mediaHelper.
     */
    private void saveMediaInfo(HouseMediaInfo houseMediaInfo) {
        // The house fields are copied onto the payload first, so the banner always gets the
        // current id, code and community name, even for a payload without them.
        houseMediaInfo.setHouseId(houseDetail.getHouseId());
        houseMediaInfo.setHouseCode(houseDetail.getHouseCode());
        houseMediaInfo.setCommunityName(houseDetail.getCommunityName());
        // An empty or missing fullscreen URL leaves the VR URL untouched. When it holds "hid", the
        // bid, houseId, type and deviceType parameters and the "#/pano-view" fragment are appended
        // to it. bid is added only when the maintaining agent has an id; with no "hid" the VR URL
        // is the fullscreen URL as is.
        if (UrlUtils.isNotEmpty(houseMediaInfo.getFullscreenUrl())) {
            // find searches anywhere in the URL, and "hid.+" needs at least one character after
            // "hid". So "...?hid=5" matches, while a URL that ends in "hid" does not match.
            Matcher matcher = Pattern.compile("hid.+").matcher(houseMediaInfo.getFullscreenUrl());
            if (matcher.find()) {
                String url = houseMediaInfo.getFullscreenUrl();
                // maintainAgent starts as an empty object rather than null. Before any agent is
                // bound its principal id is null, so bid is left out.
                if (maintainAgent != null && maintainAgent.getPrincipalUserId() != null) {
                    url = url + "&bid=" + maintainAgent.getPrincipalUserId();
                }
                // Worked case: fullscreen "...?hid=5", agent id 7 and house code H1 give
                // "...?hid=5&bid=7&houseId=H1&type=second&deviceType=Android#/pano-view". The
                // houseId parameter carries the house code, not the id.
                url = url + "&houseId=" + houseDetail.getHouseCode() + "&type=second"
                        + "&deviceType=Android#/pano-view";
                houseMediaInfo.setVrUrl(url);
            } else {
                houseMediaInfo.setVrUrl(houseMediaInfo.getFullscreenUrl());
            }
        }
        // 详情页的来源
        houseMediaInfo.setPageSource("36");
        // mediaHelper must already exist here. init creates it before observeMedia attaches this
        // observer.
        mediaHelper.setMediaInfo(houseMediaInfo);
    }


    /**
     * Runs on each head info emission. It stores the head info in headInfo for shareHouse and
     * onVisitTabClick, and replaces the community name on houseDetail with the one from head info.
     */
    private void fillShareMessage(HeadInfoResultVO headInfoVO) {
        if (headInfoVO == null) {
            return;
        }
        headInfo = headInfoVO;
        houseDetail.setCommunityName(headInfoVO.getCommunity());

        coverImageUrl = headInfo.coverImageUrl;
        customMessage.imgUrl = coverImageUrl;
        customMessage.title = headInfo.houseType + " " + headInfo.title;
        // A null direction or floor layer becomes an empty string, so the two slashes stay and the
        // subtitle keeps three segments. The area is formatted to two decimal places through
        // com_area.
        customMessage.subTitle = getString(R.string.com_area, NumberFormatUtils.format(headInfo.area, 2)) +
                "/" + StringUtils.nullToEmpty(headInfo.direction) +
                "/" + StringUtils.nullToEmpty(headInfo.floorLayer);
        // The price and its unit are joined with no separator.
        customMessage.salePrice = headInfo.rentPrice + headInfo.rentUnit;
    }

    /**
     * Hands the shared chat card to the feedback list under feedback_custom_message.
     */
    private void openVisitFeedback(View v) {
        ActivityNavigator.getInstance().startActivity(AgentVisitFeedbackActivity.class,
                new Intent().putExtra("feedback_custom_message", customMessage));
    }

    /**
     * Only the first feedback record's agent is used. Nothing happens when that agent has no id.
     */
    private void onVisitFeedbackFilingClick(List<HouseVisitBackVO> feedback, View v) {
        if (feedback.get(0).getMaintainAgentInfo().getAgentId() != null) {
            agentHelper.showAgentFiling(feedback.get(0).getMaintainAgentInfo().getAgentId());
        }
    }

    /**
     * Called with each head info emission, but only for users allowed to see the store card (see
     * init). Each call builds a new NearbyStoreHelper with page source "79".
     */
    private void showStoreCard(HeadInfoResultVO headInfoVO) {
        if (headInfoVO == null || headInfoVO.getLatitude() == null || headInfoVO.getLongitude() == null) {
            binding.content.rentInfo.includeFooter.storeLayout.setVisibility(View.GONE);
            return;
        }
        // Both coordinates were null-checked above, so unboxing them here cannot throw.
        double latitude = headInfoVO.latitude;
        double longitude = headInfoVO.longitude;
        String community = headInfoVO.getCommunity();
        new NearbyStoreHelper(this, latitude, longitude, community, binding.content.rentInfo.includeFooter.storeList,
                binding.content.rentInfo.includeFooter.storeLayout, "79").show();
        // The more button opens the store list in store_details mode, centred on this community
        // and labelled with its district and id.
        binding.content.rentInfo.includeFooter.storeMore.setOnClickListener(v -> {
            ActivityNavigator.getInstance().startActivity(StoreListActivity.class, new Intent()
                    .putExtra("store_type", "store_details")
                    .putExtra("store_data", new MapStoreSearchVO(headInfoVO.getCommunity(), headInfoVO.getDistrict(), headInfoVO.communityId, headInfoVO.getLatitude(), headInfoVO.getLongitude(), "小区")));
        });
    }

    /**
     * Chats with the feedback agent through its own stat record, not the bottom-bar agentStat. The
     * card type is set to 5 on the shared message.
     */
    private void askFeedbackAgent(List<HouseVisitBackVO> feedback, AgentStatDTO agentStatDTO) {
        if (feedback.get(0).getMaintainAgentInfo().getAgentId() != null) {
            customMessage.cardType = 5;
            AgentCallTracker.startChat(this, agentStatDTO, customMessage, "isAsk");
        } else {
            ToastUtils.showInfo(getString(R.string.house_no_Agent));
        }
    }

    /**
     * The login gate runs first, so a logged-out user reaches askFeedbackAgent only after signing
     * in.
     */
    private void onVisitAskClick(List<HouseVisitBackVO> feedback, AgentStatDTO agentStatDTO, View v) {
        DelayedRunner.runAfterLogin(this, () -> askFeedbackAgent(feedback, agentStatDTO));
    }

    /**
     * The phone check reads the first feedback record. agentStatDTO was built from that same
     * record, so it carries the same phone.
     */
    private void onVisitCallClick(List<HouseVisitBackVO> feedback, AgentStatDTO agentStatDTO, View v) {
        if (StringUtils.isEmpty(feedback.get(0).getMaintainAgentInfo().getAgentPhone())) {
            ToastUtils.show(getString(R.string.no_phone));
            return;
        }
        AgentContactLauncher.call(agentStatDTO, this);
    }

    /**
     * Returns early, leaving the section hidden as set by loadVisitRecords, when the list is empty
     * or its first record has no agent. Only the first record is shown in detail.
     */
    private void showVisitFeedback(List<HouseVisitBackVO> visitFeedback) {
        if (CollectionUtils.isEmpty(visitFeedback) || visitFeedback.get(0).getMaintainAgentInfo() == null) {
            return;
        }
        binding.content.visitFeedbackSection.setVisibility(View.VISIBLE);
        binding.content.visitFeedback.feedbackLayout.setVisibility(View.VISIBLE);
        binding.content.visitFeedback.agentInfoLayout.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the divider's space in the layout.
        binding.content.visitFeedback.feedbackDivider.setVisibility(View.INVISIBLE);
        binding.content.visitFeedback.tvFeedbackMore.setOnClickListener((v) -> {
            openVisitFeedback(v);
        });
        ImageLoader.load(this, visitFeedback.get(0).getMaintainAgentInfo().getAvatar(), binding.content.visitFeedback.ivAgentAvatar, R.drawable.ic_details_bottom_agent);
        // The count is the whole list size, so three records show the feedback title followed by
        // "(3)".
        binding.content.visitFeedback.tvFeedbackTitle.setText(getString(R.string.agent_visit_feedback) + "(" + visitFeedback.size() + ")");
        binding.content.visitFeedback.tvAgentName.setText(visitFeedback.get(0).getMaintainAgentInfo().getAgentName());
        binding.content.visitFeedback.tvDeptName.setText(visitFeedback.get(0).getMaintainAgentInfo().getDeptName());
        binding.content.visitFeedback.tvFeedbackDesc.setText(getString(R.string.agent_visit_feedback_desc, visitFeedback.get(0).getNum(), visitFeedback.get(0).getVisitTime()));
        binding.content.visitFeedback.tvFeedbackContent.setText(visitFeedback.get(0).getContent());
        binding.content.visitFeedback.ivAgentFilings.setVisibility(visitFeedback.get(0).getMaintainAgentInfo().isEnableFilings() ? View.VISIBLE : View.GONE);
        binding.content.visitFeedback.ivAgentFilings.setOnClickListener((v) -> onVisitFeedbackFilingClick(visitFeedback, v));
        // One stat record with source type 35 is built per call and shared by the chat and call
        // listeners set below.
        AgentStatDTO agentStatDTO = new AgentStatDTO();
        agentStatDTO.setAgentName(visitFeedback.get(0).getMaintainAgentInfo().getAgentName());
        agentStatDTO.setAgentPhone(visitFeedback.get(0).getMaintainAgentInfo().getAgentPhone());
        agentStatDTO.setPropertyId(visitFeedback.get(0).getMaintainAgentInfo().getAgentId());
        agentStatDTO.setSourceType(35);
        agentStatDTO.setHouseCode(houseDetail.getHouseCode());
        agentStatDTO.setResourceId(houseDetail.getHouseId());
        binding.content.visitFeedback.ivAgentChat.setOnClickListener((v) -> onVisitAskClick(visitFeedback, agentStatDTO, v));
        binding.content.visitFeedback.ivAgentPhone.setOnClickListener((v) -> onVisitCallClick(visitFeedback, agentStatDTO, v));
    }

    /**
     * Keeps the attention field in sync with the view model after loadAttention, which
     * observeViewModel only fires for logged-in users.
     */
    private void observeAttention() {
        viewModel.getAttentionState().observe(this, response -> {
            updateAttention(response);
        });
    }

    /**
     * response must be non-null, since isAttention is called on it directly.
     */
    private void updateAttention(TrueOrFalseVO response) {
        attention = response.isAttention();
    }

    /**
     * Path for the ask-about-house button. It needs a bound agent with a principal id, then opens
     * a chat with card type 5 and the shared agentStat.
     */
    private void askAgentAboutHouse() {
        if (maintainAgent == null || maintainAgent.getPrincipalUserId() == null) {
            ToastUtils.showInfo(getString(R.string.house_no_contacts));
            return;
        }
        customMessage.cardType = 5;
        AgentCallTracker.startChat(this, agentStat, customMessage, "isAsk");
    }

    /**
     * Wired to tvAskHouse in init through a method reference.
     */
    private void onConsultClick(View v) {
        DelayedRunner.runAfterLogin(this, () -> askAgentAboutHouse());
    }

    /**
     * Same checks as askAgentAboutHouse, but the chat card type is 1, for the consult-agent
     * button.
     */
    private void askAgentWithCardOne() {
        if (maintainAgent == null || maintainAgent.getPrincipalUserId() == null) {
            ToastUtils.showInfo(getString(R.string.house_no_contacts));
            return;
        }
        customMessage.cardType = 1;
        AgentCallTracker.startChat(this, agentStat, customMessage, "isAsk");
    }

    private void onConsultAgentClick(View v) {
        DelayedRunner.runAfterLogin(this, () -> askAgentWithCardOne());
    }

    /**
     * Shows the title and the list only for a non-empty list. An empty or null list leaves both
     * with their layout visibility, because nothing here hides them.
     */
    private void showVisitAgentsPanel(List<RecommendAgentResultVO> recommendAgentList) {
        if (!CollectionUtils.isEmpty(recommendAgentList)) {
            relationshipPresenter.getAdapter().setNewInstance(recommendAgentList);
            binding.content.recommendAgentTitle.setVisibility(View.VISIBLE);
            binding.content.recommendAgentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Four columns, so the four time tags fill one row. The listener is for item child clicks, so
     * only child views the adapter registers react to taps.
     */
    private void setupVisitGrid() {
        binding.content.rvVisitTime.setLayoutManager(new GridLayoutManager(this, 4));
        binding.content.rvVisitTime.setAdapter(visitAdapter);
        visitAdapter.setNewInstance(timeTags);
        visitAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onVisitTabClick(adapter, view, position);
        });
    }


    /**
     * Binds one agent to the bottom bar. Each non-null call refills the shared agentStat with the
     * virtual phone and source type 2, uploads it at once as a one-item list, and copies the agent
     * onto houseDetail. Callers that bind again therefore upload again.
     */
    private void showAgentCard(MaintainAgentResultVO maintain) {
        if (maintain != null) {
            agentStat.setAgentPhone(maintain.getVirtualPhone());
            agentStat.setAgentName(maintain.getPrincipalUsername());
            agentStat.setPropertyId(maintain.getPrincipalUserId());
            agentStat.setChannelId(maintain.getChannelId());
            agentStat.setHouseCode(houseDetail.getHouseCode());
            agentStat.setResourceId(houseDetail.getHouseId());
            agentStat.setSourceType(2);
            ArrayList<AgentStatDTO> agentStatList = new ArrayList<>();
            agentStatList.add(agentStat);
            AgentStatUploader.upload(agentStatList);
            houseDetail.setAgentName(maintain.getPrincipalUsername());
            houseDetail.setAgentAvatar(maintain.getPrincipalUserPrtrait());
            houseDetail.setAgentPhone(maintain.getVirtualPhone());
            houseDetail.setAgentId(maintain.getPrincipalUserId());
            houseDetail.setAgentCompany(maintain.getAgentCompany());
            houseDetail.isEnableFilings = maintain.isEnableFilings();
            // The avatar tap only records statistic "54", and only when the agent has an id.
            binding.bottomBar.ivAgentAvatar.setOnClickListener(v -> {
                if (maintain.getPrincipalUserId() != null) {
                    AgentStatistics.record(maintain.getPrincipalUserId(), "54");
                }
            });
            // A blank portrait passes the placeholder drawable id instead of a URL, so the loader
            // always gets something to show.
            ImageLoader.load(this,
                    StringUtils.isBlank(maintain.getPrincipalUserPrtrait()) ? Integer.valueOf(R.drawable.ic_details_bottom_agent)
                            : maintain.getPrincipalUserPrtrait(), binding.bottomBar.ivAgentAvatar, R.drawable.ic_details_bottom_agent,
                    R.drawable.ic_details_bottom_agent);
            binding.bottomBar.tvAgentName.setText(maintain.getPrincipalUsername());
            binding.bottomBar.tvAgentCompany.setText(maintain.getAgentCompany());
            binding.bottomBar.ivAgentFilings.setVisibility(maintain.isEnableFilings() ? View.VISIBLE : View.GONE);
            binding.bottomBar.ivAgentFilings.setOnClickListener(v -> onAgentDetailClick(v));
            // The phone check in onAgentPhoneClick reads this captured agent, but the call itself
            // uses the shared agentStat.
            binding.bottomBar.ivAgentPhone.setOnClickListener(v -> onAgentPhoneClick(maintain, v));
            binding.bottomBar.tvAgentConsult.setOnClickListener(v -> onAskAgentClickCard(maintain, v));
        } else {
            binding.bottomBar.ivAgentFilings.setVisibility(View.GONE);
            binding.bottomBar.ivAgentPhone.setOnClickListener(v -> showNoPhone(v));
            binding.bottomBar.tvAgentConsult.setOnClickListener(v -> showNoContacts(v));
        }
    }

    /**
     * The store agent replaces maintainAgent. Its show cause is copied only when the store agent
     * id string equals the original agent's id. For example, store id "12" with agent id 12
     * matches, and a null agent skips the test.
     */
    private void onNotLoginStoreAgent(MaintainAgentResultVO agent, MaintainAgentResultVO storeAgent) {
        maintainAgent = storeAgent;
        if (agent != null && houseDetail.getStoreAgentId().equals("" + agent.getPrincipalUserId())) {
            if (maintainAgent != null && maintainAgent.getShowCause() != null) {
                agentStat.setShowCause(maintainAgent.getShowCause());
            }
        }
        showAgentCard(maintainAgent);
    }

    /**
     * Guest path. A loaded guest agent whose id string differs from notLoginBasicId, including a
     * null agent ("null"), defers to the store agent when the house has one. Otherwise show cause
     * 2 is set and the guest agent is bound.
     */
    private void onNotLoginAgentLoaded(MaintainAgentResultVO agent, MaintainAgentResultVO notLoginAgent) {
        Integer principalUserId = notLoginAgent == null ? null : notLoginAgent.getPrincipalUserId();
        maintainAgent = notLoginAgent;
        if (!("" + principalUserId).equals(PreferenceUtils.getString("notLoginBasicId")) && houseDetail.getStoreAgentId() != null) {
            viewModel.queryAgent(houseDetail.getStoreAgentId()).observe(this, storeAgent -> onNotLoginStoreAgent(agent, storeAgent));
        } else {
            agentStat.setShowCause(2);
            showAgentCard(maintainAgent);
        }
        // Set at once from the guest agent, before any store agent query delivers.
        binding.bottomBar.agentLayout.setVisibility(maintainAgent != null && maintainAgent.getPrincipalUserId() != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Called only from the branch of bindMaintainAgent where agent is non-null and the store agent
     * id was checked non-null, so neither comparison here can hit a null.
     */
    private void onStoreAgentLoaded(MaintainAgentResultVO agent, MaintainAgentResultVO storeAgent) {
        maintainAgent = storeAgent;
        if (houseDetail.getStoreAgentId().equals("" + agent.getPrincipalUserId())) {
            if (maintainAgent != null && maintainAgent.getShowCause() != null) {
                agentStat.setShowCause(maintainAgent.getShowCause());
            }
        }
        showAgentCard(maintainAgent);
    }

    /**
     * Picks which agent fills the bottom bar. A guest with a stored agent id loads that agent. A
     * null agent hides the bar. With no basicId and a store agent on the house, the store agent is
     * loaded. Otherwise the given agent is bound directly. This also runs again whenever
     * loadWaitingLook reloads the agent.
     */
    private void bindMaintainAgent(MaintainAgentResultVO agent) {
        // A stored id of "0" or an empty string counts as no guest agent.
        boolean hasNotLoginAgent = !PreferenceUtils.getString("notLoginBasicId").equals("0")
                && !PreferenceUtils.getString("notLoginBasicId").isEmpty();
        if (!PreferenceUtils.getBoolean("login") && hasNotLoginAgent) {
            viewModel.queryAgent(PreferenceUtils.getString("notLoginBasicId")).observe(this, notLoginAgent -> onNotLoginAgentLoaded(agent, notLoginAgent));
        } else if (agent == null) {
            binding.bottomBar.agentLayout.setVisibility(View.GONE);
        } else {
            if (StringUtils.isEmpty(PreferenceUtils.getString("basicId")) && houseDetail.getStoreAgentId() != null) {
                viewModel.queryAgent(houseDetail.getStoreAgentId()).observe(this, storeAgent -> onStoreAgentLoaded(agent, storeAgent));
            } else {
                maintainAgent = agent;
                if (agent != null && agent.getShowCause() != null) {
                    agentStat.setShowCause(maintainAgent.getShowCause());
                }
                showAgentCard(maintainAgent);
            }
            // Reflects maintainAgent as it stands now. When a store agent query is pending, that
            // is still the earlier value.
            binding.bottomBar.agentLayout.setVisibility(maintainAgent == null || maintainAgent.getPrincipalUserId() == null ? View.GONE : View.VISIBLE);
        }
        // The queryAgent results reach their observers separately, so this may see maintainAgent
        // before those queries replace it.
        if (maintainAgent != null && maintainAgent.getPrincipalUserId() != null) {
            mediaHelper.setAgentId(maintainAgent.getPrincipalUserId());
        }
        // With watermarking on, media is requested here with the agent's brand id, or null without
        // one. With it off, observeViewModel already requested media without a brand. Each
        // maintain-agent emission repeats this request.
        if (PreferenceUtils.getBoolean("WATERMARK_CONFIG")) {
            if (maintainAgent != null && maintainAgent.getBrandId() != null) {
                viewModel.loadHouseMedia(houseDetail.getHouseId(), maintainAgent.getBrandId());
            } else {
                viewModel.loadHouseMedia(houseDetail.getHouseId(), null);
            }
        }
    }

    /**
     * Shares through a mini program page. It needs a network connection, a house code and head
     * info, and otherwise shows a toast. The LinkedHashMap keeps the parameters in the order they
     * are put.
     */
    private void shareHouse(Context context) {
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(context.getString(R.string.network_error));
            return;
        }
        if (houseDetail.getHouseCode() != null && headInfo != null) {
            Map params = new LinkedHashMap<>();
            params.put("houseCode", houseDetail.getHouseCode());
            params.put("id", houseDetail.getHouseId());
            params.put("communityId", "" + houseDetail.getCommunityId());
            params.put("houseTypeCode", "" + houseDetail.getHouseTypeCode());
            params.put("community", houseDetail.getCommunityName());
            params.put("shareSource", "1");
            params.put("shareId", PreferenceUtils.getString("phone"));
            // A logged-in user shares under the protecting agent id. Anyone else shares under the
            // bound agent's id, which is "null" while that agent has no id.
            if (PreferenceUtils.getBoolean("login")) {
                params.put("exclusiveId", "" + PreferenceUtils.getInt("protectAgentId"));
            } else if (maintainAgent != null) {
                params.put("exclusiveId", "" + maintainAgent.getPrincipalUserId());
            }
            new MiniProgramShareHelper(this, "pages/rentHouse/RentHouseDetail?", params, headInfo.getTitle(), coverImageUrl);
            return;
        }
        ToastUtils.show(context.getString(R.string.house_detail_share_param_error));
    }

    /**
     * Each call observes a fresh query result, and each result re-renders the commute lines.
     */
    private void loadCommuteDistance(CommuteDistanceDTO commuteDistanceDTO) {
        viewModel.queryCommuteDistance(commuteDistanceDTO).observe(this, response -> showCommuteDistance(response));
    }

    /**
     * Every media payload is finished in saveMediaInfo before it reaches the banner.
     */
    private void observeMedia() {
        viewModel.getMediaInfo().observe(this, response -> saveMediaInfo(response));
    }

    /**
     * The login gate runs first, then the idToken check and the visit-state lookup in
     * checkLoginAndLaunch.
     */
    private void startAfterLogin(Intent intent) {
        DelayedRunner.runAfterLogin(this, () -> checkLoginAndLaunch(intent));
    }

    /**
     * The section is hidden first, so it stays hidden unless showVisitFeedback gets a usable
     * record. Logged-in users with a nonzero protectAgentId never query it. The second argument is
     * the literal string "null".
     */
    private void loadVisitRecords() {
        binding.content.visitFeedback.feedbackLayout.setVisibility(View.GONE);
        binding.content.visitFeedbackSection.setVisibility(View.GONE);
        if (PreferenceUtils.getBoolean("login") && PreferenceUtils.getInt("protectAgentId") != 0) {
            return;
        }
        viewModel.queryVisitFeedback(houseDetail.getHouseId(), "null").observe(this, response -> showVisitFeedback(response));
    }

    /**
     * Two columns, so the four preset questions form two rows. Taps pass through
     * onConsultItemClick.
     */
    private void setupConsultGrid() {
        binding.content.rvHotConsult.setLayoutManager(new GridLayoutManager(this, 2));
        binding.content.rvHotConsult.setAdapter(consultAdapter);
        consultAdapter.setNewInstance(roomQuestions);
        consultAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onConsultItemClick(adapter, view, position);
        });
    }

    /**
     * Asks for the rent description of this house code. Results are rendered by showHouseDescribe.
     */
    private void loadHouseDescribe() {
        viewModel.queryHouseDescribe(new HouseDescribeDTO(houseDetail.getHouseCode(), "rent")).observe(this, response -> showHouseDescribe(response));
    }

    /**
     * The four toolbar icons go to ToolbarAlphaCalculator, together with the offset, on every app
     * bar move.
     */
    private void setupAppBarListener() {
        List<ImageView> toolbarIcons = new ArrayList<ImageView>() {{
            add(binding.ivBack);
            add(binding.ivFocus);
            add(binding.ivShare);
            add(binding.ivMessage);
        }};
        binding.header.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public boolean mediaPaused = false;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Worked case: a total scroll range of 600 and a toolbar of 150 give 450. Any
                // offset of -450 or beyond counts as collapsed and pauses the media.
                int scrollRange = binding.header.appBarLayout.getTotalScrollRange() - binding.toolbar.getHeight();
                if (Math.abs(verticalOffset) >= scrollRange && !mediaPaused) {
                    mediaHelper.pause();
                }
                int alpha = ToolbarAlphaCalculator.calculate(verticalOffset, scrollRange, toolbarIcons, HouseRentDetailActivity.this);
                // The toolbar stays white, and only its alpha follows the collapse.
                binding.toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                // The focus icon is redrawn on every offset, so it follows attention changes made
                // by the observer or by updateFocus.
                if (attention) {
                    binding.ivFocus.setColorFilter(Color.parseColor("#ff0000"));
                    binding.ivFocus.setImageResource(R.drawable.ic_house_focus);
                } else {
                    binding.ivFocus.setImageResource(R.drawable.ic_house_collect);
                }
            }
        });
    }

    /**
     * Must run before anything else touches viewModel, because it creates it. It binds the view
     * model and a HouseActionHandler to the layout, then fires the first batch of loads. Their
     * results reach observers that init registers afterwards.
     */
    private void observeViewModel() {
        viewModel = new ViewModelProvider(this).get(HouseRentDetailViewModel.class);
        binding.setViewModel(viewModel);
        binding.setHandler(new HouseActionHandler());
        binding.setLifecycleOwner(this);
        if (!PreferenceUtils.getBoolean("WATERMARK_CONFIG")) {
            viewModel.loadHouseMedia(houseDetail.getHouseId(), null);
        }
        if (PreferenceUtils.getBoolean("login")) {
            // Attention is loaded only for logged-in users, so for guests attention stays false.
            viewModel.loadAttention(houseDetail.getCommunityId(), houseDetail.getHouseCode());
        }
        viewModel.loadHeadInfo(houseDetail.getHouseCode());
        viewModel.loadSameCommunity(houseDetail.getCommunityId());
        viewModel.loadOwnerRecommend(new QueryOwnerRecommendsDTO(houseDetail.getHouseCode(), "出租"));
        viewModel.loadFitments(houseDetail.getHouseCode());
        // Built from houseDetail before fillShareMessage can replace the community name, and read
        // later by openCommunityDetail.
        communityDetail = new HouseDetailCommunity(houseDetail.getCommunityId(), houseDetail.getCommunityName());
        viewModel.loadMaintainAgent(houseDetail.getHouseCode());
        binding.content.tvEntrust.setOnClickListener(v -> openEntrust(v));
    }

    /**
     * Worked case: origin "118.18,39.63" gives longitude 118.18 and latitude 39.63. With no usable
     * origin, both coordinates are 0.0. The map opens on bus lines with map type 4.
     */
    private void openNearbyMap(View v) {
        Double latitude = 0.0;
        Double longitude;
        if (commuteDistance != null && !StringUtils.isEmpty(commuteDistance.getOrigin()) && commuteDistance.getOrigin().contains(",")) {
            // origin is "longitude,latitude"
            latitude = Double.valueOf(commuteDistance.getOrigin().split(",")[1]);
            longitude = Double.valueOf(commuteDistance.getOrigin().split(",")[0]);
        } else {
            longitude = latitude;
        }
        ActivityNavigator.getInstance().startActivity(MapNearbyActivity.class,
                new Intent().putExtra("mapCommunityId", houseDetail.communityId)
                        .putExtra("mapAmbitusType", getString(R.string.map_bus)).putExtra("mapHouseType", 4)
                        .putExtra("latitude", latitude).putExtra("longitude", longitude)
                        .putExtra("mapCommunityName", houseDetail.communityName));
    }

    /**
     * The transit text is taken to show a saved destination when it contains "[". That case opens
     * the route page as request 2 when commuteDistance has arrived, and needs the saved address.
     * Otherwise the destination search opens as request 1; both return through onActivityResult.
     */
    private void openCommuteSearch(View v) {
        if (commuteDistance != null && binding.content.tvCommuteTransit.getText().toString().contains("[")) {
            CommuteSearchVO commuteSearchVO = (CommuteSearchVO) PreferenceUtils.getObject("commuteRentAddress");
            // The start and end labels are written onto the commuteDistance object itself before
            // it is sent to the route page.
            commuteDistance.setStartPoint(houseDetail.communityName);
            commuteDistance.setEndPoint(commuteSearchVO.getName());
            startActivityForResult(new Intent(this, CommuteLineActivity.class).putExtra("commuteDistanceVO", commuteDistance), 2);
        } else {
            startActivityForResult(new Intent(this, CommuteSearchActivity.class), 1);
        }
    }

    /**
     * The section hides when there is no description, or when community supporting, selling points
     * and owner mentality are all null; service introduction alone does not keep it open. Each part
     * shows only when it is non-null and non-empty.
     */
    private void showHouseDescribe(HouseDescribeVO houseDescribe) {
        // && binds tighter than ||, so a null houseDescribe stops the test before any getter is
        // called.
        if (houseDescribe == null || houseDescribe.getCommunitySupporting() == null && houseDescribe.getSellingPoints() == null && houseDescribe.getOwnerMentality() == null) {
            binding.content.houseDescribeLayout.setVisibility(View.GONE);
            return;
        }
        binding.content.houseDescribeLayout.setVisibility(View.VISIBLE);
        // The agent block shows only for users with no protecting agent (protectAgentId 0) and
        // when the description names a maintaining agent.
        if (PreferenceUtils.getInt("protectAgentId") == 0 && houseDescribe.getMaintainAgentInfo() != null) {
            binding.content.describeAgentLayout.setVisibility(View.VISIBLE);
            ImageLoader.load(this,
                    StringUtils.isBlank(houseDescribe.getMaintainAgentInfo().getAvatar())
                            ? Integer.valueOf(R.drawable.ic_details_bottom_agent) : houseDescribe.getMaintainAgentInfo().getAvatar(),
                    binding.content.ivDescribeAgentAvatar, R.drawable.ic_details_bottom_agent);
            binding.content.tvDescribeAgentName.setText(houseDescribe.getMaintainAgentInfo().getAgentName());
            binding.content.tvDescribeAgentDept.setText(houseDescribe.getMaintainAgentInfo().getDeptName());
            // A separate stat record for the description agent. Its channel id is read from
            // maintainAgent at render time, and source type 33 is set only when chat or call is
            // tapped.
            AgentStatDTO describeAgentStat = new AgentStatDTO();
            if (houseDescribe.getMaintainAgentInfo().getAgentPhone() != null) {
                describeAgentStat.setAgentPhone(houseDescribe.getMaintainAgentInfo().getAgentPhone());
            }
            describeAgentStat.setAgentName(houseDescribe.getMaintainAgentInfo().getAgentName());
            describeAgentStat.setPropertyId(houseDescribe.getMaintainAgentInfo().getAgentId());
            describeAgentStat.setChannelId(maintainAgent == null ? null : maintainAgent.getChannelId());
            describeAgentStat.setHouseCode(houseDetail.getHouseCode());
            describeAgentStat.setResourceId(houseDetail.getHouseId());
            binding.content.ivDescribeAgentFilings.setVisibility(houseDescribe.getMaintainAgentInfo().isEnableFilings() ? View.VISIBLE : View.GONE);
            binding.content.ivDescribeAgentFilings.setOnClickListener(v -> onHouseAgentClick(houseDescribe, v));
            binding.content.ivDescribeAgentChat.setOnClickListener(v -> DelayedRunner.runAfterLogin(this, () -> {
                describeAgentStat.setSourceType(33);
                AgentCallTracker.startChat(this, describeAgentStat, customMessage, "isAsk");
            }));
            binding.content.ivDescribeAgentPhone.setOnClickListener(v -> {
                // The phone was copied only when non-null, so a missing phone ends at the toast
                // here.
                if (StringUtils.isEmpty(describeAgentStat.getAgentPhone())) {
                    ToastUtils.show(getString(R.string.no_phone));
                    return;
                }
                describeAgentStat.setSourceType(33);
                AgentContactLauncher.call(describeAgentStat, this);
            });
        } else {
            binding.content.describeAgentLayout.setVisibility(View.GONE);
        }
        if (houseDescribe.getSellingPoints() != null && !houseDescribe.getSellingPoints().isEmpty()) {
            binding.content.sellingPointsLayout.setVisibility(View.VISIBLE);
            binding.content.tvSellingPoints.setText(houseDescribe.getSellingPoints());
        } else {
            binding.content.sellingPointsLayout.setVisibility(View.GONE);
        }
        if (houseDescribe.getOwnerMentality() != null && !houseDescribe.getOwnerMentality().isEmpty()) {
            binding.content.ownerMentalityLayout.setVisibility(View.VISIBLE);
            binding.content.tvOwnerMentality.setText(houseDescribe.getOwnerMentality());
        } else {
            binding.content.ownerMentalityLayout.setVisibility(View.GONE);
        }
        if (houseDescribe.getCommunitySupporting() != null && !houseDescribe.getCommunitySupporting().isEmpty()) {
            binding.content.communitySupportingLayout.setVisibility(View.VISIBLE);
            binding.content.tvCommunitySupporting.setText(houseDescribe.getCommunitySupporting());
        } else {
            binding.content.communitySupportingLayout.setVisibility(View.GONE);
        }
        if (houseDescribe.getServiceIntroduction() != null && !houseDescribe.getServiceIntroduction().isEmpty()) {
            binding.content.serviceIntroductionLayout.setVisibility(View.VISIBLE);
            binding.content.tvServiceIntroduction.setText(houseDescribe.getServiceIntroduction());
        } else {
            binding.content.serviceIntroductionLayout.setVisibility(View.GONE);
        }
        // expand the folded description to its full height
        binding.content.tvExpandDescribe.setOnClickListener(v -> {
            binding.content.expandMask.setVisibility(View.GONE);
            // The cast needs the container to sit in a ConstraintLayout. Setting WRAP_CONTENT
            // replaces the folded fixed height.
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.content.describeContentLayout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.content.describeContentLayout.setLayoutParams(layoutParams);
        });
    }

    private void showNoPhone(View v) {
        ToastUtils.show(getString(R.string.no_phone));
    }

    /**
     * Run by the header card helper's callback, and the same refresh onResume performs.
     */
    private void refreshCardData() {
        viewModel.refreshHouseState(houseDetail.getHouseCode());
    }

    private void showNoContacts(View v) {
        ToastUtils.showInfo(getString(R.string.house_no_contacts));
    }

    /**
     * Shows when either introduction is non-empty. The section is never hidden here, so a later
     * empty value leaves an earlier one on screen.
     */
    private void showOwnerIntro(OwnerRecommendVO ownerRecommend) {
        if (ownerRecommend != null && (!StringUtils.isEmpty(ownerRecommend.getHouseIntroduction()) || !StringUtils.isEmpty(ownerRecommend.getCommunityIntroduction()))) {
            binding.content.ownerRecommend.ownerRecommendLayout.setVisibility(View.VISIBLE);
            binding.content.ownerRecommendDivider.setVisibility(View.VISIBLE);
            binding.content.ownerRecommend.tvHouseIntroduction.setText(ownerRecommend.getHouseIntroduction());
            binding.content.ownerRecommend.tvCommunityIntroduction.setText(ownerRecommend.getCommunityIntroduction());
        }
    }


    /**
     * Without a saved destination, the query carries null coordinates and only the location line
     * gets real data. With one, its coordinates are sent so the transit line can show travel time.
     */
    private void setupCommuteDistance() {
        binding.content.tvCommuteLocation.setOnClickListener(v -> {
            openNearbyMap(v);
        });
        if (PreferenceUtils.getObject("commuteRentAddress") == null) {
            loadCommuteDistance(new CommuteDistanceDTO(houseDetail.getHouseCode(), null, null));
        } else {
            CommuteSearchVO commuteSearchVO = (CommuteSearchVO) PreferenceUtils.getObject("commuteRentAddress");
            CommuteDistanceDTO commuteDistanceDTO = new CommuteDistanceDTO(houseDetail.getHouseCode(), commuteSearchVO.getLatitude(), commuteSearchVO.getLongitude());
            loadCommuteDistance(commuteDistanceDTO);

        }
        binding.content.tvCommuteTransit.setOnClickListener(v -> {
            openCommuteSearch(v);
        });
    }


    /**
     * An empty list swaps the grid for the empty view. A non-empty list does not swap it back,
     * because it only refills the adapter.
     */
    private void showFitments(BaseQuickAdapter<HouseFitmentVO, BaseViewHolder> fitmentAdapter, List<HouseFitmentVO> fitmentList) {
        if (CollectionUtils.isEmpty(fitmentList)) {
            binding.content.rvFitments.setVisibility(View.GONE);
            binding.content.fitmentEmpty.setVisibility(View.VISIBLE);
        } else {
            fitmentAdapter.setNewInstance(fitmentList);
        }
    }


    /**
     * Sends the visit way, house id, rent type, community and bound agent id to the visit flow,
     * behind the login gate.
     */
    private void openVisitWay(HeadInfoResultVO headInfo, View v) {
        startAfterLogin(new Intent()
                .putExtra("key", headInfo.visitWay)
                .putExtra("houseId", headInfo.houseId)
                .putExtra("utype", "出租")
                .putExtra("community", headInfo.community)
                .putExtra("agentId", maintainAgent == null ? null : maintainAgent.getPrincipalUserId()));
    }


    /**
     * The location text is bolded up to " 距离", so the formatted commute_location_text must contain
     * that substring. A missing district shows as empty, a missing bus distance as 0 and a missing
     * commute time as 0 minutes.
     */
    private void showCommuteDistance(CommuteDistanceVO commuteDistanceVO) {
        // The result is stored even when null. openNearbyMap and openCommuteSearch then fall back
        // to their defaults.
        commuteDistance = commuteDistanceVO;
        String content = getString(R.string.commute_location_text,
                commuteDistance != null && commuteDistance.getDistrict() != null ? commuteDistance.getDistrict() : "",
                commuteDistance != null && commuteDistance.getBusDistance() != null ? commuteDistance.getBusDistance() + "" : "0");
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, content.indexOf(" 距离"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.content.tvCommuteLocation.setText(spannableString);
        if (PreferenceUtils.getObject("commuteRentAddress") == null) {
            String placeText = binding.content.tvCommuteTransit.getText().toString();
            SpannableString placeSpan = new SpannableString(placeText);
            // With no saved destination, the first four characters of the existing transit text
            // are bolded, so that text must be at least four characters long.
            placeSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.content.tvCommuteTransit.setText(placeSpan);
        } else {
            CommuteSearchVO commuteSearchVO = (CommuteSearchVO) PreferenceUtils.getObject("commuteRentAddress");
            String name;
            // Names longer than seven characters are cut to six plus "...". A nine-character name
            // shows six characters and "...", while a seven-character name is kept whole.
            if (commuteSearchVO.getName().length() > 7) {
                name = commuteSearchVO.getName().substring(0, 6) + "...";
            } else {
                name = commuteSearchVO.getName();
            }
            String address = getString(R.string.commute_transit_text,
                    name,
                    DateTimeUtil.formatMinute(commuteDistance != null && commuteDistance.getTime() != null ? commuteDistance.getTime() : 0));
            SpannableString addressSpan = new SpannableString(address);
            // The bold part runs through the first "]" of the formatted text. That bracketed form
            // is also what openCommuteSearch checks for with "[".
            addressSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, address.indexOf("]") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.content.tvCommuteTransit.setText(addressSpan);
        }

    }

    /**
     * A status containing 成交 or 出租 shows the rented badge and is checked before 停租. status must
     * not be null. Null head info only hides the badge.
     */
    private void showRentStatus(HeadInfoResultVO headInfo) {
        // Hiding first clears an old badge when a new status matches neither case.
        binding.ivRentStatus.setVisibility(View.GONE);
        if (headInfo == null) {
            return;
        }
        if (headInfo.status.contains("成交") || headInfo.status.contains("出租")) {
            binding.ivRentStatus.setVisibility(View.VISIBLE);
            binding.ivRentStatus.setImageResource(R.drawable.ic_house_already_rent);
        } else if (headInfo.status.contains("停租")) {
            binding.ivRentStatus.setVisibility(View.VISIBLE);
            binding.ivRentStatus.setImageResource(R.drawable.ic_house_stop_rent);
        }
        // The listener is rebound on each emission, so it always captures the latest head info.
        binding.content.tvVisitWay.setOnClickListener((v) -> {
            openVisitWay(headInfo, v);
        });
    }

    /**
     * A null agent ends with a toast. Otherwise the agent is bound again, which uploads its stat
     * again in showAgentCard, and the visit page opens with the extras built by the caller.
     */
    private void onWaitingLookAgent(Intent intent, MaintainAgentResultVO agent) {
        if (agent == null) {
            ToastUtils.showInfo(getString(R.string.wait_look_agent_exception));
            return;
        }
        maintainAgent = agent;
        showAgentCard(maintainAgent);
        ActivityNavigator.getInstance()
                .startActivity(WaitingLookActivity.class, intent);
    }

    /**
     * Opens the entrust page with house type code 1004, behind the login gate.
     */
    private void openEntrust(View v) {
        DelayedRunner.runAfterLogin(this, () -> {
            ActivityNavigator.getInstance().startActivity(EntrustHouseActivity.class,
                    new Intent().putExtra("houseTypeCode", 1004));
        });
    }

    /**
     * Reloads the maintaining agent, then waits for it before opening the visit page. Each call
     * adds one more observer on the maintain-agent data, which bindMaintainAgent also receives.
     */
    private void loadWaitingLook(Intent intent, Integer result) {
        viewModel.loadMaintainAgent(houseDetail.getHouseCode());
        viewModel.getMaintainAgent().observe(this, agent -> onWaitingLookAgent(intent, agent));
    }

    /**
     * Ignored until head info has arrived, because headInfo stays null until fillShareMessage
     * runs. Carries the same extras as openVisitWay plus the tapped tag.
     */
    private void onVisitTabClick(BaseQuickAdapter<?, ?> adapter, View v, int position) {
        String requestDesc = (String) adapter.getItem(position);
        if (headInfo != null) {
            startAfterLogin(new Intent()
                    .putExtra("key", headInfo.visitWay)
                    .putExtra("houseId", headInfo.houseId)
                    .putExtra("utype", "出租")
                    .putExtra("community", headInfo.community)
                    .putExtra("agentId", maintainAgent == null ? null : maintainAgent.getPrincipalUserId())
                    .putExtra("tab_name", requestDesc));
        }
    }

    private void fetchHouseAndLaunch(Intent intent) {
        // The house id must parse as an int, or Integer.parseInt throws NumberFormatException.
        viewModel.checkVisitState(Integer.parseInt(houseDetail.getHouseId())).observe(this, result -> {
            loadWaitingLook(intent, result);
        });
    }

    private void checkLoginAndLaunch(Intent intent) {
        // A nonzero idToken shows the hint dialog, whose confirm action is empty, and stops there.
        // Otherwise the visit-state lookup is posted to the main thread.
        if (PreferenceUtils.getInt("idToken") != 0) {
            String start = getString(R.string.share_hint);
            String title = getString(R.string.house_look_hint);
            String confirm = getString(R.string.agent_confirm);
            PermissionHelper.showDialog(this, start, title, confirm, v -> {
            });
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            fetchHouseAndLaunch(intent);
        });
    }

    /**
     * The id comes from the shared agentStat, which showAgentCard fills. Before that it is
     * whatever a new AgentStatDTO holds.
     */
    private void onAgentDetailClick(View v) {
        agentHelper.showAgentFiling(agentStat.getPropertyId());

    }

    /**
     * Sends the tapped question as card content with card type 5. cardContent stays set on the
     * shared message afterwards.
     */
    private void askAgentWithContent(String requestDesc) {
        if (maintainAgent == null || maintainAgent.getPrincipalUserId() == null) {
            ToastUtils.showInfo(getString(R.string.house_no_contacts));
            return;
        }
        customMessage.cardType = 5;
        customMessage.cardContent = requestDesc;
        AgentCallTracker.startChat(this, agentStat, customMessage, "isAsk");
    }

    /**
     * With no virtual phone, only the toast shows. Otherwise the call goes through the shared
     * agentStat.
     */
    private void onAgentPhoneClick(MaintainAgentResultVO maintain, View v) {
        if (StringUtils.isEmpty(maintain.getVirtualPhone())) {
            ToastUtils.show(getString(R.string.no_phone));
            return;
        }
        AgentContactLauncher.call(agentStat, this);
    }

    /**
     * Runs after login. It needs a principal id on the captured agent and uses card type 5.
     */
    private void askAgentNow(MaintainAgentResultVO maintain) {
        if (maintain.getPrincipalUserId() != null) {
            customMessage.cardType = 5;
            AgentCallTracker.startChat(HouseRentDetailActivity.this, agentStat, customMessage, "isAsk");
        } else {
            ToastUtils.showInfo(getString(R.string.house_no_contacts));
        }
    }

    /**
     * The description agent's id is passed straight to the filing view. The icon shows only when
     * that agent has filings enabled.
     */
    private void onHouseAgentClick(HouseDescribeVO houseDescribe, View v) {
        agentHelper.showAgentFiling(houseDescribe.getMaintainAgentInfo().getAgentId());
    }

    private void onAskAgentClickCard(MaintainAgentResultVO maintain, View v) {
        DelayedRunner.runAfterLogin(this, () -> {
            askAgentNow(maintain);
        });

    }

    /**
     * The item is read before the login gate, so the question tapped is the one sent after login.
     */
    private void onConsultItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        String item = (String) adapter.getItem(position);
        DelayedRunner.runAfterLogin(this, () -> {
            askAgentWithContent(item);
        });
    }


    /**
     * Opens the community page with the communityDetail built in observeViewModel and an empty
     * page source.
     */
    private void openCommunityDetail(View v) {
        HouseCommunityDetailActivity.startToHouseDetail(communityDetail,
                "");
    }

    /**
     * Set by the attention observer, flipped by updateFocus, read by the app bar listener, and
     * broadcast in onDestroy.
     */
    private boolean attention;
    /**
     * Latest head info, filled by fillShareMessage. shareHouse and onVisitTabClick need it
     * non-null.
     */
    private HeadInfoResultVO headInfo;
    /**
     * Helper for the header card. It is created in init with code 1002, and its callback triggers
     * refreshCardData.
     */
    private HouseHeadCardHelper cardHelper;
    /**
     * Recommended agent list. The scroll listener reads its layout manager and adapter for
     * exposure records.
     */
    private AgentListModule relationshipPresenter;
    /**
     * Starts as an empty object rather than null, so checks on it must also test the principal id
     * to mean "no agent".
     */
    private MaintainAgentResultVO maintainAgent = new MaintainAgentResultVO();
    /**
     * Latest commute result, set by showCommuteDistance and read by the map and route pages.
     */
    private CommuteDistanceVO commuteDistance;
    /**
     * Exposure records of same-community houses once their list has been on screen, filled through
     * ListUtils.addHouseStat.
     */
    private ArrayList<HouseStatDTO> browsedHouses = new ArrayList<>();
    /**
     * One record per same-community house bound so far, kept free of duplicate resource ids by the
     * adapter.
     */
    private ArrayList<HouseStatDTO> sameCommunityHouses = new ArrayList<>();
    /**
     * Exposure records of agents seen while scrolling, filled through
     * AgentStatUploader.addAgentStat.
     */
    private ArrayList<AgentStatDTO> recommendAgents = new ArrayList<>();
    private HouseDetailCommunity communityDetail;

    /**
     * Adapter for the preset question grid, filled with roomQuestions in setupConsultGrid.
     */
    private HouseTagAdapter consultAdapter = new HouseTagAdapter(R.layout.item_house_hot_consult);
    private String pageSource;
    private HouseRentDetailViewModel viewModel;


    @Override
    public int getLayoutId() {
        return R.layout.activity_house_detail_rent;
    }

    @Override
    public TextureMapView getMapView() {
        // The map sits inside the header card layout.
        return binding.content.headCard.mapView;
    }

    @Override
    public void init() {
        // Both are created before any observer can fill or read them.
        agentHelper = new HouseDetailPresenter(this);
        agentStat = new AgentStatDTO();
        binding.bottomBar.tvAgentConsult.setText(R.string.house_online_consultation);
        Intent intent = getIntent();
        // A serialized extra is not a String, so getStringExtra returns null for it and the
        // serialized branch reads it. That is the path startToHouseDetail takes.
        if (!StringUtils.isEmpty(intent.getStringExtra(HOUSE_RENT_KEY))) {
            try {
                // A JSON parse failure is swallowed, which leaves houseDetail null for the code
                // below.
                houseDetail = JsonUtil.fromJson(intent.getStringExtra(HOUSE_RENT_KEY), HouseDetail.class);
            } catch (Exception e) {
            }

        } else {

            houseDetail = (HouseDetail) intent.getSerializableExtra(HOUSE_RENT_KEY);
        }
        pageSource = intent.getStringExtra(PAGE_SOURCE_KEY);
        // A chat card passed as houseInfo takes priority: houseDetail is rebuilt from its fields,
        // and an empty houseTypeCode becomes 0.
        customMessage = (CustomMessage) intent.getSerializableExtra("houseInfo");
        if (customMessage != null) {
            int houseTypeCode = 0;
            if (!StringUtils.isEmpty(customMessage.houseTypeCode)) {
                houseTypeCode = Integer.parseInt(customMessage.houseTypeCode);
            }
            houseDetail = new HouseDetail(customMessage.houseId,
                    customMessage.houseCode,
                    houseTypeCode,
                    customMessage.communityId,
                    customMessage.communityName);
        } else {
            // Without a chat card, one is built from houseDetail with class code "3", so
            // houseDetail must be non-null here.
            customMessage = new CustomMessage();
            if (houseDetail.getHouseId() != null) {
                customMessage.houseId = houseDetail.getHouseId();
            }
            customMessage.houseCode = houseDetail.getHouseCode();
            customMessage.houseTypeCode = houseDetail.getHouseTypeCode() + "";
            customMessage.communityId = houseDetail.getCommunityId();
            customMessage.communityName = houseDetail.getCommunityName();
            customMessage.classCode = "3";
        }
        // Handed to the base class before any load is fired.
        setSourceId(houseDetail.getHouseId());
        setPageSource(pageSource);

        // Must come before any viewModel use below, since this call creates the view model.
        observeViewModel();


        // mediaHelper has to exist before observeMedia registers, because saveMediaInfo and
        // the agent binding call into it. The media request fired in observeViewModel reaches an
        // observer that is attached only after this line.
        mediaHelper = new MediaBannerModule(this, binding.header.mediaPager, binding.header.tvMediaIndex,
                binding.header.mediaTabs, binding.header.ivMediaCover);


        observeMedia();
        observeAttention();

        setupAppBarListener();
        // The card helper takes the card's views and code 1002. Its callback re-queries the house
        // state.
        cardHelper = new HouseHeadCardHelper(this, binding.content.headCard.cardRoot, binding.content.headCard.tvCardTitle,
                binding.content.headCard.tvCardDesc, binding.content.headCard.tvCardPrice, binding.content.headCard.tvCardTag,
                binding.content.headCard.ivCardImage, binding.content.headCard.tvCardAction, binding.content.headCard.ivCardClose,
                1002, () -> {
            refreshCardData();
        });
        // Head info is observed four times (here and below), once per concern: card, rent badge,
        // share message and store card.
        viewModel.getHeadInfo().observe(this, response -> {
            updateHeadCard(response);
        });

        // Offline, the header's scroll flags are cleared, so it no longer collapses on scroll.
        if (!NetworkUtils.isConnected(this)) {
            ((AppBarLayout.LayoutParams) (binding.header.appBarLayout.getChildAt(0).getLayoutParams())).setScrollFlags(0);
        }
        binding.content.tvConsultAgent.setOnClickListener((v) -> {
            onConsultAgentClick(v);
        });

        viewModel.getMaintainAgent().observe(this, response -> {
            bindMaintainAgent(response);
        });
        viewModel.getHeadInfo().observe(this, response -> {
            showRentStatus(response);
        });

        // Built only for its side effects on the binding. No reference is kept.
        new HouseInfoPresenter(this, binding, viewModel);
        viewModel.getHeadInfo().observe(this, response -> {
            fillShareMessage(response);
        });

        binding.content.headCard.mapMask.setVisibility(View.GONE);

        // The recommended agent list takes a relationship query with 20 and the house code, the
        // shared chat card and page source "55".
        relationshipPresenter = new AgentListModule(this, binding.content.rvRecommendAgents, new RelationshipDTO(null, null, houseDetail.getHouseId(), 20, houseDetail.getHouseCode()), customMessage, "55");
        // hasNotLoginAgent is true when a guest agent id is stored, meaning
        // notLoginBasicId is non-empty and not "0". The store card is therefore observed for a
        // logged-in user whose protectAgentId is 0, or for a guest with no stored agent id. Every
        // other case hides it.
        boolean hasNotLoginAgent = !PreferenceUtils.getString("notLoginBasicId").equals("0") && !PreferenceUtils.getString("notLoginBasicId").isEmpty();
        if (PreferenceUtils.getBoolean("login") || !hasNotLoginAgent) {
            if (!PreferenceUtils.getBoolean("login") || (PreferenceUtils.getBoolean("login") && PreferenceUtils.getInt("protectAgentId") == 0)) {
                viewModel.getHeadInfo().observe(this, response -> {
                    showStoreCard(response);
                });
            } else {
                binding.content.rentInfo.includeFooter.storeLayout.setVisibility(View.GONE);
            }
        } else {
            binding.content.rentInfo.includeFooter.storeLayout.setVisibility(View.GONE);
        }
        // Recommended agents render for guests and for logged-in users with no protecting agent.
        // Everyone else never observes them.
        if (!PreferenceUtils.getBoolean("login") || (PreferenceUtils.getBoolean("login") && PreferenceUtils.getInt("protectAgentId") == 0)) {
            viewModel.getRecommendAgents().observe(this, response -> {
                showVisitAgentsPanel(response);
            });
        }


        setupFitments();

        viewModel.getOwnerRecommend().observe(this, ownerRecommend -> {
            showOwnerIntro(ownerRecommend);
        });

        RecyclerView sameCommunityListView = binding.content.rvSameCommunity;
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        sameCommunityListView.setLayoutManager(mLayoutManager);

        BaseQuickAdapter<SameCommunityInfoRentVO, BaseViewHolder> sameCommunityAdapter = new BaseQuickAdapter<SameCommunityInfoRentVO, BaseViewHolder>(R.layout.house_detail_community) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, SameCommunityInfoRentVO item) {
                // A non-empty house type must be at least two characters long. Its last two
                // characters are dropped, so a seven-character value shows its first five.
                if (!item.getHouseType().isEmpty()) {
                    helper.setText(R.id.houseTitle, item.getHouseType().substring(0, item.getHouseType().length() - 2));
                }
                if (item.getPrice() != null) {
                    // intValue truncates, so a price of 2500.8 shows 2500 followed by the unit.
                    helper.setText(R.id.housePrice, item.getPrice().intValue() + item.getRentUnit());
                }
                ImageView img = helper.getView(R.id.houseImg);
                ImageLoader.loadRoundImage(img.getContext(),
                        item.getUrl(),
                        img,
                        8,
                        R.drawable.ic_pic_holder_raw,
                        R.drawable.ic_is_shooting_medium);

                // Each bind records the house once by resource id. The id must parse as an int,
                // and rebinding a scrolled-back row adds nothing.
                HouseStatDTO houseStatDTO = new HouseStatDTO();
                houseStatDTO.setResourceId(Integer.parseInt(item.getId()));
                houseStatDTO.setPageType(3);
                houseStatDTO.setPageSource("77");
                boolean isExist = false;
                for (int i = 0; i < sameCommunityHouses.size(); i++) {
                    if (Objects.equals(sameCommunityHouses.get(i).getResourceId(), houseStatDTO.getResourceId())) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    sameCommunityHouses.add(houseStatDTO);
                }
            }
        };
        sameCommunityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SameCommunityInfoRentVO item = (SameCommunityInfoRentVO) adapter.getData().get(position);
                // Opens another rent detail page for the tapped house with page source "77".
                startToHouseDetail(new HouseDetail(item.getId(), item.getHouseCode(), item.getHouseTypeCode(), item.getCommunityId()),
                        "77");
            }
        });

        sameCommunityListView.setAdapter(sameCommunityAdapter);
        viewModel.getSameCommunityRent().observe(this, response -> {
            // The response must be non-null, since its list is read directly.
            sameCommunityAdapter.setNewData(response.getSameCommunityRentInfoVOList());
        });
        findViewById(com.shaoxing.zzhf.R.id.sameCommunityButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchVO searchVO = new SearchVO();
                searchVO.setId(houseDetail.getCommunityId() + "");
                searchVO.setName(houseDetail.getCommunityName());
                // Opens the more-houses list in rent mode for this community, with the shared
                // agentStat and page source "44".
                HouseMoreActivity.startHouseMoreActivity(searchVO, houseDetail, HouseMoreActivity.TYPE_RENT, agentStat, "44");
            }
        });
        binding.content.tvCommunityDetail.setOnClickListener((v) -> {
            openCommunityDetail(v);
        });
        binding.content.tvAskHouse.setOnClickListener(this::onConsultClick);


        // The unread badge is read once here. updateUnread changes it later and also hides it for
        // logged-out users.
        int unreadNum = ConversationManagerKit.getInstance().getUnreadTotal();
        if (unreadNum > 0) {
            binding.tvUnread.setText(unreadNum + "");
            binding.tvUnread.setVisibility(View.VISIBLE);
        }


        setupCommuteDistance();


        // Exposure tracking runs on every scroll. A view counts as shown when AgentStatUploader
        // finds it on screen within a 60dp allowance. The same-community houses recorded so far
        // are then copied into browsedHouses. Each recommended agent row up to the last visible
        // position goes into recommendAgents with source type 20.
        binding.scrollView.setScrollViewListener(new ObservableNestedScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                boolean isRender = AgentStatUploader.isViewVisible(HouseRentDetailActivity.this, binding.content.rvSameCommunity, t, DensityUtils.dp2px(60.0F));
                if (isRender) {
                    for (int i = 0; i < sameCommunityHouses.size(); i++) {
                        ListUtils.addHouseStat(browsedHouses, sameCommunityHouses.get(i));
                    }
                }
                // With no rows, findLastVisibleItemPosition returns -1 and the loop is skipped.
                // Rows are checked from index 0 up to the last visible one.
                for (int i = 0; i <= relationshipPresenter.getLayoutManager().findLastVisibleItemPosition(); i++) {
                    View view = relationshipPresenter.getLayoutManager().findViewByPosition(i);
                    if (AgentStatUploader.isViewVisible(HouseRentDetailActivity.this, view, t, DensityUtils.dp2px(60.0F))) {
                        RecommendAgentResultVO recommendAgentResultVO = ((RecommendAgentResultVO) relationshipPresenter.getAdapter().getData().get(i));
                        AgentStatDTO agentStatDTO = new AgentStatDTO();
                        agentStatDTO.setAgentPhone(recommendAgentResultVO.phone);
                        agentStatDTO.setPropertyId(recommendAgentResultVO.agentId);
                        agentStatDTO.setSourceType(20);
                        agentStatDTO.setResourceId(houseDetail.getHouseId());
                        agentStatDTO.setHouseCode(houseDetail.getHouseCode());
                        AgentStatUploader.addAgentStat(recommendAgents, agentStatDTO);
                    }
                }
                boolean describeAgentVisible = AgentStatUploader.isViewVisible(HouseRentDetailActivity.this, binding.content.describeAgentLayout, t, DensityUtils.dp2px(60.0F));
                if (describeAgentVisible && binding.content.describeAgentLayout.getVisibility() == View.VISIBLE) {
                    // This overwrites the source type 2 that showAgentCard set on the shared
                    // agentStat, so later chats and calls through agentStat carry 33.
                    agentStat.setSourceType(33);
                    ArrayList<AgentStatDTO> agentStatDTOList = new ArrayList<>();
                    agentStatDTOList.add(agentStat);
                    AgentStatUploader.addAgentStat(recommendAgents, agentStat);
                }
            }
        });
        setupConsultGrid();

        setupVisitGrid();

        loadHouseDescribe();

        // Runs last, and hides the feedback section before its query returns.
        loadVisitRecords();

    }

    @Override
    public void updateUnread(int count) {
        // A zero count or a logged-out user hides the badge. Otherwise the count is shown as text.
        if (count == 0 || !PreferenceUtils.getBoolean("login")) {
            binding.tvUnread.setVisibility(View.GONE);
        } else {
            binding.tvUnread.setText(count + "");
            binding.tvUnread.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 搜索页的选择
        switch (requestCode) {
            // Both the search page (1) and the route page (2) end with a reload from the saved
            // destination. Without a saved destination nothing reloads. Case 2 falls through into
            // default, which only breaks.
            case 1:
            case 2:
                if (PreferenceUtils.getObject("commuteRentAddress") == null) {
                    return;
                }
                CommuteSearchVO commuteSearchVO = (CommuteSearchVO) PreferenceUtils.getObject("commuteRentAddress");
                CommuteDistanceDTO commuteDistanceDTO = new CommuteDistanceDTO(houseDetail.getHouseCode(), commuteSearchVO.getLatitude(), commuteSearchVO.getLongitude());
                loadCommuteDistance(commuteDistanceDTO);
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the final focus state for this house code, with type 3, so other screens can
        // refresh.
        Intent intent = new Intent();
        intent.setAction("action.myFocus.refreshData");
        intent.putExtra("houseCode", houseDetail.getHouseCode());
        intent.putExtra("type", 3);
        intent.putExtra("isFocus", attention);
        sendBroadcast(intent);

        mediaHelper.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one, so the card state is re-queried each time
        // the page returns.
        viewModel.refreshHouseState(houseDetail.getHouseCode());
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes marker taps, so no default marker action follows.
        return true;
    }

    /**
     * Click handlers bound to the layout by setHandler in observeViewModel. The collect, message
     * and share taps check network or login first.
     */
    public class HouseActionHandler {
        private void collectAndRun() {
            // The community list is raw, so any community id type fits. Each list holds exactly
            // this house.
            List communityList = new ArrayList<>();
            communityList.add(houseDetail.getCommunityId());
            List<String> houseCodeList = new ArrayList<>();
            houseCodeList.add(houseDetail.getHouseCode());
            List<String> houseIdList = new ArrayList<>();
            houseIdList.add(houseDetail.getHouseId());
            HouseRentDetailActivity.this.runOnUiThread(() -> {
                updateFocus(houseCodeList, houseIdList, communityList);
            });
        }

        /**
         * The icon and attention flip at once, without waiting for the add or cancel request.
         */
        private void updateFocus(List<String> houseCodeList, List<String> houseIdList, List communityList) {
            if (attention) {
                viewModel.cancelFocus(houseCodeList, houseIdList);
                // The back icon's filter is copied to restore the focus icon's normal tint.
                binding.ivFocus.setColorFilter(binding.ivBack.getColorFilter());
                binding.ivFocus.setImageResource(R.drawable.ic_house_collect);
                attention = false;
            } else {
                viewModel.addFocus(communityList, houseCodeList, houseIdList);
                binding.ivFocus.setColorFilter(Color.parseColor("#ff0000"));
                binding.ivFocus.setImageResource(R.drawable.ic_house_focus);
                attention = true;
            }
        }

        public void onCollect(View v) {
            if (!NetworkUtils.isConnected(HouseRentDetailActivity.this)) {
                ToastUtils.show(getString(R.string.network_error));
                return;
            }
            DelayedRunner.runAfterLogin(HouseRentDetailActivity.this, () -> {
                collectAndRun();
            });

        }

        public void onMessage(View v) {
            if (!NetworkUtils.isConnected(HouseRentDetailActivity.this)) {
                ToastUtils.show(getString(R.string.network_error));
                return;
            }
            DelayedRunner.runAfterLogin(HouseRentDetailActivity.this, () -> {
                ActivityNavigator.getInstance().startActivity(MessageListActivity.class, new Intent().putExtra("index", 1));
            });
        }


        public void onBack(View v) {
            finish();
        }

        public void onShare(View v) {
            if (PreferenceUtils.getInt("idToken") != 0) {
                SpannableString title = new SpannableString(getString(R.string.share_hint_content));
                // Characters 38 to 44 of share_hint_content turn green, so that string must be at
                // least 44 characters long.
                title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(HouseRentDetailActivity.this, R.color.colorGreen)), 38, 44, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                PermissionHelper.showSpannedDialog(HouseRentDetailActivity.this, getString(R.string.share_hint), title, getString(R.string.agent_confirm), v1 -> {
                });
                return;
            }
            HouseRentDetailActivity.this.shareHouse(HouseRentDetailActivity.this);
        }
    }

    /**
     * Five-column grid. Highlighted fitments use color_33, and the others use color_30_33.
     */
    public void setupFitments() {
        RecyclerView recyclerView = binding.content.rvFitments;
        BaseQuickAdapter<HouseFitmentVO, BaseViewHolder> fitmentAdapter = new BaseQuickAdapter<HouseFitmentVO, BaseViewHolder>(R.layout.item_icon) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, HouseFitmentVO item) {
                ImageView imageView = helper.getView(R.id.item_icon);
                // An empty image or type leaves that view untouched for the bound row.
                if (!StringUtils.isEmpty(item.getImg())) {
                    ImageLoader.loadImage(getContext(), item.getImg(), imageView);
                }
                TextView textView = helper.getView(R.id.item_name);
                if (!StringUtils.isEmpty(item.getType())) {
                    textView.setText(item.getType());
                    if (item.isHigh()) {
                        textView.setTextColor(HouseRentDetailActivity.this.getResources().getColor(R.color.color_33));
                    } else {
                        textView.setTextColor(HouseRentDetailActivity.this.getResources().getColor(R.color.color_30_33));
                    }
                }
            }
        };
        recyclerView.setAdapter(fitmentAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        viewModel.getFitments().observe(this, houseFitmentList -> {
            showFitments(fitmentAdapter, houseFitmentList);
        });
    }

    /**
     * Passes the house as a Serializable extra. init reads it back through its serialized branch.
     */
    public static void startToHouseDetail(HouseDetail houseDetail, String pageSource) {
        Intent intent = new Intent();
        intent.putExtra(HOUSE_RENT_KEY, houseDetail);
        intent.putExtra(PAGE_SOURCE_KEY, pageSource);
        ActivityNavigator.getInstance().startActivity(HouseRentDetailActivity.class, intent);
    }

}
