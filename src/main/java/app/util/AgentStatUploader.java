/*
 * Helpers for agent exposure stats. They test whether a view is visible, keep a list with one
 * entry per agent, and upload that list without waiting for a result.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.dalmevio.tangshan.model.dto.AgentStatDTO;
import com.galveren.basic_lib.model.ResultVO;

import java.util.ArrayList;
import java.util.List;

import app.api.StatService;
import app.network.api.AppApi;
import app.network.observer.BaseObserver;

/**
 * 经纪人曝光统计:判断是否露出、去重收集、上报
 */
public final class AgentStatUploader {

    private AgentStatUploader() {
    }

    public static void upload(List<AgentStatDTO> agents) {
        // The observer adds no handling of its own, so the caller learns nothing of the outcome.
        AppApi.getInstance().createService(StatService.class).uploadAgents(agents)
                .compose(AppApi.getInstance().<ResultVO<Object>>networkTransformer())
                .subscribe(new BaseObserver<ResultVO<Object>>() {
                });
    }

    /**
     * view 是否露出在屏幕上、且在底部 bottomOffset 像素(底栏)之上。scrollY 为页面当前滚动位置
     */
    public static boolean isViewVisible(Activity activity, View view, int scrollY, int bottomOffset) {
        Rect rect = new Rect();
        // getGlobalVisibleRect is false when no part of the view is on screen. With a 2000-pixel
        // window and bottomOffset 150, a visible view counts only if its top is above 1850.
        return view != null && view.getGlobalVisibleRect(rect)
                && rect.top < activity.getWindow().getDecorView().getHeight() - bottomOffset;
    }

    /**
     * 同一经纪人只收一次
     */
    public static void addAgentStat(ArrayList<AgentStatDTO> agents, AgentStatDTO agent) {
        for (AgentStatDTO item : agents) {
            // An agent with a null propertyId never matches an existing entry, so each such agent
            // is added.
            if (item.getPropertyId() != null && item.getPropertyId().equals(agent.getPropertyId())) {
                return;
            }
        }
        agents.add(agent);
    }
}
