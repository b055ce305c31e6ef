/*
 * Robolectric tests drive the rent-house detail screen against an in-process API server seeded
 * from the RECORDS JSON, checking what the page shows and which activity, broadcast or dialog each
 * tap produces. Each test edits the seeded data or the shared preferences, opens house 301 through
 * open(), and asserts on the view binding or on intents taken from the application shadow.
 * Endpoints swapped out by answerNothing are restored in tearDown. Errors routed to RxJavaPlugins
 * are collected during the test and fail it afterwards.
 */
package com.dalmevio.tangshan.controller.house.house_detail;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.controller.agent.visit_feedback.AgentVisitFeedbackActivity;
import com.dalmevio.tangshan.controller.house.house_detail.component.waiting_look.WaitingLookActivity;
import com.dalmevio.tangshan.controller.house_detail_more.HouseMoreActivity;
import com.dalmevio.tangshan.controller.login.LoginV3Activity;
import com.dalmevio.tangshan.controller.map.commute.CommuteLineActivity;
import com.dalmevio.tangshan.controller.map.commute_search.CommuteSearchActivity;
import com.dalmevio.tangshan.controller.map.map_nearby.MapNearbyActivity;
import com.dalmevio.tangshan.controller.message.MessageListActivity;
import com.dalmevio.tangshan.controller.mine.entrust.EntrustHouseActivity;
import com.dalmevio.tangshan.controller.nearby_stores.list.StoreListActivity;
import com.dalmevio.tangshan.databinding.ActivityHouseDetailRentBinding;
import com.dalmevio.tangshan.databinding.HouseRentContentBinding;
import com.dalmevio.tangshan.model.bo.data.HouseDetail;
import com.dalmevio.tangshan.model.bo.data.WebViewData;
import com.dalmevio.tangshan.model.vo.commute.CommuteDistanceVO;
import com.dalmevio.tangshan.model.vo.commute.CommuteSearchVO;
import com.dalmevio.tangshan.feature.house.detail.viewmodel.HouseRentDetailViewModel;
import com.galveren.basic_lib.utils.PreferenceUtils;
import com.galveren.tim.chat.ChatActivity;
import com.galveren.tim.helper.CustomMessage;
import com.google.gson.JsonObject;
import com.shaoxing.zzhf.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMMin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;

