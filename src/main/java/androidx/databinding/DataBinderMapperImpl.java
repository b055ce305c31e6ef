/*
 * Resolves data-binding lookups for the app's layouts through two static tables and one if-else
 * chain. getLayoutId turns a root view's tag string into a layout id, and the single-view
 * getDataBinder turns that id and the inflated view into a concrete ViewDataBinding. A layout is
 * therefore fully supported only when it appears in both places. convertBrIdToString turns binding
 * variable ids back into their names. Both tables are filled once when the class is initialized
 * and only read afterwards; an unknown tag, id or layout yields 0 or null rather than an
 * exception.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.dalmevio.tangshan.databinding.ActivityCommuteFindHouseBinding;
import com.dalmevio.tangshan.databinding.ActivityCommuteSearchBinding;
import com.dalmevio.tangshan.databinding.ActivityHomeCityBinding;
import com.dalmevio.tangshan.databinding.ActivityHouseSearchBinding;
import com.dalmevio.tangshan.databinding.ActivityNewHouseTypeBindingImpl;
import com.dalmevio.tangshan.databinding.ActivityTripartiteAccreditBinding;
import com.dalmevio.tangshan.databinding.ActivityWebviewBinding;
import com.dalmevio.tangshan.databinding.LayoutWebTitleBarBinding;
import com.shaoxing.zzhf.R;

import java.util.HashMap;
import java.util.Map;

import app.databinding.ActivityHouseDetailSecondBinding;
import app.databinding.FragmentHomeBinding;
import app.databinding.HouseSecondAgentBarBinding;
import app.databinding.HouseSecondAppBarBinding;
import app.databinding.HouseSecondCommunityBinding;
import app.databinding.HouseSecondContentBinding;
import app.databinding.HouseSecondDescribeBinding;
import app.databinding.HouseSecondMapBinding;
import app.databinding.HouseSecondRelationBinding;
import app.databinding.HouseSecondVisitFeedbackBinding;
import app.databinding.ActivitySettingBinding;
import app.databinding.ActivitySettingPasswordBinding;
import app.databinding.ActivityModifyPasswordBinding;
import com.dalmevio.tangshan.databinding.ActivityAgentBinding;
import com.dalmevio.tangshan.databinding.ActivityContactBinding;
import app.databinding.ContractBindingImpl;
import app.databinding.ContractHeaderView;
import app.databinding.PropertyCertificateBinding;
import app.databinding.PropertyChangePriceBindingImpl;
import app.databinding.MineFragmentBindingImpl;
import app.databinding.ActivityHouseMoreBinding;
import app.databinding.ActivityMapNearbyBinding;
import app.databinding.HouseDetailCommunityBinding;
import app.databinding.HouseDetailCommunityHeaderBinding;
import app.databinding.HouseDetailCommunityContentBinding;
import app.databinding.IncludeHouseStoreBindingImpl;
import app.databinding.IncludeBottomAgentBinding;
import app.databinding.HouseOnSaleBinding;
import app.databinding.HouseOnRentBinding;
import app.databinding.HouseOnDealBinding;
import app.databinding.FragmentHomeBinding;
import app.databinding.HouseMapBindingImpl;
import app.databinding.MapListBinding;
import app.databinding.NewHouseAgentBarBinding;
import app.databinding.NewHouseBindingImpl;
import app.databinding.NewHouseContentBinding;
import app.databinding.NewHouseHeaderBinding;
import app.databinding.NewHouseMapBinding;
import app.databinding.PagerPhotoFragmentBindingImpl;

/**
 * What the data-binding compiler generates for the app: DataBindingUtil loads this class to
 * turn an inflated layout into its binding. Each layout with a binding is listed here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a root view's tag to its layout id. Every key has the form layout/<name>_0 and points
     * at R.layout.<name> with the same name, so the key for a new layout must be built the same
     * way or getLayoutId will return 0 for it.
     */
    private static final Map<String, Integer> LAYOUT_BY_TAG = new HashMap<>();

    /**
     * Maps binding variable ids to their names. The ids are sparse: only the twelve ids put below
     * have a name, and SparseArray.get returns null for any other id, for example 2 or 23.
     */
    private static final SparseArray<String> BR_NAMES = new SparseArray<>();

    static {
        // Both tables are filled only here, during class initialization, which the JVM completes
        // before any thread can use the class, so later unsynchronized reads of these plain maps
        // see every entry. Each tag appears once; putting the same tag again would replace the
        // earlier id.
        LAYOUT_BY_TAG.put("layout/activity_webview_0", R.layout.activity_webview);
        LAYOUT_BY_TAG.put("layout/layout_web_title_bar_0", R.layout.layout_web_title_bar);
        LAYOUT_BY_TAG.put("layout/activity_new_house_type_0", R.layout.activity_new_house_type);
        LAYOUT_BY_TAG.put("layout/fragment_pager_photo_0", R.layout.fragment_pager_photo);
        // Layouts used as parts of one screen still need their own entries here, because each root
        // carries its own tag and resolves to its own id.
        LAYOUT_BY_TAG.put("layout/activity_house_detail_new_0", R.layout.activity_house_detail_new);
        LAYOUT_BY_TAG.put("layout/new_house_header_0", R.layout.new_house_header);
        LAYOUT_BY_TAG.put("layout/new_house_content_0", R.layout.new_house_content);
        LAYOUT_BY_TAG.put("layout/new_house_map_0", R.layout.new_house_map);
        LAYOUT_BY_TAG.put("layout/new_house_agent_bar_0", R.layout.new_house_agent_bar);
        LAYOUT_BY_TAG.put("layout/activity_house_detail_second_0", R.layout.activity_house_detail_second);
        LAYOUT_BY_TAG.put("layout/house_second_app_bar_0", R.layout.house_second_app_bar);
        LAYOUT_BY_TAG.put("layout/house_second_agent_bar_0", R.layout.house_second_agent_bar);
        LAYOUT_BY_TAG.put("layout/house_second_content_0", R.layout.house_second_content);
        LAYOUT_BY_TAG.put("layout/house_detail_second_info_0", R.layout.house_detail_second_info);
        LAYOUT_BY_TAG.put("layout/include_house_second_top_0", R.layout.include_house_second_top);
        LAYOUT_BY_TAG.put("layout/house_detail_vr_0", R.layout.house_detail_vr);
        LAYOUT_BY_TAG.put("layout/house_second_map_0", R.layout.house_second_map);
        LAYOUT_BY_TAG.put("layout/house_second_relation_0", R.layout.house_second_relation);
        LAYOUT_BY_TAG.put("layout/house_second_visit_feedback_0", R.layout.house_second_visit_feedback);
        LAYOUT_BY_TAG.put("layout/house_second_community_0", R.layout.house_second_community);
        LAYOUT_BY_TAG.put("layout/house_second_describe_0", R.layout.house_second_describe);
        LAYOUT_BY_TAG.put("layout/activity_setting_0", R.layout.activity_setting);
        LAYOUT_BY_TAG.put("layout/activity_setting_password_0", R.layout.activity_setting_password);
        LAYOUT_BY_TAG.put("layout/activity_modify_password_0", R.layout.activity_modify_password);
        LAYOUT_BY_TAG.put("layout/activity_agent_0", R.layout.activity_agent);
        LAYOUT_BY_TAG.put("layout/activity_contact_0", R.layout.activity_contact);
        LAYOUT_BY_TAG.put("layout/activity_contract_0", R.layout.activity_contract);
        LAYOUT_BY_TAG.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
        LAYOUT_BY_TAG.put("layout/activity_sign_contract_0", R.layout.activity_sign_contract);
        LAYOUT_BY_TAG.put("layout/activity_property_change_price_0", R.layout.activity_property_change_price);
        LAYOUT_BY_TAG.put("layout/fragment_mine_0", R.layout.fragment_mine);
        LAYOUT_BY_TAG.put("layout/activity_map_search_0", R.layout.activity_map_search);
        LAYOUT_BY_TAG.put("layout/activity_commute_search_0", R.layout.activity_commute_search);
        LAYOUT_BY_TAG.put("layout/activity_commute_find_house_0", R.layout.activity_commute_find_house);
        LAYOUT_BY_TAG.put("layout/activity_house_map_0", R.layout.activity_house_map);
        LAYOUT_BY_TAG.put("layout/view_map_list_new_0", R.layout.view_map_list_new);
        LAYOUT_BY_TAG.put("layout/activity_map_nearby_0", R.layout.activity_map_nearby);
        LAYOUT_BY_TAG.put("layout/activity_house_detail_community_0", R.layout.activity_house_detail_community);
        LAYOUT_BY_TAG.put("layout/house_detail_community_header_0", R.layout.house_detail_community_header);
        LAYOUT_BY_TAG.put("layout/house_detail_community_content_0", R.layout.house_detail_community_content);
        LAYOUT_BY_TAG.put("layout/include_house_store_0", R.layout.include_house_store);
        LAYOUT_BY_TAG.put("layout/activity_second_more_0", R.layout.activity_second_more);
        LAYOUT_BY_TAG.put("layout/include_bottom_agent_0", R.layout.include_bottom_agent);
        LAYOUT_BY_TAG.put("layout/view_house_on_sale_0", R.layout.view_house_on_sale);
        LAYOUT_BY_TAG.put("layout/view_house_on_rent_0", R.layout.view_house_on_rent);
        LAYOUT_BY_TAG.put("layout/view_house_on_deal_0", R.layout.view_house_on_deal);
        LAYOUT_BY_TAG.put("layout/activity_tripartite_accredit_0", R.layout.activity_tripartite_accredit);
        LAYOUT_BY_TAG.put("layout/fragment_home_0", R.layout.fragment_home);
        LAYOUT_BY_TAG.put("layout/activity_home_city_0", R.layout.activity_home_city);
        LAYOUT_BY_TAG.put("layout/activity_house_search_0", R.layout.activity_house_search);
        LAYOUT_BY_TAG.put("layout/activity_house_detail_rent_0", R.layout.activity_house_detail_rent);
        LAYOUT_BY_TAG.put("layout/house_rent_header_0", R.layout.house_rent_header);
        LAYOUT_BY_TAG.put("layout/house_rent_content_0", R.layout.house_rent_content);
        LAYOUT_BY_TAG.put("layout/house_rent_head_card_0", R.layout.house_rent_head_card);
        LAYOUT_BY_TAG.put("layout/house_detail_rent_info_0", R.layout.house_detail_rent_info);
        LAYOUT_BY_TAG.put("layout/item_agent_visit_feedback_0", R.layout.item_agent_visit_feedback);
        LAYOUT_BY_TAG.put("layout/include_house_owner_0", R.layout.include_house_owner);
        LAYOUT_BY_TAG.put("layout/house_detail_map_0", R.layout.house_detail_map);
        LAYOUT_BY_TAG.put("layout/house_rent_visit_feedback_0", R.layout.house_rent_visit_feedback);
        LAYOUT_BY_TAG.put("layout/house_rent_owner_recommend_0", R.layout.house_rent_owner_recommend);
        LAYOUT_BY_TAG.put("layout/house_rent_agent_bar_0", R.layout.house_rent_agent_bar);
        LAYOUT_BY_TAG.put("layout/house_detail_community_0", R.layout.house_detail_community);
        LAYOUT_BY_TAG.put("layout/activity_house_detail_first_0", R.layout.activity_house_detail_first);
        LAYOUT_BY_TAG.put("layout/house_first_header_0", R.layout.house_first_header);
        LAYOUT_BY_TAG.put("layout/house_first_content_0", R.layout.house_first_content);
        LAYOUT_BY_TAG.put("layout/house_first_map_0", R.layout.house_first_map);
        LAYOUT_BY_TAG.put("layout/house_first_agent_bar_0", R.layout.house_first_agent_bar);
        LAYOUT_BY_TAG.put("layout/house_first_detail_0", R.layout.house_first_detail);
        LAYOUT_BY_TAG.put("layout/activity_agent_visit_feedback_0", R.layout.activity_agent_visit_feedback);
        LAYOUT_BY_TAG.put("layout/fragment_recommend_house_0", R.layout.fragment_recommend_house);
        LAYOUT_BY_TAG.put("layout/item_city_0", R.layout.item_city);
        LAYOUT_BY_TAG.put("layout/item_search_house_0", R.layout.item_search_house);
        LAYOUT_BY_TAG.put("layout/item_search_map_0", R.layout.item_search_map);
        LAYOUT_BY_TAG.put("layout/fragment_new_house_type_0", R.layout.fragment_new_house_type);
        LAYOUT_BY_TAG.put("layout/house_detail_community_info_0", R.layout.house_detail_community_info);
        LAYOUT_BY_TAG.put("layout/item_comment_0", R.layout.item_comment);
        LAYOUT_BY_TAG.put("layout/activity_agent_search_0", R.layout.activity_agent_search);
        LAYOUT_BY_TAG.put("layout/activity_agent_list_0", R.layout.activity_agent_list);
        LAYOUT_BY_TAG.put("layout/item_look_manage_0", R.layout.item_look_manage);
        LAYOUT_BY_TAG.put("layout/fragment_focus_0", R.layout.fragment_focus);
        LAYOUT_BY_TAG.put("layout/fragment_focus_select_house_0", R.layout.fragment_focus_select_house);
        LAYOUT_BY_TAG.put("layout/item_list_query_button_0", R.layout.item_list_query_button);
        // Id 0 is data binding's reserved _all entry, which stands for every variable of a binding
        // at once when changes are notified.
        BR_NAMES.put(0, "_all");
        BR_NAMES.put(1, "actionHandler");
        BR_NAMES.put(6, "communityInfo");
        BR_NAMES.put(19, "handler");
        BR_NAMES.put(20, "houseInfo");
        BR_NAMES.put(21, "model");
        BR_NAMES.put(22, "presenter");
        BR_NAMES.put(25, "titleBar");
        // viewModel and viewmodel differ only in case and are separate variables with separate
        // ids, 26 and 27; a layout has to use the exact spelling its id was generated for.
        BR_NAMES.put(26, "viewModel");
        BR_NAMES.put(27, "viewmodel");
        BR_NAMES.put(28, "vm");
        BR_NAMES.put(29, "workBinding");
    }

    /**
     * Builds the binding for an already inflated layout by comparing layoutId against each
     * R.layout field in turn and passing component and view to the matching binding's constructor.
     * Each of the 82 layouts in the tag table has one branch here, in the same order. The chain
     * uses if-else, which compiles whether or not the R.layout fields are compile-time constants,
     * where a switch would require them to be. An id with no branch, including the 0 that
     * getLayoutId returns for an unknown tag, falls through to null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, a layoutId equal to R.layout.activity_webview matches here first and
        // returns an ActivityWebviewBinding built on the given view; none of the later comparisons
        // are evaluated.
        if (layoutId == R.layout.activity_webview) {
            return new ActivityWebviewBinding(component, view);
        } else if (layoutId == R.layout.layout_web_title_bar) {
            return new LayoutWebTitleBarBinding(component, view);
        } else if (layoutId == R.layout.activity_new_house_type) {
            // Impl and plain binding classes are both constructed in this chain, and every branch
            // calls the constructor with the same two arguments, component and view.
            return new ActivityNewHouseTypeBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_pager_photo) {
            return new PagerPhotoFragmentBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_house_detail_new) {
            return new NewHouseBindingImpl(component, view);
        } else if (layoutId == R.layout.new_house_header) {
            return new NewHouseHeaderBinding(component, view);
        } else if (layoutId == R.layout.new_house_content) {
            return new NewHouseContentBinding(component, view);
        } else if (layoutId == R.layout.new_house_map) {
            return new NewHouseMapBinding(component, view);
        } else if (layoutId == R.layout.new_house_agent_bar) {
            return new NewHouseAgentBarBinding(component, view);
        } else if (layoutId == R.layout.activity_house_detail_second) {
            return new ActivityHouseDetailSecondBinding(component, view);
        } else if (layoutId == R.layout.house_second_app_bar) {
            return new HouseSecondAppBarBinding(component, view);
        } else if (layoutId == R.layout.house_second_agent_bar) {
            return new HouseSecondAgentBarBinding(component, view);
        } else if (layoutId == R.layout.house_second_content) {
            return new HouseSecondContentBinding(component, view);
        } else if (layoutId == R.layout.house_detail_second_info) {
            // Classes written with their full package name in this chain are not among the imports
            // above; the qualified name selects the class among the three binding packages used
            // here.
            return new app.databinding.HouseDetailSecondInfoBindingImpl(component, view);
        } else if (layoutId == R.layout.include_house_second_top) {
            // include_house_second_top is bound by HouseSaleBinding; the binding class name does
            // not follow the layout name, so finding the binding for a layout has to go through
            // this chain rather than by guessing the class.
            return new app.databinding.HouseSaleBinding(component, view);
        } else if (layoutId == R.layout.house_detail_vr) {
            return new app.databinding.HouseDetailVrBinding(component, view);
        } else if (layoutId == R.layout.house_second_map) {
            return new HouseSecondMapBinding(component, view);
        } else if (layoutId == R.layout.house_second_relation) {
            return new HouseSecondRelationBinding(component, view);
        } else if (layoutId == R.layout.house_second_visit_feedback) {
            return new HouseSecondVisitFeedbackBinding(component, view);
        } else if (layoutId == R.layout.house_second_community) {
            return new HouseSecondCommunityBinding(component, view);
        } else if (layoutId == R.layout.house_second_describe) {
            return new HouseSecondDescribeBinding(component, view);
        } else if (layoutId == R.layout.activity_setting) {
            return new ActivitySettingBinding(component, view);
        } else if (layoutId == R.layout.activity_setting_password) {
            return new ActivitySettingPasswordBinding(component, view);
        } else if (layoutId == R.layout.activity_modify_password) {
            return new ActivityModifyPasswordBinding(component, view);
        } else if (layoutId == R.layout.activity_agent) {
            return new ActivityAgentBinding(component, view);
        } else if (layoutId == R.layout.activity_contact) {
            return new ActivityContactBinding(component, view);
        } else if (layoutId == R.layout.activity_contract) {
            return new ContractBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_title_bar) {
            // layout_title_bar gets ContractHeaderView and activity_sign_contract gets
            // PropertyCertificateBinding; both class names differ from their layouts, so search
            // this chain by layout id, not by class name.
            return new ContractHeaderView(component, view);
        } else if (layoutId == R.layout.activity_sign_contract) {
            return new PropertyCertificateBinding(component, view);
        } else if (layoutId == R.layout.activity_property_change_price) {
            return new PropertyChangePriceBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_mine) {
            return new MineFragmentBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_map_search) {
            return new app.databinding.MapSearchBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_commute_search) {
            return new ActivityCommuteSearchBinding(component, view);
        } else if (layoutId == R.layout.activity_commute_find_house) {
            return new ActivityCommuteFindHouseBinding(component, view);
        } else if (layoutId == R.layout.activity_house_map) {
            return new HouseMapBindingImpl(component, view);
        } else if (layoutId == R.layout.view_map_list_new) {
            return new MapListBinding(component, view);
        } else if (layoutId == R.layout.activity_map_nearby) {
            return new ActivityMapNearbyBinding(component, view);
        } else if (layoutId == R.layout.activity_house_detail_community) {
            return new HouseDetailCommunityBinding(component, view);
        } else if (layoutId == R.layout.house_detail_community_header) {
            return new HouseDetailCommunityHeaderBinding(component, view);
        } else if (layoutId == R.layout.house_detail_community_content) {
            return new HouseDetailCommunityContentBinding(component, view);
        } else if (layoutId == R.layout.include_house_store) {
            return new IncludeHouseStoreBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_second_more) {
            return new ActivityHouseMoreBinding(component, view);
        } else if (layoutId == R.layout.include_bottom_agent) {
            return new IncludeBottomAgentBinding(component, view);
        } else if (layoutId == R.layout.view_house_on_sale) {
            // The on-sale, on-rent and on-deal views each get their own binding class, chosen only
            // by which of the three layout ids is passed.
            return new HouseOnSaleBinding(component, view);
        } else if (layoutId == R.layout.view_house_on_rent) {
            return new HouseOnRentBinding(component, view);
        } else if (layoutId == R.layout.view_house_on_deal) {
            return new HouseOnDealBinding(component, view);
        } else if (layoutId == R.layout.activity_tripartite_accredit) {
            return new ActivityTripartiteAccreditBinding(component, view);
        } else if (layoutId == R.layout.fragment_home) {
            return new FragmentHomeBinding(component, view);
        } else if (layoutId == R.layout.activity_home_city) {
            return new ActivityHomeCityBinding(component, view);
        } else if (layoutId == R.layout.activity_house_search) {
            return new ActivityHouseSearchBinding(component, view);
        } else if (layoutId == R.layout.activity_house_detail_rent) {
            // Rent-detail bindings are split across two packages: this branch and the three after
            // it use com.dalmevio.tangshan.databinding, the next four use app.databinding, and the
            // three after house_detail_map return to com.dalmevio.tangshan.databinding.
            return new com.dalmevio.tangshan.databinding.ActivityHouseDetailRentBinding(component, view);
        } else if (layoutId == R.layout.house_rent_header) {
            return new com.dalmevio.tangshan.databinding.HouseRentHeaderBinding(component, view);
        } else if (layoutId == R.layout.house_rent_content) {
            return new com.dalmevio.tangshan.databinding.HouseRentContentBinding(component, view);
        } else if (layoutId == R.layout.house_rent_head_card) {
            return new com.dalmevio.tangshan.databinding.HouseRentHeadCardBinding(component, view);
        } else if (layoutId == R.layout.house_detail_rent_info) {
            // house_detail_rent_info, item_agent_visit_feedback and include_house_owner are bound
            // by HouseDetailBinding, HouseDetailBannerBinding and HouseDetailAgentBinding; the
            // class names are not derived from these layout names.
            return new app.databinding.HouseDetailBinding(component, view);
        } else if (layoutId == R.layout.item_agent_visit_feedback) {
            return new app.databinding.HouseDetailBannerBinding(component, view);
        } else if (layoutId == R.layout.include_house_owner) {
            return new app.databinding.HouseDetailAgentBinding(component, view);
        } else if (layoutId == R.layout.house_detail_map) {
            return new app.databinding.HouseDetailMapBindingImpl(component, view);
        } else if (layoutId == R.layout.house_rent_visit_feedback) {
            return new com.dalmevio.tangshan.databinding.HouseRentVisitFeedbackBinding(component, view);
        } else if (layoutId == R.layout.house_rent_owner_recommend) {
            return new com.dalmevio.tangshan.databinding.HouseRentOwnerRecommendBinding(component, view);
        } else if (layoutId == R.layout.house_rent_agent_bar) {
            return new com.dalmevio.tangshan.databinding.HouseRentAgentBarBinding(component, view);
        } else if (layoutId == R.layout.house_detail_community) {
            // house_detail_community gets HouseItemBinding, while activity_house_detail_community
            // earlier gets HouseDetailCommunityBinding; the two similar names belong to different
            // layouts and different classes.
            return new app.databinding.HouseItemBinding(component, view);
        } else if (layoutId == R.layout.activity_house_detail_first) {
            // The first-hand detail screen and four of its parts come from
            // app.house.main.databinding; house_first_detail, five branches below, comes from
            // app.databinding instead.
            return new app.house.main.databinding.ActivityHouseDetailFirstBinding(component, view);
        } else if (layoutId == R.layout.house_first_header) {
            return new app.house.main.databinding.HouseFirstHeaderBinding(component, view);
        } else if (layoutId == R.layout.house_first_content) {
            return new app.house.main.databinding.HouseFirstContentBinding(component, view);
        } else if (layoutId == R.layout.house_first_map) {
            return new app.house.main.databinding.HouseFirstMapBinding(component, view);
        } else if (layoutId == R.layout.house_first_agent_bar) {
            return new app.house.main.databinding.HouseFirstAgentBarBinding(component, view);
        } else if (layoutId == R.layout.house_first_detail) {
            return new app.databinding.HouseFirstDetailBinding(component, view);
        } else if (layoutId == R.layout.activity_agent_visit_feedback) {
            return new app.databinding.AgentVisitFeedbackBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_recommend_house) {
            return new app.databinding.RecommendHouseBindingImpl(component, view);
        } else if (layoutId == R.layout.item_city) {
            return new app.databinding.ItemCityBindingImpl(component, view);
        } else if (layoutId == R.layout.item_search_house) {
            return new app.databinding.ItemSearchHouseBindingImpl(component, view);
        } else if (layoutId == R.layout.item_search_map) {
            return new app.databinding.ItemSearchMapBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_new_house_type) {
            return new app.databinding.FragmentNewHouseTypeBindingImpl(component, view);
        } else if (layoutId == R.layout.house_detail_community_info) {
            return new app.databinding.HouseDetailCommunityInfoBindingImpl(component, view);
        } else if (layoutId == R.layout.item_comment) {
            return new app.databinding.ItemCommentBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_agent_search) {
            return new app.databinding.ActivityAgentSearchBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_agent_list) {
            return new app.databinding.ActivityAgentListBindingImpl(component, view);
        } else if (layoutId == R.layout.item_look_manage) {
            return new app.databinding.ItemLookManageBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_focus) {
            return new app.databinding.FocusFragmentBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_focus_select_house) {
            return new app.databinding.FragmentFocusSelectHouseBinding(component, view);
        } else if (layoutId == R.layout.item_list_query_button) {
            return new app.databinding.ItemListQueryButtonBindingImpl(component, view);
        }
        // Reached when layoutId matched no branch, for example 0 or the id of a layout without a
        // binding; the caller receives null rather than an exception.
        return null;
    }

    /**
     * Overload for a layout whose binding spans several root views. It returns null for every
     * layoutId, so only the single-view overload above produces bindings.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Turns a root view's tag into a layout id through LAYOUT_BY_TAG. For example,
     * "layout/fragment_mine_0" gives R.layout.fragment_mine, while "layout/fragment_mine_1" gives
     * 0 because only _0 keys exist.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag is checked before the lookup and, like any tag missing from the table, ends
        // up as 0.
        Integer layoutId = tag == null ? null : LAYOUT_BY_TAG.get(tag);
        // Unboxing a null Integer would throw, so the missing case is turned into 0 first; Android
        // resource ids are never 0, so callers can test for it.
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        // convertBrIdToString(21) gives "model", and an id never put into BR_NAMES, such as 5,
        // gives null.
        return BR_NAMES.get(id);
    }
}
