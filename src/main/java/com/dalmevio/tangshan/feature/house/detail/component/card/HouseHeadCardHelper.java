/*
 * Holds the card's views and fills them from a header-info object in bind. It also wires two
 * buttons: one runs the caller's refresh callback, and the other hides the whole card.
 */
package com.dalmevio.tangshan.feature.house.detail.component.card;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmevio.tangshan.model.vo.house_detail.HeadInfoResultVO;
import com.galveren.basic_lib.utils.ImageLoader;
import com.shaoxing.zzhf.R;

/**
 * 房源卡片:封面、标题、户型面积、租金与状态。"刷新"重新加载房源状态,关闭后本次不再显示
 */
public class HouseHeadCardHelper {

    private final Activity activity;
    private final View root;
    private final TextView title;
    private final TextView desc;
    private final TextView price;
    private final TextView tag;
    private final ImageView image;

    /**
     * type 为卡片所在页面(1001 二手房,1002 租房)
     */
    public HouseHeadCardHelper(Activity activity, View root, TextView title, TextView desc, TextView price, TextView tag,
                               ImageView image, TextView action, ImageView close, int type, Runnable refresh) {
        this.activity = activity;
        this.root = root;
        this.title = title;
        this.desc = desc;
        this.price = price;
        this.tag = tag;
        this.image = image;
        action.setOnClickListener(v -> refresh.run());
        // Only hides root; nothing in this class shows it again, so later bind calls update a card
        // that is not visible.
        close.setOnClickListener(v -> root.setVisibility(View.GONE));
    }

    public void bind(HeadInfoResultVO vo) {
        title.setText(vo.getTitle());
        // For example, area 89.5 is passed to com_area as the string "89.5", and the result is
        // appended after the house type and a space.
        desc.setText(vo.getHouseType() + " " + activity.getString(R.string.com_area, String.valueOf(vo.getArea())));
        price.setText(vo.rentPrice + vo.getRentUnit());
        tag.setText(vo.status);
        ImageLoader.load(activity, vo.coverImageUrl, image, R.drawable.ic_pic_holder_raw);
    }
}
