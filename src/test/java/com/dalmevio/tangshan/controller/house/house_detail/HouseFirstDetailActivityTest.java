/*
 * Robolectric tests for the detail page of house 401, a house in new house 101, run against an
 * ApiServer built from RECORDS. Each test may first change the house or user records through
 * house() and user(), or log in through the shared preferences. It then opens the page with
 * open(), which waits for the server's data. Checks cover the rendered text and visibility, the
 * intents taken from the application shadow, and changes to the user record's focus, coupons,
 * reminds and contrast arrays. Where a test changes records after open(), it opens the page again
 * to see the server's new answer.
 */
package com.dalmevio.tangshan.controller.house.house_detail;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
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

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.controller.home_house_sale.HouseSaleActivity;
import com.dalmevio.tangshan.controller.house.contrast.HouseContrastActivity;
import com.dalmevio.tangshan.controller.house.detail.DepreciateRemindFragment;
import com.dalmevio.tangshan.controller.login.LoginV3Activity;
import com.dalmevio.tangshan.controller.message.MessageListActivity;
import com.dalmevio.tangshan.controller.webview.WebViewActivity;
import com.dalmevio.tangshan.model.bo.data.HouseDetail;
import com.dalmevio.tangshan.model.bo.data.HouseDetailNew;
import com.dalmevio.tangshan.model.bo.data.WebViewData;
import com.dalmevio.tangshan.model.vo.house_detail.AllHouseResultVO;
import com.galveren.basic_lib.utils.MapNavigationUtils;
import com.galveren.tim.chat.ChatActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shaoxing.zzhf.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMMin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.databinding.HouseFirstDetailBindingBase;
import app.house.main.controller.detail.house.viewmodel.HouseDetailViewModel;
import app.ApiTestServer;
import app.house.main.databinding.ActivityHouseDetailFirstBinding;
import app.house.main.databinding.HouseFirstContentBinding;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HouseFirstDetailActivityTest {

    /**
     * Houses 401 to 403 share new house 101 and building "3幢". Two are "在售" and one is "已成交",
     * which the same-building button is expected to count as 2. House 401's ownerMentality is
     * empty, so its layout is hidden, and it carries both a discount coupon (601) and a
     * floor-price coupon (602). The user's arrays start empty so the tests can see each change.
     */
    static final String RECORDS = "{"
            + "\"users\": [{\"id\": 1, \"phone\": \"13800000001\", \"token\": \"t-1\", \"focus\": [], \"coupons\": [], \"reminds\": [], \"contrast\": []}],"
            + "\"houses\": ["
            + " {\"id\": \"401\", \"type\": 3080, \"houseCode\": \"FH401\", \"houseTypeCode\": 1, \"communityId\": 11, \"communityName\": \"镜湖花园\","
            + "  \"newHouseId\": \"101\", \"building\": \"3幢\", \"title\": \"3幢 南北通透\", \"houseType\": \"3室2厅2卫\", \"price\": \"198\","
            + "  \"area\": 105.5, \"floorLayer\": \"高楼层\", \"direction\": \"南北\", \"decoration\": \"精装\", \"purpose\": \"住宅\","
            + "  \"buildingAge\": \"2024年\", \"status\": \"在售\", \"ifFocus\": 0, \"niceHouse\": true, \"coverImageUrl\": \"http://127.0.0.1/401.jpg\","
            + "  \"photos\": [\"http://127.0.0.1/401a.jpg\"], \"fullscreenUrl\": \"http://127.0.0.1/vr/index.html?hid=401\", \"maintainAgentId\": 7,"
            + "  \"buildingDiscount\": {\"eventId\": 601, \"couponType\": 1, \"eventName\": \"认筹优惠\", \"eventDetail\": \"立减2万\"},"
            + "  \"buildingFloorPrice\": {\"eventId\": 602, \"couponType\": 2, \"eventName\": \"底价券\", \"eventDetail\": \"到访享底价\"},"
            + "  \"describe\": {\"sellingPoints\": \"南北通透\", \"ownerMentality\": \"\", \"communitySupporting\": \"近地铁\", \"agentId\": 7}},"
            + " {\"id\": \"402\", \"type\": 3080, \"houseCode\": \"FH402\", \"communityId\": 11, \"newHouseId\": \"101\", \"building\": \"3幢\", \"title\": \"3幢 两房\","
            + "  \"houseType\": \"2室2厅1卫\", \"area\": 89.0, \"price\": \"160\", \"status\": \"在售\"},"
            + " {\"id\": \"403\", \"type\": 3080, \"houseCode\": \"FH403\", \"communityId\": 11, \"newHouseId\": \"101\", \"building\": \"3幢\", \"status\": \"已成交\"}],"
            + "\"newHouses\": [{\"id\": \"101\", \"communityId\": 11, \"title\": \"镜湖花园\", \"preferential\": \"总价98折\","
            + "  \"propertyDetails\": {\"houseType\": \"住宅\", \"buildingType\": \"高层\", \"openDate\": \"2024-05\", \"buildingArea\": \"12万㎡\","
            + "  \"address\": \"镜湖路1号\"}}],"
            + "\"agents\": [{\"id\": 7, \"name\": \"王磊\", \"phone\": \"13900000007\", \"virtualPhone\": \"4001234567\", \"company\": \"镜湖门店\","
            + "  \"deptName\": \"镜湖一店\", \"enableFilings\": true, \"communityIds\": [11],"
            + "  \"filing\": {\"name\": \"王磊\", \"company\": \"镜湖门店\", \"licenseNo\": \"ZJ-0007\"}}]"
            + "}";

    /**
     * The Robolectric application. Its shadow supplies started intents and the SharedPreferences
     * used for login.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences preferences;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Tests change these records before opening the page to steer what the server returns.
        server = ApiTestServer.load(RECORDS);
        preferences = app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        Robolectric.setupActivity(Activity.class);
        // lastClickTime is a static field of MapNavigationUtils and outlives a single test, so it
        // is set back to 0 before each one.
        ReflectionHelpers.setStaticField(MapNavigationUtils.class, "lastClickTime", 0L);
    }

    /**
     * Stores the login flag, a token that matches user 1, and the phone. The share test expects
     * the phone back as shareId.
     */
    private void logIn() {
        preferences.edit().putBoolean("login", true).putString("token", "t-1").putString("phone", "13800000001").commit();
    }

    /** Opens house 401 as the app does and waits for the server's data. */
    private HouseFirstDetailActivity open() throws Exception {
        // Each call queues a fresh intent, so a test can call open() again after changing records
        // and get a newly loaded page. The await waits for six things: the new house details, five
        // rows in the house info grid, the media pager adapter, the visible agent bar and describe
        // section, and one recommended agent.
        HouseFirstDetailActivity.startToHouseDetail(new HouseDetail("401", "FH401", 1, 11, "镜湖花园"), "30");
        HouseFirstDetailActivity activity = Robolectric.buildActivity(HouseFirstDetailActivity.class, started()).setup().get();
        ActivityHouseDetailFirstBinding binding = activity.binding;
        HouseDetailViewModel model = ReflectionHelpers.getField(activity, "viewModel");
        ApiTestServer.await(() -> model.getNewHouseDetails().getValue() != null && binding.content.glHouseInfo.getChildCount() == 5 && binding.header.mediaPager.getAdapter() != null
                && binding.bottomAgentBar.agentLayout.getVisibility() == View.VISIBLE
                && binding.content.describeLayout.getVisibility() == View.VISIBLE && count(binding.content.recommendAgentList) == 1);
        return activity;
    }

    /**
     * Gives 0 before an adapter is attached, so the await conditions can be checked before the
     * data arrives.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Moves the main looper clock on by one second before the click, so consecutive clicks are at
     * least a second apart. It idles afterwards so work the click posted, such as a fragment
     * transaction or a dialog, has run.
     */
    private static void click(View view) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Removes and returns the oldest intent the application was asked to start, so successive
     * calls step through the starts in order.
     */
    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The first user record as the server holds it; tests read its arrays after clicks.
     */
    private JsonObject user() {
        return server.list("users").get(0).getAsJsonObject();
    }

    /**
     * House 401's record. Changing it before open() changes what the page receives.
     */
    private JsonObject house() {
        return server.list("houses").get(0).getAsJsonObject();
    }

    @Test
    public void headInfoMediaAndTheSectionsFromTheServer() throws Exception {
        HouseFirstDetailActivity activity = open();
        ActivityHouseDetailFirstBinding binding = activity.binding;
        HouseFirstContentBinding content = binding.content;
        HouseDetailViewModel model = ReflectionHelpers.getField(activity, "viewModel");
        // These parts load after the ones open() waits for, so the test waits again before
        // asserting.
        ApiTestServer.await(() -> model.getAllHouseResult().getValue() != null && count(content.housingStockList) == 1
                && count(content.houseList) == 1 && "总价98折".equals(text(content.preferentialText)));
        // title, property details and the same-building count show through the first commit's HouseFirstDetailBinding
        HouseFirstDetailBindingBase detail = content.houseDetail;
        assertEquals("3幢 南北通透", text(detail.houseDetailTitle));
        // The five property values are joined with spaces to check them in one assertion.
        assertEquals("高层 2024-05 12万㎡ 住宅 镜湖路1号", text(detail.buildingTypeValue) + " " + text(detail.openDateValue) + " "
                + text(detail.buildingAreaValue) + " " + text(detail.houseTypeValue) + " " + text(detail.houseStockAddressValue));
        // The price "198" gets "万" and a line break before its label. The area 105.5 is shown with
        // two decimals, as "105.50㎡".
        assertEquals("198万\n售价", text(content.tvSalePrice));
        assertEquals("105.50㎡\n建筑面积", text(content.tvArea));
        // The first cell of the info grid is the floor row, built from floorLayer.
        assertEquals("楼层  高楼层", text((TextView) content.glHouseInfo.getChildAt(0)));
        // Status "在售" keeps the deal badge hidden, and niceHouse true shows the label.
        assertEquals(View.GONE, binding.dealStatus.getVisibility());
        assertEquals(View.VISIBLE, binding.niceHouseLabel.getVisibility());
        assertEquals("总价98折", text(content.preferentialText));
        assertEquals(1, count(content.housingStockList));
        assertEquals(1, count(content.houseList));
        assertEquals("同楼栋在售2套", text(detail.sameBuildingButton));
        // a count the server left out shows as 0, not "null"
        ((MutableLiveData<AllHouseResultVO>) model.getAllHouseResult()).setValue(new AllHouseResultVO());
        // The binding updates only when its pending bindings run, so they are run here before the
        // button text is read.
        binding.executePendingBindings();
        assertEquals("同楼栋在售0套", text(detail.sameBuildingButton));
        assertEquals("南北通透", text(content.sellingPointsText));
        assertEquals(View.GONE, content.ownerMentalityLayout.getVisibility());
        assertEquals("王磊", text(binding.bottomAgentBar.agentName));

        binding.header.mediaCount.performClick();
        // the bid is there only when the agent came before the media
        String vr = ((WebViewData) started().getSerializableExtra("webViewData")).getUrl();
        // The fullscreenUrl already has a query, so the extra parameters follow an "&". The URL
        // ends with the house code, agent 7 and a "#/pano-view" fragment.
        assertTrue(vr.startsWith("http://127.0.0.1/vr/index.html?hid=401&"));
        assertTrue(vr.endsWith("houseId=FH401&type=second&deviceType=Android&agentId=7#/pano-view"));
    }

    @Test
    public void soldAndStoppedHousesShowTheirBadge() throws Exception {
        // The status is changed on the server before each open, and the badge is identified by the
        // drawable resource it was created from.
        house().addProperty("status", "已成交");
        ActivityHouseDetailFirstBinding binding = open().binding;
        assertEquals(R.drawable.ic_house_already_deal, shadowOf(binding.dealStatus.getDrawable()).getCreatedFromResId());
        house().addProperty("status", "停售");
        binding = open().binding;
        assertEquals(R.drawable.ic_house_stop_sale, shadowOf(binding.dealStatus.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void discountAndFloorPriceCouponsAreClaimedOnTheServer() throws Exception {
        // Claiming needs a logged-in user, so the test logs in before opening the page.
        logIn();
        HouseFirstContentBinding content = open().binding.content;
        assertEquals("立即领取", text(content.discountReceive));
        content.discountReceive.performClick();
        // After the claim succeeds the button changes to "已领取" and an alert shows where to find
        // the coupon.
        ApiTestServer.await(() -> "已领取".equals(text(content.discountReceive)));
        assertEquals("领取成功,请到“我的”-“我的优惠券”中查看", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        content.floorPriceReceive.performClick();
        // The floor-price claim adds coupon 602 as the user's second coupon.
        ApiTestServer.await(() -> user().getAsJsonArray("coupons").size() == 2);
        assertEquals(602, user().getAsJsonArray("coupons").get(1).getAsInt());
        // the head info now reports both as claimed
        assertEquals("已领取", text(open().binding.content.floorPriceReceive));
    }

    @Test
    public void flashSaleCountsDownAndOpensItsPage() throws Exception {
        // 90061 seconds is 86400 + 3600 + 60 + 1: one day, one hour, one minute and one second,
        // plus one more second of margin. So the countdown should read 01 days and 01 hours.
        long end = System.currentTimeMillis() / 1000 + 90061 + 1;
        house().add("flashSaleCoupon", JsonParser.parseString("{\"eventName\": \"限时秒杀\", \"eventDetail\": \"特价房\","
                + " \"eventNameImg\": \"http://127.0.0.1/f.jpg\", \"endTime\": " + end + ", \"eventUrl\": \"http://127.0.0.1/flash\","
                + " \"eventTitle\": \"秒杀\"}"));
        HouseFirstContentBinding content = open().binding.content;
        // The countdown text is filled in after the page opens, so the test waits for its prefix
        // first.
        ApiTestServer.await(() -> text(content.countdownDays).startsWith("距结束"));
        assertEquals("距结束还剩01天", text(content.countdownDays));
        assertEquals("01", text(content.countdownHours));
        // The flash sale layout opens a web page at the coupon's eventUrl.
        content.flashSaleLayout.performClick();
        WebViewData page = (WebViewData) started().getSerializableExtra("webViewData");
        assertEquals("http://127.0.0.1/flash", page.getUrl());
    }

    @Test
    public void priceDropRemindIsSetAndCancelledOnTheServer() throws Exception {
        // The remind flow needs a logged-in user.
        logIn();
        HouseFirstDetailActivity activity = open();
        TextView remind = activity.binding.content.depreciateRemindText;
        click(activity.binding.content.depreciateRemind);
        // The first click shows DepreciateRemindFragment in fl_second_fragment. click() has
        // already idled the looper, so the fragment can be found here.
        DepreciateRemindFragment page = (DepreciateRemindFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_second_fragment);
        click(page.requireView().findViewById(R.id.tvRemindConfirm));
        // Confirming in the fragment stores house code FH401 in the user's reminds and changes the
        // label to the cancel wording.
        ApiTestServer.await(() -> "取消降价提醒".equals(text(remind)));
        assertEquals("FH401", user().getAsJsonArray("reminds").get(0).getAsString());

        // With a remind set, the same entry shows a dialog instead, and its confirm button removes
        // the remind on the server.
        click(activity.binding.content.depreciateRemind);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        ApiTestServer.await(() -> user().getAsJsonArray("reminds").size() == 0);
    }

    @Test
    public void focusCompareMessagesAndShare() throws Exception {
        logIn();
        HouseFirstDetailActivity activity = open();
        ActivityHouseDetailFirstBinding binding = activity.binding;
        HouseDetailViewModel model = ReflectionHelpers.getField(activity, "viewModel");
        // Waits for the focus state from the server before clicking the toggle.
        ApiTestServer.await(() -> model.getFocusState().getValue() != null);
        // Each click flips focus on the server: the first adds an entry and the second removes it.
        binding.collectIcon.performClick();
        ApiTestServer.await(() -> user().getAsJsonArray("focus").size() == 1);
        binding.collectIcon.performClick();
        ApiTestServer.await(() -> user().getAsJsonArray("focus").size() == 0);

        binding.contrastIcon.performClick();
        // The contrast page starts only after the server answers. peekNextStartedActivity leaves
        // the intent in place, so started() can still read it.
        ApiTestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(HouseContrastActivity.class.getName(), started().getComponent().getClassName());
        // The contrast list on the server gets house code FH401.
        assertEquals("FH401", user().getAsJsonArray("contrast").get(0).getAsString());

        binding.messageIcon.performClick();
        assertEquals(MessageListActivity.class.getName(), started().getComponent().getClassName());

        // ShareAction.shared() keeps every share made, and the last entry is the one this click
        // produced. Its shareId is the phone logIn stored.
        binding.shareIcon.performClick();
        UMMin mini = (UMMin) ShareAction.shared().get(ShareAction.shared().size() - 1).getMedia();
        assertEquals("pages/oneHouse/OneHouseDetail?houseCode=FH401&id=401&communityId=11&houseTypeCode=1"
                + "&community=%E9%95%9C%E6%B9%96%E8%8A%B1%E5%9B%AD&shareSource=1&shareId=13800000001&exclusiveId=0", mini.getPath());
    }

    @Test
    public void newHouseEntrySameCommunityMoreAndTheClientOrderForm() throws Exception {
        HouseFirstContentBinding content = open().binding.content;
        // The new house entry opens HouseNewDetailActivity for house 101, taken from the record's
        // newHouseId.
        content.newHouseEntry.performClick();
        Intent newHouse = started();
        assertEquals(HouseNewDetailActivity.class.getName(), newHouse.getComponent().getClassName());
        assertEquals("101", ((HouseDetailNew) newHouse.getSerializableExtra("houseNew")).getHouseId());
        content.communityHouseMore.performClick();
        assertEquals(HouseSaleActivity.class.getName(), started().getComponent().getClassName());

        // A guest who taps the order form is sent to login first.
        content.fillOrder.performClick();
        assertEquals(LoginV3Activity.class.getName(), started().getComponent().getClassName());
        logIn();
        // After the login state is written, the form opens without another click.
        Intent form = started();
        assertEquals(WebViewActivity.class.getName(), form.getComponent().getClassName());
        assertTrue(((WebViewData) form.getSerializableExtra("webViewData")).getUrl()
                .endsWith("?id=401&name=%E9%95%9C%E6%B9%96%E8%8A%B1%E5%9B%AD&type=android"));

        // a house outside any new house falls back to the community page
        house().remove("newHouseId");
        // The page is opened again after newHouseId is removed from the record.
        open().binding.content.newHouseMore.performClick();
        assertEquals(HouseCommunityDetailActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aGuestWhoseStoredAgentIsGoneAndWithNoMaintainingAgentSeesTheStoreAgent() throws Exception {
        // Three conditions apply: the guest's stored basic id 9 matches no agent in RECORDS, house
        // 401 has no maintaining agent, and the store agent id 7 travels in the HouseDetail. The
        // agent bar is expected to end up with agent 7's name.
        preferences.edit().putString("notLoginBasicId", "9").commit();
        house().remove("maintainAgentId");
        HouseDetail detail = new HouseDetail("401", "FH401", 1, 11, "镜湖花园");
        detail.storeAgentId = "7";
        HouseFirstDetailActivity.startToHouseDetail(detail, "30");
        ActivityHouseDetailFirstBinding binding = Robolectric.buildActivity(HouseFirstDetailActivity.class, started()).setup().get().binding;
        ApiTestServer.await(() -> "王磊".equals(text(binding.bottomAgentBar.agentName)));
    }

    @Test
    public void agentBarRecommendedAgentsAndTheHotline() throws Exception {
        // The call button dials the agent's virtualPhone rather than the plain phone. The consult
        // button opens ChatActivity.
        logIn();
        ActivityHouseDetailFirstBinding binding = open().binding;
        binding.bottomAgentBar.agentCall.performClick();
        assertEquals("tel:4001234567", started().getData().toString());
        binding.bottomAgentBar.agentConsult.performClick();
        assertEquals(ChatActivity.class.getName(), started().getComponent().getClassName());
        // The filing dialog shows after a server reply, and its message carries the agent's
        // licence number.
        binding.bottomAgentBar.agentFilings.performClick();
        ApiTestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("ZJ-0007"));

        // The hotline hint holds a ClickableSpan. Calling its onClick dials 8812345, a number that
        // is not in RECORDS.
        Spanned hint = (Spanned) binding.content.firstHousePoint.getText();
        hint.getSpans(0, hint.length(), ClickableSpan.class)[0].onClick(binding.content.firstHousePoint);
        assertEquals("tel:8812345", started().getData().toString());
    }
}
