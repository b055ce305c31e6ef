/*
 * Fills a house listing's detail header from view-model data. When head info arrives, it rebuilds
 * the tag row and then writes price, layout, area and other fields into the basic info block,
 * regenerates the key/value grid and replaces the document list. A separate page result only
 * updates the same-deal title with its total count. Both flows start from observers registered in
 * the constructor. Each rebuild clears its container first, so repeated emissions replace views
 * instead of appending them.
 */
package app.house.detail;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galveren.basic_lib.model.PageResultVO;
import com.dalmevio.tangshan.model.bo.PubliclyBO;
import com.dalmevio.tangshan.model.vo.house_detail.HeadInfoResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.PubliclyVO;
import com.google.android.flexbox.FlexboxLayout;
import com.shaoxing.zzhf.R;

import com.galveren.basic_lib.base.BaseViewComponent;
import com.galveren.basic_lib.utils.NumberFormatUtils;
import com.galveren.basic_lib.utils.TextStyleUtils;
import com.base.android.util.CollectionUtils;
import com.base.android.util.DensityUtils;
import com.galveren.basic_lib.utils.ScreenUtils;
import com.base.android.util.StringUtils;
import app.house.adapter.PubliclyAdapter;
import app.ui.house.detail.viewmodel.HouseSaleViewModel;
import app.databinding.ActivityHouseDetailSecondBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HouseDetailHeader extends BaseViewComponent<ActivityHouseDetailSecondBinding, HouseSaleViewModel> {

    /**
     * Created once and reattached on every bind; its items are replaced wholesale on each
     * head-info emission.
     */
    private PubliclyAdapter mAdapter;

    public HouseDetailHeader(FragmentActivity activity, ActivityHouseDetailSecondBinding binding, HouseSaleViewModel viewModel) {
        super(activity, binding, viewModel);
        // Assigned before the observers are registered so any callback that binds head info finds
        // the adapter non-null.
        mAdapter = new PubliclyAdapter(activity);
        observeViewModel();
    }


    private void observeViewModel() {
        // Both observers take the activity as lifecycle owner, so updates follow the activity
        // rather than this component.
        viewModel.getHeadInfo().observe(activity, headInfoResultVO -> {
            onHeadInfoChanged(headInfoResultVO);
        });
        viewModel.getSameDealPage().observe(activity, voDataBaseEntity -> {
            onSameDealPageLoaded(voDataBaseEntity);
        });

    }

    private void onSameDealPageLoaded(PageResultVO voDataBaseEntity) {
        // The count is appended in parentheses after the title, e.g. a total size of 12 gives the
        // title text followed by "(12)".
        binding.content.community.tvSameDealTitle.setText(activity.getString(R.string.community_same_deal) + "(" +
                voDataBaseEntity.getTotalSize() + ")");
    }

    /**
     * Tags are rendered before the fields; both read the same value object and touch separate
     * views.
     */
    private void onHeadInfoChanged(HeadInfoResultVO headInfoResultVO) {
        renderTags(headInfoResultVO);
        bindHeadInfo(headInfoResultVO);
    }

    @SuppressLint("SetTextI18n")
    private void bindHeadInfo(HeadInfoResultVO vo) {
        // 屏幕宽度
        int width = ScreenUtils.getScreenWidth(activity);
        //平均一行，item宽度
        int averageWidth = (width - DensityUtils.dp2px(30))/3 - DensityUtils.dp2px(5);
        //售价
        SpannableString string = new SpannableString(vo.getSalePrice()
                + "万\n" + activity.getString(R.string.house_sale_price));
        // The label is the text after the newline, and its length is passed so the helper styles
        // that trailing part apart from the value.
        TextStyleUtils.applyLabelStyle(activity, string,
                activity.getString(R.string.house_sale_price).length());
        binding.content.basicInfo.detailBlock.textValueA.setText(string);
        binding.content.basicInfo.detailBlock.textValueA.setWidth(averageWidth);
        //户型
        SpannableString  type = new SpannableString(vo.getHouseType().substring(0,vo.getHouseType().length()-2) +
                "\n" + activity.getString(R.string.house_detail_type));
        // The value above drops the last two characters of the house type, so the type must be at
        // least two characters long, or substring throws StringIndexOutOfBoundsException.
        TextStyleUtils.applyLabelStyle(activity,type,
                activity.getString(R.string.house_detail_type).length());
        binding.content.basicInfo.detailBlock.textValueD.setText(type);
        binding.content.basicInfo.detailBlock.textValueD.setWidth(averageWidth);
        //面积
        SpannableString  construction = new SpannableString(NumberFormatUtils.format(vo.getArea(), 2) +
                "㎡\n" + activity.getString(R.string.house_detail_construct_area));
        TextStyleUtils.applyLabelStyle(activity,construction,
                activity.getString(R.string.house_detail_construct_area).length());
        binding.content.basicInfo.detailBlock.textTitleThree.setText(construction);
        // The unit price below is multiplied by 10000 and cast to int, truncating any fraction;
        // e.g. 1.5 becomes 15000.
        binding.content.basicInfo.detailBlock.textTitleThree.setWidth(averageWidth);
        //单价
        binding.content.basicInfo.detailBlock.textValueC.setText(TextStyleUtils
                .styleKey(activity.getString(R.string.house_unit_price) + "  " + (int)(vo.getUnitPrice() * 10000) +
                                "元/㎡"
                        , activity.getString(R.string.house_unit_price).length()));
        //楼层
        binding.content.basicInfo.detailBlock.textTitleTwo.setText(TextStyleUtils
                .styleKey(activity.getString(R.string.house_floor_layer) + "  " +
                                StringUtils.display(vo.getFloorLayer())
                        , activity.getString(R.string.house_floor_layer).length()));
        //套内
        double usableArea = vo.getUsableArea();
        // A usable area of exactly zero is treated as absent and shows the fixed no-info text
        // instead of "0.00㎡".
        if(usableArea==0){
            binding.content.basicInfo.detailBlock.textCellOne.setText(TextStyleUtils
                    .styleKey(activity.getString(R.string.house_Inner_sleeve) + "  " +
                                    "暂无信息"
                            , activity.getString(R.string.house_Inner_sleeve).length()));
        }else {
        binding.content.basicInfo.detailBlock.textCellOne.setText(TextStyleUtils
                    .styleKey(activity.getString(R.string.house_Inner_sleeve) + "  " +
                                    StringUtils.textWithUnit(NumberFormatUtils.format(vo.getUsableArea(),2), "㎡")
                            , activity.getString(R.string.house_Inner_sleeve).length()));
        }
        //房源信息
        Map<String, String> infoMap = new LinkedHashMap<String, String>(){
            {
                // The anonymous LinkedHashMap subclass fills itself in its initializer, and
                // insertion order sets the order the grid cells appear in. Every dash in the
                // listing time becomes a dot, and an empty time shows the no-information string.
                put(activity.getString(R.string.house_listing_time),
                        StringUtils.isEmpty(vo.getListingTime()) ?
                                activity.getString(R.string.no_information)
                                : vo.getListingTime().replaceAll("-", "."));
                put(activity.getString(R.string.house_building_age),
                        StringUtils.display(vo.getBuildingAge()));
                put(activity.getString(R.string.house_direction),
                        StringUtils.display(vo.getDirection()));
                put(activity.getString(R.string.house_decoration),
                        StringUtils.display(vo.getDecoration()));
                String elevator = "电梯";
                // Only an exact match of the elevator type with the literal gives "有"; any other
                // value, null included, gives "无" because equals is called on the literal.
                if(elevator.equals(vo.elevatorType)){
                    elevator = "有";
                }else{
                    elevator = "无";
                }
                put(activity.getString(R.string.elevator),
                        elevator);
                put(activity.getString(R.string.house_elevator),
                        StringUtils.display(vo.getElevator()));
                put(activity.getString(R.string.house_purpose),
                        StringUtils.display(vo.getHousingUse()));
                put(activity.getString(R.string.house_property),
                        StringUtils.display(vo.getProperty()));
                put(activity.getString(R.string.house_building_structure),
                        StringUtils.display(vo.getBuildingStructure()));
            }
        };
        GridLayout gridLayout = binding.content.basicInfo.detailBlock.gridLayout;
        //grid列数
        int columnCount = gridLayout.getColumnCount();
        // Cleared before adding so a later head-info emission does not stack a second set of
        // cells.
        gridLayout.removeAllViews();
        for (String key : infoMap.keySet()) {
            TextView info = new TextView(activity);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.setMargins(0, 0, 0, DensityUtils.dp2px(11));
            // Each cell gets an equal share of the width less 20dp on each side; e.g. 1080px at
            // density 3 with two columns gives (1080 - 120) / 2 = 480px.
            params.width = (width - DensityUtils.dp2px(20) * 2) / columnCount;
            info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            info.setLayoutParams(params);
            // The key's length marks the label prefix for styling, separated from the value by two
            // spaces.
            info.setText(TextStyleUtils
                    .styleKey(key + "  " + infoMap.get(key), key.length()));
            gridLayout.addView(info);

        }

        //房源编码
        String code = activity.getString(R.string.house_detail_code);
        binding.content.basicInfo.detailBlock.textCellFive.setText(TextStyleUtils
                .styleKey(code + "  " + StringUtils.display(vo.getHouseCode()), code.length()));
        //楼盘
        String communityLabel = activity.getString(R.string.house_community);
        binding.content.basicInfo.detailBlock.textTitleOne.setText(TextStyleUtils
                .styleKey(communityLabel + "  " + StringUtils.display(vo.getCommunity()),
                        communityLabel.length()));
        //还款方式
        binding.content.basicInfo.detailBlock.textCellSeven.setText("净首付" + vo.getDownPayment() + "万(不含税)，月供" + vo.getMonthPay() + "元");
        //验证码
        if (!StringUtils.isEmpty(vo.getVerifyCode())
                && !activity.getString(R.string.no_information).equals(vo.getVerifyCode())) {
            // The verification row is shown only when the code is non-empty and differs from the
            // no-information placeholder; otherwise it is removed from layout with GONE.
            binding.content.basicInfo.detailBlock.layoutThree.setVisibility(View.VISIBLE);
            binding.content.basicInfo.detailBlock.textCellEleven.setText(vo.getVerifyCode());
        } else {
            binding.content.basicInfo.detailBlock.layoutThree.setVisibility(View.GONE);
        }
        //证件
        binding.content.basicInfo.detailBlock.recyclerItems.setLayoutManager(new GridLayoutManager(activity, 3));
        // The layout manager and adapter are set again on every bind, with three documents per
        // row.
        binding.content.basicInfo.detailBlock.recyclerItems.setAdapter(mAdapter);
        // setNewInstance receives a fresh list each time, replacing the previous items. The risk
        // statement entry is added last and unconditionally, so the list holds at least one and at
        // most five items.
        mAdapter.setNewInstance(new ArrayList<PubliclyBO>() {
            {

                // A null public-info object skips all four optional entries. Each one is added
                // only when its image list or PDF string is non-empty.
                PubliclyVO publiclyVO = vo.publiclyVO;
                if (publiclyVO != null) {
                    //房源管家
                    if (CollectionUtils.isNotEmpty(publiclyVO.getHouseUserImg())) {
                        add(new PubliclyBO(activity
                                .getString(R.string.property_manager), R.drawable.ic_property_manager,
                                vo.publiclyVO.getHouseUserImg()));
                    }
                    //发布机构
                    if (CollectionUtils.isNotEmpty(vo.publiclyVO.getHouseOrgImg())) {
                        add(new PubliclyBO(activity.
                                getString(R.string.property_publishing_agency), R.drawable.ic_property_publishing_agency,
                                vo.publiclyVO.getHouseOrgImg()));
                    }
                    //合同文本
                    if (!StringUtils.isEmpty(vo.publiclyVO.getContractTemplatePdf())) {
                        add(new PubliclyBO(activity.
                                getString(R.string.model_contract_text), R.drawable.ic_model_contract_text,
                                vo.publiclyVO.getContractTemplatePdf()));
                    }
                    //服务标准
                    if (!StringUtils.isEmpty(vo.publiclyVO.getServiceStandardPdf())) {
                        add(new PubliclyBO(activity.
                                getString(R.string.service_standards), R.drawable.ic_service_standards,
                                vo.publiclyVO.getServiceStandardPdf()));
                    }
                }
                //风险申明
                add(new PubliclyBO(activity.
                        getString(R.string.risk_statement), R.drawable.ic_risk_statement,
                        "https://portal.example/home.html#/RiskWarn"));

            }
        });
    }


    private void renderTags(HeadInfoResultVO vo) {
        List<String> tags = new ArrayList<>();
        // Tags are collected in a fixed order (exclusive, property nature, verified, new, owner
        // recommended, visit way, elevator), and that order is the display order.
        if (vo.isexclusive) {
            tags.add(activity.getString(R.string.house_exclusive_boutique));
        }
        // Free-text fields are skipped when empty or equal to the no-information placeholder, so
        // the placeholder never appears as a tag.
        if (!StringUtils.isEmpty(vo.getPropertyNature()) && !activity
                .getString(R.string.no_information).equals(vo.getPropertyNature()))
            tags.add(vo.getPropertyNature());
        if (vo.istrue) {
            tags.add("验真房源");
        }
        if (vo.isnew) {
            tags.add(activity.getString(R.string.house_seven));
        }
        if (vo.ownerIntroduction) {
            tags.add(activity.getString(R.string.house_owner_recommend));
        }
        if (!StringUtils.isEmpty(vo.getVisitWay()) && !activity.getString(R.string.no_information)
                .equals(vo.getVisitWay())) {
            tags.add(vo.getVisitWay());
        }
        if (vo.isElevator) {
            tags.add(activity.getString(R.string.have_elevator));
        }
        // Cleared first so each emission shows only the current tags.
        binding.content.basicInfo.detailBlock.flexTags.removeAllViews();
        for (String tag : tags) {
            TextView textView = new TextView(activity);
            FlexboxLayout.LayoutParams params =
                    new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            DensityUtils.dp2px(21));
            // A 5dp right margin spaces the tags as the flexbox wraps them; each tag's height is
            // fixed at 21dp.
            params.setMargins(0, 0, DensityUtils.dp2px(5), 0);
            textView.setText(tag);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setGravity(Gravity.CENTER);
            // The highlight is chosen by text equality, so a property-nature or visit-way value
            // that happens to equal either string is also drawn green.
            if (tag.equals(activity.getString(R.string.house_seven)) ||
                    tag.equals(activity.getString(R.string.house_exclusive_boutique))) {
                textView.setTextColor(activity.getResources().getColor(com.galveren.tim.R.color.color_cm));
                textView.setBackgroundResource(R.drawable.shape_house_green_eb2);
            } else {
                // All other tags share the dark text on the grey shadow background.
                textView.setTextColor(activity.getResources().getColor(R.color.colorLightBlack));
                textView.setBackgroundResource(R.drawable.shape_shadow_grey);
            }
            textView.setPadding(DensityUtils.dp2px(5), DensityUtils.dp2px(2),
                    DensityUtils.dp2px(5), DensityUtils.dp2px(2));
            textView.setLayoutParams(params);
            binding.content.basicInfo.detailBlock.flexTags.addView(textView);
        }

    }
}
