/*
 * Robolectric tests for four list screens backed by a seeded ApiTestServer: the points task list,
 * the house picker for topping, the order comment page and the nearby store list. setUp loads one
 * JSON fixture and marks the app as logged in with that fixture user's token. Each test opens a
 * screen through Screens, waits with ApiTestServer.await until the list or text reflects the
 * server, then clicks rows or buttons. Rows are reached through row, which forces a layout so that
 * view holders exist. Results are checked on the views, on server records read back through
 * server.find, and on the started or result intents.
 */
package app.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.controller.house.store_detail.StoreDetailActivity;
import com.dalmevio.tangshan.controller.nearby_stores.NearbyStoresActivity;
import com.dalmevio.tangshan.model.vo.MapStoreSearchVO;
import com.shaoxing.zzhf.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ApiTestServer;
import app.Screens;
import app.mine.comment.OrderCommentActivity;
import app.mine.orderkeys.OrderKeys;
import app.rights.ToppingHouseActivity;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MineListScreensTest {

    /**
     * Handle returned by ApiTestServer.load, kept so tests can read back the records the screens
     * wrote.
     */
    private ApiServer server;

    /**
     * Runs after every test so that screens opened with Screens.open do not carry over into the
     * next test.
     */
    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        // Fixture user 13800000001 already has task 5 marked 已完成 and no entry for task 7. Task 5
        // has a long description and a detail, while task 7 has neither. Both owned houses belong
        // to the same phone, and the two stores sit at different coordinates for the nearby
        // filter.
        server = ApiTestServer.load("{\"users\": [{\"phone\": \"13800000001\", \"token\": \"t-1\", \"taskStatus\": {\"5\": \"已完成\"}}],"
                + "\"tasks\": [{\"id\": 5, \"title\": \"每日使用\", \"score\": 5, \"description\": \"每天打开应用累计使用满十分钟即可获得积分\", \"detail\": \"规则\"},"
                + " {\"id\": 7, \"title\": \"咨询经纪人\", \"score\": 10}],"
                + "\"ownedHouses\": [{\"eallId\": 1, \"ownerPhone\": \"13800000001\", \"community\": \"镜湖花园\", \"houseType\": \"3室\", \"area\": 89.5, \"price\": 180, \"priceUnit\": \"万\"},"
                + " {\"eallId\": 2, \"ownerPhone\": \"13800000001\", \"community\": \"梅山云庭\", \"price\": 95, \"priceUnit\": \"万\"}],"
                + "\"orders\": [{\"orderCode\": \"D001\", \"title\": \"镜湖花园 3室\", \"agentName\": \"王磊\"}],"
                + "\"stores\": [{\"id\": 1, \"name\": \"镜湖店\", \"address\": \"镜湖大道1号\", \"latitude\": 30.0, \"longitude\": 120.58},"
                + " {\"id\": 2, \"name\": \"柯桥店\", \"address\": \"柯桥大道2号\", \"latitude\": 30.08, \"longitude\": 120.49}]}");
        // commit writes synchronously, so the flags are in place before any screen reads them; the
        // token matches the fixture user's token.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("login", true).putString("token", "t-1").commit();
    }

    /**
     * Returns the item view at an adapter position. The measure and layout pass with fixed exact
     * sizes makes the RecyclerView bind its holders under Robolectric; without it,
     * findViewHolderForAdapterPosition has no holder to return. Calling this again after a data
     * change gives the rebound row.
     */
    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the adapter's item count, which changes when data arrives even before any layout, so
     * it suits await conditions.
     */
    private static int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void pointsTasksExpandClaimAndGo() throws Exception {
        IntegralActivity activity = Screens.open(IntegralActivity.class);
        // Waits for both fixture tasks to load.
        ApiTestServer.await(() -> count(activity, R.id.rvTask) == 2);
        View done = row(activity, R.id.rvTask, 0);
        // The subtitle keeps only the first 17 characters of the 20-character description and
        // appends "...".
        assertEquals("每天打开应用累计使用满十分钟即可获...", ((TextView) done.findViewById(R.id.tvSubTitle)).getText().toString());
        // Task 5 is already 已完成 for this user, so its button is expected to be disabled.
        assertFalse(done.findViewById(R.id.tvButton).isEnabled());
        // Task 7 has no detail in the fixture, and its expand icon is expected to be hidden.
        assertEquals(View.GONE, row(activity, R.id.rvTask, 1).findViewById(R.id.imExpand).getVisibility());
        // Two clicks on the expand icon toggle the content open and then closed again.
        done.findViewById(R.id.imExpand).performClick();
        assertEquals(View.VISIBLE, done.findViewById(R.id.tvContent).getVisibility());
        done.findViewById(R.id.imExpand).performClick();
        assertEquals(View.GONE, done.findViewById(R.id.tvContent).getVisibility());

        TextView claim = row(activity, R.id.rvTask, 1).findViewById(R.id.tvButton);
        assertEquals("领任务", claim.getText().toString());
        claim.performClick();
        // Claiming goes through the server, so the row is re-read until its button text turns from
        // 领任务 to 去完成.
        ApiTestServer.await(() -> "去完成".equals(((TextView) row(activity, R.id.rvTask, 1).findViewById(R.id.tvButton)).getText().toString()));
        // The claim is stored on the user record under the task id as a string key.
        assertEquals("去完成", server.find("users", "phone", "13800000001").getAsJsonObject("taskStatus").get("7").getAsString());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
                .getBoolean("task_agent_chat_flag", false));
        // Clicking 去完成 on task 7 is expected to close the points screen.
        row(activity, R.id.rvTask, 1).findViewById(R.id.tvButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theToppingPickerChecksOneHouseAndReturnsIt() throws Exception {
        ToppingHouseActivity activity = Screens.open(ToppingHouseActivity.class);
        // Only the two houses whose ownerPhone matches the logged-in user are listed.
        ApiTestServer.await(() -> count(activity, R.id.rvHouse) == 2);
        assertEquals("3室 镜湖花园", ((TextView) row(activity, R.id.rvHouse, 0).findViewById(R.id.tvHouseTitle)).getText().toString());
        assertEquals("成交金额：180万", ((TextView) row(activity, R.id.rvHouse, 0).findViewById(R.id.tvLine3)).getText().toString());
        // Picking row 0 by its body and then row 1 by its checkbox must leave only row 1 checked,
        // so the selection is single.
        row(activity, R.id.rvHouse, 0).performClick();
        row(activity, R.id.rvHouse, 1).findViewById(R.id.checkbox).performClick();
        assertFalse(((CheckBox) row(activity, R.id.rvHouse, 0).findViewById(R.id.checkbox)).isChecked());
        assertTrue(((CheckBox) row(activity, R.id.rvHouse, 1).findViewById(R.id.checkbox)).isChecked());
        activity.findViewById(R.id.tvConfirm).performClick();
        // Confirm puts the checked house's eallId, here 2, into the result intent.
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("houseId", 0));
    }

    @Test
    public void anOrderCommentLoadsAndPosts() throws Exception {
        // The order code selects fixture order D001, and the page title is filled from that
        // record.
        OrderCommentActivity activity = Screens.open(OrderCommentActivity.class, new Intent().putExtra(OrderKeys.ORDER_CODE, "D001").putExtra(OrderKeys.ORDER_TYPE, 1));
        TextView title = activity.findViewById(R.id.tvOrderTitle);
        ApiTestServer.await(() -> "镜湖花园 3室".equals(title.getText().toString()));
        ((RatingBar) activity.findViewById(R.id.rbScore)).setRating(4);
        ((EditText) activity.findViewById(R.id.etComment)).setText("服务很好");
        activity.findViewById(R.id.tvCommentSubmit).performClick();
        ApiTestServer.await(() -> "服务很好".equals(((TextView) activity.findViewById(R.id.tvOrderComment)).getText().toString()));
        // The submitted rating is stored on the order record as its score.
        assertEquals(4, server.find("orders", "orderCode", "D001").get("score").getAsInt());
    }

    @Test
    public void nearbyStoresListTheStoresAroundThePlaceOrAllOfThem() throws Exception {
        // Makes Robolectric reject starts of activities not declared in the manifest, so the store
        // detail start below must resolve.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        NearbyStoresActivity near = Screens.open(NearbyStoresActivity.class, new Intent()
                .putExtra("store_data", new MapStoreSearchVO("镜湖花园", "", 11, 30.001, 120.581, "小区")));
        // The search point 30.001, 120.581 is about 0.001 degrees from 镜湖店 and about 0.08 to 0.09
        // degrees from 柯桥店; only the first store is expected in the list.
        ApiTestServer.await(() -> count(near, R.id.rvStore) == 1);
        assertEquals("镜湖店", ((TextView) row(near, R.id.rvStore, 0).findViewById(R.id.tvStoreName)).getText().toString());
        // With store_type store_home and an empty search object, the screen is expected to list
        // both stores.
        NearbyStoresActivity all = Screens.open(NearbyStoresActivity.class, new Intent()
                .putExtra("store_type", "store_home").putExtra("store_data", new MapStoreSearchVO()));
        ApiTestServer.await(() -> count(all, R.id.rvStore) == 2);
        // Tapping the second row starts the detail screen with that store's id and name as extras.
        row(all, R.id.rvStore, 1).performClick();
        Intent store = shadowOf(all).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(2, store.getIntExtra("store_id", 0));
        assertEquals("柯桥店", store.getStringExtra("store_name"));
    }
}
