/*
 * Tests how the message list shows conversations, using the IM SDK and ConversationManagerKit
 * against ApiTestServer. Messages are sent as two different users, so that user4 ends with one
 * conversation it started and one with unread messages. The test then opens MessageListActivity
 * and reads the visible texts of each conversation row through texts. Finally it opens one
 * conversation's chat and checks that row again after the list resumes.
 */
package app.message;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmevio.tangshan.R;
import com.dalmevio.tangshan.controller.message.MessageListActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.galveren.tim.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ApiTestServer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConversationStylerTest {

    /**
     * Collects visible TextViews depth-first in child order into out and returns it. Only each
     * TextView's own visibility is checked, not that of its parent groups.
     */
    private static List<TextView> texts(View view, List<TextView> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void listShowsConversationsStyledWithLastMessageAndUnreadCount() throws Exception {
        ApiTestServer.start();
        ConversationManagerKit kit = ConversationManagerKit.getInstance();
        // As shaoxing_4001, two messages go to user4: a text and a custom card described as
        // [房源消息].
        V2TIMManager.getInstance().login("shaoxing_4001");
        kit.sendMessage(MessageInfoUtil.buildTextMessage("您好"), "user4");
        kit.sendMessage(MessageInfoUtil.buildCustomMessage("{}", "[房源消息]"), "user4");
        // Switches to user4, whose list is checked; sending one more message makes shaoxing_4002
        // the newest conversation.
        V2TIMManager.getInstance().login("user4");
        kit.sendMessage(MessageInfoUtil.buildTextMessage("在吗"), "shaoxing_4002");

        ActivityController<MessageListActivity> controller = Robolectric.buildActivity(MessageListActivity.class).setup();
        ViewGroup list = controller.get().<ConversationLayout>findViewById(R.id.conversation_layout).getConversationList();
        // The newest conversation comes first.
        assertEquals(2, list.getChildCount());
        List<TextView> latest = texts(list.getChildAt(0), new ArrayList<>());
        assertEquals("shaoxing_4002", latest.get(0).getText().toString());
        // User4's own latest conversation has three visible texts, one fewer than the row below,
        // which shows an unread count.
        assertEquals(3, latest.size());
        List<TextView> agent = texts(list.getChildAt(1), new ArrayList<>());
        assertEquals("shaoxing_4001", agent.get(0).getText().toString());
        // Index 1 shows the last message's description, and index 3 the unread count: 2, for the
        // two received messages.
        assertEquals("[房源消息]", agent.get(1).getText().toString());
        assertEquals("2", agent.get(3).getText().toString());
        // The text size in pixels divided by scaledDensity gives 16 sp for the name.
        assertEquals(16f, agent.get(0).getTextSize() / controller.get().getResources().getDisplayMetrics().scaledDensity, 0.01f);

        // Pausing and later resuming the list around the chat mimics leaving it and returning.
        controller.pause();
        // a tapped conversation opens its chat, which reads it
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        list.getChildAt(1).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("shaoxing_4001", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
        // Building the chat activity with the started intent lets it read the conversation.
        Robolectric.buildActivity(ChatActivity.class, chat).setup();
        controller.resume();
        // After resume the unread count is gone, leaving three visible texts.
        assertEquals(3, texts(list.getChildAt(1), new ArrayList<>()).size());
    }
}
