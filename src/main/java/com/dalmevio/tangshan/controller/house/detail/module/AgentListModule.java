/*
 * Turns a RecyclerView into a vertical list of recommended agents, with three actions on each row.
 * Tapping the avatar records a statistic with pageSource. Tapping the phone calls through
 * AgentContactLauncher. Tapping chat waits for login, then starts a chat that carries houseCard
 * and "isAsk". Phone and chat each build a fresh AgentStatDTO from the row's agent and the
 * relationship at tap time. The owner fills the list through getAdapter.
 */
package com.dalmevio.tangshan.controller.house.detail.module;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevio.tangshan.controller.agent.AgentStatistics;
import com.dalmevio.tangshan.model.dto.AgentStatDTO;
import com.dalmevio.tangshan.model.dto.RelationshipDTO;
import com.dalmevio.tangshan.model.vo.house_detail.RecommendAgentResultVO;
import com.galveren.basic_lib.utils.ImageLoader;
import com.galveren.tim.helper.CustomMessage;
import com.shaoxing.zzhf.R;

import app.login.oneclick.DelayedRunner;
import app.util.AgentCallTracker;
import app.util.AgentContactLauncher;

/**
 * 详情页的推荐经纪人列表:头像(记录点击)、在线咨询(登录后发房源卡片)、打电话。
 * relationship 给出房源与统计来源类型,pageSource 为点击统计的页面位置
 */
public class AgentListModule {

    /**
     * Kept so the owner can read it, for example to find visible rows.
     */
    private final LinearLayoutManager layoutManager;

    /**
     * Has no data until the owner sets it. Each row binds one RecommendAgentResultVO.
     */
    private final BaseQuickAdapter<RecommendAgentResultVO, BaseViewHolder> adapter;

    public AgentListModule(Activity activity, RecyclerView recyclerView, RelationshipDTO relationship,
                           CustomMessage houseCard, String pageSource) {
        layoutManager = new LinearLayoutManager(activity);
        // The anonymous adapter captures activity, relationship, houseCard and pageSource for
        // every row it binds.
        adapter = new BaseQuickAdapter<RecommendAgentResultVO, BaseViewHolder>(R.layout.item_recommend_agent) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, RecommendAgentResultVO agent) {
                holder.setText(R.id.tvAgentName, agent.getAgentName());
                holder.setText(R.id.tvAgentCompany, agent.company);
                ImageLoader.load(activity, agent.portrait, (ImageView) holder.getView(R.id.ivAgentAvatar), R.drawable.ic_details_bottom_agent);
                // Listeners are set on every bind, so a recycled view always acts for the agent it
                // currently shows.
                holder.getView(R.id.ivAgentAvatar).setOnClickListener(v -> AgentStatistics.record(agent.agentId, pageSource));
                holder.getView(R.id.tvAgentPhone).setOnClickListener(v -> AgentContactLauncher.call(stat(agent, relationship), activity));
                // The chat start is deferred until after login.
                holder.getView(R.id.tvAgentChat).setOnClickListener(v -> DelayedRunner.runAfterLogin(activity,
                        () -> AgentCallTracker.startChat(activity, stat(agent, relationship), houseCard, "isAsk")));
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The agent's agentId goes into propertyId and the relationship's houseId into resourceId. The
     * source type comes from the relationship, so the same agent yields different records on
     * different houses.
     */
    private static AgentStatDTO stat(RecommendAgentResultVO agent, RelationshipDTO relationship) {
        AgentStatDTO stat = new AgentStatDTO();
        stat.setAgentName(agent.getAgentName());
        stat.setAgentPhone(agent.phone);
        stat.setPropertyId(agent.agentId);
        stat.setChannelId(agent.channelId);
        stat.setSourceType(relationship.sourceType);
        stat.setResourceId(relationship.houseId);
        return stat;
    }

    public BaseQuickAdapter<RecommendAgentResultVO, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }
}
