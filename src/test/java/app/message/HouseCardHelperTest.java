/*
 * Tests the house card messages drawn in a chat screen. Each card is built from a CustomMessage
 * whose cardType and classCode vary, and the tests check how it is laid out and which screen or
 * message each tap produces. setUp seeds offers, stores the user's phone, logs in and opens a
 * ChatActivity with a peer through the intent that C2CChat starts. draw sends cards as custom
 * messages and returns the newest card views. Taps are checked through the activities the
 * application records as started, read with nextStarted.
 */
package app.message;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galveren.tim.R;
import com.galveren.tim.chat.ChatActivity;
import com.galveren.tim.helper.CustomMessage;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.ApiTestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HouseCardHelperTest {

    /**
     * Package prefix of the house detail screens named in started intents.
     */
    private static final String DETAIL = "com.dalmevio.tangshan.controller.house.house_detail.";
    private Application app;
    private ChatLayout chatLayout;

    @Before
    public void setUp() throws Exception {
        // seven offers recorded for house H301
        ApiTestServer.load("{\"offers\": [" + String.join(",", java.util.Collections.nCopies(7, "{\"houseCode\": \"H301\"}")) + "]}");
        app = RuntimeEnvironment.getApplication();
        // This phone is what the tvPhone card later sends into the chat.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("phone", "13800000003").commit();
        V2TIMManager.getInstance().login("user3");
        // Starts a chat with peer 3001; the intent is captured and built into a real ChatActivity
        // so that its chat_layout can be driven.
        ChatActivity.C2CChat("李经纪", "3001", null, null, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        chatLayout = Robolectric.buildActivity(ChatActivity.class, intent).setup().get().findViewById(R.id.chat_layout);
    }

    /**
     * All cards share house 301/H301, houseType 1, agent 3002 and price 120万; only cardType and
     * classCode vary.
     */
    private static CustomMessage card(int cardType, String classCode) {
        CustomMessage card = new CustomMessage();
        card.cardType = cardType;
        card.classCode = classCode;
        card.houseId = "301";
        card.houseCode = "H301";
        card.houseType = "1";
        card.agentId = "3002";
        card.agentName = "王经纪";
        card.salePrice = "120万";
        return card;
    }

    /** Sends the cards into the open chat and gives back the drawn card views. */
    private View[] draw(CustomMessage... cards) {
        for (CustomMessage card : cards) {
            // Each card is sent as its Gson JSON with the [房源消息] description.
            chatLayout.sendMessage(MessageInfoUtil.buildCustomMessage(new Gson().toJson(card), "[房源消息]"), false);
        }
        ViewGroup messages = chatLayout.getMessageLayout();
        View[] views = new View[cards.length];
        for (int i = 0; i < cards.length; i++) {
            // The newest rows are the last cards.length children, in send order; with 4 cards and
            // 10 children, that is rows 6 to 9. The card view is each row's first child.
            views[i] = ((ViewGroup) messages.getChildAt(messages.getChildCount() - cards.length + i)).getChildAt(0);
        }
        return views;
    }

    /**
     * Pops the next started activity and fails if none was started.
     */
    private Intent nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void cardsDrawAndOpenTheirScreens() throws Exception {
        View[] cards = draw(card(2, "2"), card(100, null), card(8, null), card(6, null));

        cards[0].performClick();
        Intent detail = nextStarted();
        assertEquals(DETAIL + "HouseSecondDetailActivity", detail.getComponent().getClassName());
        // The detail screen gets page source 32 and the whole card as houseInfo.
        assertEquals("32", detail.getStringExtra("pageSource"));
        assertEquals("301", ((CustomMessage) detail.getSerializableExtra("houseInfo")).houseId);

        cards[0].findViewById(R.id.tvBid).performClick();
        // The bid screen starts only after the offers are fetched, hence the wait.
        ApiTestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent bid = nextStarted();
        assertEquals(DETAIL + "HouseBidActivity", bid.getComponent().getClassName());
        // bidNum is the seven offers stored for H301, and bidPrice is salePrice 120万 without its
        // unit.
        assertEquals(7, bid.getIntExtra("bidNum", 0));
        assertEquals("120", bid.getStringExtra("bidPrice"));
        assertEquals("H301", bid.getStringExtra("houseCode"));

        // cardType 100 opens the owner help screen with houseType, houseCode and agentId as
        // extras.
        cards[1].performClick();
        Intent owner = nextStarted();
        assertEquals("com.dalmevio.tangshan.controller.mine.property.chage_owner.OwnerHelpTransActivity", owner.getComponent().getClassName());
        assertEquals("1", owner.getStringExtra("house_u_type"));
        assertEquals("H301", owner.getStringExtra("house_code"));
        assertEquals("3002", owner.getStringExtra("agentId"));

        cards[2].findViewById(R.id.tvAssign).performClick();
        ChatInfo chat = (ChatInfo) nextStarted().getSerializableExtra("chatInfo");
        // The assigned agent's chat id is agentId with a shaoxing_ prefix, and the chat is named
        // after the card's agentName.
        assertEquals("shaoxing_3002", chat.getId());
        assertEquals("王经纪", chat.getChatName());

        cards[3].findViewById(R.id.tvPhone).performClick();
        List<MessageInfo> sent = ConversationManagerKit.getInstance().getMessages("3001");
        // The phone stored in setUp is sent to peer 3001 as the extra of the last message.
        assertEquals("13800000003", sent.get(sent.size() - 1).getExtra());
    }

    @Test
    public void aTappedRentCardStaysAndAnUnknownClassCodeOpensNothing() {
        View[] cards = draw(card(1, "3"), card(1, "6"));
        cards[0].performClick();
        assertEquals(DETAIL + "HouseRentDetailActivity", nextStarted().getComponent().getClassName());
        // The rent card stays visible after it opens its detail screen.
        assertEquals(View.VISIBLE, cards[0].getVisibility());
        cards[1].performClick();
        // classCode 6 starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bidButtonAndHintFollowClassCodeAndCardType() {
        View[] cards = draw(card(1, "1"), card(3, "2"), card(5, "4"), card(4, "9"));
        // Expected values line up with the cards by index; a null hint means tvHint must be GONE.
        int[] bidVisibility = {View.GONE, View.VISIBLE, View.GONE, View.VISIBLE};
        String[] hints = {null, "您对该房源进行了出价", null, "您对该房源设置了降价提醒"};
        for (int i = 0; i < cards.length; i++) {
            assertEquals(bidVisibility[i], cards[i].findViewById(R.id.tvBid).getVisibility());
            TextView hint = cards[i].findViewById(R.id.tvHint);
            assertEquals(hints[i] == null ? View.GONE : View.VISIBLE, hint.getVisibility());
            if (hints[i] != null) {
                assertEquals(hints[i], hint.getText().toString());
            }
        }
    }
}
