/*
 * Renders a rental listing's head info into the detail screen each time the view model publishes a
 * new result. The constructor registers an observer on the head-info LiveData. Each non-null value
 * goes through showHeadInfo, which fills the feature tag row first and then the price, summary
 * cells, attribute grid, verify-code row and public-document list. Every dynamic container is
 * cleared before it is refilled, so a repeated result replaces views rather than adding to them.
 * The document adapter is created once and reused for every result, and the static activity
 * accessors let the anonymous collection initializers read string resources.
 */
package app.house.detail;

import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.model.bo.PubliclyBO;
import com.dalmevio.tangshan.model.vo.house_detail.HeadInfoResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.PubliclyVO;
import com.google.android.flexbox.FlexboxLayout;
import com.shaoxing.zzhf.R;

import app.house.adapter.PubliclyAdapter;
import com.dalmevio.tangshan.databinding.ActivityHouseDetailRentBinding;
import com.dalmevio.tangshan.feature.house.detail.viewmodel.HouseRentDetailViewModel;
import common.base.BasePresenter;
import com.galveren.basic_lib.utils.MapNavigationUtils;
import com.galveren.basic_lib.utils.NumberFormatUtils;
import com.galveren.basic_lib.utils.TextStyleUtils;
import com.base.android.util.CollectionUtils;
import com.base.android.util.DensityUtils;
import com.galveren.basic_lib.utils.ScreenUtils;
import com.base.android.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HouseInfoPresenter extends BasePresenter<ActivityHouseDetailRentBinding, HouseRentDetailViewModel> {

    /**
     * The adapter must be assigned before observeHeadInfo runs, because LiveData can hand an
     * already held value to the observer as soon as the activity is started, and binding reads
     * publiclyAdapter.
     */
    public HouseInfoPresenter(FragmentActivity activity, ActivityHouseDetailRentBinding binding, HouseRentDetailViewModel viewModel) {
        super(activity, binding, viewModel);
        this.publiclyAdapter = new PubliclyAdapter(activity);
        observeHeadInfo();
    }

    /**
     * The observer is bound to the activity's lifecycle, so updates arrive only while the activity
     * is started, and the observer is dropped when the activity is destroyed. Each call creates a
     * new method reference and so registers one more observer; the constructor already makes the
     * one call.
     */
    public void observeHeadInfo() {
        viewModel.getHeadInfo().observe(activity, this::showHeadInfo);
    }


    /**
     * Fills every text field from a single result. House type, direction and floor show "-" when
     * empty or equal to the placeholder literal, and the grid and document list are rebuilt from
     * scratch.
     */
    private void bindHouseInfo(HeadInfoResultVO headInfoResultVO) {
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        int gridViewWidth = (screenWidth - DensityUtils.dp2px(30.0F)) / 3;
        int gridHorizontalSpacing = DensityUtils.dp2px(5.0F);
        String type_way = "";
        // The payment way is appended in parentheses only when it is present and is not the
        // placeholder literal; otherwise the rent unit stands alone. For example, unit M with way
        // Q gives M(Q).
        if (!StringUtils.isEmpty(headInfoResultVO.getPaymentWay()) && !headInfoResultVO.getPaymentWay().equals("暂无信息")) {
            type_way = "(" + headInfoResultVO.getPaymentWay() + ")";
        }
        String typeWayString = StringUtils.display(headInfoResultVO.getRentUnit()) + type_way;
        binding.content.tvPrice.setText(StringUtils.display(headInfoResultVO.rentPrice));

        binding.content.tvZj.setText(StringUtils.display(typeWayString));
        // Keeps all but the last two characters, so the value must be at least two characters
        // long; a five-character type shows its first three.
        String houseType = !StringUtils.isEmpty(headInfoResultVO.getHouseType()) && !headInfoResultVO.getHouseType().equals("暂无信息") ? headInfoResultVO.getHouseType().substring(0, headInfoResultVO.getHouseType().length() - 2) : "-";
        // Value and label share one two-line span, and the label length is passed so the style
        // helper can address the trailing label part.
        SpannableString ss_room = new SpannableString(houseType + "\n" + activity.getString(R.string.house_detail_type));
        TextStyleUtils.applyLabelStyle(activity, ss_room, activity.getString(R.string.house_detail_type).length());
        binding.content.tvRoom.setText(ss_room);


        // Exactly 0.0 counts as no area and shows "-"; any other value is formatted with argument
        // 2 and given the ㎡ suffix.
        String floorArea = 0.0 == headInfoResultVO.getArea() ?   "-"  :  NumberFormatUtils.format(headInfoResultVO.getArea(), 2) + "㎡";
        SpannableString ss_area = new SpannableString(floorArea + "\n" + activity.getString(R.string.house_detail_area));
        TextStyleUtils.applyLabelStyle(activity, ss_area, activity.getString(R.string.house_detail_area).length());
        binding.content.tvArea.setText(ss_area);

        String direction = !StringUtils.isEmpty(headInfoResultVO.getDirection()) && !headInfoResultVO.getDirection().equals("暂无信息") ? headInfoResultVO.getDirection() : "-";
        SpannableString ss_direction = new SpannableString(direction + "\n" + activity.getString(R.string.house_house_orientation));
        TextStyleUtils.applyLabelStyle(activity, ss_direction, activity.getString(R.string.house_house_orientation).length());
        binding.content.tvDirection.setText(ss_direction);

        // The floor text loses its 楼层 suffix and is joined with the top floor plus 层, using "/" as
        // the separator. topFloor is read only in this branch.
        String floorLayer = !StringUtils.isEmpty(headInfoResultVO.getFloorLayer()) && !headInfoResultVO.getFloorLayer().equals("暂无信息") ? MapNavigationUtils.join(new String[]{headInfoResultVO.getFloorLayer().replace("楼层", ""), headInfoResultVO.getTopFloor() + "层"}, "/") : "-";
        SpannableString ss_floor_layer = new SpannableString(floorLayer + "\n" + activity.getString(R.string.house_floor_layer));
        TextStyleUtils.applyLabelStyle(activity, ss_floor_layer, activity.getString(R.string.house_floor_layer).length());
        binding.content.tvFloorLayer.setText(ss_floor_layer);

        // Insertion order sets the cell order in the grid. Keys come from string resources, so two
        // resources with equal text would collapse into one cell holding the later value.
        Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put(getActivityForPurpose(HouseInfoPresenter.this).getString(R.string.house_purpose), StringUtils.display(headInfoResultVO.getPurpose()));
                put(getActivityForDecoration(HouseInfoPresenter.this).getString(R.string.house_decoration), StringUtils.display(headInfoResultVO.getDecoration()));
                put(getActivityForBuildingAge(HouseInfoPresenter.this).getString(R.string.house_building_age), StringUtils.display(headInfoResultVO.getBuildingAge()));


                // Only the exact literal 电梯 counts as having an elevator; null or any other text
                // shows 无.
                String elevatorText = "电梯".equals(headInfoResultVO.elevatorType) ? "有" : "无";
                put(getActivityForElevator(HouseInfoPresenter.this).getString(R.string.elevator), elevatorText);
                put(getActivityForHouseCode(HouseInfoPresenter.this).getString(R.string.house_code), StringUtils.display(headInfoResultVO.getHouseCode()));
                put(getActivityForHouseElevator(HouseInfoPresenter.this).getString(R.string.house_elevator), StringUtils.display(headInfoResultVO.getElevator()));
            }
        };
        GridLayout gridLayout = binding.content.glInformation;
        int columnCount = gridLayout.getColumnCount();
        // Clearing first keeps a second result from adding a second set of cells. The column count
        // is read from the layout, not set here.
        gridLayout.removeAllViews();
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            TextView textView = new TextView(activity);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.setMargins(0, 0, DensityUtils.dp2px(10.0F), DensityUtils.dp2px(11.0F));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setLayoutParams(layoutParams);
            // The screen width less the content's 16dp side paddings is divided by the layout's
            // column count, less the cell's 10dp end margin, so a row fits the screen.
            textView.setWidth((screenWidth - DensityUtils.dp2px(32.0F)) / columnCount - DensityUtils.dp2px(10.0F));
            String key = iterator.next();
            // Two spaces separate label and value, and the key length tells the styling helper
            // where the label ends.
            textView.setText(TextStyleUtils.styleKey(key + "  " + map.get(key), key.length()));
            gridLayout.addView(textView);
        }
        binding.content.tvVisitWay.setText(TextStyleUtils.styleKey(activity.getString(R.string.house_visit_way) + "  " + StringUtils.display(headInfoResultVO.getVisitWay()), activity.getString(R.string.house_visit_way).length()));
        binding.content.tvXq.setText(TextStyleUtils.styleKey(activity.getString(R.string.house_community) + "  " + StringUtils.display(headInfoResultVO.getCommunity()), activity.getString(R.string.house_community).length()));
        View verifyCodeDiver = binding.content.verifyCodeDiver;
        boolean showVerifyCodeLayout = true;
        // An empty code, or one equal to the no-information resource, hides the divider;
        // tvVerifyCode is written only when the code is shown.
        if (StringUtils.isEmpty(headInfoResultVO.getVerifyCode()) || activity.getString(R.string.no_information).equals(headInfoResultVO.getVerifyCode())) {
            showVerifyCodeLayout = false;
            verifyCodeDiver.setVisibility(View.GONE);
        }
        if (showVerifyCodeLayout) {
            verifyCodeDiver.setVisibility(View.VISIBLE);
            binding.content.tvVerifyCode.setText(headInfoResultVO.getVerifyCode());
        }

        RecyclerView rv_publicly = binding.content.rvPublicly;
        // The document entries are laid out in three columns, and the layout manager and adapter
        // are set again on every result.
        rv_publicly.setLayoutManager(new GridLayoutManager(activity, 3));
        rv_publicly.setAdapter(publiclyAdapter);
        // Entries are added in a fixed order, and each optional one only when its images or PDF
        // reference is present. A null publiclyVO skips all four, leaving just the risk entry, so
        // the list holds one to five items.
        publiclyAdapter.setNewInstance(new ArrayList<PubliclyBO>() {
            {
                PubliclyVO publiclyVO = headInfoResultVO.publiclyVO;
                if (publiclyVO != null) {
                    if (CollectionUtils.isNotEmpty(publiclyVO.getHouseUserImg())) {
                        add(new PubliclyBO(getActivityForPropertyManager(HouseInfoPresenter.this).getString(R.string.property_manager), R.drawable.ic_property_manager, headInfoResultVO.publiclyVO.getHouseUserImg()));
                    }
                    if (CollectionUtils.isNotEmpty(headInfoResultVO.publiclyVO.getHouseOrgImg())) {
                        add(new PubliclyBO(getActivityForPublishingAgency(HouseInfoPresenter.this).getString(R.string.property_publishing_agency), R.drawable.ic_property_publishing_agency, headInfoResultVO.publiclyVO.getHouseOrgImg()));
                    }
                    if (!StringUtils.isEmpty(headInfoResultVO.publiclyVO.getContractTemplatePdf())) {
                        add(new PubliclyBO(getActivityForContractText(HouseInfoPresenter.this).getString(R.string.model_contract_text), R.drawable.ic_model_contract_text, headInfoResultVO.publiclyVO.getContractTemplatePdf()));
                    }
                    if (!StringUtils.isEmpty(headInfoResultVO.publiclyVO.getServiceStandardPdf())) {
                        add(new PubliclyBO(getActivityForServiceStandards(HouseInfoPresenter.this).getString(R.string.service_standards), R.drawable.ic_service_standards, headInfoResultVO.publiclyVO.getServiceStandardPdf()));
                    }
                }
                // Added unconditionally and always last, with a fixed link rather than one taken
                // from the result.
                add(new PubliclyBO(getActivityForRiskStatement(HouseInfoPresenter.this).getString(R.string.risk_statement), R.drawable.ic_risk_statement, "https://portal.example/home.html#/RiskWarn"));
            }
        });
    }


    /**
     * Returns the presenter's activity; the anonymous map and list initializers in bindHouseInfo
     * call these accessors to resolve string resources. Every accessor here returns the same
     * object.
     */
    public static FragmentActivity getActivityForPurpose(HouseInfoPresenter presenter) {
        return presenter.activity;
    }

    public static FragmentActivity getActivityForDecoration(HouseInfoPresenter presenter) {
        return presenter.activity;
    }

    public static FragmentActivity getActivityForRiskStatement(HouseInfoPresenter presenter) {
        return presenter.activity;
    }

    public static FragmentActivity getActivityForBuildingAge(HouseInfoPresenter presenter) {
        return presenter.activity;
    }

    public static FragmentActivity getActivityForElevator(HouseInfoPresenter presenter) {
        return presenter.activity;
    }

    public static FragmentActivity getActivityForHouseCode(HouseInfoPresenter presenter) {
        return presenter.activity;
    }

    public static FragmentActivity getActivityForHouseElevator(HouseInfoPresenter presenter) {
        return presenter.activity;
    }

    public static FragmentActivity getActivityForPropertyManager(HouseInfoPresenter presenter) {
        return presenter.activity;
    }

    public static FragmentActivity getActivityForPublishingAgency(HouseInfoPresenter presenter) {
        return presenter.activity;
    }

    public static FragmentActivity getActivityForContractText(HouseInfoPresenter presenter) {
        return presenter.activity;
    }

    public static FragmentActivity getActivityForServiceStandards(HouseInfoPresenter presenter) {
        return presenter.activity;
    }

    /**
     * Created once in the constructor; each result replaces its whole list through setNewInstance.
     */
    private PubliclyAdapter publiclyAdapter;

    /**
     * Both parts render from the same result object, and neither depends on the other. Null head
     * info leaves both as they are.
     */
    private void showHeadInfo(HeadInfoResultVO headInfoResultVO) {
        if (headInfoResultVO == null) {
            return;
        }
        bindTags(headInfoResultVO);
        bindHouseInfo(headInfoResultVO);
    }

    /**
     * Builds the tag list in a fixed order: new-listing, visit way, the 精装修 decoration, then
     * elevator. Tags are only appended, so nothing prevents two tags with equal text.
     */
    private void bindTags(HeadInfoResultVO headInfoResultVO) {
        List<String> tags = new ArrayList<>();
        if (headInfoResultVO.isnew) {
            tags.add(activity.getString(R.string.house_seven));
        }
        if (!StringUtils.isEmpty(headInfoResultVO.getVisitWay()) && !activity.getString(R.string.no_information).equals(headInfoResultVO.getVisitWay())) {
            tags.add(headInfoResultVO.getVisitWay());
        }
        // The equals check against the literal is already false for null or empty text, and the
        // tag shown is the literal itself.
        if (!StringUtils.isEmpty(headInfoResultVO.getDecoration()) && "精装修".equals(headInfoResultVO.getDecoration())) {
            tags.add("精装修");
        }
        // Reads the isElevator flag rather than elevatorType, which drives the grid's elevator
        // cell, so the tag and the cell can disagree.
        if (headInfoResultVO.isElevator) {
            tags.add(activity.getString(R.string.have_elevator));
        }

        FlexboxLayout flexboxLayout_tags = binding.content.flexboxLayoutTags;
        // Cleared so each result rebuilds the row instead of adding to it.
        flexboxLayout_tags.removeAllViews();
        for (String tag : tags) {
            TextView textView = new TextView(activity);
            // Each tag has a fixed 21dp height with content width, and a 5dp end margin spaces
            // tags apart in the flex row.
            ViewGroup.MarginLayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(21.0F));
            layoutParams.setMargins(0, 0, DensityUtils.dp2px(5.0F), 0);
            textView.setText(tag);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            textView.setGravity(Gravity.CENTER);
            // Styling is chosen by text: any tag whose text equals the new-listing string gets the
            // green style, including a visit way with that same text; all other tags get the grey
            // one.
            if (tag.equals(activity.getString(R.string.house_seven))) {
                textView.setTextColor(activity.getResources().getColor(com.galveren.tim.R.color.color_cm));
                textView.setBackgroundResource(R.drawable.shape_house_green_eb2);
            } else {
                textView.setTextColor(activity.getResources().getColor(R.color.colorLightBlack));
                textView.setBackgroundResource(R.drawable.shape_shadow_grey);
            }
            textView.setPadding(DensityUtils.dp2px(5.0F), DensityUtils.dp2px(2.0F), DensityUtils.dp2px(5.0F), DensityUtils.dp2px(2.0F));
            textView.setLayoutParams(layoutParams);
            flexboxLayout_tags.addView(textView);
        }
    }
}
