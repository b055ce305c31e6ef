/*
 * Robolectric tests for the second-hand house detail screen, run against a test API server loaded
 * from RECORDS at the start of every test. Most tests open house 201 through open(), which starts
 * the screen the way the app does, builds it from the captured intent and waits until the first
 * round of data has filled the screen. A test then taps views through click() or item(), pops the
 * intents that were started with started(), and reads the server's records back to check what each
 * action changed. Tests that need other data edit the live records, through house(), user() or
 * server.list(), before opening the screen, or between two opens.
 */
package com.dalmevio.tangshan.controller.house.house_detail;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.controller.agent.visit_feedback.AgentVisitFeedbackActivity;
import com.dalmevio.tangshan.controller.house.contrast.HouseContrastActivity;
import com.dalmevio.tangshan.controller.house.detail.DepreciateRemindFragment;
import com.dalmevio.tangshan.controller.house.detail.viewmodel.HouseSecondDetailViewModel;
import com.dalmevio.tangshan.controller.house.house_detail.component.waiting_look.WaitingLookActivity;
import com.dalmevio.tangshan.controller.house.house_detail.photo.HouseTypePhotoFragment;
import com.dalmevio.tangshan.controller.house.store_detail.StoreDetailActivity;
import com.dalmevio.tangshan.controller.login.LoginV3Activity;
import com.dalmevio.tangshan.controller.message.MessageListActivity;
import com.dalmevio.tangshan.controller.map.map_nearby.MapNearbyActivity;
import com.dalmevio.tangshan.controller.nearby_stores.list.StoreListActivity;
import com.dalmevio.tangshan.flutter.SingleFlutterActivity;
import com.dalmevio.tangshan.model.bo.data.HouseDetail;
import com.dalmevio.tangshan.model.bo.data.HouseDetailCommunity;
import com.dalmevio.tangshan.model.bo.data.WebViewData;
import com.dalmevio.tangshan.model.vo.MapStoreSearchVO;
import com.galveren.basic_lib.utils.MapNavigationUtils;
import com.galveren.basic_lib.utils.PreferenceUtils;
import com.galveren.tim.chat.ChatActivity;
import com.galveren.tim.helper.CustomMessage;
import com.galveren.tim.model.vo.config.QuickConsultationVO;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shaoxing.zzhf.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMMin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

import app.ApiTestServer;
import app.Screens;
import app.databinding.ActivityHouseDetailSecondBinding;
import app.databinding.HouseSaleBinding;
import app.databinding.IncludeHouseSecondTopBinding;
import app.databinding.HouseSecondMapBinding;
import server.ApiServer;

