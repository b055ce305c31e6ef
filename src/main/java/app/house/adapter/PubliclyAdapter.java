/*
 * Lists public-notice entries with a title and an icon. A tap routes by the type of the entry's
 * data. A List of image URLs opens the photo fragment in fl_second_fragment. Anything else is cast
 * to a String and opened in the web view. The adapter's context must be a FragmentActivity,
 * because the click casts it to one.
 */
package app.house.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevio.tangshan.controller.house.house_detail.photo.HouseTypePhotoFragment;
import com.dalmevio.tangshan.controller.webview.WebViewActivity;
import com.dalmevio.tangshan.model.bo.PhotoItem;
import com.dalmevio.tangshan.model.bo.PubliclyBO;
import com.dalmevio.tangshan.model.bo.data.WebViewData;
import com.shaoxing.zzhf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源公示:证件图片点开看图,文件与网页地址在网页中打开
 */
public class PubliclyAdapter extends BaseQuickAdapter<PubliclyBO, BaseViewHolder> {

    public PubliclyAdapter(Context context) {
        super(R.layout.item_publicly);
        // The cast happens at each click, so any other Context type fails only when a row is
        // tapped.
        setOnItemClickListener((adapter, view, position) -> open((FragmentActivity) context, getItem(position)));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PubliclyBO item) {
        holder.setText(R.id.tvPublicly, item.title).setImageResource(R.id.ivPublicly, item.icon);
    }

    private static void open(FragmentActivity activity, PubliclyBO item) {
        // A List is treated as image URLs. Every other value, including null, goes to the web-view
        // branch.
        if (item.data instanceof List) {
            ArrayList<PhotoItem> photos = new ArrayList<>();
            for (Object url : (List<?>) item.data) {
                // Reading the size before the add numbers the photos 0, 1, 2 in list order. Each
                // element must be a String.
                photos.add(new PhotoItem(photos.size(), (String) url));
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("PHOTO_LIST", photos);
            HouseTypePhotoFragment fragment = new HouseTypePhotoFragment();
            fragment.setArguments(bundle);
            // addToBackStack lets Back return to the previous fragment in that container.
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_second_fragment, fragment).addToBackStack(null).commit();
        } else {
            // The title doubles as the web page's title. Data that is neither a List nor a String
            // throws ClassCastException here.
            WebViewActivity.startToWebView(activity, new WebViewData((String) item.data, item.title));
        }
    }
}
