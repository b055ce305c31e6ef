/*
 * Shows the detail screen for one community: it reads the community from the launch intent, asks
 * CommunityDetailViewModel to load its info, stats, focus state, houses, recommendations and
 * agents, and binds each LiveData result to the header banner, count labels, nearby-store list and
 * stat lists. The community and a CustomMessage built from it are fields that init must set before
 * any observer, click handler or onDestroy reads them. A scroll listener copies house and agent
 * stat items into two lists whenever their views come on screen. Focus state lives in isFocused:
 * the view model fills it, the action handler toggles it, and onDestroy sends it out in a
 * broadcast.
 */
package com.dalmevio.tangshan.controller.house.house_detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.galveren.tim.helper.CustomMessage;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.dalmevio.tangshan.R;
import com.dalmevio.tangshan.controller.home_house_community.HomeCommunityActivity;
import com.dalmevio.tangshan.controller.home_house_new.HouseNewActivity;
import com.dalmevio.tangshan.controller.house_detail_more.HouseMoreActivity;
import com.dalmevio.tangshan.controller.nearby_stores.list.StoreListActivity;
import com.dalmevio.tangshan.model.bo.PhotoItem;
import com.dalmevio.tangshan.model.bo.data.HouseDetailCommunity;
import com.dalmevio.tangshan.model.common.QueryPageDTO;
import com.dalmevio.tangshan.model.dto.AgentStatDTO;
import com.dalmevio.tangshan.model.dto.HouseCommunityInfoDTO;
import com.dalmevio.tangshan.model.dto.HouseStatDTO;
import com.dalmevio.tangshan.model.dto.RelationshipDTO;
import com.dalmevio.tangshan.model.vo.MapStoreSearchVO;
import com.dalmevio.tangshan.model.vo.SearchVO;
import com.dalmevio.tangshan.model.vo.house_detail.CommunityInfoResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.ImageInfoResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.RecommendAgentResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.RecommendCommunityVO;
import com.dalmevio.tangshan.model.vo.house_detail.TrueOrFalseVO;
import com.google.android.material.appbar.AppBarLayout;

