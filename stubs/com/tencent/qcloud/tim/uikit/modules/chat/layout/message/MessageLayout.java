/*
 * Stand-in for TUIKit's MessageLayout: a plain vertical list of a conversation's messages. Text
 * messages are bubbles (the user's own on the right), tips are grey centred lines, and custom
 * messages are drawn by the app's IOnCustomMessageDrawListener into an empty bubble.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

/**
 * This is a plain LinearLayout rebuilt in full on each setMessages, where TUIKit's MessageLayout
 * is a RecyclerView fed by an adapter.
 */
public class MessageLayout extends LinearLayout {

    private int chatContextFontSize = 14;
    private int rightChatContentFontColor = Color.WHITE;
    private int leftChatContentFontColor = Color.BLACK;
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;

    public MessageLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setChatContextFontSize(int size) {
        chatContextFontSize = size;
    }

    public void setRightChatContentFontColor(int color) {
        rightChatContentFontColor = color;
    }

    public void setLeftChatContentFontColor(int color) {
        leftChatContentFontColor = color;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
    }

    public void setMessages(List<MessageInfo> messages) {
        removeAllViews();
        for (int i = 0; i < messages.size(); i++) {
            MessageInfo info = messages.get(i);
            if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM) {
                CustomMessageView bubble = new CustomMessageView(getContext());
                addView(bubble);
                if (onCustomMessageDrawListener != null) {
                    onCustomMessageDrawListener.onDraw(bubble, info, i, null);
                }
                continue;
            }
            TextView textView = new TextView(getContext());
            textView.setText(String.valueOf(info.getExtra()));
            if (info.getMsgType() == MessageInfo.MSG_TYPE_TIPS) {
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.GRAY);
            } else {
                // Text messages get only alignment, size and colour here, with no bubble
                // background or avatar as TUIKit draws.
                textView.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
                textView.setTextSize(chatContextFontSize);
                textView.setTextColor(info.isSelf() ? rightChatContentFontColor : leftChatContentFontColor);
            }
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public interface OnItemClickListener {

        void onMessageLongClick(View view, int position, MessageInfo messageInfo);
    }

    private static class CustomMessageView extends FrameLayout implements ICustomMessageViewGroup {

        CustomMessageView(Context context) {
            super(context);
        }

        @Override
        public void addMessageContentView(View view) {
            addView(view);
        }
    }
}
