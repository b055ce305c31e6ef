/*
 * Opens a one-to-one chat through the TIM chat UI. C2CChat packs the chat target, an optional
 * house card and texts into intent extras. onCreate sets up the ChatLayout, then sends the card
 * first and the two texts after it.
 */
package com.galveren.tim.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.galveren.tim.R;
import com.galveren.tim.helper.CustomMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TimSendUtil;

import app.AppContext;
import app.message.ChatLayoutHelper;

/**
 * 类名:  ChatActivity
 * 功能:  单聊页面; 打开时发出带来的房源卡片与文字
 */
public class ChatActivity extends AppCompatActivity {

    /**
     * Extra keys shared by C2CChat and onCreate.
     */
    private static final String CHAT_INFO = "chatInfo";
    private static final String CUSTOM_MESSAGE = "customMessage";
    private static final String MESSAGE = "message";
    private static final String CONTENT = "content";

    /**
     * 打开与 id 的单聊, name 为标题; customMessage 为房源卡片, message 与 content 为文字, 可为空
     */
    public static void C2CChat(String name, String id, CustomMessage customMessage, String message, String content) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(id);
        chatInfo.setChatName(name);
        // Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK because there
        // is no calling activity task.
        AppContext.getContext().startActivity(new Intent(AppContext.getContext(), ChatActivity.class)
                .putExtra(CHAT_INFO, chatInfo)
                .putExtra(CUSTOM_MESSAGE, customMessage)
                .putExtra(MESSAGE, message)
                .putExtra(CONTENT, content)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        // Expects the ChatInfo that C2CChat stores; its name becomes the title.
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra(CHAT_INFO);
        setTitle(chatInfo.getChatName());

        ChatLayout chatLayout = findViewById(R.id.chat_layout);
        // The layout is customised before the chat info is attached and before anything is sent.
        new ChatLayoutHelper(this).customizeChatLayout(chatLayout);
        chatLayout.setChatInfo(chatInfo);

        CustomMessage customMessage = (CustomMessage) getIntent().getSerializableExtra(CUSTOM_MESSAGE);
        if (customMessage != null) {
            // The card's classCode is passed separately as the third argument.
            TimSendUtil.sendHouseCard(chatLayout, customMessage, customMessage.classCode);
        }
        // message goes out before content, each as plain text; a null or empty one is skipped.
        for (String text : new String[]{getIntent().getStringExtra(MESSAGE), getIntent().getStringExtra(CONTENT)}) {
            if (!TextUtils.isEmpty(text)) {
                chatLayout.sendMessage(MessageInfoUtil.buildTextMessage(text), false);
            }
        }
    }
}
