/*
 * Shows one store's or listing's houses on sale, for rent or already dealt, and an optional agent
 * contact bar beneath them. One of three static launchers packs the intent extras, and init reads
 * them into fields before initContent picks a controller and layout by type. HouseMoreHelper, the
 * chosen controller and the activity share one HouseMoreViewModel. One AgentStatDTO is shared by
 * the upload in init and by every click handler, and each of them rewrites its source type before
 * use.
 */
package com.dalmevio.tangshan.controller.house_detail_more;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.galveren.basic_lib.base.BaseActivity;
import com.dalmevio.tangshan.R;
import com.dalmevio.tangshan.model.bo.data.HouseDetailCommon;
import com.dalmevio.tangshan.model.dto.AgentStatDTO;
import com.dalmevio.tangshan.model.vo.SearchVO;

import com.galveren.basic_lib.utils.ActivityNavigator;
import com.galveren.basic_lib.utils.ImageLoader;
import com.base.android.util.StringUtils;
import com.dalmevio.tangshan.controller.agent.AgentStatistics;
import lib.tangshan.app.controller.agent.presenter.HouseDetailPresenter;
import com.app.house.ui.more.HouseMoreHelper;
import com.app.house.ui.more.HouseMoreViewModel;
import com.app.house.ui.more.HouseOnDealController;
import com.app.house.ui.more.HouseOnRentController;
import com.app.house.ui.more.HouseOnSaleController;
import app.login.oneclick.DelayedRunner;
import app.databinding.HouseOnRentBinding;
import app.databinding.HouseOnSaleBinding;
import app.databinding.ActivityHouseMoreBinding;
import app.databinding.HouseOnDealBinding;
import app.util.AgentStatUploader;
import app.util.AgentCallTracker;
import app.util.AgentContactLauncher;

import java.util.ArrayList;
import java.util.List;

public class HouseMoreActivity extends BaseActivity<ActivityHouseMoreBinding> {
    /**
     * Values of the house_more_type extra; initContent and the click handlers branch on them, and
     * a missing extra reads as 0, which is TYPE_SALE.
     */
    public static final int TYPE_SALE = 0;
    public static final int TYPE_RENT = 1;
    public static final int TYPE_DEAL = 2;
    public static final String KEY_HOUSE_MORE_TYPE = "house_more_type";
    public static final String KEY_HOUSE_MORE_BROKER = "house_more_broker";
    public static final String KEY_HOUSE_MORE_DATA = "house_more_data";
    public static final String KEY_PAGE_SOURCE = "page_source";

    public static final String KEY_HOUSE_STORE_ID = "house_store_id";
    private HouseMoreViewModel viewModel;
    public static final String KEY_HOUSE_BOTTOM_SHOW = "house_botto_mshow";
    private boolean showBottom = true;

    private HouseMoreHelper helper;
    private HouseDetailPresenter presenter;
    /**
     * Starts as an empty DTO and is replaced by the intent's "AgentStatDTO" extra when one was
     * passed; the same instance is later mutated and sent by several handlers.
     */
    private AgentStatDTO agentStatDto;
    private HouseOnDealController dealController;
    // 门店ID
    private int storeId;
    /**
     * A second read of the house_more_type extra, kept so click handlers can branch on it after
     * initContent has used its own local copy.
     */
    private int houseType;

