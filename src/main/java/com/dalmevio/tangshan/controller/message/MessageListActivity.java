/*
 * Shows the chat conversation list. The ConversationLayout is styled once in onCreate, a click on
 * any row opens a one-to-one chat through ChatActivity.C2CChat, and the list is initialised again
 * in every onResume.
 */
package com.dalmevio.tangshan.controller.message;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmevio.tangshan.R;
import com.galveren.tim.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import app.message.ConversationStyler;

/**
 * 类名:  MessageListActivity
 * 功能:  会话列表, 每次回到页面时重新加载; 点一行打开与对方的单聊
 */
public class MessageListActivity extends AppCompatActivity {

    private ConversationLayout conversationLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        conversationLayout = findViewById(R.id.conversation_layout);
        ConversationStyler.applyConversationStyle(conversationLayout);
        // The conversation id is passed as both of the first two arguments, and the remaining
        // three arguments are null.
        conversationLayout.getConversationList().setOnItemClickListener((view, position, conversation) ->
                ChatActivity.C2CChat(conversation.getId(), conversation.getId(), null, null, null));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume rather than once in onCreate, so the list is set up again each
        // time the page comes back to the front.
        conversationLayout.initDefault();
    }
}
