/*
 * Drives TimSendUtil under Robolectric against ApiTestServer and a logged-in IM user. Each test
 * checks what a send leaves in a conversation's shown messages, read as each MessageInfo's extra.
 * sendTimCard starts the chat screen, and each test then opens that screen from the started
 * intent; an identical house card must not be shown twice. sendHouseCard works on an already open
 * ChatLayout. sendMessageAssistant reacts to the stored assignMethod and to whether the peer id
 * has the "shaoxing_" prefix.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.galveren.tim.chat.ChatActivity;
import com.galveren.tim.helper.CustomMessage;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ApiTestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TimSendUtilTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // Loads an empty JSON document into the test server before each test; the later counts of
        // exactly 1 rely on there being no earlier records.
        ApiTestServer.load("{}");
        app = RuntimeEnvironment.getApplication();
        login("user1", "13800000001");
    }

    private void login(String imUser, String phone) {
        V2TIMManager.getInstance().login(imUser);
        // commit writes synchronously, so the phone is stored before the next send runs. The IM
        // user and the phone change together, so a send record keyed on either one differs between
        // accounts.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("phone", phone).commit();
    }

    private static CustomMessage card(String houseId) {
        CustomMessage card = new CustomMessage();
        // Every card starts as cardType 2 and classCode "2"; a test reaches another case by
        // changing one field on its own copy, for example cardType 5 or classCode "4".
        card.cardType = 2;
        card.classCode = "2";
        card.houseId = houseId;
        card.title = "house " + houseId;
        return card;
    }

    /** Opens the chat screen that the last call started, as the system would. */
    private ChatActivity openStartedChat() {
        // getNextStartedActivity takes the intent off the queue, so each send that starts the chat
        // must be followed by exactly one call here.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static List<Object> shown(String peer) {
        List<Object> texts = new ArrayList<>();
        for (MessageInfo info : ConversationManagerKit.getInstance().getMessages(peer)) {
            // Compared by extra: "[房源消息]" for a house card, and the text itself for a text or
            // price-cut message, as the expected lists show.
            texts.add(info.getExtra());
        }
        return texts;
    }

    @Test
    public void sendTimCardOpensTheAgentChatAndSendsEachHouseOnce() {
        TimSendUtil.sendTimCard(app, "1001", "李经纪", card("101"), "2", null);
        ChatActivity chat = openStartedChat();
        assertEquals("李经纪", chat.getTitle());
        // Agent id "1001" is opened as peer "shaoxing_1001", and the chat title is the agent name.
        assertEquals(List.of("[房源消息]"), shown("shaoxing_1001"));

        TimSendUtil.sendTimCard(app, "1001", "李经纪", card("101"), "2", null);
        openStartedChat();
        // The same card for house 101 is sent to the same agent again, and the count stays at one,
        // even though the chat was started again.
        assertEquals(1, shown("shaoxing_1001").size());

        CustomMessage priceCut = card("101");
        priceCut.cardType = 5;
        priceCut.cardContent = "该房源降价了";
        // Same house 101 but cardType 5: this card is sent, and it shows as its cardContent.
        TimSendUtil.sendTimCard(app, "1001", "李经纪", priceCut, "2", null);
        openStartedChat();
        // House 102 with a message: the card is shown and then the text "您好", making four entries
        // in this order.
        TimSendUtil.sendTimCard(app, "1001", "李经纪", card("102"), "2", "您好");
        openStartedChat();
        assertEquals(List.of("[房源消息]", "该房源降价了", "[房源消息]", "您好"), shown("shaoxing_1001"));
    }

    @Test
    public void anotherAccountOnTheDeviceGetsItsOwnRecord() {
        TimSendUtil.sendTimCard(app, "1101", "李经纪", card("111"), "2", null);
        openStartedChat();
        // Switches both the IM user and the stored phone to a second account on the same device.
        login("user2", "13800000002");
        for (int i = 0; i < 2; i++) {
            TimSendUtil.sendTimCard(app, "1101", "李经纪", card("111"), "2", null);
            openStartedChat();
        }
        // One send by user1 and two identical sends by user2 must leave exactly one card in this
        // conversation's shown list.
        assertEquals(1, shown("shaoxing_1101").size());
    }

    @Test
    public void sendHouseCardSendsOncePerAgentHouseTypeAndHouse() {
        // C2CChat takes "1201" with no prefix, and the messages are read under "1201" itself, not
        // under a "shaoxing_" id.
        ChatActivity.C2CChat("王经纪", "1201", null, null, null);
        ChatLayout layout = openStartedChat().findViewById(com.galveren.tim.R.id.chat_layout);
        TimSendUtil.sendHouseCard(layout, card("121"), "2");
        TimSendUtil.sendHouseCard(layout, card("121"), "2");
        TimSendUtil.sendHouseCard(layout, card("121"), "3");
        TimSendUtil.sendHouseCard(layout, card("122"), "2");
        // Four calls, three shown: only the exact repeat (house 121, type "2") is dropped; type
        // "3" or house 122 counts as new.
        assertEquals(3, shown("1201").size());
    }

    @Test
    public void sendMessageAssistantShowsTipOrAssistantCardByAssignMethod() throws Exception {
        ChatActivity.C2CChat("王经纪", "1301", null, null, null);
        ChatLayout numeric = openStartedChat().findViewById(com.galveren.tim.R.id.chat_layout);
        ChatActivity.C2CChat("赵经纪", "shaoxing_1302", null, null, null);
        ChatLayout prefixed = openStartedChat().findViewById(com.galveren.tim.R.id.chat_layout);
        CustomMessage newHouse = card("131");
        newHouse.classCode = "4";

        // assignMethod 2: the numeric id gets the busy tip and a busy report, while the prefixed
        // id shows nothing and gets a conversation record instead.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putInt("assignMethod", 2).commit();
        TimSendUtil.sendMessageAssistant(numeric, newHouse);
        TimSendUtil.sendMessageAssistant(prefixed, newHouse);
        assertEquals(List.of("经纪人正忙,系统提示将为您推荐其他经纪人解答"), shown("1301"));
        assertTrue(shown("shaoxing_1302").isEmpty());
        // await rather than assert, since these records need not exist yet when the calls return;
        // classCode "4" is reported as type "new".
        ApiTestServer.await(() -> ApiTestServer.count("busyReports", "agentId", "1301", "houseId", "131", "type", "new") == 1
                && ApiTestServer.count("conversations", "agentId", "shaoxing_1302", "userId", "user1") == 1);
        // Checked after the await: the prefixed chat got a conversation record but no busy report.
        assertEquals(0, ApiTestServer.count("busyReports", "agentId", "shaoxing_1302"));

        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putInt("assignMethod", 1).commit();
        TimSendUtil.sendMessageAssistant(prefixed, newHouse);
        assertEquals(List.of("[消息助手]"), shown("shaoxing_1302"));
        // With assignMethod 1 the prefixed chat shows the assistant card, whose tvPhone view is
        // the ask-another-agent button.
        TextView ask = prefixed.getMessageLayout().findViewById(com.galveren.tim.R.id.tvPhone);
        assertEquals("咨询其他经纪人", ask.getText().toString());
        ask.performClick();
        ApiTestServer.await(() -> ApiTestServer.count("agentAsks", "type", "isAsk") == 1);
        // The ask record's card has cardType -1, not the house card's 2.
        assertEquals(-1, ApiTestServer.start().list("agentAsks").get(0).getAsJsonObject().getAsJsonObject("card").get("cardType").getAsInt());
    }
}
