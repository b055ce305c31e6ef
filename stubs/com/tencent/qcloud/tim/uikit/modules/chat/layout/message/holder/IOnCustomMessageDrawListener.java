/*
 * Stand-in for the app's modified copy of TUIKit's IOnCustomMessageDrawListener (with position and
 * item listener).
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface IOnCustomMessageDrawListener {

    void onDraw(ICustomMessageViewGroup parent, MessageInfo info, int position, MessageLayout.OnItemClickListener listener);
}