    /**
     * Runs from init after viewModel and storeId are set, because the helper and controller take
     * viewModel and helper.setup takes storeId. The title is the SearchVO's name plus a fixed
     * suffix, or a string resource when no SearchVO was passed, as with the store-ID launcher.
     */
    private void initContent() {

        SearchVO hotLandVo = (SearchVO) getIntent().getSerializableExtra(KEY_HOUSE_MORE_DATA);
        int type = getIntent().getIntExtra(KEY_HOUSE_MORE_TYPE, 0);
        String pageSource = getIntent().getStringExtra(KEY_PAGE_SOURCE);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = null;
        helper = new HouseMoreHelper(this, binding, viewModel);

        switch (type) {
            case TYPE_RENT:
                if (hotLandVo == null) {
                    titleBar.setTitle(getString(R.string.details_store_rent));
                } else {
                    titleBar.setTitle(hotLandVo.getName() + "(在租)");
                }
                helper.setup(type, hotLandVo, storeId, pageSource);
                view = inflater.inflate(R.layout.view_house_on_rent, null);
                HouseOnRentBinding rentBinding = HouseOnRentBinding.bind(view);
                HouseOnRentController rent = new HouseOnRentController(this, rentBinding, viewModel);

                rent.initView();
                // The controller gets its rows from helper.getHouseData, so helper.setup must run
                // before this line.
                rent.bindData(helper.getHouseData());
                break;
            case TYPE_SALE:
                if (hotLandVo == null) {
                    titleBar.setTitle(getString(R.string.details_store_sale));
                } else {
                    titleBar.setTitle(hotLandVo.getName() + "(在售)");
                }
                helper.setup(type, hotLandVo, storeId, pageSource);
                view = inflater.inflate(R.layout.view_house_on_sale, null);
                HouseOnSaleBinding saleBinding = HouseOnSaleBinding.bind(view);
                HouseOnSaleController sale = new HouseOnSaleController(this, saleBinding, viewModel);
                sale.initView();
                sale.bindData(helper.getHouseData());
                break;
            case TYPE_DEAL:
                helper.setup(type, hotLandVo, storeId, pageSource);
                if (hotLandVo == null) {
                    titleBar.setTitle(getString(R.string.details_store_deal));
                } else {
                    titleBar.setTitle(hotLandVo.getName() + "(已成交)");
                }
                view = inflater.inflate(R.layout.view_house_on_deal, null);
                HouseOnDealBinding dealBinding = HouseOnDealBinding.bind(view);
                // Only the deal case keeps its controller in a field, so that onDestroy can
                // release it.
                dealController = new HouseOnDealController(this, dealBinding, viewModel);
                dealController.initView();
                dealController.bindData(helper.getHouseData());
                break;
        }
        binding.setTitleBar(titleBar);
        // The inflated layout was not attached on inflation, so it only joins the screen here.
        binding.houseContainer.addView(view);
    }

    private void onFilingClick(View view){
        presenter.showAgentFiling(agentStatDto.getPropertyId());
    }

    /**
     * Does nothing when the broker has no agent name. Rent listings send source type 15 and sale
     * or deal listings send 14, so a deal page is tagged the same as a sale page.
     */
    private void onContactClick(HouseDetailCommon bo, View view) {
        if (StringUtils.isEmpty(bo.getAgentName())) return;
        if (houseType!=TYPE_RENT){
            agentStatDto.setSourceType(14);
            AgentContactLauncher.call(agentStatDto, this);
        }else{
            agentStatDto.setSourceType(15);
            AgentContactLauncher.call(agentStatDto, this);
        }
    }

    /**
     * Skips brokers with a null agent id, then stamps the same 14/15 source type as onContactClick
     * before starting the chat.
     */
    private void trackAgentCall(HouseDetailCommon bo) {
        if (bo.getAgentId() == null) return;
        if (houseType!=TYPE_RENT){
            agentStatDto.setSourceType(14);
            AgentCallTracker.startChat(agentStatDto);
        }else {
            agentStatDto.setSourceType(15);
            AgentCallTracker.startChat(agentStatDto);
        }
    }

    /**
     * Does not track at once: it hands trackAgentCall to DelayedRunner.runAfterLogin as a
     * callback, so the tracking happens only when that runner calls it.
     */
    private void onDelayedContactClick(HouseDetailCommon bo, View view) {
        DelayedRunner.runAfterLogin(this, () -> trackAgentCall(bo));
    }