import app.ApiTestServer;
import app.databinding.HouseDetailBinding;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HouseRentDetailActivityTest {

    /**
     * Seed data for the server. House 301 carries every field the page reads, and house 302 is a
     * bare listing in the same community 31. Three fitment types exist, of which 301 has two, so
     * one fitment shows as absent. Agent 7 maintains 301 and has a filing, agent 8 is used as the
     * store agent and agent 9 as a guest's stored agent. There are two visit feedbacks for 301 and
     * one store.
     */
    static final String RECORDS = "{"
            + "\"users\": [{\"id\": 1, \"phone\": \"13800000001\", \"token\": \"t-1\", \"focus\": []}],"
            + "\"houses\": ["
            + " {\"id\": \"301\", \"type\": 3082, \"houseCode\": \"RH301\", \"houseTypeCode\": 3, \"communityId\": 31, \"communityName\": \"镜湖花园\","
            + "  \"district\": \"越城\", \"title\": \"精装两房 拎包入住\", \"houseType\": \"2室1厅1卫\", \"price\": \"2500\","
            + "  \"rentUnit\": \"元/月\", \"paymentWay\": \"押一付三\", \"area\": 89.5, \"floorLayer\": \"中楼层\", \"topFloor\": 18,"
            + "  \"direction\": \"南\", \"decoration\": \"精装修\", \"elevator\": \"一梯两户\", \"elevatorType\": \"电梯\", \"purpose\": \"住宅\","
            + "  \"buildingAge\": \"2015年\", \"verifyCode\": \"V-301\", \"visitWay\": \"随时可看\", \"isnew\": true, \"isElevator\": true,"
            + "  \"status\": \"在租\", \"ifFocus\": 0, \"niceHouse\": true, \"isShowCard\": true, \"latitude\": 30.0, \"longitude\": 120.5,"
            + "  \"busDistance\": 500, \"coverImageUrl\": \"http://127.0.0.1/301.jpg\","
            + "  \"photos\": [\"http://127.0.0.1/301a.jpg\", \"http://127.0.0.1/301b.jpg\"],"
            + "  \"fullscreenUrl\": \"http://127.0.0.1/vr/index.html?hid=301\", \"maintainAgentId\": 7,"
            + "  \"publiclyVO\": {\"contractTemplatePdf\": \"http://127.0.0.1/c.pdf\"}, \"fitments\": [\"空调\", \"床\"],"
            + "  \"ownerRecommend\": {\"houseIntroduction\": \"南北通透\", \"communityIntroduction\": \"近地铁\"},"
            + "  \"describe\": {\"sellingPoints\": \"拎包入住\", \"ownerMentality\": \"\", \"communitySupporting\": \"近地铁\", \"agentId\": 7}},"
            + " {\"id\": \"302\", \"type\": 3082, \"houseCode\": \"RH302\", \"houseTypeCode\": 3, \"communityId\": 31, \"houseType\": \"1室1厅1卫\","
            + "  \"price\": \"1800.8\", \"rentUnit\": \"元/月\", \"status\": \"在租\"}],"
            + "\"fitments\": [{\"type\": \"空调\"}, {\"type\": \"床\"}, {\"type\": \"洗衣机\"}],"
            + "\"agents\": [{\"id\": 7, \"name\": \"王磊\", \"phone\": \"13900000007\", \"virtualPhone\": \"4001234567\", \"company\": \"镜湖门店\","
            + "  \"deptName\": \"镜湖一店\", \"enableFilings\": true, \"communityIds\": [31],"
            + "  \"filing\": {\"name\": \"王磊\", \"company\": \"镜湖门店\", \"licenseNo\": \"ZJ-0007\"}},"
            + " {\"id\": 8, \"name\": \"李娜\", \"virtualPhone\": \"4001234568\", \"company\": \"越城门店\", \"showCause\": 3},"
            + " {\"id\": 9, \"name\": \"赵强\", \"virtualPhone\": \"4001234569\", \"company\": \"梅山门店\"}],"
            + "\"visitFeedbacks\": [{\"houseId\": \"301\", \"agentId\": 7, \"num\": 2, \"visitTime\": \"2024-05-02\", \"content\": \"采光很好\"},"
            + " {\"houseId\": \"301\", \"agentId\": 7, \"num\": 1, \"visitTime\": \"2024-04-20\", \"content\": \"楼层适中\"}],"
            + "\"stores\": [{\"id\": 5, \"name\": \"镜湖门店\", \"address\": \"镜湖大道1号\", \"latitude\": 30.001, \"longitude\": 120.501}]"
            + "}";

    /**
     * Robolectric's application; started activities and sent broadcasts are read back from its
     * shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file that logIn and the tests write login state, the phone number and
     * the agent ids to.
     */
    private SharedPreferences preferences;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Every test starts from a fresh server loaded with RECORDS, so edits made through house()
        // do not leak between tests.
        server = ApiTestServer.load(RECORDS);
        preferences = app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        Robolectric.setupActivity(Activity.class);
        // an answer that throws on the main thread would end the app
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    @After
    public void tearDown() {
        // The endpoint map is private to ApiServer, so it is read by reflection; each recorded
        // endpoint is put back before the crash check below, so a failing assertion still leaves
        // the server restored.
        Map<String, ApiServer.Endpoint> endpoints = ReflectionHelpers.getField(server, "endpoints");
        endpoints.putAll(replaced);
        // The reset comes before the assertion so a failed test does not leave the collecting
        // handler installed.
        RxJavaPlugins.reset();
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    /**
     * Throwables handed to the RxJava error handler during a test; tearDown fails the test if the
     * list is not empty.
     */
    private final List<Throwable> crashes = new ArrayList<>();

    /**
     * The first endpoint seen for each key that answerNothing replaced, keyed like "GET path", for
     * tearDown to put back.
     */
    private final Map<String, ApiServer.Endpoint> replaced = new HashMap<>();

    /** The stand-in answers the endpoint ("GET path") with no data until the test ends. */
    private void answerNothing(String endpoint) {
        Map<String, ApiServer.Endpoint> endpoints = ReflectionHelpers.getField(server, "endpoints");
        // putIfAbsent keeps the first endpoint seen, so calling this twice for the same key does
        // not record the null-answering lambda as the one to restore.
        replaced.putIfAbsent(endpoint, endpoints.get(endpoint));
        endpoints.put(endpoint, r -> null);
    }

    /**
     * Writes the keys the screen reads as a logged-in user 1, matching the token and phone of the
     * seeded user; commit makes the values visible before the next call returns.
     */
    private void logIn() {
        preferences.edit().putBoolean("login", true).putString("token", "t-1").putString("phone", "13800000001")
                .putString("basicId", "1").commit();
    }

    /**
     * Controller of the most recent open() call; each open replaces it, and the focus and
     * head-card tests pause, resume or destroy this latest one.
     */
    private ActivityController<HouseRentDetailActivity> controller;

    /** Opens house 301 as the app does and waits for the server's data. */
    private HouseRentDetailActivity open(String storeAgentId) throws Exception {
        // The house is started with the storeAgentId the caller passes, which the bottom-bar test
        // uses to choose the store agent.
        HouseDetail house = new HouseDetail("301", "RH301", 3, 31, "镜湖花园");
        house.storeAgentId = storeAgentId;
        // startToHouseDetail starts the activity through the application, so the intent is taken
        // back with started() and used to build the activity under test.
        HouseRentDetailActivity.startToHouseDetail(house, "31");
        controller = Robolectric.buildActivity(HouseRentDetailActivity.class, started()).setup();
        ActivityHouseDetailRentBinding binding = controller.get().binding;
        // The condition checks one view per section the screen loads: six grid cells, three
        // fitments, the media adapter, an agent name, the description, two same-community houses
        // and the feedback section, so assertions run only once all of these have arrived.
        ApiTestServer.await(() -> binding.content.glInformation.getChildCount() == 6 && count(binding.content.rvFitments) == 3
                && binding.header.mediaPager.getAdapter() != null && !text(binding.bottomBar.tvAgentName).isEmpty()
                && binding.content.houseDescribeLayout.getVisibility() == View.VISIBLE && count(binding.content.rvSameCommunity) == 2
                && binding.content.visitFeedbackSection.getVisibility() == View.VISIBLE);
        return controller.get();
    }

    private HouseRentDetailActivity open() throws Exception {
        return open(null);
    }

    /**
     * Returns 0 when no adapter is set yet, so wait conditions can poll a list before its data
     * arrives.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static View item(RecyclerView list, int position) {
        // A RecyclerView creates view holders only after layout, so it is measured and laid out at
        // 2000 by 4000 first; without this findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent started() {
        // Takes the next started intent off the shadow's queue, so each call consumes one start; a
        // null result means nothing was started since the last call.
        return shadowOf(app).getNextStartedActivity();
    }

    private JsonObject house() {
        // The first house in the seed, house 301. Tests change its fields here before opening or
        // refreshing the page, to vary what the page receives.
        return server.list("houses").get(0).getAsJsonObject();
    }

    @Test
    public void basicInfoTagsGridAndDocumentsFromTheServer() throws Exception {
        HouseRentContentBinding content = open().binding.content;
        // the title is bound by the first commit's body binding
        assertTrue(content.rentInfo instanceof HouseDetailBinding);
        // The title is asserted through textElevator.
        assertEquals("精装两房 拎包入住", text(content.rentInfo.textElevator));
        assertEquals("2500", text(content.tvPrice));
        // The rent unit is followed by the payment way in parentheses.
        assertEquals("元/月(押一付三)", text(content.tvZj));
        // The house type "2室1厅1卫" drops its bathroom part, and the label follows a line break; the
        // area 89.5 is shown with two decimals as 89.50.
        assertEquals("2室1厅\n户型", text(content.tvRoom));
        assertEquals("89.50㎡\n面积", text(content.tvArea));
        assertEquals("南\n朝向", text(content.tvDirection));
        // The floor layer "中楼层" and top floor 18 combine into "中/18层".
        assertEquals("中/18层\n楼层", text(content.tvFloorLayer));
        assertEquals("用途  住宅", text((TextView) content.glInformation.getChildAt(0)));
        // Grid cell 3 reads 有 for an elevator house, and cell 4 holds the house code.
        assertEquals("电梯  有", text((TextView) content.glInformation.getChildAt(3)));
        assertEquals("房源编号  RH301", text((TextView) content.glInformation.getChildAt(4)));
        // a row of cells, end margins included, fits the screen
        content.getRoot().measure(View.MeasureSpec.makeMeasureSpec(app.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY), 0);
        content.getRoot().layout(0, 0, content.getRoot().getMeasuredWidth(), content.getRoot().getMeasuredHeight());
        assertTrue(content.glInformation.getChildAt(1).getRight() <= content.glInformation.getWidth());
        assertEquals("看房时间  随时可看", text(content.tvVisitWay));
        assertEquals("小区  镜湖花园", text(content.tvXq));
        assertEquals("V-301", text(content.tvVerifyCode));
        // seven days new (green), the visit way, fine decoration, elevator
        assertEquals(4, content.flexboxLayoutTags.getChildCount());
        assertEquals("7日新上", text((TextView) content.flexboxLayoutTags.getChildAt(0)));
        // the contract and the risk statement
        assertEquals(2, count(content.rvPublicly));
        // The first publicly item opens a web view whose URL is the contractTemplatePdf of
        // publiclyVO.
        item(content.rvPublicly, 0).performClick();
        assertEquals("http://127.0.0.1/c.pdf", ((WebViewData) started().getSerializableExtra("webViewData")).getUrl());
    }

    @Test
    public void missingValuesShowDashesAndNoPaymentWay() throws Exception {
        // 暂无信息 counts as no payment way, an area of 0 counts as missing, and a missing verifyCode
        // hides its divider.
        house().addProperty("paymentWay", "暂无信息");
        house().addProperty("area", 0);
        house().remove("verifyCode");
        HouseRentContentBinding content = open().binding.content;
        assertEquals("元/月", text(content.tvZj));
        assertEquals("-\n面积", text(content.tvArea));
        assertEquals(View.GONE, content.verifyCodeDiver.getVisibility());
    }

    @Test
    public void mediaVrStatusBadgeAndHeadCard() throws Exception {
        ActivityHouseDetailRentBinding binding = open().binding;
        // The pager has two pages, one for each of the two photos.
        assertEquals(2, binding.header.mediaPager.getAdapter().getItemCount());
        binding.header.ivMediaCover.performClick();
        // the bid is there only when the agent came before the media
        String vr = ((WebViewData) started().getSerializableExtra("webViewData")).getUrl();
        // The fullscreenUrl already has a query, so the extra parameters are joined with "&"; only
        // the start and the end are asserted, which leaves the middle of the URL free.
        assertTrue(vr.startsWith("http://127.0.0.1/vr/index.html?hid=301&"));
        assertTrue(vr.endsWith("houseId=RH301&type=second&deviceType=Android&agentId=7#/pano-view"));
        // The status 在租 shows no badge, and niceHouse true shows the tag.
        assertEquals(View.GONE, binding.ivRentStatus.getVisibility());
        assertEquals(View.VISIBLE, binding.niceHouseTag.getVisibility());
        assertEquals(View.VISIBLE, binding.content.headCard.cardLayout.getVisibility());
        assertEquals("2500元/月", text(binding.content.headCard.tvCardPrice));

        // a rented house shows its badge; the card's refresh reloads it from the server
        house().addProperty("status", "已出租");
        // The card's action button reloads the page data, so the changed status comes back from
        // the server without reopening.
        binding.content.headCard.tvCardAction.performClick();
        ApiTestServer.await(() -> binding.ivRentStatus.getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.ic_house_already_rent, shadowOf(binding.ivRentStatus.getDrawable()).getCreatedFromResId());
        house().addProperty("status", "停租");
        // 停租 is checked on a freshly opened activity, which is why open() replaces the controller
        // used below.
        assertEquals(R.drawable.ic_house_stop_rent, shadowOf(open().binding.ivRentStatus.getDrawable()).getCreatedFromResId());
        // a refresh that brings no head info hides the card and the badge
        answerNothing("GET rentHouse/headInfo");
        // The pause and resume of the latest activity trigger the reload that now gets no head
        // info.
        ActivityHouseDetailRentBinding last = controller.pause().resume().get().binding;
        ApiTestServer.await(() -> last.content.headCard.cardLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, last.ivRentStatus.getVisibility());
        // nor a first load without one
        HouseRentDetailActivity.startToHouseDetail(new HouseDetail("301", "RH301", 3, 31, "镜湖花园"), "31");
        // Built by hand rather than through open(), with no storeAgentId and head info still
        // answering nothing; the page must still load its agent.
        ActivityHouseDetailRentBinding bare = Robolectric.buildActivity(HouseRentDetailActivity.class, started()).setup().get().binding;
        ApiTestServer.await(() -> !text(bare.bottomBar.tvAgentName).isEmpty());
    }

    @Test
    public void focusAndUnfocusOnTheServerThenTheFocusListHearsOnLeaving() throws Exception {
        logIn();
        ActivityHouseDetailRentBinding binding = open().binding;
        // The view model is private, so it is read by reflection; waiting for a known attention
        // state makes the first tap a focus and not an unfocus.
        HouseRentDetailViewModel model = ReflectionHelpers.getField(controller.get(), "viewModel");
        ApiTestServer.await(() -> model.getAttentionState().getValue() != null);
        JsonObject user = server.list("users").get(0).getAsJsonObject();
        // Three taps toggle focus on, off and on again, so the user's focus list on the server
        // goes 1, 0, 1 and the final state is focused.
        binding.ivFocus.performClick();
        ApiTestServer.await(() -> user.getAsJsonArray("focus").size() == 1);
        assertEquals("301", user.getAsJsonArray("focus").get(0).getAsString());
        binding.ivFocus.performClick();
        ApiTestServer.await(() -> user.getAsJsonArray("focus").size() == 0);
        binding.ivFocus.performClick();
        ApiTestServer.await(() -> user.getAsJsonArray("focus").size() == 1);

        // The focus broadcast is sent when the activity is torn down, so the last broadcast
        // carries the final state, the house code and houseTypeCode 3 as type.
        controller.pause().stop().destroy();
        Intent focus = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("action.myFocus.refreshData", focus.getAction());
        assertEquals("RH301", focus.getStringExtra("houseCode"));
        assertEquals(3, focus.getIntExtra("type", 0));
        assertTrue(focus.getBooleanExtra("isFocus", false));
    }

    @Test
    public void shareAndTheMessageCentre() throws Exception {
        // shareId in the shared path is taken from this phone preference; exclusiveId is the
        // maintaining agent 7, and the community parameter is percent-encoded.
        preferences.edit().putString("phone", "13800000009").commit();
        ActivityHouseDetailRentBinding binding = open().binding;
        binding.ivShare.performClick();
        UMMin mini = (UMMin) ShareAction.shared().get(ShareAction.shared().size() - 1).getMedia();
        assertEquals("pages/rentHouse/RentHouseDetail?houseCode=RH301&id=301&communityId=31&houseTypeCode=3"
                + "&community=%E9%95%9C%E6%B9%96%E8%8A%B1%E5%9B%AD&shareSource=1&shareId=13800000009&exclusiveId=7", mini.getPath());
        assertEquals("精装两房 拎包入住", mini.getTitle());

        // Tapping the message icon while logged out opens the login first.
        binding.ivMessage.performClick();
        assertEquals(LoginV3Activity.class.getName(), started().getComponent().getClassName());
        // After logIn the message list is started with no second tap, with index 1.
        logIn();
        Intent messages = started();
        assertEquals(MessageListActivity.class.getName(), messages.getComponent().getClassName());
        assertEquals(1, messages.getIntExtra("index", 0));
    }

    @Test
    public void theBottomBarShowsTheGuestsStoreOrMaintainingAgentAsThePreferencesSay() throws Exception {
        // a logged-in user with a basicId: the maintaining agent
        logIn();
        // open("8") sets store agent 8 on the house, but with a basicId the maintaining agent 7
        // wins.
        assertEquals("王磊", text(open("8").binding.bottomBar.tvAgentName));
        // no basicId and a store agent on the house: the store agent
        preferences.edit().remove("basicId").commit();
        assertEquals("李娜", text(open("8").binding.bottomBar.tvAgentName));
        // a guest with a stored agent: that agent
        preferences.edit().putBoolean("login", false).putString("notLoginBasicId", "9").commit();
        assertEquals("赵强", text(open().binding.bottomBar.tvAgentName));
        // the guest's stored agent and the maintaining agent gone: the store agent
        preferences.edit().putString("notLoginBasicId", "99").commit();
        house().remove("maintainAgentId");
        assertEquals("李娜", text(open("8").binding.bottomBar.tvAgentName));
        // no agent and no description at all: the visit way still asks for a login
        house().remove("describe");
        // Built by hand because open() waits for a description and an agent name, and this house
        // now has neither; the wait checks the private maintainAgent field instead.
        HouseRentDetailActivity.startToHouseDetail(new HouseDetail("301", "RH301", 3, 31, "镜湖花园"), "31");
        HouseRentDetailActivity none = Robolectric.buildActivity(HouseRentDetailActivity.class, started()).setup().get();
        ApiTestServer.await(() -> ReflectionHelpers.getField(none, "maintainAgent") == null && none.binding.content.glInformation.getChildCount() == 6);
        none.binding.content.tvVisitWay.performClick();
        assertEquals(LoginV3Activity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void bottomBarChatCallFilingsAndAgentHome() throws Exception {
        logIn();
        ActivityHouseDetailRentBinding binding = open().binding;
        // The phone button dials the agent's virtualPhone, not its phone field.
        binding.bottomBar.ivAgentPhone.performClick();
        assertEquals("tel:4001234567", started().getData().toString());
        binding.bottomBar.tvAgentConsult.performClick();
        Intent chat = started();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("RH301", ((CustomMessage) chat.getSerializableExtra("customMessage")).houseCode);
        binding.bottomBar.ivAgentFilings.performClick();
        // The filing dialog appears only after a wait, and its message includes the license number
        // of agent 7.
        ApiTestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("ZJ-0007"));
        binding.bottomBar.ivAgentAvatar.performClick();
        // Tapping the avatar records one click stat on the server for agent 7 with the page source
        // shown.
        ApiTestServer.await(() -> ApiTestServer.count("stats", "kind", "click", "agentId", "7", "pageSource", "54") == 1);
    }

    @Test
    public void bookingAVisitWithATimeTagLogsInChecksTheVisitAndOpensTheBookingOncePerTap() throws Exception {
        HouseRentContentBinding content = open().binding.content;
        // Item 1 of the visit-time list is the weekend tag, sent as tab_name 周末.
        View weekend = item(content.rvVisitTime, 1).findViewById(R.id.tvTag);
        weekend.performClick();
        assertEquals(LoginV3Activity.class.getName(), started().getComponent().getClassName());
        // a staff account gets the hint instead
        preferences.edit().putInt("idToken", 3).commit();
        logIn();
        // With idToken 3 the staff hint dialog is checked right after logIn, with no further tap,
        // and once the looper is idle no activity has started.
        assertEquals("员工账号不能进行此操作，请切换客户账号后再试。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        shadowOf(getMainLooper()).idle();
        assertNull(started());

        preferences.edit().putInt("idToken", 0).commit();
        // With idToken 0 the tap starts the booking, whose extras carry the visit way, the house
        // id, 出租 as the type, the community and the maintaining agent 7.
        weekend.performClick();
        ApiTestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent look = started();
        assertEquals(WaitingLookActivity.class.getName(), look.getComponent().getClassName());
        assertEquals("随时可看", look.getStringExtra("key"));
        assertEquals("301", look.getStringExtra("houseId"));
        assertEquals("出租", look.getStringExtra("utype"));
        assertEquals("镜湖花园", look.getStringExtra("community"));
        assertEquals(7, look.getIntExtra("agentId", 0));
        assertEquals("周末", look.getStringExtra("tab_name"));
        // Each pass waits 300 ms, confirms that nothing more was started, then taps once and
        // expects exactly one booking start, so repeated taps each open the booking once.
        for (int tap = 0; tap < 2; tap++) {
            Thread.sleep(300);
            shadowOf(getMainLooper()).idle();
            assertNull(started());
            weekend.performClick();
            ApiTestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
            assertEquals(WaitingLookActivity.class.getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void aHotQuestionIsSentToTheAgentsChat() throws Exception {
        logIn();
        HouseRentContentBinding content = open().binding.content;
        // Four hot questions are listed; the third sends a chat card of type 5 whose content is
        // the question text.
        assertEquals(4, count(content.rvHotConsult));
        item(content.rvHotConsult, 2).findViewById(R.id.tvTag).performClick();
        CustomMessage card = (CustomMessage) started().getSerializableExtra("customMessage");
        assertEquals(5, card.cardType);
        assertEquals("楼道环境怎么样？", card.cardContent);
    }

    @Test
    public void visitFeedbackAndItsFullList() throws Exception {
        logIn();
        ActivityHouseDetailRentBinding binding = open().binding;
        // The title counts the two feedbacks, and the summary shows the first feedback's num and
        // visit time with its content.
        assertEquals("带看反馈(2)", text(binding.content.visitFeedback.tvFeedbackTitle));
        assertEquals("第2次带看 2024-05-02", text(binding.content.visitFeedback.tvFeedbackDesc));
        assertEquals("采光很好", text(binding.content.visitFeedback.tvFeedbackContent));
        // The feedback call button dials the agent's phone field, not the virtualPhone used by the
        // bottom bar.
        binding.content.visitFeedback.ivAgentPhone.performClick();
        assertEquals("tel:13900000007", started().getData().toString());
        binding.content.visitFeedback.tvFeedbackMore.performClick();
        Intent more = started();
        assertEquals(AgentVisitFeedbackActivity.class.getName(), more.getComponent().getClassName());
        // The full list is built from the started intent and loads both feedbacks of house 301.
        AgentVisitFeedbackActivity list = Robolectric.buildActivity(AgentVisitFeedbackActivity.class, more).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        ApiTestServer.await(() -> count(rows) == 2);
    }

    @Test
    public void nearbyStoresRecommendedAgentsFittingsAndTheOwnersWords() throws Exception {
        HouseRentContentBinding content = open().binding.content;
        // These sections arrive after the checks made in open(), so they have their own wait: the
        // one seeded store, one recommended agent and the owner's introduction.
        ApiTestServer.await(() -> count(content.rentInfo.includeFooter.storeList) == 1 && count(content.rvRecommendAgents) == 1
                && "南北通透".equals(text(content.ownerRecommend.tvHouseIntroduction)));
        assertEquals(View.VISIBLE, content.recommendAgentLayout.getVisibility());
        content.rentInfo.includeFooter.storeMore.performClick();
        Intent stores = started();
        assertEquals(StoreListActivity.class.getName(), stores.getComponent().getClassName());
        assertEquals("store_details", stores.getStringExtra("store_type"));

        TextView bed = item(content.rvFitments, 1).findViewById(R.id.item_name);
        TextView washer = item(content.rvFitments, 2).findViewById(R.id.item_name);
        assertEquals("床", text(bed));
        // Fitments the house has, such as the bed, use color_33; the washer, which only the global
        // list has, uses color_30_33.
        assertEquals(app.getColor(R.color.color_33), bed.getCurrentTextColor());
        assertEquals(app.getColor(R.color.color_30_33), washer.getCurrentTextColor());

        assertEquals("拎包入住", text(content.tvSellingPoints));
        // An empty ownerMentality hides its section, and the describe agent id 7 supplies the
        // agent name.
        assertEquals(View.GONE, content.ownerMentalityLayout.getVisibility());
        assertEquals("王磊", text(content.tvDescribeAgentName));
    }

    @Test
    public void sameCommunityRentalsMoreCommunityDetailAndEntrust() throws Exception {
        logIn();
        HouseRentContentBinding content = open().binding.content;
        // Both seeded houses are in community 31, so the button counts 2.
        assertEquals("同小区在租2套", text(content.rentInfo.buttonAction));
        assertEquals("1室1厅", text(item(content.rvSameCommunity, 1).findViewById(R.id.houseTitle)));
        // House 302's price "1800.8" is shown as 1800, and its type "1室1厅1卫" as 1室1厅.
        assertEquals("1800元/月", text(item(content.rvSameCommunity, 1).findViewById(R.id.housePrice)));
        item(content.rvSameCommunity, 1).performClick();
        // Tapping the second row opens house RH302 through the houseRent extra.
        assertEquals("RH302", ((HouseDetail) started().getSerializableExtra("houseRent")).getHouseCode());
        content.rentInfo.buttonAction.performClick();
        assertEquals(HouseMoreActivity.class.getName(), started().getComponent().getClassName());
        content.tvCommunityDetail.performClick();
        assertEquals(HouseCommunityDetailActivity.class.getName(), started().getComponent().getClassName());
        content.tvEntrust.performClick();
        Intent entrust = started();
        assertEquals(EntrustHouseActivity.class.getName(), entrust.getComponent().getClassName());
        // The entrust page is started with houseTypeCode 1004 rather than the house's own code 3.
        assertEquals(1004, entrust.getIntExtra("houseTypeCode", 0));
    }

    @Test
    public void commuteToTheSavedAddressItsRouteAndTheAddressSearch() throws Exception {
        HouseRentDetailActivity activity = open();
        HouseRentContentBinding content = activity.binding.content;
        // The location line joins the district with the busDistance of 500 metres.
        ApiTestServer.await(() -> text(content.tvCommuteLocation).startsWith("越城"));
        assertEquals("越城 距离公交站500米", text(content.tvCommuteLocation));
        // With no saved address the transit line opens the address search.
        content.tvCommuteTransit.performClick();
        Intent search = started();
        assertEquals(CommuteSearchActivity.class.getName(), search.getComponent().getClassName());

        // the search saves an address 10 km north; the distance comes back with the bus time
        PreferenceUtils.put("commuteRentAddress", new CommuteSearchVO("万达广场", "", 30.09, 120.5));
        // Delivering RESULT_OK for the search makes the page read the saved address and ask the
        // server for the distance.
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, null);
        ApiTestServer.await(() -> text(content.tvCommuteTransit).startsWith("["));
        assertEquals("[万达广场] 公交约31分钟", text(content.tvCommuteTransit));
        // Once a distance is shown, the same tap opens the route from the community to the saved
        // address instead.
        content.tvCommuteTransit.performClick();
        Intent route = started();
        assertEquals(CommuteLineActivity.class.getName(), route.getComponent().getClassName());
        CommuteDistanceVO line = (CommuteDistanceVO) route.getSerializableExtra("commuteDistanceVO");
        assertEquals("镜湖花园", line.getStartPoint());
        assertEquals("万达广场", line.getEndPoint());

        content.tvCommuteLocation.performClick();
        Intent map = started();
        assertEquals(MapNearbyActivity.class.getName(), map.getComponent().getClassName());
        // The map is started with the house's latitude 30.0 and community 31.
        assertEquals(30.0, map.getDoubleExtra("latitude", 0), 0);
        assertEquals(31, map.getIntExtra("mapCommunityId", 0));
        assertFalse(map.getStringExtra("mapAmbitusType").isEmpty());

        // no distance to the saved address: the search opens instead of the route
        answerNothing("POST rentHouse/commuteDistance");
        HouseRentContentBinding again = open().binding.content;
        ApiTestServer.await(() -> text(again.tvCommuteTransit).startsWith("["));
        again.tvCommuteTransit.performClick();
        assertEquals(CommuteSearchActivity.class.getName(), started().getComponent().getClassName());
    }
}
