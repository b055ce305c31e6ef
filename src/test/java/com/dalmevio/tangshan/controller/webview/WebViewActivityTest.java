/*
 * Robolectric tests for the in-app web page screen. Each test starts the page through one of
 * WebViewActivity's startToWebView overloads, takes the intent that call started and builds the
 * activity from it, as the app would. The tests then check the URL loaded into the WebView, the
 * title bar and back behaviour, and the methods the page can call (title bar, navigation, house
 * detail, chat, login, share). A last test checks the viewing-time report a VR page sends to the
 * fake API server. setUp gets the shared preferences the page reads its token from and opens a
 * plain activity for startToWebView to start from.
 */
package com.dalmevio.tangshan.controller.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.dalmevio.tangshan.controller.house.house_detail.HouseNewDetailActivity;
import com.dalmevio.tangshan.controller.login.LoginV3Activity;
import com.dalmevio.tangshan.model.bo.data.HouseDetailNew;
import com.dalmevio.tangshan.model.bo.data.WebViewData;
import com.galveren.tim.chat.ChatActivity;
import com.google.gson.JsonObject;
import com.shaoxing.zzhf.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ApiTestServer;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Each test passes this application to startToWebView and reads the started intents from its
     * shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        preferences = app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        // the app starts pages from the current activity
        Robolectric.setupActivity(Activity.class);
    }

    /** Starts the page the way the app does, and builds the activity from the started intent. */
    private ActivityController<WebViewActivity> open(Runnable starter) {
        starter.run();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup();
    }

    private String loadedUrl(WebViewActivity activity) {
        return shadowOf(activity.getWebView()).getLastLoadedUrl();
    }

    private ActivityController<WebViewActivity> openPlain() {
        return open(() -> WebViewActivity.startToWebView(app, new WebViewData("https://m.app.example/page", "活动")));
    }

    @Test
    public void opensTheUrlWithItsTitleAndBackWalksThePageHistoryThenCloses() {
        WebViewActivity activity = openPlain().get();
        assertEquals("https://m.app.example/page", loadedUrl(activity));
        assertEquals("活动", ((android.widget.TextView) activity.findViewById(R.id.tvTitle)).getText().toString());

        // With history available, back calls goBack on the WebView once and keeps the screen open.
        // Without history, back finishes the screen.
        shadowOf(activity.getWebView()).setCanGoBack(true);
        activity.findViewById(R.id.ivBack).performClick();
        assertEquals(1, shadowOf(activity.getWebView()).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadowOf(activity.getWebView()).setCanGoBack(false);
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTokenStartAppendsTheStoredTokenOnlyToThatPage() {
        preferences.edit().putString("token", "t-9").commit();
        // The overload with the final true flag adds dataSources, the stored token and the
        // terminal to the URL.
        WebViewActivity withToken = open(() -> WebViewActivity.startToWebView(app, new WebViewData("https://m.app.example/order", false), true)).get();
        assertEquals("https://m.app.example/order?dataSources=1&token=t-9&terminal=app-android", loadedUrl(withToken));

        // The plain start leaves the URL as it was given, even though a token is now stored.
        assertEquals("https://m.app.example/page", loadedUrl(openPlain().get()));
    }

    @Test
    public void bridgeShowsAndHidesTheTitleBarAndGoesBack() {
        WebViewActivity activity = openPlain().get();
        View titleLayout = activity.findViewById(R.id.titleBar);
        activity.hideTitleBar();
        assertEquals(View.GONE, titleLayout.getVisibility());
        activity.showTitleBar("报名");
        assertEquals(View.VISIBLE, titleLayout.getVisibility());
        assertEquals("报名", ((android.widget.TextView) activity.findViewById(R.id.tvTitle)).getText().toString());

        activity.goBack("mine");
        // "mine" starts another screen with tab extra 2 and keeps the page open, while
        // "performance" closes the page.
        Intent tab = shadowOf(app).getNextStartedActivity();
        assertEquals(2, tab.getIntExtra("tab", -1));
        assertFalse(activity.isFinishing());
        activity.goBack("performance");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bridgeOpensANewHouseDetailAndAChatWithAnAgent() {
        WebViewActivity activity = openPlain().get();
        activity.goNewDetails("101", "11", "镜湖花园");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HouseNewDetailActivity.class.getName(), intent.getComponent().getClassName());
        HouseDetailNew house = (HouseDetailNew) intent.getSerializableExtra(HouseNewDetailActivity.EXTRA_HOUSE_NEW);
        assertEquals("101", house.getHouseId());
        // The community id arrives as the string "11" and is stored as Integer 11.
        assertEquals(Integer.valueOf(11), house.getCommunityId());
        // a page without a community id still opens the house
        activity.goNewDetails("102", "", "镜湖花园");
        assertEquals("102", ((HouseDetailNew) shadowOf(app).getNextStartedActivity().getSerializableExtra(HouseNewDetailActivity.EXTRA_HOUSE_NEW)).getHouseId());

        activity.goChat("王磊", "7");
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat id is the agent id with the "shaoxing_" prefix.
        assertEquals("shaoxing_7", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
    }

    @Test
    public void bridgeLoginOpensTheLoginPageThenReloadsWithTheToken() {
        WebViewActivity activity = openPlain().get();
        activity.goLogin();
        assertEquals(LoginV3Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        preferences.edit().putString("token", "t-1").putBoolean("login", true).commit();
        // The test calls nothing after committing the preferences. The commit alone makes the open
        // page reload with the token added.
        assertEquals("https://m.app.example/page?dataSources=1&token=t-1&terminal=app-android", loadedUrl(activity));
    }

    @Test
    public void bridgeSharesALinkAndAMiniProgramThroughTheShareStandIn() {
        // The stored staffId 5 is appended to the shared link as a path segment, giving
        // ".../job/5".
        preferences.edit().putInt("staffId", 5).commit();
        WebViewActivity activity = openPlain().get();
        // Remembers how many shares are already recorded, so the two new ones are read at before
        // and before + 1.
        int before = ShareAction.shared().size();

        activity.share("{\"url\":\"https://m.app.example/job\",\"title\":\"招聘\",\"desc\":\"经纪人\"}");
        // A link share needs a platform picked in the dialog. The mini-program share below is
        // recorded without any dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvWeixinCircle).performClick();
        ShareAction web = ShareAction.shared().get(before);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, web.getPlatform());
        assertEquals("https://m.app.example/job/5", web.getMedia().toUrl());
        assertEquals("招聘", web.getMedia().getTitle());

        activity.shareMini("{\"url\":\"pages/job/Job?id=3\",\"title\":\"招聘\",\"desc\":\"经纪人\"}");
        UMMin mini = (UMMin) ShareAction.shared().get(before + 1).getMedia();
        assertEquals("pages/job/Job?id=3", mini.getPath());
        assertEquals(R.drawable.ic_login_white, mini.getThumbImage().getSource());
    }

    @Test
    public void aVrPageReportsItsViewingTime() throws Exception {
        ApiServer server = ApiTestServer.load("{\"stats\": []}");
        ActivityController<WebViewActivity> controller = open(() -> WebViewActivity.startToWebView(app,
                new WebViewData("https://vr.app.example/101", "VR看房"), "101", "37"));
        // Pausing and stopping the page is what makes it send the viewing report, which the test
        // then finds in the server's stats list.
        controller.pause().stop();

        ApiTestServer.await(() -> server.list("stats").size() == 1);
        JsonObject vr = server.list("stats").get(0).getAsJsonObject();
        assertEquals("vr", vr.get("kind").getAsString());
        assertEquals("101", vr.get("houseId").getAsString());
        assertEquals("37", vr.get("pageSource").getAsString());
        assertEquals(9, vr.get("type").getAsInt());
        assertFalse(vr.get("restart").getAsBoolean());
    }
}
