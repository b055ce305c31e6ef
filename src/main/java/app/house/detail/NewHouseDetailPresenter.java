/*
 * Binds a new-home listing's top summary and property details into two grids, each refreshed
 * whenever its own LiveData publishes. The two streams are independent, and each rebuilds only its
 * own grid. The house detail and agent statistics given to the constructor are kept only for the
 * photo screen. Tapping the image count copies agent and house fields into the latest
 * property-details result and opens the photo fragment with it.
 */
package app.house.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalmevio.tangshan.model.bo.data.HouseDetailNew;
import com.dalmevio.tangshan.model.dto.AgentStatDTO;
import com.dalmevio.tangshan.model.vo.house_detail.NewHousePropertyDetailsResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.NewHouseTopInformationResultVO;
import com.shaoxing.zzhf.R;

import app.databinding.NewHouseBinding;
import app.house.HouseDetailPhotoFragment;
import lib.tangshan.app.controller.house.detail.model.NewHouseViewModel;
import common.base.BasePresenter;
import com.base.android.util.DensityUtils;
import com.galveren.basic_lib.utils.ScreenUtils;
import com.base.android.util.StringUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class NewHouseDetailPresenter extends BasePresenter<NewHouseBinding, NewHouseViewModel> {
    /**
     * Source of the agent phone, agent id, title and house id that are copied into the details
     * result before the photo screen opens.
     */
    private HouseDetailNew houseDetail;
    /**
     * Passed unchanged into the photo fragment's arguments.
     */
    private AgentStatDTO agentStat;

    public NewHouseDetailPresenter(FragmentActivity activity, NewHouseBinding binding, NewHouseViewModel viewModel,HouseDetailNew houseDetail, AgentStatDTO agentStat) {
        super(activity, binding, viewModel);
        this.houseDetail = houseDetail;
        this.agentStat = agentStat;
        observeData();
    }

    /**
     * Both observers follow the activity lifecycle, and each stream calls only its own binder, so
     * their arrival order does not matter.
     */
    private void observeData() {
        viewModel.getTopInformation().observe(activity, this::showTopInformation);
        viewModel.getPropertyDetailsData().observe(activity, this::showPropertyDetails);
    }

    private void showPropertyDetails(NewHousePropertyDetailsResultVO newHousePropertyDetailsResultVO) {
        bindPropertyDetails(newHousePropertyDetailsResultVO);
    }

    private void showTopInformation(NewHouseTopInformationResultVO topInformationResultVO) {
        bindTopInformation(topInformationResultVO);
    }

    private void bindTopInformation(NewHouseTopInformationResultVO newHouseTopInformationResultVO) {
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        // The usable width, the screen less 40dp, is cut into 21 units; even cells take 11 and odd
        // cells 10, so a pair fills the width up to rounding. At 1080px and density 3, (1080 -
        // 120) / 21 = 45, giving 495 and 450, or 945 in all.
        int itemPadding = (screenWidth - DensityUtils.dp2px(40.0F)) / 21;
        // Insertion order places the average and total price first, and the loop colors those two
        // red by position.
        Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                put("均价", StringUtils.withUnit(newHouseTopInformationResultVO.getUnitPay(), "元/㎡"));
                put("总价", StringUtils.display(newHouseTopInformationResultVO.getReferenceTotalPrice()));
                // An empty date shows the no-information resource; otherwise every "-" becomes
                // ".", so 1-2-3 becomes 1.2.3.
                put("开盘", StringUtils.isEmpty(newHouseTopInformationResultVO.getOpenDate()) ? getHostActivity(NewHouseDetailPresenter.this).getString(R.string.no_information) : newHouseTopInformationResultVO.getOpenDate().replaceAll("-", "."));
                put("建面", StringUtils.display(newHouseTopInformationResultVO.getConstructionArea()));
                put("户型", StringUtils.display(newHouseTopInformationResultVO.getMainHouseType()));
            }
        };
        GridLayout gridLayout_top_information = binding.content.glTopInformation;
        // Cleared so a new result replaces the cells instead of adding to them.
        gridLayout_top_information.removeAllViews();
        int position = 0;
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            TextView textView = new TextView(activity);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(12.0F));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setLayoutParams(layoutParams);
            if (position % 2 == 0) {
                textView.setWidth(itemPadding * 11);
            } else {
                textView.setWidth(itemPadding * 10);
            }
            SpannableString spannableString;
            String key = iterator.next();
            spannableString = new SpannableString(key + "  " + map.get(key));
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, key.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Only positions 0 and 1, the two price entries, get the red value color; the key part
            // is grey in every cell.
            if (position == 0 || position == 1) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff3640")), key.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), key.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableString);
            position++;
            gridLayout_top_information.addView(textView);
        }
        binding.content.tvSoaringAddress.setText(StringUtils.display(newHouseTopInformationResultVO.getAddress()));
    }

    /**
     * Lets the anonymous map initializer reach the presenter's activity for string resources.
     */
    public static FragmentActivity getHostActivity(NewHouseDetailPresenter presenter) {
        return presenter.activity;
    }

    private void bindPropertyDetails(NewHousePropertyDetailsResultVO newHousePropertyDetailsResultVO) {
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        // Here the value is the whole usable width, not a unit as in bindTopInformation.
        int itemPadding = (screenWidth - DensityUtils.dp2px(40.0F));
        Map<String, String> map = new LinkedHashMap<String, String>() {
            {
                // Every "-" in display's result becomes ".", the same treatment as the opening
                // date.
                put("交房时间", StringUtils.display(newHousePropertyDetailsResultVO.outDate).replace("-", "."));
                put("产权年限", StringUtils.textWithUnit(newHousePropertyDetailsResultVO.getPropertyAge(), "年"));
                put("装修情况", StringUtils.display(newHousePropertyDetailsResultVO.getDecoration()));
                // The ideographic space pads three-character labels to four characters so the
                // values line up; it also falls inside the grey key span.
                put("容积率　", StringUtils.display(newHousePropertyDetailsResultVO.volumeRate));
                put("规划户数", StringUtils.withUnit(newHousePropertyDetailsResultVO.houseNum, "户"));
                put("规划栋数", StringUtils.textWithUnit(newHousePropertyDetailsResultVO.totalBuildingNum, "栋"));
                put("占地面积", StringUtils.withUnit(newHousePropertyDetailsResultVO.getFloorArea(), "㎡"));
                put("绿化率　", StringUtils.textWithUnit(newHousePropertyDetailsResultVO.greeningRate, "%"));
                put("物业费用", StringUtils.textWithUnit(newHousePropertyDetailsResultVO.propertyFee, "元(㎡/月)"));
                put("物业类型", StringUtils.display(newHousePropertyDetailsResultVO.getHouseType()));
            }
        };

        GridLayout gridLayout_property_details = binding.content.glPropertyDetails;
        int columnCount = gridLayout_property_details.getColumnCount();
        gridLayout_property_details.removeAllViews();
        int position = 0;
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            TextView textView = new TextView(activity);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(12.0F));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setLayoutParams(layoutParams);
            // The split width set below is the one that stays, because the later setWidth call
            // replaces this one.
            textView.setWidth(itemPadding / columnCount);
            SpannableString spannableString;
            String key = iterator.next();

            spannableString = new SpannableString(key + "  " + map.get(key));
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, key.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), key.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Division happens first, so 960px gives 48 per twentieth: 528 for even cells and 432
            // for odd cells, filling all 960.
            if (position % 2 == 0) {//偶数
                textView.setWidth(itemPadding / 20 * 11);
            } else {//奇数
                textView.setWidth(itemPadding / 20 * 9);
            }
            textView.setText(spannableString);
            gridLayout_property_details.addView(textView);
            position++;
        }

        // The listener is set again on every result, so a click always sends the newest details
        // object.
        binding.content.tvPropertyDetailsImageCount.setOnClickListener(v -> openPhotoList(newHousePropertyDetailsResultVO, v));
    }

    /**
     * Writes the house and agent fields into the result object itself, so the instance the
     * LiveData holds changes too. It then passes that object and the agent stats to the fragment
     * as serializable arguments.
     */
    private void openPhotoList(NewHousePropertyDetailsResultVO newHousePropertyDetailsResultVO, View v) {
        Bundle bundle = new Bundle();
        newHousePropertyDetailsResultVO.agentPhone = houseDetail.getAgentPhone();
        newHousePropertyDetailsResultVO.agentId = houseDetail.agentId;
        newHousePropertyDetailsResultVO.title =  houseDetail.title;
        newHousePropertyDetailsResultVO.houseId =  houseDetail.houseId;
        bundle.putSerializable("DATA_INFO", newHousePropertyDetailsResultVO);
        bundle.putSerializable("AgentStatDTO", agentStat);
        Fragment fragment = new HouseDetailPhotoFragment();
        fragment.setArguments(bundle);
        // Replaces whatever is in the photo container and records the transaction on the back
        // stack, so Back returns to the details.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.houseDetailPhotoFragment, fragment).addToBackStack(null).commit();
    }
}