    /**
     * Splits on TYPE_SALE rather than TYPE_RENT, so rent and deal pages both record "63" while the
     * contact handlers group deal with sale.
     */
    private void onAgentStatClick(HouseDetailCommon broker, View v) {
        if (houseType==TYPE_SALE) {
            AgentStatistics.record(broker.getAgentId(), "62");
        } else {
            AgentStatistics.record(broker.getAgentId(), "63");
        }
    }
    @Override
    public void init() {
        // The presenter and DTO are built first so the click handlers always find non-null
        // objects, even without an AgentStatDTO extra.
        presenter = new HouseDetailPresenter(this);
        agentStatDto = new AgentStatDTO();
        viewModel = new ViewModelProvider(this).get(HouseMoreViewModel.class);
        // Defaults to true, so the first launcher, which never sets this extra, shows the bar
        // whenever a broker was passed.
        showBottom = getIntent().getBooleanExtra(KEY_HOUSE_BOTTOM_SHOW, true);
        storeId = getIntent().getIntExtra(KEY_HOUSE_STORE_ID, 0);
        houseType=getIntent().getIntExtra(KEY_HOUSE_MORE_TYPE, 0);
        if(getIntent().getSerializableExtra("AgentStatDTO")!=null){
            agentStatDto=(AgentStatDTO) getIntent().getSerializableExtra("AgentStatDTO");
        }
        initContent();
        HouseDetailCommon broker = (HouseDetailCommon) getIntent().getSerializableExtra(KEY_HOUSE_MORE_BROKER);
        // Without a broker, as from the store-ID launcher, the bar stays hidden.
        if (showBottom && broker != null) {
            binding.bottomAgent.agentLayout.setVisibility(View.VISIBLE);
            // A blank avatar URL is swapped for the drawable resource id, which is passed as an
            // Object so ImageLoader takes either form.
            Object agentAvatar = StringUtils.isBlank(broker.getAgentAvatar()) ? R.drawable.ic_details_bottom_agent : broker.getAgentAvatar();
            ImageLoader.load(this, agentAvatar, binding.bottomAgent.agentAvatar, R.drawable.ic_details_bottom_agent);
            binding.bottomAgent.agentName.setText(broker.getAgentName());
            binding.bottomAgent.agentCompany.setText(broker.getAgentCompany());
            // Sending the bar's appearance as a one-item list, with source type 15 for rent and 14
            // otherwise, happens once per init, before any button is pressed.
            List<AgentStatDTO>list=new ArrayList<>();
            if (houseType!=TYPE_RENT){
                agentStatDto.setSourceType(14);
                list.add(agentStatDto);
                AgentStatUploader.upload(list);
            }else{
                agentStatDto.setSourceType(15);
                list.add(agentStatDto);
                AgentStatUploader.upload(list);
            }
            // Reads the broker's isEnableFilings field directly; when it is false the filing
            // button is removed from the layout, not just hidden.
            binding.bottomAgent.filingButton.setVisibility(broker.isEnableFilings ? View.VISIBLE : View.GONE);
            binding.bottomAgent.filingButton.setOnClickListener(v -> onFilingClick(v));
            binding.bottomAgent.contactButton.setOnClickListener(v -> onContactClick(broker, v));
            binding.bottomAgent.phoneButton.setOnClickListener(v -> onDelayedContactClick(broker, v));
            binding.bottomAgent.agentAvatar.setOnClickListener(v->onAgentStatClick(broker,v));
        } else {
            binding.bottomAgent.agentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dealController is only set for TYPE_DEAL, so the null check covers the sale and rent
        // pages.
        if (dealController != null) dealController.release();
    }

    /**
     * Passes no bottom-bar flag, so the bar defaults to shown; the AgentStatDTO and page source
     * set here reach init and helper.setup.
     */
    public static void startHouseMoreActivity(SearchVO hotLandVo, HouseDetailCommon
        broker, int type, AgentStatDTO agentStatDto, String pageSource) {
        ActivityNavigator.getInstance().startActivity(HouseMoreActivity.class,
                new Intent()
                        .putExtra(KEY_HOUSE_MORE_DATA, hotLandVo)
                        .putExtra(KEY_HOUSE_MORE_BROKER, broker)
                        .putExtra(KEY_HOUSE_MORE_TYPE, type)
                        .putExtra("AgentStatDTO", agentStatDto)
                        .putExtra(KEY_PAGE_SOURCE, pageSource));
    }

    /**
     * Without an AgentStatDTO or page source, init keeps its empty DTO and helper.setup receives a
     * null page source.
     */
    public static void startHouseMoreActivity(SearchVO hotLandVo, HouseDetailCommon broker, int type, boolean
            showBottom) {
        ActivityNavigator.getInstance().startActivity(HouseMoreActivity.class,
                new Intent()
                        .putExtra(KEY_HOUSE_MORE_DATA, hotLandVo)
                        .putExtra(KEY_HOUSE_MORE_BROKER, broker)
                        .putExtra(KEY_HOUSE_MORE_TYPE, type)
                        .putExtra(KEY_HOUSE_BOTTOM_SHOW, showBottom));
    }

    /**
     * No SearchVO, broker or AgentStatDTO is passed, so the title comes from string resources and
     * the agent bar stays hidden.
     */
    public static void startHouseMoreActivity(int storeId, int type, boolean showBottom, String pageSource) {
        ActivityNavigator.getInstance().startActivity(HouseMoreActivity.class, new Intent().putExtra(KEY_HOUSE_STORE_ID, storeId)
                .putExtra(KEY_HOUSE_MORE_TYPE, type).putExtra(KEY_HOUSE_BOTTOM_SHOW, showBottom).putExtra(KEY_PAGE_SOURCE, pageSource));
    }


    @Override
    public int getLayoutId() {
        // The activity's layout comes from activity_second_more, not a layout named after this
        // screen.
        return R.layout.activity_second_more;
    }


}
