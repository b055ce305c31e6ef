/*
 * Sets up a vertical agent list on the given RecyclerView and turns its current rows into exposure
 * statistics. The adapter starts empty and callers fill it through getAdapter. getStatItems then
 * reads whatever data the adapter holds at that moment.
 */
package app.main.core.ui.house.detail.helper.stat;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevio.tangshan.model.dto.AgentStatDTO;
import com.dalmevio.tangshan.model.vo.house_detail.CommunityAgentStatVO;
import com.galveren.basic_lib.utils.ImageLoader;
import com.shaoxing.zzhf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 小区的经纪人统计列表(在售、成交套数);getStatItems 为列表中经纪人的曝光统计项
 */
public class AgentStatHelper {

    private final BaseQuickAdapter<CommunityAgentStatVO, BaseViewHolder> adapter;

    public AgentStatHelper(Activity activity, RecyclerView recyclerView) {
        adapter = new BaseQuickAdapter<CommunityAgentStatVO, BaseViewHolder>(R.layout.item_community_agent_stat) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, CommunityAgentStatVO agent) {
                holder.setText(R.id.tvAgentName, agent.agentName);
                // Sale and deal counts are filled into the community_agent_stat_format string
                // resource in that order.
                holder.setText(R.id.tvAgentStat, activity.getString(R.string.community_agent_stat_format, agent.saleNum, agent.dealNum));
                ImageLoader.load(activity, agent.portrait, (ImageView) holder.getView(R.id.ivAgentAvatar), R.drawable.ic_details_bottom_agent);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    public BaseQuickAdapter<CommunityAgentStatVO, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public List<AgentStatDTO> getStatItems() {
        // One item per row, in list order; an empty adapter yields an empty list.
        List<AgentStatDTO> items = new ArrayList<>();
        for (CommunityAgentStatVO agent : adapter.getData()) {
            AgentStatDTO stat = new AgentStatDTO();
            // The agent id goes into the DTO through setPropertyId.
            stat.setPropertyId(agent.agentId);
            stat.setAgentName(agent.agentName);
            items.add(stat);
        }
        return items;
    }
}
