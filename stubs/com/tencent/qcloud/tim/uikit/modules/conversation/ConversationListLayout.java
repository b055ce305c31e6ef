/*
 * Stand-in for TUIKit's ConversationListLayout: one row a conversation (avatar, peer, last message,
 * date, unread count), styled by the item setters; a tapped row goes to the item click listener.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * This is a plain LinearLayout of rows rebuilt on each load, where TUIKit's ConversationListLayout
 * is a RecyclerView fed by an adapter.
 */
public class ConversationListLayout extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    private OnItemClickListener onItemClickListener;

    private int itemTopTextSize = 14;
    private int itemBottomTextSize = 12;
    private int itemDateTextSize = 10;
    private int itemAvatarRadius;
    private boolean unreadDotDisabled;

    public ConversationListLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setItemTopTextSize(int size) {
        itemTopTextSize = size;
    }

    public void setItemBottomTextSize(int size) {
        itemBottomTextSize = size;
    }

    public void setItemDateTextSize(int size) {
        itemDateTextSize = size;
    }

    public void setItemAvatarRadius(int radius) {
        itemAvatarRadius = radius;
    }

    public void disableItemUnreadDot(boolean flag) {
        unreadDotDisabled = flag;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    void loadConversation() {
        removeAllViews();
        for (ConversationInfo info : ConversationManagerKit.getInstance().loadConversation()) {
            LinearLayout row = new LinearLayout(getContext());
            int position = getChildCount();
            row.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, info);
                }
            });
            // This is only a grey placeholder shape, where TUIKit loads the conversation's avatar
            // image.
            ImageView avatar = new ImageView(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.LTGRAY);
            shape.setCornerRadius(itemAvatarRadius * getResources().getDisplayMetrics().density);
            avatar.setImageDrawable(shape);
            row.addView(avatar, new LayoutParams(96, 96));

            LinearLayout texts = new LinearLayout(getContext());
            texts.setOrientation(VERTICAL);
            // The row shows the peer's id, where TUIKit shows the conversation's title.
            texts.addView(text(info.getId(), itemTopTextSize));
            texts.addView(text(String.valueOf(info.getLastMessage().getExtra()), itemBottomTextSize));
            row.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

            row.addView(text(DateFormat.format("MM-dd HH:mm", info.getLastMessage().getMsgTime()).toString(), itemDateTextSize));
            TextView unread = text(String.valueOf(info.getUnRead()), itemDateTextSize);
            unread.setTextColor(Color.RED);
            unread.setVisibility(info.getUnRead() > 0 && !unreadDotDisabled ? View.VISIBLE : View.GONE);
            row.addView(unread);
            addView(row);
        }
    }

    private TextView text(String s, int size) {
        TextView textView = new TextView(getContext());
        textView.setText(s);
        textView.setTextSize(size);
        return textView;
    }
}
