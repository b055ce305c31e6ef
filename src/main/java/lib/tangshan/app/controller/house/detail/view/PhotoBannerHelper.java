/*
 * Drives a ViewPager2 photo banner: setters fill the fields, init() copies photos into the
 * adapter's page list and wires the index label and tabs, and show() may then add a VR entry. The
 * pages list is shared by the adapter, the index label and click handling. When pages is one
 * longer than photos, page 0 is the VR cover and every photo sits one position later. init() must
 * run before show(), because show() notifies the adapter that init() creates.
 */
package lib.tangshan.app.controller.house.detail.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevio.tangshan.controller.house.house_detail.photo.HouseTypePhotoFragment;
import com.dalmevio.tangshan.controller.webview.WebViewActivity;
import com.dalmevio.tangshan.model.bo.PhotoItem;
import com.dalmevio.tangshan.model.bo.data.WebViewData;
import com.galveren.basic_lib.utils.ImageLoader;
import com.shaoxing.zzhf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页顶部图片轮播:显示第几张;点图看大图(原图);有全景地址时 show() 放出 VR 入口,
 * 全景封面排在第一张,点它或 VR 标签打开"VR看房"网页
 */
public class PhotoBannerHelper {

    private final FragmentActivity activity;
    private final ViewPager2 pager;
    private final TextView index;
    private final TextView videoTab;
    private final TextView vrTab;
    private final TextView photoTab;
    private final LinearLayout tabs;

    /**
     * Read again after init() by showIndex, onPageClick and the photo tab, which compare its size
     * with pages to detect the VR cover.
     */
    private List<PhotoItem> photos;
    /**
     * When non-empty, this list goes to the large-photo screen instead of photos; it starts empty,
     * so that fallback applies until setOriginalPhotos is called.
     */
    private List<PhotoItem> originalPhotos = new ArrayList<>();
    private String houseId;
    private String sourcePage;
    /**
     * Only when true does show() add the VR tab and cover.
     */
    private boolean fullscreenEnabled;
    private String fullscreenUrl;
    /**
     * Cover image for the VR page; when null or empty, show() still adds the VR tab but no cover
     * page.
     */
    private String europeImageUrl;

    /**
     * Backing list of the adapter: a copy of photos, optionally preceded by one VR cover item.
     */
    private final List<PhotoItem> pages = new ArrayList<>();
    private BaseQuickAdapter<PhotoItem, BaseViewHolder> adapter;

    public PhotoBannerHelper(FragmentActivity activity, List<PhotoItem> photos, ViewPager2 pager, TextView index,
                             TextView videoTab, TextView vrTab, TextView photoTab, LinearLayout tabs) {
        this.activity = activity;
        this.photos = photos;
        this.pager = pager;
        this.index = index;
        this.videoTab = videoTab;
        this.vrTab = vrTab;
        this.photoTab = photoTab;
        this.tabs = tabs;
    }

    public void setPhotos(List<PhotoItem> photos) {
        this.photos = photos;
    }

    public void setOriginalPhotos(List<PhotoItem> originalPhotos) {
        this.originalPhotos = originalPhotos;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public void setFullscreenEnabled(boolean fullscreenEnabled) {
        this.fullscreenEnabled = fullscreenEnabled;
    }

    public void setFullscreenUrl(String fullscreenUrl) {
        this.fullscreenUrl = fullscreenUrl;
    }

    public void setEuropeImageUrl(String europeImageUrl) {
        this.europeImageUrl = europeImageUrl;
    }

    /**
     * 显示图片,没有视频与 VR 时只留图片标签
     */
    public void init() {
        // Clearing first keeps a repeated init() from stacking a second copy of the photos.
        pages.clear();
        pages.addAll(photos);
        // Each page's root view is cast to ImageView, so R.layout.item_photo must have an
        // ImageView as its root.
        adapter = new BaseQuickAdapter<PhotoItem, BaseViewHolder>(R.layout.item_photo, pages) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, PhotoItem item) {
                ImageLoader.load(activity, item.getUrl(), (ImageView) holder.itemView, R.drawable.ic_is_shooting_large);
            }
        };
        // Positions here are positions in pages, so onPageClick subtracts the cover offset.
        adapter.setOnItemClickListener((a, view, position) -> onPageClick(position));
        pager.setAdapter(adapter);
        // Keeps the index label in step with swipes and with setCurrentItem calls from the photo
        // tab.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The video tab is never shown by this class; the VR tab appears only through show().
        videoTab.setVisibility(View.GONE);
        vrTab.setVisibility(View.GONE);
        photoTab.setVisibility(photos.isEmpty() ? View.GONE : View.VISIBLE);
        // Jumps to the first photo: pages.size() - photos.size() is 1 with a VR cover and 0
        // without, e.g. 6 pages and 5 photos give position 1.
        photoTab.setOnClickListener(v -> pager.setCurrentItem(pages.size() - photos.size()));
        tabs.setVisibility(photos.isEmpty() ? View.GONE : View.VISIBLE);
        // Sets the label before any page change; for 5 photos it reads 1/5.
        showIndex(0);
    }

    /**
     * 放出 VR 入口
     */
    public void show() {
        if (!fullscreenEnabled) {
            return;
        }
        // The tab row is shown even if init() hid it for an empty photo list, since the VR tab
        // lives in it.
        tabs.setVisibility(View.VISIBLE);
        vrTab.setVisibility(View.VISIBLE);
        vrTab.setOnClickListener(v -> openVr());
        if (europeImageUrl != null && !europeImageUrl.isEmpty()) {
            // Id -1 marks the cover item; inserting at 0 shifts every photo one position later,
            // which hasVrCover() detects from the size difference.
            pages.add(0, new PhotoItem(-1, europeImageUrl));
            adapter.notifyDataSetChanged();
            // The current position number may stay the same while the page behind it changes, so
            // the label is refreshed directly; position 0 is now the cover and reads VR.
            showIndex(pager.getCurrentItem());
        }
    }

    private boolean hasVrCover() {
        // True only after show() inserted the cover, since otherwise pages holds exactly the
        // photos.
        return pages.size() > photos.size();
    }

    private void showIndex(int position) {
        // Example with a cover and 5 photos: position 0 gives -1 and the label VR, while position
        // 3 gives 2 and the label 3/5. An empty photo list also reads VR.
        int photo = position - (hasVrCover() ? 1 : 0);
        index.setText(photo < 0 || photos.isEmpty() ? "VR" : (photo + 1) + "/" + photos.size());
    }

    private void onPageClick(int position) {
        // With a cover, position 0 maps to -1 and opens the VR page instead of the viewer.
        int photo = position - (hasVrCover() ? 1 : 0);
        if (photo < 0) {
            openVr();
            return;
        }
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList because putSerializable needs a Serializable value.
        // The same index is applied when originalPhotos is sent, so both lists are indexed alike.
        bundle.putSerializable("PHOTO_LIST", new ArrayList<>(originalPhotos.isEmpty() ? photos : originalPhotos));
        bundle.putInt("PHOTO_POSITION", photo);
        HouseTypePhotoFragment fragment = new HouseTypePhotoFragment();
        fragment.setArguments(bundle);
        // replace swaps out whatever is in houseDetailPhotoFragment, and addToBackStack lets Back
        // return to the banner.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.houseDetailPhotoFragment, fragment).addToBackStack(null).commit();
    }

    private void openVr() {
        // Passes fullscreenUrl, houseId and sourcePage as set by the setters; any of them is still
        // null if its setter was never called.
        WebViewActivity.startToWebView(activity, new WebViewData(fullscreenUrl, "VR看房"), houseId, sourcePage);
    }
}
