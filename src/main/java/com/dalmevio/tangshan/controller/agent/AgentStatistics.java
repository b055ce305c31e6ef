/*
 * Reports a single agent click to the statistics endpoint.
 */
package com.dalmevio.tangshan.controller.agent;

import com.galveren.basic_lib.model.ResultVO;

import java.util.HashMap;
import java.util.Map;

import app.api.StatService;
import app.network.api.AppApi;
import app.network.observer.BaseObserver;

/**
 * 经纪人点击统计
 */
public final class AgentStatistics {

    private AgentStatistics() {
    }

    /**
     * 记录一次经纪人点击,pageSource 为点击所在的页面位置
     */
    public static void record(Integer agentId, String pageSource) {
        // The agent id and page position go in as a plain map, and a null agentId is allowed.
        Map<String, Object> click = new HashMap<>();
        click.put("agentId", agentId);
        click.put("pageSource", pageSource);
        // Nothing here reacts to success or failure; the empty observer keeps only BaseObserver's
        // own handling.
        AppApi.getInstance().createService(StatService.class).uploadClick(click)
                .compose(AppApi.getInstance().<ResultVO<Object>>networkTransformer())
                .subscribe(new BaseObserver<ResultVO<Object>>() {
                });
    }
}
