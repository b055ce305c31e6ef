/*
 * Robolectric tests for the community detail activity, run against an ApiServer built from the
 * RECORDS JSON. Each test opens the activity through its static start method and waits until the
 * stat, store and agent lists and the photo banner are filled. It then clicks views and checks
 * three things: the screen text, the intents and broadcasts the app recorded, and the server
 * records that the clicks change. Login state is shared through the "app_preferences"
 * SharedPreferences, which a test writes before it opens the activity.
 */
package com.dalmevio.tangshan.controller.house.house_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.controller.house_detail_more.HouseMoreActivity;
import com.dalmevio.tangshan.model.bo.data.HouseDetailCommunity;
import com.dalmevio.tangshan.model.dto.AgentStatDTO;
import com.dalmevio.tangshan.model.vo.SearchVO;
import com.dalmevio.tangshan.views.ObservableNestedScrollView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.List;

import app.ApiTestServer;
import app.databinding.HouseDetailCommunityBinding;
import app.databinding.HouseDetailCommunityInfoBinding;
import app.databinding.ItemCommentBinding;
import app.main.core.ui.house.detail.viewmodel.CommunityDetailViewModel;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HouseCommunityDetailActivityTest {

    /**
     * Community 11 owns two houses with different type codes, one deal, agent 7, two photos and a
     * VR image. Only store 5 lies near the community's coordinates, so open() waits for one store,
     * not two. Comment 32 belongs to community 12, so the info section lists only comment 31.
     */
    static final String RECORDS = "{"
            + "\"users\": [{\"id\": 1, \"token\": \"t-1\", \"focus\": []}],"
            + "\"communities\": [{\"id\": 11, \"name\": \"镜湖花园\", \"cityId\": 1, \"address\": \"镜湖大道88号\", \"avgPrice\": 18500,"
            + "  \"latitude\": 29.86, \"longitude\": 121.62, \"vrUrl\": \"http://127.0.0.1/vr/11\", \"europeImage\": \"http://127.0.0.1/vr.jpg\","
            + "  \"photos\": [{\"url\": \"http://127.0.0.1/1.jpg\", \"originalUrl\": \"http://127.0.0.1/1b.jpg\"},"
            + "             {\"url\": \"http://127.0.0.1/2.jpg\", \"originalUrl\": \"http://127.0.0.1/2b.jpg\"}]}],"
            + "\"houses\": [{\"id\": \"201\", \"type\": 3081, \"communityId\": 11, \"agentId\": 7, \"title\": \"南北通透三房\","
            + "  \"communityName\": \"镜湖花园\", \"room\": 3, \"area\": 89, \"price\": 160},"
            + " {\"id\": \"202\", \"type\": 3082, \"communityId\": 11, \"agentId\": 7, \"title\": \"精装两房\", \"room\": 2, \"area\": 70, \"price\": 3000}],"
            + "\"deals\": [{\"id\": \"301\", \"communityId\": 11, \"agentId\": 7, \"community\": \"镜湖花园\", \"room\": 2, \"dealPrice\": 120}],"
            + "\"agents\": [{\"id\": 7, \"name\": \"王磊\", \"phone\": \"13900000007\", \"company\": \"镜湖门店\", \"communityIds\": [11]}],"
            + "\"stores\": [{\"id\": 5, \"name\": \"镜湖门店\", \"address\": \"镜湖大道1号\", \"latitude\": 29.861, \"longitude\": 121.621},"
            + " {\"id\": 6, \"name\": \"远处门店\", \"latitude\": 30.5, \"longitude\": 121.62}],"
            + "\"comments\": [{\"id\": 31, \"communityId\": 11, \"userName\": \"李女士\", \"createTime\": \"2026-12-01\", \"content\": \"绿化好\","
            + "  \"likedBy\": [], \"replies\": [], \"shareNum\": 2}, {\"id\": 32, \"communityId\": 12, \"content\": \"别的小区\"}]"
            + "}";

    /**
     * The Robolectric application. Its shadow records the activities started and the broadcasts
     * sent, and it supplies the SharedPreferences the tests write.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Every test builds its server from the same RECORDS. Later assertions read this server's
        // lists to see what the activity's requests changed.
        server = ApiTestServer.load(RECORDS);
        Robolectric.setupActivity(Activity.class);
    }

    /**
     * startToHouseDetail only records an intent on the application shadow. Building the activity
     * from that intent and calling setup() runs it through create, start and resume. The await
     * holds the test until the house stat, agent stat, store and agent lists each have one item
     * and the banner has an adapter, so callers see loaded data.
     */
    private ActivityController<HouseCommunityDetailActivity> open() throws Exception {
        HouseCommunityDetailActivity.startToHouseDetail(new HouseDetailCommunity(11, "镜湖花园"), "80");
        ActivityController<HouseCommunityDetailActivity> controller =
                Robolectric.buildActivity(HouseCommunityDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        HouseDetailCommunityBinding binding = controller.get().binding;
        ApiTestServer.await(() -> count(binding.content.houseStatList) == 1 && count(binding.content.agentStatList) == 1
                && count(binding.content.storeSection.storeList) == 1 && count(binding.content.agentList) == 1
                && binding.header.bannerPager.getAdapter() != null);
        return controller;
    }

    /**
     * Returns 0 while no adapter is set, so the await conditions can be checked safely before the
     * server's data arrives.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void showsTheCommunityAndOpensItsHouseLists() throws Exception {
        HouseDetailCommunityBinding binding = open().get().binding;
        // The community name comes from the server record, and there is one house for sale and one
        // deal in community 11.
        assertEquals("镜湖花园", binding.content.communityName.getText().toString());
        assertEquals("1套", binding.content.saleCount.getText().toString());
        assertEquals("1套", binding.content.dealCount.getText().toString());
        // VR cover before the two photos
        assertEquals(3, binding.header.bannerPager.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, binding.header.vrTab.getVisibility());
        assertEquals(View.VISIBLE, binding.content.agentSection.getVisibility());
        // The map section header is expected hidden even though the community has coordinates and
        // a nearby store.
        assertEquals(View.GONE, binding.content.mapSection.mapHeader.getVisibility());

        // The three arrays line up by index, so the sale, rent and deal buttons must each open
        // HouseMoreActivity with their own type.
        int[] types = {HouseMoreActivity.TYPE_SALE, HouseMoreActivity.TYPE_RENT, HouseMoreActivity.TYPE_DEAL};
        View[] buttons = {binding.content.saleMore, binding.content.rentMore, binding.content.dealMore};
        for (int i = 0; i < 3; i++) {
            buttons[i].performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent from its own click.
            Intent more = shadowOf(app).getNextStartedActivity();
            assertEquals(HouseMoreActivity.class.getName(), more.getComponent().getClassName());
            assertEquals(types[i], more.getIntExtra(HouseMoreActivity.KEY_HOUSE_MORE_TYPE, -1));
            // The community id travels as the string "11" inside a SearchVO. The bottom-bar flag
            // is read with a default of true, so a missing extra fails the check.
            assertEquals("11", ((SearchVO) more.getSerializableExtra(HouseMoreActivity.KEY_HOUSE_MORE_DATA)).getId());
            assertFalse(more.getBooleanExtra(HouseMoreActivity.KEY_HOUSE_BOTTOM_SHOW, true));
        }
    }

    @Test
    public void focusTogglesOnTheServerAndLeavingBroadcastsIt() throws Exception {
        // Writes the login flag and token "t-1", which match user 1 in RECORDS, so the focus
        // request is recorded for that user.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("login", true).putString("token", "t-1").commit();
        ActivityController<HouseCommunityDetailActivity> controller = open();
        // the toggle reads the opening focus state, which a late answer would overwrite
        CommunityDetailViewModel model = ReflectionHelpers.getField(controller.get(), "viewModel");
        ApiTestServer.await(() -> model.getFocusState().getValue() != null);
        // The await below watches this array object, so the test expects the server to add the
        // community id to the user's record in place.
        JsonArray focus = server.list("users").get(0).getAsJsonObject().getAsJsonArray("focus");
        controller.get().binding.focusIcon.performClick();
        ApiTestServer.await(() -> focus.size() == 1);
        assertEquals(11, focus.get(0).getAsInt());

        // Destroying the activity is what sends the focus broadcast. The last broadcast sent must
        // carry community 11, type 5 and isFocus true.
        controller.destroy();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent focusChange = sent.get(sent.size() - 1);
        assertEquals("action.myFocus.refreshData", focusChange.getAction());
        assertEquals(11, focusChange.getIntExtra("communityId", 0));
        assertEquals(5, focusChange.getIntExtra("type", 0));
        assertTrue(focusChange.getBooleanExtra("isFocus", false));
    }

    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    public void scrollingCollectsHouseAndAgentExposuresApart() throws Exception {
        HouseCommunityDetailActivity activity = open().get();
        // Runs the tasks waiting on the main looper so the views are laid out before the scroll
        // callback is called.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The listener is a private field of ObservableNestedScrollView. The test reads it by
        // reflection and calls onScrollChanged directly instead of scrolling the view.
        Field listener = ObservableNestedScrollView.class.getDeclaredField("scrollViewListener");
        listener.setAccessible(true);
        ((ObservableNestedScrollView.OnScrollChangedListener) listener.get(activity.binding.scrollView)).onScrollChanged(0, 10, 0, 0);
        // Exposures collect in two private lists on the activity: one house stat record and, for
        // agents, AgentStatDTO objects.
        assertEquals(1, exposures(activity, "houseStatDTOS").size());
        assertTrue(exposures(activity, "agentStatDTOS").get(0) instanceof AgentStatDTO);
        // the agent statistics row and the recommended agent are the same agent
        assertEquals(1, exposures(activity, "agentStatDTOS").size());
    }

    @Test
    public void infoBodyShowsAddressPriceAndTheCommunitysComments() throws Exception {
        HouseDetailCommunityInfoBinding info = open().get().binding.content.info;
        // Waits for both the adapter item and the laid-out child, because the row's binding is
        // read from the child view.
        ApiTestServer.await(() -> count(info.commentList) == 1 && info.commentList.getChildCount() == 1);
        assertEquals("镜湖大道88号", info.addressText.getText().toString());
        // The price is the record's avgPrice with the unit "元/㎡" appended.
        assertEquals("18500元/㎡", info.priceText.getText().toString());
        assertEquals("1条", info.commentCount.getText().toString());
        // DataBindingUtil.getBinding returns the ItemCommentBinding attached to the first row
        // view.
        ItemCommentBinding row = DataBindingUtil.getBinding(info.commentList.getChildAt(0));
        assertEquals("李女士", row.userName.getText().toString());
        assertEquals("绿化好", row.commentContent.getText().toString());
        assertEquals("2", row.shareCount.getText().toString());
    }

    @Test
    public void likingAndReplyingChangeTheCommentOnTheServerAndItsCounts() throws Exception {
        // Logs in as user 1, so the like and the reply are recorded against that user.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("login", true).putString("token", "t-1").commit();
        RecyclerView comments = open().get().binding.content.info.commentList;
        ApiTestServer.await(() -> comments.getChildCount() == 1);
        ItemCommentBinding row = DataBindingUtil.getBinding(comments.getChildAt(0));
        // Two clicks in a row must still end with one like, seen both as "1" on the row and as [1]
        // in the comment's likedBy.
        row.likeContainer.performClick();
        row.likeContainer.performClick();
        ApiTestServer.await(() -> "1".equals(row.likeCount.getText().toString()));
        // After the reply is sent, the input is cleared, the reply count reads 1, and the server
        // stores "同意" as the first reply's content.
        row.replyInput.setText("同意");
        row.replyContainer.performClick();
        ApiTestServer.await(() -> "1".equals(row.replyCount.getText().toString()));
        assertEquals("", row.replyInput.getText().toString());
        JsonObject comment = server.list("comments").get(0).getAsJsonObject();
        assertEquals("[1]", comment.get("likedBy").toString());
        assertEquals("同意", comment.getAsJsonArray("replies").get(0).getAsJsonObject().get("content").getAsString());
    }

    /**
     * Reads a private list on the activity by field name through reflection. A name that does not
     * match a declared field throws NoSuchFieldException.
     */
    private static List<?> exposures(HouseCommunityDetailActivity activity, String field) throws Exception {
        Field list = HouseCommunityDetailActivity.class.getDeclaredField(field);
        list.setAccessible(true);
        return (List<?>) list.get(activity);
    }
}