/**
 * The tests rely on Robolectric's shadows. shadowOf(app) records started activities,
 * shadowOf(getMainLooper()) advances the main thread's clock, and the dialog and toast shadows
 * hold the latest popup.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseSecondDetailActivityTest {

    /**
     * The seed data that every test starts from. User 1's token and phone match logIn(). House 201
     * is the fully described listing, kept by agent 7. Four of the five deals are in community 21,
     * which is where "同小区成交(4)" comes from. Both offers are for SH201, the highest at 182, which
     * gives "最高出价182万 已有2人出价". Store 5 lies about 150 m from the house, while store 6 is 0.1° of
     * latitude, about 11 km, to the north.
     */
    static final String RECORDS = "{"
            + "\"users\": [{\"id\": 1, \"phone\": \"13800000001\", \"token\": \"t-1\", \"focus\": [], \"reminds\": [], \"contrast\": []}],"
            + "\"houses\": ["
            + " {\"id\": \"201\", \"type\": 3081, \"houseCode\": \"SH201\", \"houseTypeCode\": 2, \"communityId\": 21, \"communityName\": \"镜湖花园\","
            + "  \"district\": \"越城\", \"title\": \"南北通透 满五唯一\", \"houseType\": \"3室2厅1卫\", \"room\": 3, \"price\": 185,"
            + "  \"area\": 89.5, \"unitPrice\": 2.067, \"usableArea\": 0, \"floorLayer\": \"中楼层/18层\", \"direction\": \"南北\","
            + "  \"decoration\": \"精装\", \"elevator\": \"一梯两户\", \"elevatorType\": \"电梯\", \"housingUse\": \"住宅\","
            + "  \"property\": \"商品房\", \"buildingStructure\": \"钢混\", \"listingTime\": \"2024-03-01\", \"buildingAge\": \"2015年\","
            + "  \"downPayment\": \"56\", \"monthPay\": \"6800\", \"verifyCode\": \"V-2024-001\", \"propertyNature\": \"满五唯一\","
            + "  \"visitWay\": \"随时可看\", \"isexclusive\": true, \"istrue\": true, \"ownerIntroduction\": false, \"isElevator\": true,"
            + "  \"status\": \"在售\", \"ifFocus\": 0, \"niceHouse\": true, \"isShowCard\": true, \"latitude\": 30.0, \"longitude\": 120.5,"
            + "  \"coverImageUrl\": \"http://127.0.0.1/201.jpg\", \"photos\": [\"http://127.0.0.1/201a.jpg\", \"http://127.0.0.1/201b.jpg\"],"
            + "  \"fullscreenUrl\": \"http://127.0.0.1/vr/index.html?hid=201\", \"maintainAgentId\": 7,"
            + "  \"publiclyVO\": {\"houseUserImg\": [\"http://127.0.0.1/u1.jpg\"], \"contractTemplatePdf\": \"http://127.0.0.1/c.pdf\"},"
            + "  \"describe\": {\"ownerRecommend\": {\"houseIntroduction\": \"南北通透\", \"communityIntroduction\": \"\"},"
            + "   \"sellingPoints\": \"满五唯一\", \"ownerMentality\": \"\", \"communitySupporting\": \"近地铁\", \"agentId\": 7}},"
            + " {\"id\": \"202\", \"type\": 3081, \"houseCode\": \"SH202\", \"communityId\": 21, \"communityName\": \"镜湖花园\", \"title\": \"精装两房\","
            + "  \"room\": 2, \"price\": 120, \"area\": 70, \"status\": \"在售\", \"hot\": true},"
            + " {\"id\": \"203\", \"type\": 3081, \"houseCode\": \"SH203\", \"communityId\": 22, \"communityName\": \"梅山云庭\", \"title\": \"三房朝南\","
            + "  \"room\": 3, \"price\": 160, \"area\": 95, \"status\": \"在售\"}],"
            + "\"communities\": [{\"id\": 21, \"cityId\": 1, \"name\": \"镜湖花园\", \"communityImg\": \"http://127.0.0.1/c21.jpg\", \"latitude\": 30.0, \"longitude\": 120.5},"
            + " {\"id\": 22, \"cityId\": 1, \"name\": \"梅山云庭\", \"avgPrice\": \"18000元/㎡\"}],"
            + "\"deals\": ["
            + " {\"id\": \"d1\", \"communityId\": 21, \"community\": \"镜湖花园\", \"room\": 3, \"livingRoom\": 2, \"area\": 89, \"direction\": \"南\", \"dealTime\": \"2024-01-05\"},"
            + " {\"id\": \"d2\", \"communityId\": 21, \"community\": \"镜湖花园\", \"room\": 2, \"livingRoom\": 1, \"area\": 70, \"direction\": \"南\", \"dealTime\": \"2024-03-05\"},"
            + " {\"id\": \"d3\", \"communityId\": 21, \"community\": \"镜湖花园\", \"room\": 3, \"livingRoom\": 1, \"area\": 92, \"direction\": \"北\", \"dealTime\": \"2024-02-05\"},"
            + " {\"id\": \"d4\", \"communityId\": 21, \"community\": \"镜湖花园\", \"room\": 4, \"livingRoom\": 2, \"area\": 120, \"direction\": \"南\", \"dealTime\": \"2024-04-05\"},"
            + " {\"id\": \"d5\", \"communityId\": 22, \"community\": \"梅山云庭\", \"room\": 3, \"livingRoom\": 2, \"area\": 95, \"direction\": \"南\", \"dealTime\": \"2024-06-05\"}],"
            + "\"agents\": [{\"id\": 7, \"name\": \"王磊\", \"phone\": \"13900000007\", \"virtualPhone\": \"4001234567\", \"company\": \"镜湖门店\","
            + "  \"deptName\": \"镜湖一店\", \"enableFilings\": true, \"communityIds\": [21],"
            + "  \"filing\": {\"name\": \"王磊\", \"company\": \"镜湖门店\", \"licenseNo\": \"ZJ-0007\"}}],"
            + "\"places\": [{\"name\": \"镜湖小学\", \"tags\": [\"全部学校\", \"小学\"], \"latitude\": 30.003, \"longitude\": 120.503},"
            + " {\"name\": \"镜湖幼儿园\", \"tags\": [\"幼儿园\"], \"latitude\": 30.002, \"longitude\": 120.502}],"
            + "\"stores\": [{\"id\": 5, \"name\": \"镜湖门店\", \"address\": \"镜湖大道 1 号\", \"latitude\": 30.001, \"longitude\": 120.501},"
            + " {\"id\": 6, \"name\": \"城北门店\", \"latitude\": 30.1, \"longitude\": 120.5}],"
            + "\"visitFeedbacks\": [{\"houseId\": \"201\", \"agentId\": 7, \"num\": 2, \"visitTime\": \"2024-05-02\", \"content\": \"采光很好\"}],"
            + "\"offers\": [{\"houseCode\": \"SH201\", \"userId\": 1, \"price\": \"180\"}, {\"houseCode\": \"SH201\", \"userId\": 2, \"price\": \"182\"}]"
            + "}";

    /**
     * The Robolectric application. Its shadow collects every intent the screen starts, and it
     * resolves colors for the tag checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The "app_preferences" file that logIn() and the staff-account test write into before the
     * screen is opened.
     */
    private SharedPreferences preferences;
    /**
     * Kept so that tests can read the server's records back after an action, for example a user's
     * focus, remind or contrast lists.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // The server is loaded again for each test, so edits one test makes to the records start
        // over in the next.
        server = ApiTestServer.load(RECORDS);
        preferences = app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        Robolectric.setupActivity(Activity.class);
        // the clock starts over in each test; the fast-click guard's last click must too
        ReflectionHelpers.setStaticField(MapNavigationUtils.class, "lastClickTime", 0L);
    }

    @After
    public void tearDown() {
        // Closes the screens left open during a test, such as the store list that
        // nearbyStoresAndTheStoreList opens through Screens.open.
        Screens.closeAll();
    }

    /**
     * Writes the login flag plus user 1's token and phone. commit() writes synchronously, so the
     * state is in place before the next open() reads it. The phone later reappears as shareId in
     * the shared path.
     */
    private void logIn() {
        preferences.edit().putBoolean("login", true).putString("token", "t-1").putString("phone", "13800000001").commit();
    }

    /** Opens house 201 as the app does and waits for the server's data. */
    private HouseSecondDetailActivity open() throws Exception {
        // The static starter builds the intent itself. Catching that intent from the application
        // shadow and building the activity from it means the screen receives exactly the extras
        // the app would pass.
        HouseSecondDetailActivity.startToHouseDetail(new HouseDetail("201", "SH201", 2, 21, "镜湖花园"), "30");
        Intent intent = shadowOf(app).getNextStartedActivity();
        HouseSecondDetailActivity activity = Robolectric.buildActivity(HouseSecondDetailActivity.class, intent).setup().get();
        ActivityHouseDetailSecondBinding binding = activity.binding;
        // Waits for several independent results together: nine grid cells in the top block, three
        // inline deal rows, the banner adapter, and the visible agent bar, description and visit
        // feedback. Only with all of them in place can the tests assert on a fully loaded screen.
        // Note that the inline deal list holds three rows while the deal sheet holds all four.
        ApiTestServer.await(() -> binding.content.basicInfo.detailBlock.gridLayout.getChildCount() == 9
                && count(binding.content.community.rvDeal) == 3 && binding.appBar.viewPager.getAdapter() != null
                && binding.bottomAgentBar.agentLayout.getVisibility() == View.VISIBLE
                && binding.content.describeLayout.getVisibility() == View.VISIBLE
                && binding.content.relation.visitFeedback.feedbackLayout.getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * A list that has no adapter yet counts as empty, so await conditions can poll a list before
     * the screen binds it.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Advances the clock past the fast-click guard, then clicks. */
    private static void click(View view) {
        // The extra second on the paused main looper's clock keeps consecutive clicks in one test
        // from landing inside the guard's window. The final idle() runs whatever the click posted,
        // such as fragment commits and dialogs.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static View item(RecyclerView list, int position) {
        // View holders exist only after a layout pass, so the list is measured and laid out at a
        // fixed 2000×4000 px. A position that falls beyond that height would give a null holder
        // here.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent started() {
        // getNextStartedActivity() removes the intent it returns and gives null when none is
        // queued. Each call therefore consumes one start, and assertNull(started()) proves that
        // nothing was opened. Awaits use peekNextStartedActivity() instead so they don't consume
        // the intent.
        return shadowOf(app).getNextStartedActivity();
    }

    private JsonObject user() {
        // The first user record, id 1, who is the one logIn() signs in as. The object is read from
        // the live list, so calls made after an action see the server's changes.
        return server.list("users").get(0).getAsJsonObject();
    }

    private JsonObject house() {
        // House 201's live record. Properties added to it before open() change what the screen
        // receives.
        return server.list("houses").get(0).getAsJsonObject();
    }

    @Test
    public void headerShowsTheServersHouseTagsDocumentsAndDeals() throws Exception {
        HouseSecondDetailActivity activity = open();
        ActivityHouseDetailSecondBinding binding = activity.binding;
        IncludeHouseSecondTopBinding info = binding.content.basicInfo.detailBlock;
        // the first commit's body and top block, handed the screen's view model and handler
        HouseSecondDetailViewModel viewModel = new ViewModelProvider(activity).get(HouseSecondDetailViewModel.class);
        // The same view model instance that the activity's ViewModelProvider returns is bound both
        // to the basic-info body and to its top block.
        assertSame(viewModel, binding.content.basicInfo.getHouseInfo());
        assertSame(viewModel, info.getViewModel());
        assertTrue(info instanceof HouseSaleBinding && binding.content.basicInfo.getPresenter() != null);
        // Worked values from house 201: price 185 gives "185万". The room text "3室2厅" is houseType
        // "3室2厅1卫" without the bathroom. unitPrice 2.067 (万) becomes 20670元/㎡. Area 89.5 is shown
        // with two decimals, usableArea 0 becomes "暂无信息", and the listing date's dashes become
        // dots.
        assertEquals("南北通透 满五唯一", text(info.textLabelA));
        assertEquals("185万\n售价", text(info.textValueA));
        assertEquals("3室2厅\n户型", text(info.textValueD));
        assertEquals("89.50㎡\n建筑面积", text(info.textTitleThree));
        assertEquals("单价  20670元/㎡", text(info.textValueC));
        assertEquals("楼层  中楼层/18层", text(info.textTitleTwo));
        assertEquals("套内  暂无信息", text(info.textCellOne));
        assertEquals("挂牌  2024.03.01", text((TextView) info.gridLayout.getChildAt(0)));
        assertEquals("电梯  有", text((TextView) info.gridLayout.getChildAt(4)));
        assertEquals("净首付56万(不含税)，月供6800元", text(info.textCellSeven));
        assertEquals("V-2024-001", text(info.textCellEleven));
        // exclusive (green), property nature, verified, visit way, elevator
        assertEquals(5, info.flexTags.getChildCount());
        TextView exclusive = (TextView) info.flexTags.getChildAt(0);
        assertEquals("独家精品", text(exclusive));
        assertEquals(app.getColor(R.color.color_cm), exclusive.getCurrentTextColor());
        // only this community's deals count
        assertEquals("同小区成交(4)", text(binding.content.community.tvSameDealTitle));
        // Status "在售" leaves the sold or stopped badge hidden.
        assertEquals(View.GONE, binding.ivHouseStatus.getVisibility());

        // the manager's papers, the contract, the risk statement: papers open the viewer, files a web page
        assertEquals(3, count(info.recyclerItems));
        // The first document is the owner's papers. Clicking it opens the photo viewer fragment in
        // fl_second_fragment, and idle() lets the fragment transaction commit before the lookup.
        item(info.recyclerItems, 0).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_second_fragment) instanceof HouseTypePhotoFragment);
        item(info.recyclerItems, 1).performClick();
        // The second document opens a web page on publiclyVO's contractTemplatePdf URL, passed as
        // the webViewData extra.
        assertEquals("http://127.0.0.1/c.pdf", ((WebViewData) started().getSerializableExtra("webViewData")).getUrl());
    }

    @Test
    public void soldAndStoppedHousesShowTheirBadgeWithoutTheRemind() throws Exception {
        // The status is changed on the live record before opening, so this screen is the first to
        // see "已成交". It shows the deal badge and hides the price-drop remind.
        house().addProperty("status", "已成交");
        ActivityHouseDetailSecondBinding binding = open().binding;
        assertEquals(View.VISIBLE, binding.ivHouseStatus.getVisibility());
        assertEquals(View.GONE, binding.content.basicInfo.detailBlock.textValueB.getVisibility());
        assertEquals(R.drawable.ic_house_already_deal, shadowOf(binding.ivHouseStatus.getDrawable()).getCreatedFromResId());

        // A second open() builds a fresh screen that picks up the newly written "停售" status, with
        // the stop-sale badge and the remind hidden again.
        house().addProperty("status", "停售");
        binding = open().binding;
        assertEquals(R.drawable.ic_house_stop_sale, shadowOf(binding.ivHouseStatus.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, binding.content.basicInfo.detailBlock.textValueB.getVisibility());
    }

    @Test
    public void mediaBannerAndVr() throws Exception {
        ActivityHouseDetailSecondBinding binding = open().binding;
        // House 201 has two photos, so the banner holds two pages and the indicator starts at
        // "1/2".
        assertEquals(2, binding.appBar.viewPager.getAdapter().getItemCount());
        assertEquals("1/2", text(binding.appBar.tvIndicator));
        assertEquals(View.VISIBLE, binding.appBar.vr.houseDetailVr.getVisibility());
        binding.appBar.vr.houseDetailVr.performClick();
        Intent vr = started();
        // fullscreenUrl already carries "?hid=201", so the house code, type, device type and
        // agentId 7 (maintainAgentId) are joined with "&", and the "#/pano-view" fragment goes
        // last.
        assertEquals("http://127.0.0.1/vr/index.html?hid=201&houseId=SH201&type=second&deviceType=Android&agentId=7#/pano-view",
                ((WebViewData) vr.getSerializableExtra("webViewData")).getUrl());
        assertEquals("34", vr.getStringExtra("pageSource"));
    }

    @Test
    public void focusAndUnfocusChangeTheServersRecord() throws Exception {
        logIn();
        HouseSecondDetailActivity activity = open();
        ActivityHouseDetailSecondBinding binding = activity.binding;
        // the toggle reads the opening focus state, which a late answer would overwrite
        HouseSecondDetailViewModel viewModel = new ViewModelProvider(activity).get(HouseSecondDetailViewModel.class);
        ApiTestServer.await(() -> viewModel.getRemindState().getValue() != null);
        // The first tap adds house 201 to the user's focus list by its id "201", not by its code.
        // The second tap at 266 removes it again, and the label follows each change.
        click(binding.ivCollect);
        ApiTestServer.await(() -> user().getAsJsonArray("focus").size() == 1);
        assertEquals("201", user().getAsJsonArray("focus").get(0).getAsString());
        ApiTestServer.await(() -> "已关注".equals(text(binding.content.relation.tvFocus)));
        click(binding.ivCollect);
        ApiTestServer.await(() -> user().getAsJsonArray("focus").size() == 0);
        ApiTestServer.await(() -> "关注".equals(text(binding.content.relation.tvFocus)));
    }

    @Test
    public void comparisonShareAndMessages() throws Exception {
        logIn();
        HouseSecondDetailActivity activity = open();
        ActivityHouseDetailSecondBinding binding = activity.binding;
        // Comparison stores the house code "SH201" rather than the id. The comparison screen only
        // starts after the server has answered, which is why the test waits on
        // peekNextStartedActivity().
        click(binding.ivContrast);
        ApiTestServer.await(() -> user().getAsJsonArray("contrast").size() == 1);
        assertEquals("SH201", user().getAsJsonArray("contrast").get(0).getAsString());
        ApiTestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(HouseContrastActivity.class.getName(), started().getComponent().getClassName());

        click(binding.ivShare);
        // ShareAction.shared() records each share that was made. The last one carries the
        // mini-program media. Its path holds the house code, id, community id, houseTypeCode 2,
        // the URL-encoded community name, the logged-in phone as shareId and exclusiveId=0.
        UMMin mini = (UMMin) ShareAction.shared().get(ShareAction.shared().size() - 1).getMedia();
        assertEquals("pages/secondHouse/SecondHouseDetail?houseCode=SH201&id=201&communityId=21&houseTypeCode=2"
                + "&community=%E9%95%9C%E6%B9%96%E8%8A%B1%E5%9B%AD&shareSource=1&shareId=13800000001&exclusiveId=0", mini.getPath());
        assertEquals("南北通透 满五唯一", mini.getTitle());

        click(binding.ivMessage);
        Intent messages = started();
        assertEquals(MessageListActivity.class.getName(), messages.getComponent().getClassName());
        // The message list opens with the "index" extra set to 1.
        assertEquals(1, messages.getIntExtra("index", 0));
    }

    @Test
    public void aStaffAccountGetsHintsInsteadOfSharingBiddingOrBooking() throws Exception {
        logIn();
        // idToken 3 marks the account as staff, per the test name. Sharing then adds no entry to
        // ShareAction.shared().
        preferences.edit().putInt("idToken", 3).commit();
        ActivityHouseDetailSecondBinding binding = open().binding;
        int shared = ShareAction.shared().size();
        click(binding.ivShare);
        assertEquals(shared, ShareAction.shared().size());
        // The bid cell and the next cell, which is the booking action per the test name, each show
        // the same staff-only alert instead of starting a screen. The alerts are reset first so
        // that the latest one comes from this tap.
        for (View button : new View[]{binding.content.basicInfo.detailBlock.textCellThree, binding.content.basicInfo.detailBlock.textCellFour}) {
            ShadowAlertDialog.reset();
            click(button);
            assertEquals("员工账号不能进行此操作，请切换客户账号后再试。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
        // None of the three taps started a screen.
        assertNull(started());
    }

    @Test
    public void bidCountAndTheBidScreen() throws Exception {
        logIn();
        HouseSecondDetailActivity activity = open();
        TextView bid = activity.binding.content.basicInfo.detailBlock.textCellThree;
        // Two offers, 180 and 182, give the highest bid of 182 and a count of 2.
        ApiTestServer.await(() -> "最高出价182万 已有2人出价".equals(text(bid)));
        click(bid);
        ApiTestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent bidScreen = started();
        assertEquals(HouseBidActivity.class.getName(), bidScreen.getComponent().getClassName());
        assertEquals("SH201", bidScreen.getStringExtra("houseCode"));
        assertEquals(2, bidScreen.getIntExtra("bidNum", 0));
        // bidPrice is the house's asking price of 185, not the highest bid. The bid count also
        // travels inside the CustomMessage extra.
        assertEquals("185", bidScreen.getStringExtra("bidPrice"));
        assertEquals(2, ((CustomMessage) bidScreen.getSerializableExtra("mTIMMsg")).bidNum.intValue());

        // a bid made there reloads the count on return
        server.list("offers").add(JsonParser.parseString("{\"houseCode\": \"SH201\", \"userId\": 3, \"price\": \"183\"}"));
        // A new offer of 183 from a third user is added, then a RESULT_OK result is delivered for
        // the bid screen. The count reloads to 183 and three bidders.
        shadowOf(activity).receiveResult(bidScreen, Activity.RESULT_OK, null);
        ApiTestServer.await(() -> "最高出价183万 已有3人出价".equals(text(bid)));
    }

    @Test
    public void priceDropRemindIsSetThroughItsPageAndCancelledThroughTheDialog() throws Exception {
        logIn();
        HouseSecondDetailActivity activity = open();
        TextView remind = activity.binding.content.basicInfo.detailBlock.textValueB;
        // The first tap opens the remind page as a fragment in fl_second_fragment. Its confirm
        // button stores "SH201" in the user's reminds and flips the label to the cancel text.
        click(remind);
        DepreciateRemindFragment page = (DepreciateRemindFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_second_fragment);
        click(page.requireView().findViewById(R.id.tvRemindConfirm));
        ApiTestServer.await(() -> "取消降价提醒".equals(text(remind)));
        assertEquals("SH201", user().getAsJsonArray("reminds").get(0).getAsString());
        // The success toast is checked only after another 500 ms of main-looper time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("降价提醒设置成功", ShadowToast.getTextOfLatestToast());

        // With the remind already set, a tap opens a confirmation dialog instead. Its btn_confirm
        // clears the reminds list and restores the label.
        click(remind);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        ApiTestServer.await(() -> "降价提醒".equals(text(remind)));
        assertEquals(0, user().getAsJsonArray("reminds").size());
        assertEquals("降价通知取消成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookingAVisitLogsInFirstThenOpensTheBookingWithTheAgentOncePerTap() throws Exception {
        ActivityHouseDetailSecondBinding binding = open().binding;
        click(binding.content.relation.tvLook);
        // The tap made while logged out opens the login screen first.
        assertEquals(LoginV3Activity.class.getName(), started().getComponent().getClassName());
        logIn();
        // After login the booking screen opens without a second tap. Its extras come from house
        // 201 (visitWay as "key", the id, the community) and from agent 7.
        ApiTestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent look = started();
        assertEquals(WaitingLookActivity.class.getName(), look.getComponent().getClassName());
        assertEquals("随时可看", look.getStringExtra("key"));
        assertEquals("201", look.getStringExtra("houseId"));
        assertEquals("出售", look.getStringExtra("utype"));
        assertEquals("镜湖花园", look.getStringExtra("community"));
        assertEquals(7, look.getIntExtra("agentId", 0));
        // Each pass first checks that no extra start is pending, then checks that one tap opens
        // exactly one booking screen, and repeats twice.
        for (int tap = 0; tap < 2; tap++) {
            Thread.sleep(300);
            shadowOf(getMainLooper()).idle();
            assertNull(started());
            click(binding.content.relation.tvLook);
            ApiTestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
            assertEquals(WaitingLookActivity.class.getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void propertyCalculatorAndFirstPayTip() throws Exception {
        ActivityHouseDetailSecondBinding binding = open().binding;
        click(binding.content.basicInfo.detailBlock.imageIconA);
        Intent flutter = started();
        assertEquals(SingleFlutterActivity.class.getName(), flutter.getComponent().getClassName());
        // The calculator opens in Flutter's "property" entrypoint with the agent id as the string
        // "7" and the price 185 as a double.
        assertEquals("property", flutter.getStringExtra("entrypoint"));
        assertEquals("7", flutter.getStringExtra("agentId"));
        assertEquals(185.0, flutter.getDoubleExtra("salePrice", 0), 0);
        click(binding.content.basicInfo.detailBlock.imageIconB);
        // The second icon shows the "总首付" explanation in an alert.
        assertEquals("总首付", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void sameCommunityDealsInlineAndInTheSheetWithConsult() throws Exception {
        logIn();
        ActivityHouseDetailSecondBinding binding = open().binding;
        RecyclerView deals = binding.content.community.rvDeal;
        // Community 21's deals, listed by dealTime, run d4, d2, d3, d1. The first inline row is
        // therefore d4 (4室2厅), and the three inline rows leave d1 to the sheet, which lists all
        // four.
        assertEquals("镜湖花园 4室2厅", text(item(deals, 0).findViewById(R.id.tvDealTitle)));
        click(binding.content.community.tvSameDealMore);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals(4, count(sheet.findViewById(R.id.rvDeal)));

        click(item(deals, 0).findViewById(R.id.tvConsultDeal));
        Intent chat = started();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The consult text is assembled from d4: the community, room and living-room counts, the
        // area as a double (120.0), the direction and the deal time.
        assertEquals("我想咨询镜湖花园 4室2厅/120.0㎡/南的成交情况，成交时间2024-04-05", chat.getStringExtra("message"));
    }

    @Test
    public void recommendedHotAndSimilarHousesAndCommunities() throws Exception {
        ActivityHouseDetailSecondBinding binding = open().binding;
        // The recommended, hot and similar lists each hold one house, and the community list holds
        // one community.
        ApiTestServer.await(() -> count(binding.content.rvCommunity) == 1 && count(binding.content.rvRecommend) == 1
                && count(binding.content.rvHot) == 1 && count(binding.content.rvSimilar) == 1);
        item(binding.content.rvSimilar, 0).performClick();
        // The similar house opens as SH203, passed as a HouseDetail under the "houseCode" key.
        assertEquals("SH203", ((HouseDetail) started().getSerializableExtra("houseCode")).getHouseCode());
        item(binding.content.rvCommunity, 0).performClick();
        Intent community = started();
        assertEquals(HouseCommunityDetailActivity.class.getName(), community.getComponent().getClassName());
        // The recommended community is community 22, passed as a HouseDetailCommunity.
        assertEquals(22, ((HouseDetailCommunity) community.getSerializableExtra("houseCommunity")).getCommunityId().intValue());
        binding.content.community.communityLayout.performClick();
        // Tapping the house's own community block starts a screen with pageSource "80".
        assertEquals("80", started().getStringExtra("pageSource"));
    }

    @Test
    public void descriptionWithItsAgentAndTheVisitFeedback() throws Exception {
        logIn();
        ActivityHouseDetailSecondBinding binding = open().binding;
        assertEquals("南北通透", text(binding.content.describe.tvHouseIntro));
        // communityIntroduction and ownerMentality are empty strings, so their layouts are gone,
        // while the filled fields show.
        assertEquals(View.GONE, binding.content.describe.communityIntroLayout.getVisibility());
        assertEquals(View.GONE, binding.content.describe.ownerMentalityLayout.getVisibility());
        assertEquals("近地铁", text(binding.content.describe.tvSupporting));
        assertEquals("王磊", text(binding.content.describe.tvAgentName));
        click(binding.content.describe.tvAgentConsult);
        assertEquals(ChatActivity.class.getName(), started().getComponent().getClassName());
        click(binding.content.describe.tvAgentCall);
        // The description's call button dials the agent's own phone, whereas the bottom bar at 451
        // dials virtualPhone.
        assertEquals("tel:13900000007", started().getData().toString());

        assertEquals("带看反馈(1)", text(binding.content.relation.visitFeedback.tvTitle));
        // The record's num of 2 becomes "第2次带看", followed by the visit time.
        assertEquals("第2次带看 2024-05-02", text(binding.content.relation.visitFeedback.tvDesc));
        assertEquals("采光很好", text(binding.content.relation.visitFeedback.tvContent));
        click(binding.content.relation.visitFeedback.tvCall);
        assertEquals("tel:13900000007", started().getData().toString());
        click(binding.content.relation.visitFeedback.tvMore);
        assertEquals(AgentVisitFeedbackActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void nearbyAgentsAndTheBottomAgentBar() throws Exception {
        logIn();
        ActivityHouseDetailSecondBinding binding = open().binding;
        // One nearby agent, agent 7, whose communityIds include 21.
        ApiTestServer.await(() -> count(binding.content.rvAgent) == 1);
        assertEquals(View.VISIBLE, binding.content.nearbyAgentLayout.getVisibility());
        assertEquals("王磊", text(binding.bottomAgentBar.tvName));
        assertEquals("镜湖门店", text(binding.bottomAgentBar.tvCompany));
        click(binding.bottomAgentBar.tvCall);
        assertEquals("tel:4001234567", started().getData().toString());
        click(binding.bottomAgentBar.tvConsult);
        assertEquals(ChatActivity.class.getName(), started().getComponent().getClassName());
        click(binding.bottomAgentBar.ivFilings);
        ApiTestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The filing alert's message includes the licence number from the agent's filing record.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("ZJ-0007"));
        click(binding.bottomAgentBar.ivAvatar);
        // Tapping the avatar makes the server record one "click" stat with pageSource "56". The
        // test waits for exactly one.
        ApiTestServer.await(() -> ApiTestServer.count("stats", "kind", "click", "pageSource", "56") == 1);
    }

    @Test
    public void quickConsultButtonsFollowTheStoredConfigAndSendTheirText() throws Exception {
        // Rebuilds RECORDS with a quickConsultations array. The regex replaces only the final "}"
        // of the string, so the array becomes one more top-level field. The group under 1200 has
        // five entries and the group under 1500 has three.
        server.load(JsonParser.parseString(RECORDS.replaceFirst("\\}$", ", \"quickConsultations\": ["
                + "{\"id\": 1101, \"buttonText\": \"首付多少\", \"sendText\": \"请问首付多少?\"},"
                + "{\"id\": 1201, \"fatherId\": 1200, \"buttonText\": \"税费\", \"sendText\": \"税费多少?\"},"
                + "{\"id\": 1202, \"fatherId\": 1200, \"buttonText\": \"学区\", \"sendText\": \"学区是哪?\"},"
                + "{\"id\": 1203, \"fatherId\": 1200, \"buttonText\": \"车位\", \"sendText\": \"有车位吗?\"},"
                + "{\"id\": 1204, \"fatherId\": 1200, \"buttonText\": \"物业\", \"sendText\": \"物业费多少?\"},"
                + "{\"id\": 1205, \"fatherId\": 1200, \"buttonText\": \"装修\", \"sendText\": \"装修几年?\"},"
                + "{\"id\": 1501, \"fatherId\": 1500, \"buttonText\": \"小区\", \"sendText\": \"小区怎么样?\"},"
                + "{\"id\": 1502, \"fatherId\": 1500, \"buttonText\": \"配套\", \"sendText\": \"配套怎么样?\"},"
                + "{\"id\": 1503, \"fatherId\": 1500, \"buttonText\": \"交通\", \"sendText\": \"交通怎么样?\"}]}")).getAsJsonObject());
        logIn();
        // The first visit only fetches and stores the config, so the buttons are asserted on the
        // second screen opened at 477.
        open();
        // the first visit loads the config into the preferences; the next one shows it
        ApiTestServer.await(() -> PreferenceUtils.getObject("quickConsultation") != null);
        ActivityHouseDetailSecondBinding binding = open().binding;
        // Entry 1101, which has no fatherId, fills the top block's consult cell, and textCellTen
        // is hidden. The two consult lists hold 4 and 2 entries.
        assertEquals("首付多少", text(binding.content.basicInfo.detailBlock.textCellThirteen));
        assertEquals(View.GONE, binding.content.basicInfo.detailBlock.textCellTen.getVisibility());
        assertEquals(4, count(binding.content.rvConsult));
        assertEquals(2, count(binding.content.community.rvConsult));

        click(binding.content.basicInfo.detailBlock.textCellThirteen);
        assertEquals(ChatActivity.class.getName(), started().getComponent().getClassName());
        // the card went out with the first text, so the next one is sent as text alone
        click(item(binding.content.rvConsult, 0));
        Intent chat = started();
        // The message sent is the entry's sendText, and every sendText here ends in "?".
        assertTrue(chat.getStringExtra("message").endsWith("?"));
        assertNull(chat.getSerializableExtra("customMessage"));
    }

    @Test
    public void mapBlockConsultTagsSendTheirTextAndShowNearbyPlacesThatOpenTheNearbyMap() throws Exception {
        // the config as the server gives it and as an earlier visit saved it
        String tree = "[{\"id\": 1401, \"fatherId\": 1400, \"webEntranceText\": \"教育\","
                + " \"children\": [{\"id\": 1411, \"fatherId\": 1401, \"webEntranceText\": \"小学\", \"typeNumber\": \"小学\", \"children\": ["
                + "  {\"id\": 1421, \"fatherId\": 1411, \"fixedLabel\": true, \"buttonText\": \"附近有哪些小学\", \"sendText\": \"附近有哪些小学?\"},"
                + "  {\"id\": 1422, \"fatherId\": 1411, \"buttonText\": \"学区\", \"sendText\": \"对口哪个学校?\"}]},"
                + " {\"id\": 1412, \"fatherId\": 1401, \"webEntranceText\": \"幼儿园\", \"typeNumber\": \"幼儿园\"}]}]";
        // The same tree is added to the server and saved under "quickConsultationTree". This
        // matches the existing comment's case of a config from an earlier visit, so the map block
        // can build its tags on this first open.
        server.list("quickConsultations").addAll(JsonParser.parseString(tree).getAsJsonArray());
        // A kindergarten place with no name, used to check markers for nameless places.
        server.list("places").add(JsonParser.parseString("{\"tags\": [\"幼儿园\"], \"latitude\": 30.004, \"longitude\": 120.504}"));
        PreferenceUtils.put("quickConsultationTree", new Gson().fromJson(tree, new TypeToken<ArrayList<QuickConsultationVO>>() { }.getType()));
        logIn();
        HouseSecondDetailActivity activity = open();
        HouseSecondMapBinding map = activity.binding.content.map;
        ApiTestServer.await(() -> count(map.rvMapDetail) == 1);
        // The two tags are the tree's 小学 and 幼儿园 children. The fixedLabel entry becomes the hot
        // consult row, and the other child fills the one-row consult list.
        assertEquals(2, map.llConsultTags.getChildCount());
        assertEquals("附近有哪些小学", text(map.tvHotConsult));
        assertEquals(1, count(map.rvMapConsult));
        // the school and the community itself
        assertEquals(2, activity.getMapView().getMap().getMapScreenMarkers().size());

        click(map.tvHotConsult);
        assertEquals(ChatActivity.class.getName(), started().getComponent().getClassName());
        click(item(map.rvMapConsult, 0).findViewById(R.id.tvConsult));
        assertEquals("对口哪个学校?", started().getStringExtra("message"));
        // a tag with no fixed label hides the row; a place with no name still gets its marker
        click(map.llConsultTags.getChildAt(1));
        // The 幼儿园 tag matches two places, the named kindergarten and the nameless one. That gives
        // two detail rows and three markers: two places plus the community.
        ApiTestServer.await(() -> count(map.rvMapDetail) == 2);
        assertEquals(View.GONE, map.rlHotConsult.getVisibility());
        assertEquals(3, activity.getMapView().getMap().getMapScreenMarkers().size());

        // Clicking the map at the community's own coordinates opens the nearby map with community
        // 21, the type "学校", house type 2 and the community's position.
        activity.getMapView().getMap().clickMap(new LatLng(30.0, 120.5));
        Intent nearby = started();
        assertEquals(MapNearbyActivity.class.getName(), nearby.getComponent().getClassName());
        assertEquals(21, nearby.getIntExtra("mapCommunityId", 0));
        assertEquals("学校", nearby.getStringExtra("mapAmbitusType"));
        assertEquals(2, nearby.getIntExtra("mapHouseType", 0));
        assertEquals(30.0, nearby.getDoubleExtra("latitude", 0), 0);
        assertEquals("镜湖花园", nearby.getStringExtra("mapCommunityName"));
        MapNearbyActivity nearbyMap = Robolectric.buildActivity(MapNearbyActivity.class, nearby).setup().get();
        // The nearby map built from that intent starts with tab position 2 selected. It is
        // finished at once, since Screens didn't open it.
        assertEquals(2, ((TabLayout) nearbyMap.findViewById(R.id.tlHouse)).getSelectedTabPosition());
        nearbyMap.finish();
    }

    @Test
    public void nearbyStoresAndTheStoreList() throws Exception {
        // With this set, Robolectric throws on starting an activity that the manifest does not
        // declare, so each screen opened here must be registered.
        shadowOf(app).checkActivities(true);
        HouseSecondMapBinding map = open().binding.content.map;
        // Only store 5 is shown: it is about 150 m away, while store 6 is about 11 km away.
        ApiTestServer.await(() -> count(map.rvStore) == 1);
        assertEquals(View.VISIBLE, map.storeLayout.getVisibility());
        click(map.tvStoreMore);
        Intent stores = started();
        assertEquals(StoreListActivity.class.getName(), stores.getComponent().getClassName());
        // The store list receives a MapStoreSearchVO named after the house's community.
        assertEquals("镜湖花园", ((MapStoreSearchVO) stores.getSerializableExtra("store_data")).name);

        // the list holds the stores within 3 km of the house; a tap opens the store
        RecyclerView list = Screens.open(StoreListActivity.class, stores).findViewById(R.id.rvStore);
        ApiTestServer.await(() -> count(list) == 1);
        item(list, 0).performClick();
        Intent store = started();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(5, store.getIntExtra("store_id", 0));
    }
}
