/*
 * Robolectric tests for the detail page of new house 101, run against an ApiServer built from
 * RECORDS. open() starts the page through its static start method and waits for the server's data
 * in several sections. The tests then check the text and visibility of those sections, the intents
 * recorded by the application shadow, and changes to the user's focus and coupons arrays on the
 * server. Login, phone, staff and guest state come from the "app_preferences" SharedPreferences,
 * written before a page is opened. Some tests push values straight into the view model's LiveData
 * to take paths the server data does not reach.
 */
package com.dalmevio.tangshan.controller.house.house_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.controller.house.house_detail.new_house_type.NewHouseTypeActivity;
import com.dalmevio.tangshan.controller.house.house_detail.photo.HouseTypePhotoFragment;
import com.dalmevio.tangshan.controller.login.LoginV3Activity;
import com.dalmevio.tangshan.controller.message.MessageListActivity;
import com.dalmevio.tangshan.model.bo.data.HouseDetailNew;
import com.dalmevio.tangshan.model.vo.house_detail.MainHouseTypeListVO;
import com.dalmevio.tangshan.model.vo.house_detail.MaintainAgentResultVO;
import com.galveren.tim.chat.ChatActivity;
import com.google.gson.JsonArray;
import com.shaoxing.zzhf.R;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMMin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.ApiTestServer;
import app.databinding.NewHouseBinding;
import lib.tangshan.app.controller.house.detail.model.NewHouseViewModel;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HouseNewDetailActivityTest {

    /**
     * House 101 has three house types: two with three rooms and one with four, giving two tabs.
     * Its category list has three entries, one of them empty. It has a discount coupon (501) but
     * no floor-price coupon, and maintaining agent 7. House 102 belongs to another community and
     * is expected as the single recommended house.
     */
    static final String RECORDS = "{"
            + "\"users\": [{\"id\": 1, \"phone\": \"13800000001\", \"token\": \"t-1\", \"focus\": [], \"coupons\": []}],"
            + "\"newHouses\": [{\"id\": \"101\", \"cityId\": 1, \"communityId\": 11, \"title\": \"镜湖花园\", \"unitPay\": 18500,"
            + "  \"referenceTotalPrice\": \"160-230万\", \"openDate\": \"2024-05-01\", \"constructionArea\": \"89-125㎡\","
            + "  \"houseType\": \"3室\", \"mainHouseType\": \"3-4室\", \"address\": \"镜湖大道88号\", \"purpose\": \"住宅\","
            + "  \"category\": [\"地铁房\", \"\", \"品牌房企\"], \"preferential\": \"总价98折\","
            + "  \"buildingDiscount\": {\"eventId\": 501, \"couponType\": 1, \"eventName\": \"认筹优惠\", \"eventDetail\": \"立减2万\"},"
            + "  \"photos\": [{\"url\": \"http://127.0.0.1/1.jpg\", \"originalUrl\": \"http://127.0.0.1/1b.jpg\"},"
            + "             {\"url\": \"http://127.0.0.1/2.jpg\", \"originalUrl\": \"http://127.0.0.1/2b.jpg\"}],"
            + "  \"fullscreenUrl\": \"http://127.0.0.1/vr/101\", \"fullscreen\": true, \"europeImageUrl\": \"http://127.0.0.1/vr.jpg\","
            + "  \"propertyDetails\": {\"outDate\": \"2026-06-30\", \"propertyAge\": \"70\", \"decoration\": \"精装\", \"houseNum\": 1200},"
            + "  \"maintainAgentId\": 7},"
            + " {\"id\": \"102\", \"cityId\": 1, \"communityId\": 12, \"title\": \"梅山云庭\", \"unitPay\": 16200}],"
            + "\"houseTypes\": ["
            + " {\"houseId\": \"101\", \"roomCount\": 3, \"hallCount\": 2, \"washroomCount\": 1, \"buildingArea\": 89.0, \"direction\": \"南\", \"basePrice\": 160.0},"
            + " {\"houseId\": \"101\", \"roomCount\": 3, \"hallCount\": 2, \"washroomCount\": 2, \"buildingArea\": 105.5, \"basePrice\": 195.0},"
            + " {\"houseId\": \"101\", \"roomCount\": 4, \"hallCount\": 2, \"washroomCount\": 2, \"buildingArea\": 125.0, \"basePrice\": 230.0}],"
            + "\"agents\": [{\"id\": 7, \"name\": \"王磊\", \"phone\": \"13900000007\", \"virtualPhone\": \"4001234567\","
            + "  \"company\": \"镜湖门店\", \"enableFilings\": true, \"communityIds\": [11],"
            + "  \"filing\": {\"name\": \"王磊\", \"company\": \"镜湖门店\", \"licenseNo\": \"ZJ-0007\"}}]"
            + "}";

    /**
     * The Robolectric application. Its shadow records started activities, and it supplies the
     * SharedPreferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences preferences;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Tests change these records before opening the page to change the server's answers.
        server = ApiTestServer.load(RECORDS);
        preferences = app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        Robolectric.setupActivity(Activity.class);
    }

    /**
     * Stores the login flag, a token that matches user 1, and that user's phone.
     */
    private void logIn() {
        preferences.edit().putBoolean("login", true).putString("token", "t-1").putString("phone", "13800000001").commit();
    }

    /** Opens house 101 as the app does and waits for the server's data. */
    private HouseNewDetailActivity open() throws Exception {
        // The "37" argument is passed as the app passes it. The await waits for eight things: five
        // top-information cells, ten property-detail cells, two house type cards, one recommended
        // house, the visible agent bar, the banner adapter, the preferential text and one agent.
        HouseNewDetailActivity.startToHouseDetail(new HouseDetailNew("101", 11, "镜湖花园"), "37");
        Intent intent = shadowOf(app).getNextStartedActivity();
        HouseNewDetailActivity activity = Robolectric.buildActivity(HouseNewDetailActivity.class, intent).setup().get();
        NewHouseBinding binding = activity.binding;
        ApiTestServer.await(() -> binding.content.glTopInformation.getChildCount() == 5
                && binding.content.glPropertyDetails.getChildCount() == 10
                && count(binding.content.houseTypeList) == 2 && count(binding.content.recommendHouseList) == 1
                && binding.agentBar.container.getVisibility() == View.VISIBLE && binding.header.bannerPager.getAdapter() != null
                && "总价98折".equals(text(binding.content.preferential)) && count(binding.content.agentList) == 1);
        return activity;
    }

    /**
     * Returns 0 until an adapter is attached, so await conditions can be checked before data
     * loads.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Measures with an unspecified size and lays the list out at 2000 by 2000, so view holders are
     * bound before they are looked up. findViewHolderForAdapterPosition gives null for a position
     * without a bound holder.
     */
    private static View item(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 2000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsTheHouseFromTheServer() throws Exception {
        NewHouseBinding binding = open().binding;
        assertEquals("镜湖花园", text(binding.content.houseTitle));
        // The first cell joins the label, two spaces and unitPay with "元/㎡". The opening date
        // 2024-05-01 is shown as 2024.05.01.
        assertEquals("均价  18500元/㎡", ((TextView) binding.content.glTopInformation.getChildAt(0)).getText().toString());
        assertEquals("开盘  2024.05.01", ((TextView) binding.content.glTopInformation.getChildAt(2)).getText().toString());
        assertEquals("镜湖大道88号", text(binding.content.tvSoaringAddress));
        // The tag layout is expected to hold three children for the three category entries, the
        // empty one included.
        assertEquals(3, binding.content.tagLayout.getChildCount());
        assertEquals("总价98折", text(binding.content.preferential));
        // The delivery date from propertyDetails.outDate is shown with dots as well.
        assertEquals("交房时间  2026.06.30", ((TextView) binding.content.glPropertyDetails.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, binding.content.discountLayout.getVisibility());
        assertEquals("立即领取", text(binding.content.discountClaim));
        // The record has no buildingFloorPrice, so that layout stays hidden.
        assertEquals(View.GONE, binding.content.floorPriceLayout.getVisibility());
        // two photos after the VR cover
        assertEquals(3, binding.header.bannerPager.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, binding.header.bannerVrTab.getVisibility());
        assertEquals(1, count(binding.content.recommendHouseList));
        assertEquals(1, count(binding.content.agentList));
        // One agent in the list shows the section title, and the agent bar takes agent 7, whose
        // filing is enabled.
        assertEquals(View.VISIBLE, binding.content.agentSectionTitle.getVisibility());
        assertEquals("王磊", text(binding.agentBar.name));
        assertEquals(View.VISIBLE, binding.agentBar.filing.getVisibility());
    }

    @Test
    public void houseTypeTabsCardsAndMore() throws Exception {
        HouseNewDetailActivity activity = open();
        NewHouseBinding binding = activity.binding;
        assertEquals(2, count(binding.content.houseTypeTabList));
        // The first tab holds the two three-room types. The first card is built from 3 rooms, 2
        // halls and 1 washroom, an area of 89.0 shown as 89, direction 南, and a basePrice of 160.0
        // shown as "约160万/套".
        assertEquals("3室2厅1卫", text(item(binding.content.houseTypeList, 0).findViewById(R.id.itemLine1)));
        assertEquals("建面 89㎡朝向 南", text(item(binding.content.houseTypeList, 0).findViewById(R.id.itemLine2)));
        assertEquals("约160万/套", text(item(binding.content.houseTypeList, 0).findViewById(R.id.itemLine3)));

        // Selecting the four-room tab leaves one card.
        item(binding.content.houseTypeTabList, 1).performClick();
        assertEquals(1, count(binding.content.houseTypeList));
        // Clicking that card opens HouseTypePhotoFragment. Idling the looper lets the fragment
        // transaction run before the lookup.
        item(binding.content.houseTypeList, 0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment photos = activity.getSupportFragmentManager().findFragmentById(R.id.houseDetailPhotoFragment);
        assertTrue(photos instanceof HouseTypePhotoFragment);
        // The photo position is 2, the four-room type's index among all three types after the two
        // three-room ones, and the tab position is 1.
        assertEquals(2, photos.requireArguments().getInt("PHOTO_POSITION"));
        assertEquals(1, photos.requireArguments().getInt("TAB_POSITION"));

        // The more button hands NewHouseTypeActivity a MainHouseTypeListVO that holds all three
        // types.
        binding.content.houseTypeMore.performClick();
        Intent more = shadowOf(app).getNextStartedActivity();
        assertEquals(NewHouseTypeActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(3, ((MainHouseTypeListVO) more.getSerializableExtra(NewHouseTypeActivity.HOUSE_TYPE_DATA)).getAllSize());
    }

    @Test
    public void focusAndUnfocusChangeTheServersRecord() throws Exception {
        logIn();
        HouseNewDetailActivity activity = open();
        NewHouseBinding binding = activity.binding;
        // the toggle reads the opening focus state, which a late answer would overwrite
        NewHouseViewModel model = ReflectionHelpers.getField(activity, "viewModel");
        // The focus state comes from the server after the page opens, so the test waits for it
        // before clicking.
        ApiTestServer.await(() -> model.getAttention().getValue() != null);
        // The awaits watch this array object, so the server's focus changes must land in the
        // user's record in place.
        JsonArray focus = server.list("users").get(0).getAsJsonObject().getAsJsonArray("focus");
        binding.focusIcon.performClick();
        ApiTestServer.await(() -> focus.size() == 1);
        // New house focus is stored as the string id "101".
        assertEquals("101", focus.get(0).getAsString());
        binding.focusIcon.performClick();
        ApiTestServer.await(() -> focus.size() == 0);
    }

    @Test
    public void claimingACouponRecordsItOnTheServer() throws Exception {
        logIn();
        NewHouseBinding binding = open().binding;
        // Claiming as user 1 adds coupon 501 to the user's record, changes the button to "已领取" and
        // shows an alert.
        binding.content.discountClaim.performClick();
        ApiTestServer.await(() -> "已领取".equals(text(binding.content.discountClaim)));
        assertEquals(501, server.list("users").get(0).getAsJsonObject().getAsJsonArray("coupons").get(0).getAsInt());
        assertEquals("领取成功,请到“我的”-“我的优惠券”中查看", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aGuestClaimLogsInFirstAndAnAlreadyClaimedCouponOnlyTellsSo() throws Exception {
        // The coupon is already in the user's record before the page opens.
        server.list("users").get(0).getAsJsonObject().getAsJsonArray("coupons").add(501);
        NewHouseBinding binding = open().binding;
        binding.content.discountClaim.performClick();
        // A guest claim goes to the login page first.
        assertEquals(LoginV3Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        logIn();
        // Once the login state is written, the claim completes without another click. Because the
        // server already holds the coupon, the page only shows the "already claimed" toast.
        ApiTestServer.await(() -> "已领取".equals(text(binding.content.discountClaim)));
        assertEquals("当前礼券已领取", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareGoesThroughTheShareStandIn() throws Exception {
        // Only a phone is stored, with no login flag; the share path still uses it as shareId.
        preferences.edit().putString("phone", "13800000009").commit();
        HouseNewDetailActivity activity = open();
        activity.binding.shareIcon.performClick();
        UMMin mini = (UMMin) ShareAction.shared().get(ShareAction.shared().size() - 1).getMedia();
        // exclusiveId is 7, house 101's maintaining agent. The mini program title is the house
        // title, and the thumbnail is the first photo's url.
        assertEquals("pages/newHouse/NewHouseDetail?id=101&communityId=11&community=%E9%95%9C%E6%B9%96%E8%8A%B1%E5%9B%AD"
                + "&shareSource=1&shareId=13800000009&exclusiveId=7", mini.getPath());
        assertEquals("镜湖花园", mini.getTitle());
        assertEquals("http://127.0.0.1/1.jpg", mini.getThumbImage().getSource());

        // a staff account gets the hint instead
        preferences.edit().putInt("idToken", 3).commit();
        // Records how many shares exist, so the check after the click shows that no share was
        // added and a dialog was shown instead.
        int shared = ShareAction.shared().size();
        activity.binding.shareIcon.performClick();
        assertEquals(shared, ShareAction.shared().size());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void messagesOpensTheMessageListAndTheBadgeFollowsUnreadChats() throws Exception {
        logIn();
        // Logs in as the sending account, sends a text to the user's phone, then logs back in as
        // the user. That leaves one unread conversation before the page opens.
        V2TIMManager.getInstance().login("shaoxing_7");
        ConversationManagerKit.getInstance().sendMessage(MessageInfoUtil.buildTextMessage("您好"), "13800000001");
        V2TIMManager.getInstance().login("13800000001");
        NewHouseBinding binding = open().binding;
        assertEquals("1", text(binding.unreadCount));
        assertEquals(View.VISIBLE, binding.unreadCount.getVisibility());
        // Marking that conversation read hides the badge, and the test checks this without
        // reopening the page.
        ConversationManagerKit.getInstance().markRead("shaoxing_7");
        assertEquals(View.GONE, binding.unreadCount.getVisibility());

        binding.messageIcon.performClick();
        Intent messages = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), messages.getComponent().getClassName());
        // The message list opens with index 1.
        assertEquals(1, messages.getIntExtra("index", 0));
    }

    @Test
    public void agentBarCallsChatsAndShowsFilings() throws Exception {
        logIn();
        NewHouseBinding binding = open().binding;
        // The phone button dials agent 7's virtualPhone.
        binding.agentBar.phone.performClick();
        assertEquals("tel:4001234567", shadowOf(app).getNextStartedActivity().getData().toString());

        binding.agentBar.chat.performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());

        binding.agentBar.filing.performClick();
        // The filing dialog appears after a server reply, and its message contains the licence
        // number.
        ApiTestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("ZJ-0007"));
    }

    @Test
    public void withNoStoredMaintainingOrStoreAgentTheBarAndTheHotlineStillWork() throws Exception {
        // The stored guest basic id 9 and the store agent id 8 match no agent in RECORDS, and the
        // maintaining agent is removed from the record.
        preferences.edit().putString("notLoginBasicId", "9").commit();
        server.list("newHouses").get(0).getAsJsonObject().remove("maintainAgentId");
        HouseDetailNew house = new HouseDetailNew("101", 11, "镜湖花园");
        house.storeAgentId = "8";
        HouseNewDetailActivity.startToHouseDetail(house, "37");
        HouseNewDetailActivity activity = Robolectric.buildActivity(HouseNewDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        NewHouseBinding binding = activity.binding;
        // A click listener on the phone button marks that the agent bar has been wired up.
        ApiTestServer.await(binding.agentBar.phone::hasOnClickListeners);
        Spanned hint = (Spanned) binding.content.firstHousePoint.getText();
        // The hotline hint's first ClickableSpan dials 8812345, which is not in RECORDS.
        hint.getSpans(0, hint.length(), ClickableSpan.class)[0].onClick(binding.content.firstHousePoint);
        assertEquals("tel:8812345", shadowOf(app).getNextStartedActivity().getData().toString());

        // a maintaining agent without an id, with no basicId stored, looks up the store agent
        preferences.edit().remove("notLoginBasicId").commit();
        // The listener is cleared so the next await passes only when the bar is wired again.
        binding.agentBar.phone.setOnClickListener(null);
        // An empty MaintainAgentResultVO is pushed into the view model's maintaining-agent
        // LiveData to start the agent lookup again.
        NewHouseViewModel model = ReflectionHelpers.getField(activity, "viewModel");
        ((MutableLiveData<MaintainAgentResultVO>) model.getMaintainAgent()).setValue(new MaintainAgentResultVO());
        ApiTestServer.await(binding.agentBar.phone::hasOnClickListeners);
    }

    @Test
    public void flashSaleCountsDownInDayHourMinuteSecondFieldsAndOpensItsPage() throws Exception {
        // 90061 seconds is 86400 + 3600 + 60 + 1: one day, one hour, one minute and one second,
        // with 30 more seconds added.
        long end = System.currentTimeMillis() / 1000 + 90061 + 30;
        server.list("newHouses").get(0).getAsJsonObject().add("flashSaleCoupon", com.google.gson.JsonParser.parseString(
                "{\"eventName\": \"限时抢\", \"eventDetail\": \"特价房\", \"endTime\": " + end
                        + ", \"eventUrl\": \"https://m.app.example/flash\", \"eventTitle\": \"限时抢购\"}"));
        NewHouseBinding binding = open().binding;
        // The seconds field fills in last, so the test waits on it.
        ApiTestServer.await(() -> !text(binding.content.flashSaleSeconds).isEmpty());
        assertEquals("距结束还剩01天", text(binding.content.flashSaleDays));
        assertEquals("01", text(binding.content.flashSaleHours));
        assertEquals("01", text(binding.content.flashSaleMinutes));
        // The day, hour and minute fields are checked exactly. The seconds field is accepted
        // anywhere from 28 to 30.
        assertTrue(text(binding.content.flashSaleSeconds).matches("2[89]|30"));

        // The flash sale layout opens a web page whose title is the coupon's eventTitle.
        binding.content.flashSaleLayout.performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals("限时抢购", ((com.dalmevio.tangshan.model.bo.data.WebViewData) page.getSerializableExtra("webViewData")).getTitle());
    }
}
