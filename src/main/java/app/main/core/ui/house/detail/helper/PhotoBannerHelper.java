/*
 * Drives the photo pager of the detail header and its labels. The setters only store values.
 * refresh rebuilds pages as an optional panorama cover followed by the photos, updates tab
 * visibility and the total, and labels the current page again; show also attaches the adapter. The
 * page offset, pages.size() minus photos.size(), is 1 with a cover and 0 without, and both the
 * photo tab and the index label rely on it.
 */
package app.main.core.ui.house.detail.helper;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevio.tangshan.controller.webview.WebViewActivity;
import com.dalmevio.tangshan.model.bo.PhotoItem;
import com.dalmevio.tangshan.model.bo.data.WebViewData;
import com.galveren.basic_lib.utils.ImageLoader;
import com.shaoxing.zzhf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 小区详情顶部图片轮播:index 为当前第几张,count 为共几张;有 VR 时放出 VR 标签(点它打开"VR看房"网页),
 * 全景封面排在第一张
 */
public class PhotoBannerHelper {

    private final Activity activity;
    private final ViewPager2 pager;
    private final TextView index;
    private final TextView vrTab;
    private final TextView photoTab;
    private final TextView count;
    private final LinearLayout tabs;

    private List<PhotoItem> photos;
    private List<PhotoItem> originalPhotos = new ArrayList<>();
    private boolean vrVisible;
    private String vrUrl;
    private String europeImage;

    private final List<PhotoItem> pages = new ArrayList<>();
    private final BaseQuickAdapter<PhotoItem, BaseViewHolder> adapter;

    public PhotoBannerHelper(Activity activity, List<PhotoItem> photos, ViewPager2 pager, TextView index, TextView vrTab,
                             TextView photoTab, TextView count, LinearLayout tabs) {
        this.activity = activity;
        this.photos = photos;
        this.pager = pager;
        this.index = index;
        this.vrTab = vrTab;
        this.photoTab = photoTab;
        this.count = count;
        this.tabs = tabs;
        // The adapter is given pages itself, which refresh clears and refills before notifying.
        adapter = new BaseQuickAdapter<PhotoItem, BaseViewHolder>(R.layout.item_photo, pages) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, PhotoItem item) {
                ImageLoader.load(activity, item.getUrl(), (ImageView) holder.itemView, R.drawable.ic_is_shooting_large);
            }
        };
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // vrUrl is read on each click, so a later setVrUrl takes effect without rebinding.
        vrTab.setOnClickListener(v -> WebViewActivity.startToWebView(activity, new WebViewData(vrUrl, "VR看房")));
        // Jumps to the first real photo: position 1 with a cover, 0 without.
        photoTab.setOnClickListener(v -> pager.setCurrentItem(pages.size() - photos.size()));
    }

    public void setPhotos(List<PhotoItem> photos) {
        // Takes effect only on the next refresh. photos must not be null, since refresh and
        // showIndex call size and isEmpty on it.
        this.photos = photos;
    }

    /**
     * 原图,看大图时用
     */
    public void setOriginalPhotos(List<PhotoItem> originalPhotos) {
        this.originalPhotos = originalPhotos;
    }

    public void setVrVisible(boolean vrVisible) {
        this.vrVisible = vrVisible;
    }

    public void setVrUrl(String vrUrl) {
        this.vrUrl = vrUrl;
    }

    /**
     * 全景封面,refresh 后排在第一张
     */
    public void setEuropeImage(String europeImage) {
        this.europeImage = europeImage;
    }

    public void show() {
        refresh();
        pager.setAdapter(adapter);
    }

    public void refresh() {
        pages.clear();
        // Without VR the cover is skipped even if set, which keeps the offset at 0.
        if (vrVisible && europeImage != null) {
            pages.add(new PhotoItem(-1, europeImage));
        }
        pages.addAll(photos);
        adapter.notifyDataSetChanged();
        vrTab.setVisibility(vrVisible ? View.VISIBLE : View.GONE);
        photoTab.setVisibility(photos.isEmpty() ? View.GONE : View.VISIBLE);
        tabs.setVisibility(photos.isEmpty() && !vrVisible ? View.GONE : View.VISIBLE);
        count.setText("/" + photos.size());
        // Labels the current page again because the offset may have changed without a page change.
        showIndex(pager.getCurrentItem());
    }

    private void showIndex(int position) {
        // Example: a cover plus 3 photos gives 4 pages and offset 1. Position 0 gives -1 and shows
        // "VR"; position 2 gives 1 and shows "2" over "/3".
        int photo = position - (pages.size() - photos.size());
        index.setText(photo < 0 || photos.isEmpty() ? "VR" : String.valueOf(photo + 1));
    }
}
