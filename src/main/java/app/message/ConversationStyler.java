/*
 * Applies fixed text sizes, an avatar corner radius and a visible unread dot to a conversation
 * list. The static method keeps no state, so it can be called on any ConversationLayout once its
 * list exists.
 */
package app.message;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

public class ConversationStyler {


    public static void applyConversationStyle(ConversationLayout conversationLayout) {

        // 获取会话列表，并设置一些属性
        ConversationListLayout conversationList = conversationLayout.getConversationList();

        // 设置会话顶部聊天对象的字体大小
        conversationList.setItemTopTextSize(16);
        // 设置会话底部消息文字的字体大小
        conversationList.setItemBottomTextSize(12);
        // 设置会话消息日期的字体大小
        conversationList.setItemDateTextSize(10);
        // 设置item头像的弧度
        conversationList.setItemAvatarRadius(5);
        // 不隐藏未读小点
        conversationList.disableItemUnreadDot(false);
    }
}
