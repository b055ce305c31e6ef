/*
 * Stand-in for TUIKit's ChatLayout: a plain view showing the logged-in user's conversation with the
 * chat's peer, as kept by ConversationManagerKit. No input bar: messages are sent through the calls.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatLayout extends LinearLayout implements IChatLayout {

    private final MessageLayout messageLayout;
    private ChatInfo chatInfo;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        messageLayout = new MessageLayout(context);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(messageLayout);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    /** Opens the conversation with the chat's peer and marks it read. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        refresh();
    }

    @Override
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    @Override
    public void sendMessage(MessageInfo msg, boolean retry) {
        ConversationManagerKit.getInstance().sendMessage(msg, chatInfo.getId());
        refresh();
    }

    @Override
    public void sendLocalMessage(MessageInfo msg, String userId, boolean retry) {
        ConversationManagerKit.getInstance().insertLocalMessage(msg, userId);
        refresh();
    }

    private void refresh() {
        ConversationManagerKit.getInstance().markRead(chatInfo.getId());
        messageLayout.setMessages(ConversationManagerKit.getInstance().getMessages(chatInfo.getId()));
    }
}
