/*
 * Header media for the second-hand detail page. setMediaInfo fills a ViewPager2 with photo URLs
 * and keeps an "n/total" indicator. It shows the VR icon and tab when a VR URL exists and always
 * adds a photo tab. Tapping a photo opens a full-screen photo fragment on the back stack. VR opens
 * a web view, with the agentId inserted when setAgentId has given one. The agentId is read when VR
 * is tapped, not when the media is set. release unregisters the page callback.
 */
package com.dalmevio.tangshan.controller.house.detail.module.media;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.dalmevio.tangshan.model.vo.house_detail.HouseMediaInfo;
import com.galveren.basic_lib.utils.ImageLoader;
import com.google.android.material.tabs.TabLayout;
import com.shaoxing.zzhf.R;

import java.util.ArrayList;

/**
 * 二手房头图:图片轮播(显示第几张,点图看大图);有 VR 地址时放出 VR 标签与图标,点开"VR看房"网页
 */
public class MediaBannerModule {

    private final FragmentActivity activity;
    private final ViewPager2 pager;
    private final TextView indicator;
    private final TabLayout tabLayout;
    private final ImageView vrIcon;

    /**
     * Null until setMediaInfo. The page callback, photo taps and VR actions only run once it is
     * set.
     */
    private HouseMediaInfo mediaInfo;
    /**
     * A null agentId leaves the VR URL unchanged.
     */
    private Integer agentId;

    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Position 0 of 5 photos shows "1/5".
            indicator.setText((position + 1) + "/" + mediaInfo.getPhotos().size());
        }
    };

    public MediaBannerModule(Activity activity, ViewPager2 pager, TextView indicator, TabLayout tabLayout, ImageView vrIcon) {
        // Throws ClassCastException unless the activity is a FragmentActivity. The cast is needed
        // for getSupportFragmentManager in openPhoto.
        this.activity = (FragmentActivity) activity;
        this.pager = pager;
        this.indicator = indicator;
        this.tabLayout = tabLayout;
        this.vrIcon = vrIcon;
    }

    public void setMediaInfo(HouseMediaInfo info) {
        mediaInfo = info;
        // The adapter uses the photo list from the media info directly.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo, info.getPhotos()) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String url) {
                ImageLoader.load(activity, url, (ImageView) holder.itemView, R.drawable.ic_is_shooting_large);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> openPhoto(position));
        pager.setAdapter(adapter);
        pager.registerOnPageChangeCallback(pageCallback);
        // An empty photo list shows a blank indicator instead of "1/0".
        indicator.setText(info.getPhotos().isEmpty() ? "" : "1/" + info.getPhotos().size());
        // Any non-null VR URL counts as having VR.
        boolean hasVr = info.getVrUrl() != null;
        vrIcon.setVisibility(hasVr ? View.VISIBLE : View.GONE);
        vrIcon.setOnClickListener(v -> openVr());
        // Clears earlier tabs, so calling setMediaInfo again does not add duplicates.
        tabLayout.removeAllTabs();
        if (hasVr) {
            // The VR tab comes before the photo tab when it exists.
            tabLayout.addTab(tabLayout.newTab().setText("VR"));
        }
        tabLayout.addTab(tabLayout.newTab().setText("图片"));
        // This listener is added after the tabs, so the automatic selection of the first tab added
        // does not reach it and does not open the VR page.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if ("VR".contentEquals(tab.getText())) {
                    openVr();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A second tap on the VR tab, after coming back from the web view, opens VR again.
                onTabSelected(tab);
            }
        });
    }

    /**
     * VR 看房时由这位经纪人讲房
     */
    public void setAgentId(Integer agentId) {
        this.agentId = agentId;
    }

    /**
     * 头图滚出屏幕时调用;图片轮播不自动播放,没有要停下的
     */
    public void pause() {
    }

    public void release() {
        // Stops indicator updates for this pager.
        pager.unregisterOnPageChangeCallback(pageCallback);
    }

    /**
     * Builds numbered items in URL order. Three URLs give (0,url0), (1,url1) and (2,url2), because
     * photos.size() is read before each add.
     */
    private void openPhoto(int position) {
        ArrayList<PhotoItem> photos = new ArrayList<>();
        for (String url : mediaInfo.getPhotos()) {
            photos.add(new PhotoItem(photos.size(), url));
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("PHOTO_LIST", photos);
        bundle.putInt("PHOTO_POSITION", position);
        HouseTypePhotoFragment fragment = new HouseTypePhotoFragment();
        fragment.setArguments(bundle);
        // Replaces whatever is in fl_second_fragment, so the activity layout must contain that
        // container. The back stack entry lets back return to the detail page.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_second_fragment, fragment).addToBackStack(null).commit();
    }

    private void openVr() {
        // Inserts the agent before the first "#". For "a#b" with agent 7, the result is
        // "a&agentId=7#b". A URL without "#" stays unchanged, without the agent.
        String url = agentId == null ? mediaInfo.getVrUrl() : mediaInfo.getVrUrl().replaceFirst("#", "&agentId=" + agentId + "#");
        // Also passes the house id and page source from the media info.
        WebViewActivity.startToWebView(activity, new WebViewData(url, "VR看房"), mediaInfo.getHouseId(), mediaInfo.getPageSource());
    }
}
