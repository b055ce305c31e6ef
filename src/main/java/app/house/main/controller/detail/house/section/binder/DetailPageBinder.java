/*
 * Fills the first-hand detail's price summary and its info grid from the head-info LiveData. Each
 * emission rewrites the three summary figures and rebuilds the grid from scratch, so repeated
 * emissions do not stack cells.
 */
package app.house.main.controller.detail.house.section.binder;

import android.text.SpannableString;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.base.android.util.StringUtils;
import com.dalmevio.tangshan.model.vo.house_detail.HeadInfoResultVO;
import com.galveren.basic_lib.utils.NumberFormatUtils;
import com.galveren.basic_lib.utils.TextStyleUtils;
import com.shaoxing.zzhf.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.house.main.controller.detail.house.viewmodel.HouseDetailViewModel;
import app.house.main.databinding.ActivityHouseDetailFirstBinding;
import common.base.BasePresenter;

/**
 * 一手房详情的基本信息:售价、户型、面积三项,以及楼层、朝向、装修、用途、房龄
 */
public class DetailPageBinder extends BasePresenter<ActivityHouseDetailFirstBinding, HouseDetailViewModel> {

    public DetailPageBinder(FragmentActivity activity, ActivityHouseDetailFirstBinding binding, HouseDetailViewModel viewModel) {
        super(activity, binding, viewModel);
        viewModel.getHeadInfo().observe(activity, this::bindHouseInfo);
    }

    private void bindHouseInfo(HeadInfoResultVO vo) {
        // Price goes through the string resource with the raw sale price; area is formatted to two
        // decimals with the square-metre sign. Each value passes through figure together with its
        // label resource.
        binding.content.tvSalePrice.setText(figure(activity.getString(R.string.com_wan, vo.getSalePrice()), R.string.house_sale_price));
        binding.content.tvHouseType.setText(figure(StringUtils.display(vo.getHouseType()), R.string.house_detail_type));
        binding.content.tvArea.setText(figure(NumberFormatUtils.format(vo.getArea(), 2) + "㎡", R.string.house_detail_construct_area));
        // LinkedHashMap keeps put order, so the cells appear as floor, direction, decoration,
        // purpose and then building age. If two labels resolved to the same string, the later
        // value would replace the earlier one in the first slot.
        Map<String, String> info = new LinkedHashMap<>();
        info.put(activity.getString(R.string.house_floor_layer), StringUtils.display(vo.getFloorLayer()));
        info.put(activity.getString(R.string.house_direction), StringUtils.display(vo.getDirection()));
        info.put(activity.getString(R.string.house_decoration), StringUtils.display(vo.getDecoration()));
        info.put(activity.getString(R.string.house_purpose), StringUtils.display(vo.getPurpose()));
        info.put(activity.getString(R.string.house_building_age), StringUtils.display(vo.getBuildingAge()));
        GridLayout grid = binding.content.glHouseInfo;
        // Clears the old cells so a second emission replaces the grid instead of appending five
        // more.
        grid.removeAllViews();
        for (Map.Entry<String, String> entry : info.entrySet()) {
            TextView cell = new TextView(activity);
            // Label and value are joined with two spaces, and the label's length is passed with
            // the joined text. For a 4-character label, the label fills indexes 0 to 3 and the
            // value starts at index 6.
            cell.setText(TextStyleUtils.styleKey(entry.getKey() + "  " + entry.getValue(), entry.getKey().length()));
            grid.addView(cell);
        }
    }

    /**
     * 值在上、名称在下
     */
    private SpannableString figure(String value, int label) {
        // The text is value, newline, label, and the label's length goes to the style helper. A
        // 5-character value with a 4-character label gives a 10-character string whose last 4
        // characters are the label.
        SpannableString text = new SpannableString(value + "\n" + activity.getString(label));
        TextStyleUtils.applyLabelStyle(activity, text, activity.getString(label).length());
        return text;
    }
}
