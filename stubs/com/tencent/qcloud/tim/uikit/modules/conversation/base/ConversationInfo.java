/*
 * Stand-in for TUIKit's ConversationInfo: a conversation with its peer, last message and unread count.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ConversationInfo {

    private final String id;
    private final MessageInfo lastMessage;
    private final int unRead;

    public ConversationInfo(String id, MessageInfo lastMessage, int unRead) {
        this.id = id;
        this.lastMessage = lastMessage;
        this.unRead = unRead;
    }

    public String getId() {
        return id;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    public int getUnRead() {
        return unRead;
    }
}
