/*
 * Base for house and community detail screens. onCreate binds the layout from getLayoutId, creates
 * the map view, registers the activity as marker click handler, calls init and then registers it
 * as unread watcher. The other lifecycle callbacks are forwarded to the map view. onDestroy
 * removes the watcher, destroys the map and, if a subclass has set a source id, uploads a browse
 * record with the page source and the whole seconds since onCreate.
 */
package com.dalmevio.tangshan.controller.house.house_detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.galveren.basic_lib.model.ResultVO;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.HashMap;
import java.util.Map;

import app.api.StatService;
import app.network.api.AppApi;
import app.network.observer.BaseObserver;

/**
 * 房源与小区详情页的基类:绑定布局,把生命周期交给地图,未读消息数变化时通知页面,
 * 关闭时上报本次浏览(房源、来源页、停留秒数)
 */
public abstract class BaseDetailActivity<B extends ViewDataBinding> extends AppCompatActivity
        implements AMap.OnMarkerClickListener, ConversationManagerKit.MessageUnreadWatcher {

    protected B binding;

    private String sourceId;

    private String pageSource;

    private long openTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before getMapView and init are called, so both may read views from binding.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        getMapView().onCreate(savedInstanceState);
        getMapView().getMap().setOnMarkerClickListener(this);
        // Taken before init, so the reported duration includes setup time.
        openTime = System.currentTimeMillis();
        init();
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
    }

    /**
     * 本页展示的房源或小区 id
     */
    protected void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * 打开本页的来源页
     */
    protected void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMapView().onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before super here and resumed after super in onResume.
        getMapView().onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        getMapView().onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Removed first, mirroring its registration in onCreate.
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
        getMapView().onDestroy();
        // No upload happens unless setSourceId was called; pageSource may still be null in the
        // record.
        if (sourceId != null) {
            Map<String, Object> browse = new HashMap<>();
            browse.put("resourceId", sourceId);
            browse.put("pageSource", pageSource);
            // Whole seconds by integer division: 2,999 ms reports 2.
            browse.put("seconds", (System.currentTimeMillis() - openTime) / 1000);
            // Started while the activity is being destroyed, and the empty observer discards the
            // result.
            AppApi.getInstance().createService(StatService.class).uploadBrowse(browse)
                    .compose(AppApi.getInstance().<ResultVO<Object>>networkTransformer())
                    .subscribe(new BaseObserver<ResultVO<Object>>() {
                    });
        }
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void init();

    public abstract TextureMapView getMapView();

    /**
     * 未读消息数变化时调用
     */
    @Override
    public abstract void updateUnread(int count);
}