import com.galveren.basic_lib.utils.ActivityNavigator;
import com.galveren.basic_lib.utils.PreferenceUtils;
import com.galveren.basic_lib.utils.TextStyleUtils;
import com.galveren.basic_lib.utils.ToastUtils;
import com.base.android.util.CollectionUtils;
import com.base.android.util.DensityUtils;
import com.base.android.util.NetworkUtils;
import com.base.android.util.StringUtils;
import com.base.android.util.UrlUtils;
import com.dalmevio.tangshan.controller.house.detail.module.AgentListModule;
import app.main.core.ui.house.detail.helper.PhotoBannerHelper;
import app.main.core.ui.house.detail.helper.CommunityPresenter;
import com.dalmevio.tangshan.feature.house.detail.component.ToolbarAlphaCalculator;
import app.main.core.ui.house.detail.helper.stat.AgentStatHelper;
import app.main.core.ui.house.detail.helper.stat.HouseStatHelper;
import app.house.detail.CommunityFocusController;
import app.house.detail.store.NearbyStoreHelper;
import app.main.core.ui.house.detail.viewmodel.CommunityDetailViewModel;
import app.login.oneclick.DelayedRunner;
import app.databinding.HouseDetailCommunityBinding;
import app.util.AgentStatUploader;
import app.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseCommunityDetailActivity extends BaseDetailActivity<HouseDetailCommunityBinding> {
    /**
     * Intent extra keys shared by startToHouseDetail, which writes them, and initViewModel, which
     * reads them back.
     */
    public static final String HOUSE_COMMUNITY_KEY = "houseCommunity";
    public static final String PAGE_SOURCE_KEY = "pageSource";

    private CommunityDetailViewModel viewModel;
    private HouseDetailCommunity community;
    /**
     * Defaults to false and stays false until the view model reports a focus state or the user
     * toggles it, so a logged-out user always starts unfocused.
     */
    private boolean isFocused;
    private String pageSource;
    private CustomMessage customMessage;

    /**
     * Accumulate stat items from the scroll listener; the add helpers receive these lists on every
     * qualifying scroll event.
     */
    private ArrayList<HouseStatDTO> houseStatDTOS = new ArrayList<>();
    private ArrayList<AgentStatDTO> agentStatDTOS = new ArrayList<>();
    private CommunityPresenter presenter;

    /**
     * Both values travel as intent extras, so the HouseDetailCommunity passed here must be
     * Serializable to survive putExtra and getSerializableExtra.
     */
    public static void startToHouseDetail(HouseDetailCommunity houseDetailCommunity,String pageSource) {
        Intent intent = new Intent();
        intent.putExtra(HOUSE_COMMUNITY_KEY, houseDetailCommunity);
        intent.putExtra(PAGE_SOURCE_KEY,pageSource);
        ActivityNavigator.getInstance().startActivity(HouseCommunityDetailActivity.class, intent);
    }

    @Override
    public void init() {

        // Order matters: initViewModel sets the community and customMessage fields that
        // viewObserve and its click handlers read.
        initViewModel();
        initObserve();

        viewObserve();

    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(CommunityDetailViewModel.class);
        binding.setViewModel(viewModel);

        // Registering the handler on the binding lets layout expressions call
        // CommunityActionHandler's public methods such as onBackClick and onFocusClick.
        binding.setHandler(new CommunityActionHandler());
        binding.setLifecycleOwner(this);
        community = (HouseDetailCommunity) getIntent().getSerializableExtra(HOUSE_COMMUNITY_KEY);
        pageSource = getIntent().getStringExtra(PAGE_SOURCE_KEY);
        // A "houseInfo" extra takes priority: when present, the community is rebuilt from its id
        // and name and the houseCommunity extra is ignored. When absent, the houseCommunity extra
        // must be present, because its fields are read directly to build a fresh CustomMessage.
        customMessage = (CustomMessage) getIntent().getSerializableExtra("houseInfo");

        if (customMessage != null) {
            community = new HouseDetailCommunity(customMessage.communityId, customMessage.communityName);
        } else {
            customMessage = new CustomMessage();
            customMessage.communityId = community.communityId;
            customMessage.communityName = community.communityName;
            customMessage.classCode = "5";
        }

        // Appending an empty string turns the numeric id into a String; the same idiom is used
        // wherever an id goes into a String field below.
        setSourceId(community.communityId + "");
        setPageSource(pageSource);

        viewModel.loadCommunityInfo(community.getCommunityId());
        viewModel.loadCommunityStats(community.getCommunityId());
        // Focus state is requested only when the stored login flag is true, since it is tied to
        // the user.
        if (PreferenceUtils.getBoolean("login")) {
            viewModel.loadFocusState(community.getCommunityId());
        }

        HouseCommunityInfoDTO dto = new HouseCommunityInfoDTO();
        dto.setCommunityId(community.getCommunityId());


        // The community id travels inside the query DTO, and the paged query is handed to the view
        // model as is.
        QueryPageDTO<HouseCommunityInfoDTO> queryHouses = new QueryPageDTO<>(1, 5, null, dto);
        viewModel.loadCommunityHouses(queryHouses);

        viewModel.loadRecommendCommunities(new RecommendCommunityVO(community.communityId + ""));
        viewModel.loadRecommendData();

        viewModel.loadAgents(community.communityId);

    }

    private void initObserve() {
        viewModel.getFocusState().observe(this, this::focus);
    }

    private void focus(TrueOrFalseVO trueOrFalseVO) {
        // Only the flag is updated here; the focus icon is redrawn by the AppBarLayout offset
        // listener or by a click, not by this observer.
        isFocused = trueOrFalseVO.isAttention();
    }


    private void viewObserve() {
        // Three observers are registered on the same LiveData, two here and one further down. Every
        // update runs all three in registration order.
        viewModel.getCommunityInfo().observe(this, this::images);


        viewModel.getCommunityInfo().observe(this, obj -> showHouseCounts(obj));


        // Double-brace initialisation creates an anonymous ArrayList subclass holding the back and
        // focus icons, which are passed to the alpha calculator as views to leave out of its
        // background handling.
        List exceptBackgroundViews = new ArrayList<ImageView>() {{
            add(binding.backIcon);
            add(binding.focusIcon);
        }};
        binding.header.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset i is paired with the app bar's total scroll range minus the toolbar
                // height; the result is used as the alpha of a white toolbar background, so it has
                // to fall within 0 to 255 for Color.argb.
                int alpha = ToolbarAlphaCalculator.calculate(i, binding.header.appBar.getTotalScrollRange() - binding.toolbar.getHeight(), exceptBackgroundViews, HouseCommunityDetailActivity.this);
                binding.toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                // Running on every offset change also keeps the focus icon matched to isFocused
                // after the view model's asynchronous focus result arrives.
                if (isFocused) {
                    binding.focusIcon.setColorFilter(Color.parseColor("#ff0000"));
                    binding.focusIcon.setImageResource(R.drawable.ic_house_focus);
                } else {
                    binding.focusIcon.setImageResource(R.drawable.ic_house_collect);
                }


            }
        });
        // Scroll flags of 0 stop the app bar's first child from collapsing, so with no network the
        // header stays fixed.
        if (!NetworkUtils.isConnected(this)) {
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) binding.header.appBar.getChildAt(0).getLayoutParams();
            layoutParams.setScrollFlags(0);
        }

        new CommunityFocusController(this, binding, viewModel);
        // The map section's header is hidden here, though getMapView still exposes the map view
        // inside that section.
        binding.content.mapSection.mapHeader.setVisibility(View.GONE);


        // Third observer on the community info; it runs after images and showHouseCounts for each
        // update.
        viewModel.getCommunityInfo().observe(this, obj -> showPeripheralStore(obj));


        AgentStatHelper agentStatHelper = new AgentStatHelper(this, binding.content.agentStatList);
        // Each new stat list replaces the adapter data wholesale; the same helpers' getStatItems
        // is later read by the scroll listener.
        viewModel.getAgentStatData().observe(this, newData -> agentStatHelper.getAdapter().setNewData(newData));
        HouseStatHelper houseStatHelper = new HouseStatHelper(this, binding.content.houseStatList);
        viewModel.getHouseStatData().observe(this, newData -> houseStatHelper.getAdapter().setNewData(newData));

        binding.content.saleMore.setOnClickListener(this::onSaleClick);
        binding.content.rentMore.setOnClickListener(this::onRentClick);
        binding.content.dealMore.setOnClickListener(this::onDealClick);
        findViewById(R.id.communityCommunityLookMore).setOnClickListener(v -> {
            HomeCommunityActivity.startHomeCommunityActivity("7");
        });

        findViewById(R.id.communityNewHouseLookMore).setOnClickListener(v -> {
            HouseNewActivity.startHouseNewActivity("6");
        });

        // Source type 28 given here is the same value stamped on each recommended-agent
        // AgentStatDTO in the scroll listener below.
        AgentListModule agentListModule = new AgentListModule(this, binding.content.agentList, new RelationshipDTO(null, null, community.communityId + "", 28, null), customMessage, "83");
        // The agent section starts hidden and is shown only by the observer below, and only after
        // it receives a non-empty list.
        binding.content.agentSection.setVisibility(View.GONE);
        // The condition reduces to: not logged in, or protectAgentId equal to 0. When neither
        // holds, no observer is registered and the section stays hidden.
        if (!PreferenceUtils.getBoolean("login") || (PreferenceUtils.getBoolean("login") && PreferenceUtils.getInt("protectAgentId") == 0)) {//没登录或者登录时没保护经纪人才调用
            viewModel.getAgentList().observe(this, agentList -> {
                if (CollectionUtils.isEmpty(agentList)) {
                    return;
                }
                agentListModule.getAdapter().setNewInstance(agentList);
                binding.content.agentSection.setVisibility(View.VISIBLE);
            });
        }


        // Runs on every scroll change with the new vertical offset y, so each check below may fire
        // many times during one scroll gesture.
        binding.scrollView.setScrollViewListener((x, y, oldx, oldy) -> {

            // The list's visibility is tested against the current offset with a 60 dp margin
            // converted to pixels; each stat item is then handed to ListUtils.addHouseStat
            // together with houseStatDTOS.
            if ((AgentStatUploader.isViewVisible(HouseCommunityDetailActivity.this, binding.content.houseStatList, y, DensityUtils.dp2px(60)))) {
                for (int i = 0; i < houseStatHelper.getStatItems().size(); i++) {
                    ListUtils.addHouseStat(houseStatDTOS, (HouseStatDTO) houseStatHelper.getStatItems().get(i));
                }

            }


            if ((AgentStatUploader.isViewVisible(HouseCommunityDetailActivity.this, binding.content.agentStatList, y, DensityUtils.dp2px(60)))) {
                for (int i = 0; i < agentStatHelper.getStatItems().size(); i++) {
                    // Each scroll event that finds the list on screen adds every stat item again.
                    // Whether repeats are merged is left to AgentStatUploader.addAgentStat.
                    AgentStatUploader.addAgentStat(agentStatDTOS, (AgentStatDTO) agentStatHelper.getStatItems().get(i));
                }

            }


            //推荐经纪人
            for (int i = 0; i <= agentListModule.getLayoutManager().findLastVisibleItemPosition(); i++) {
                // This walks from position 0, not the first visible one, so rows scrolled off the
                // top are also checked. A position without a laid-out view counts as not visible.
                if ((AgentStatUploader.isViewVisible(HouseCommunityDetailActivity.this, agentListModule.getLayoutManager().findViewByPosition(i), y, DensityUtils.dp2px(60)))) {
                    // The layout position i is used directly as an index into the adapter data,
                    // which assumes positions and data line up one to one.
                    RecommendAgentResultVO recommendAgentResultVO = (RecommendAgentResultVO) agentListModule.getAdapter().getData().get(i);

                    AgentStatDTO agentStatDTO = new AgentStatDTO();
                    agentStatDTO.setAgentPhone(recommendAgentResultVO.phone);
                    agentStatDTO.setPropertyId(recommendAgentResultVO.agentId);
                    agentStatDTO.setChannelId(recommendAgentResultVO.channelId);
                    agentStatDTO.setAgentName(recommendAgentResultVO.getAgentName());
                    agentStatDTO.setSourceType(28);
                    agentStatDTO.setResourceId(community.communityId + "");
                    AgentStatUploader.addAgentStat(agentStatDTOS, agentStatDTO);
                }
            }

        });


    }


    /**
     * The three "more" handlers differ only in the HouseMoreActivity type constant; each builds a
     * SearchVO from the community id and name.
     */
    private void onSaleClick(View v) {
        SearchVO searchVO = new SearchVO();
        searchVO.setId(community.getCommunityId() + "");
        searchVO.setName(community.getCommunityName());
        HouseMoreActivity.startHouseMoreActivity(searchVO, community, HouseMoreActivity.TYPE_SALE, false);
    }

    private void onRentClick(View v) {
        SearchVO searchVO = new SearchVO();
        searchVO.setId(community.getCommunityId() + "");
        searchVO.setName(community.getCommunityName());
        HouseMoreActivity.startHouseMoreActivity(searchVO, community, HouseMoreActivity.TYPE_RENT, false);
    }

    private void onDealClick(View v) {
        SearchVO searchVO = new SearchVO();
        searchVO.setId(community.getCommunityId() + "");
        searchVO.setName(community.getCommunityName());
        HouseMoreActivity.startHouseMoreActivity(searchVO, community, HouseMoreActivity.TYPE_DEAL, false);
    }

    private void showHouseCounts(CommunityInfoResultVO obj) {
        if (obj == null) return;
        // A null count falls back to a literal zero string, so all three labels are always set
        // once info arrives.
        String saleHouse = obj.getSaleHouse() == null ? "0套" : obj.getSaleHouse();
        String rentHouse = obj.getRentHouse() == null ? "0套" : obj.getRentHouse();
        String dealHouse = obj.getDealHouse() == null ? "0套" : obj.getDealHouse();
        SpannableString saleSpan = new SpannableString(saleHouse);
        SpannableString rentSpan = new SpannableString(rentHouse);
        SpannableString dealSpan = new SpannableString(dealHouse);
        // All three counts get the same bold black style with the size values 20 and 12; the
        // helper decides which span ranges receive them.
        TextStyleUtils.applySpanStyle(this, saleSpan, Typeface.BOLD, Color.parseColor("#000000"), Color.parseColor("#000000"), 20, 12);

        TextStyleUtils.applySpanStyle(this, rentSpan, Typeface.BOLD, Color.parseColor("#000000"), Color.parseColor("#000000"), 20, 12);

        TextStyleUtils.applySpanStyle(this, dealSpan, Typeface.BOLD, Color.parseColor("#000000"), Color.parseColor("#000000"), 20, 12);

        binding.content.saleCount.setText(saleSpan);
        binding.content.rentCount.setText(rentSpan);
        binding.content.dealCount.setText(dealSpan);
    }

    private void showPeripheralStore(CommunityInfoResultVO communityInfoResultVO) {


        // Missing coordinates hide the whole store layout, and the method returns before
        // NearbyStoreHelper is created.
        if (communityInfoResultVO == null || communityInfoResultVO.getLatitude() == null || communityInfoResultVO.getLongitude() == null) {
            binding.content.storeSection.storeLayout.setVisibility(View.GONE);
            return;
        }
        // getLatitude and getLongitude return nullable objects, checked above, and are
        // auto-unboxed to double here.
        double latitude = communityInfoResultVO.getLatitude();
        double longitude = communityInfoResultVO.getLongitude();
        String address = community.getCommunityName();

        new NearbyStoreHelper(this, latitude, longitude, address, binding.content.storeSection.storeList, binding.content.storeSection.storeLayout, "82").show();
        // The click listener captures this info object, so the store list opens with the
        // coordinates that were shown.
        binding.content.storeSection.storeMore.setOnClickListener(v -> openStoreList(communityInfoResultVO, v));
    }

    /**
     * A null or empty url list still reaches the banner setup below, which then receives two empty
     * lists.
     */
    private void images(CommunityInfoResultVO communityInfo) {
        List<PhotoItem> thumbs = new ArrayList<>();
        List<PhotoItem> originalUrls = new ArrayList<>();
        if (null != communityInfo && communityInfo.getUrl() != null && communityInfo.getUrl().size() > 0) {
            if (communityInfo.getUrl().size() > 0) {
                // The first image's URL is kept on customMessage; the same object is handed to
                // AgentListModule, which is built after the initial images call.
                customMessage.imgUrl = ((ImageInfoResultVO) communityInfo.getUrl().get(0)).getUrl();
            }
            // Null entries are skipped, but each PhotoItem keeps the source index i. For entries
            // [a, null, c], both lists get items with indices 0 and 2, so thumbnails and originals
            // stay aligned.
            for (int i = 0; i < communityInfo.getUrl().size(); i++) {
                if (communityInfo.getUrl().get(i) == null) continue;
                thumbs.add(new PhotoItem(i, ((ImageInfoResultVO) communityInfo.getUrl().get(i)).getUrl()));
                originalUrls.add(new PhotoItem(i, ((ImageInfoResultVO) communityInfo.getUrl().get(i)).getOriginalUrl()));
            }
        }

        // The placeholder is swapped for the banner on every info update, even one without photos.
        binding.header.bannerLayout.setVisibility(View.VISIBLE);
        binding.header.bannerPlaceholder.setVisibility(View.GONE);
        // A new PhotoBannerHelper is built for each update, so it never carries state from an
        // earlier one.
        PhotoBannerHelper bannerHelper = new PhotoBannerHelper(this, thumbs, binding.header.bannerPager,
                binding.header.bannerIndex, binding.header.vrTab, binding.header.photoTab,
                binding.header.bannerCount, binding.header.bannerTabs);

        bannerHelper.setPhotos(thumbs);
        bannerHelper.setOriginalPhotos(originalUrls);
        bannerHelper.show();
        // VR setup runs only when a url list exists and the VR URL passes UrlUtils.isValidUrl;
        // otherwise the banner stays as shown above.
        if (communityInfo == null || communityInfo.getUrl() == null || !UrlUtils.isValidUrl(communityInfo.getVrUrl())) {
            return;
        }
        bannerHelper.setVrVisible(true);
        bannerHelper.setVrUrl(communityInfo.getVrUrl());
        // A fixed placeholder text is treated like an empty value, so only a real image value is
        // passed on.
        if (!StringUtils.isEmpty(communityInfo.getEuropeImage()) && !"暂无信息".equals(communityInfo.getEuropeImage())) {
            bannerHelper.setEuropeImage(communityInfo.getEuropeImage());
        }
        // refresh is called after the VR settings so the already shown banner picks them up.
        bannerHelper.refresh();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The broadcast carries the community id, a type of 5 and the final isFocused value, so a
        // receiver can update its focus data. It reads the community field, which init must have
        // set.
        Intent intent = new Intent();
        intent.setAction("action.myFocus.refreshData");
        intent.putExtra("communityId", community.communityId);
        intent.putExtra("type", 5);
        intent.putExtra("isFocus", isFocused);
        sendBroadcast(intent);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }

    @Override
    public void updateUnread(int count) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_detail_community;
    }

    @Override
    public TextureMapView getMapView() {
        // The map view comes from the map section inside the content binding.
        return binding.content.mapSection.mapView;
    }

    private void openStoreList(CommunityInfoResultVO communityInfo, View view) {

        // The store list is opened with the community's name and id, the info's address and
        // coordinates, and a fixed label literal.
        ActivityNavigator.getInstance().startActivity(StoreListActivity.class, new Intent().putExtra("store_type", "store_details")
                .putExtra("store_data", new MapStoreSearchVO(community.communityName, communityInfo.address,
                        community.communityId, communityInfo.getLatitude(), communityInfo.getLongitude(), "小区")));
    }


    public class CommunityActionHandler {

        /**
         * Closes the screen; onDestroy then sends the focus broadcast.
         */
        public void onBackClick(View view) {
            finish();
        }

        public void onFocusClick(View view) {

            Activity activity = HouseCommunityDetailActivity.this;
            // The network check comes first, so offline users get a toast and never reach the
            // login step.
            if (!NetworkUtils.isConnected(activity)) {
                ToastUtils.show(activity.getString(R.string.network_error));
                return;
            }
            // requestFocus is passed as the action for DelayedRunner.runAfterLogin.
            DelayedRunner.runAfterLogin(activity, () -> {
                requestFocus();
            });
        }

        private void requestFocus() {
            // The id goes into a raw one-element list, the form cancelFocus and addFocus take.
            List list = new ArrayList<>();
            list.add(community.getCommunityId());
            // runOnUiThread runs the update at once when already on the main thread and otherwise
            // posts it, because the update touches views.
            runOnUiThread(() -> updateFocusState(list));
        }

        private void updateFocusState(List list) {

            // The icon and flag flip right away without waiting for the view model's request
            // result. The cancel branch copies the back icon's colour filter so both icons match
            // again.
            if (isFocused) {
                viewModel.cancelFocus(list);
                binding.focusIcon.setColorFilter(binding.backIcon.getColorFilter());
                binding.focusIcon.setImageResource(R.drawable.ic_house_collect);
                isFocused = false;
            } else {
                viewModel.addFocus(list);
                binding.focusIcon.setColorFilter(Color.parseColor("#ff0000"));
                binding.focusIcon.setImageResource(R.drawable.ic_house_focus);
                isFocused = true;
            }
        }

    }

}
