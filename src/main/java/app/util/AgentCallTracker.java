/*
 * Opens chats with an agent through TimSendUtil, with a house card, a consult text or nothing at
 * all. Every call uses the agent's propertyId as the chat id.
 */
package app.util;

import android.app.Activity;

import com.dalmevio.tangshan.model.dto.AgentStatDTO;
import com.galveren.tim.helper.CustomMessage;
import com.tencent.qcloud.tim.uikit.utils.TimSendUtil;

/**
 * 与经纪人聊天:打开与该经纪人的会话,并把房源卡片发过去(同一经纪人、房源类型、房源只发一次)
 */
public final class AgentCallTracker {

    private AgentCallTracker() {
    }

    public static void startChat(Activity activity, AgentStatDTO agent, CustomMessage houseCard, String houseType) {
        TimSendUtil.sendTimCard(activity, String.valueOf(agent.getPropertyId()), agent.getAgentName(), houseCard, houseType, null);
    }

    /**
     * 打开与该经纪人的会话,发出一段咨询文字
     */
    public static void sendConsult(AgentStatDTO agent, String text) {
        // The argument order differs from sendTimCard: here the name comes before the id.
        TimSendUtil.sendTextChat(agent.getAgentName(), String.valueOf(agent.getPropertyId()), text, null);
    }

    /**
     * 只打开与该经纪人的会话
     */
    public static void startChat(AgentStatDTO agent) {
        TimSendUtil.sendChat(agent.getAgentName(), String.valueOf(agent.getPropertyId()), null, null);
    }
}
