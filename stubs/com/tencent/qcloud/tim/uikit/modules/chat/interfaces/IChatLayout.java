/*
 * Stand-in for the app's modified copy of TUIKit's IChatLayout.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.interfaces;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface IChatLayout {

    ChatInfo getChatInfo();

    void sendMessage(MessageInfo msg, boolean retry);

    /** Puts msg into this user's own copy of the conversation with userId, without sending it. */
    void sendLocalMessage(MessageInfo msg, String userId, boolean retry);
}
