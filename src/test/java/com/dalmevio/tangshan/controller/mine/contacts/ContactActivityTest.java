/*
 * Robolectric tests for the contact screen, run against a fake API server seeded with one
 * logged-in user linked to twelve agents. setUp seeds the server, commits the login state to
 * shared preferences, opens the screen and waits until the first page of ten rows has loaded, so
 * every test starts from that page. The tests then page and refresh the list, set, replace and
 * cancel the exclusive agent through the row dialog, and check the dial, warning and chat actions.
 * The helpers clickRow and exclusiveAgent are shared: one clicks a view inside a laid-out row, the
 * other reads the user's exclusive agent back from the server.
 */
package com.dalmevio.tangshan.controller.mine.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.galveren.tim.chat.ChatActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shaoxing.zzhf.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ApiTestServer;
import app.Screens;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    /**
     * Seeded in setUp; tests edit its agent records and read the user's exclusive agent from it.
     */
    private ApiServer server;
    /**
     * The "app_preferences" file the app reads its login state from; the exclusive-agent tests
     * also watch it for protectAgentId.
     */
    private SharedPreferences preferences;
    private ContactActivity activity;
    private RecyclerView list;
    private ContactRecyclerAdapter adapter;

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        // Builds twelve agents, 1 to 12, each with virtualPhone "40000000"+id (agent 1 dials
        // "400000001"). Agent 2 alone gets an empty phone, which drives the no-phone warning. Each
        // contact row links the logged-in user to one agent.
        StringBuilder agents = new StringBuilder();
        StringBuilder contacts = new StringBuilder();
        for (int id = 1; id <= 12; id++) {
            agents.append(id > 1 ? "," : "").append("{\"id\": ").append(id).append(", \"name\": \"经纪人").append(id)
                    .append("\", \"virtualPhone\": \"40000000").append(id).append("\", \"phone\": \"").append(id == 2 ? "" : "1390000000" + id).append("\"}");
            contacts.append(id > 1 ? "," : "").append("{\"userPhone\": \"13800000001\", \"agentId\": ").append(id).append("}");
        }
        server = ApiTestServer.load("{\"users\": [{\"phone\": \"13800000001\", \"token\": \"t-1\"}], \"agents\": [" + agents
                + "], \"contacts\": [" + contacts + "]}");
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the screen sees the logged-in state from its first
        // request.
        preferences.edit().putBoolean("login", true).putString("token", "t-1").putString("phone", "13800000001").commit();
        activity = Screens.open(ContactActivity.class);
        list = activity.findViewById(R.id.rvContact);
        adapter = (ContactRecyclerAdapter) list.getAdapter();
        // Only ten of the twelve contacts arrive on the first page, and the other tests rely on
        // that count to spot reloads from page one.
        ApiTestServer.await(() -> adapter.getData().size() == 10);
    }

    /** Lays out the first rows only, so the load-more footer stays off screen. */
    private void clickRow(int row, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 400);
        list.findViewHolderForAdapterPosition(row + 1).itemView.findViewById(id).performClick();
    }

    /**
     * Gson prints the number 1 as "1". If the field is missing, get returns null and
     * String.valueOf gives "null".
     */
    private String exclusiveAgent() {
        return String.valueOf(server.find("users", "phone", "13800000001").get("exclusiveAgentId"));
    }

    @Test
    public void pagesLoadMoreUntilTheShortPageAndRefreshStartsAgain() throws Exception {
        server.find("agents", "id", "12").addProperty("id", 99);
        adapter.getLoadMoreModule().loadMoreToLoading();
        ApiTestServer.await(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        server.find("agents", "id", "99").addProperty("id", 12);
        adapter.getLoadMoreModule().loadMoreToLoading();
        // The retry adds the two remaining rows. That page is shorter than ten, so the module
        // reports End, not Complete.
        ApiTestServer.await(() -> adapter.getData().size() == 12);
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());

        ((SmartRefreshLayout) activity.findViewById(R.id.srlRefresh)).autoRefresh();
        // Advances the main looper by two seconds so the refresh started by autoRefresh actually
        // runs. The refresh then swaps the twelve rows for the first ten again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ApiTestServer.await(() -> adapter.getData().size() == 10);
    }

    @Test
    public void setReplaceAndCancelTheExclusiveAgentReloadFromTheFirstPage() throws Exception {
        // Loads all twelve rows first, so a drop back to ten shows that setting an agent reloads
        // from page one.
        adapter.getLoadMoreModule().loadMoreToLoading();
        ApiTestServer.await(() -> adapter.getData().size() == 12);

        // Row 0 is agent 1; confirming in the dialog sets that agent as exclusive.
        clickRow(0, R.id.tvAgentSetting);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        ApiTestServer.await(() -> preferences.getInt("protectAgentId", 0) == 1 && adapter.getData().size() == 10);
        assertEquals("1", exclusiveAgent());

        // Row 2 is agent 3. Confirming replaces agent 1, and the row's isExclusive flag and the
        // stored name follow the new agent.
        clickRow(2, R.id.tvAgentSetting);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        ApiTestServer.await(() -> preferences.getInt("protectAgentId", 0) == 3 && adapter.getData().get(2).isExclusive());
        assertEquals("3", exclusiveAgent());
        assertEquals("经纪人3", preferences.getString("protectAgentName", ""));

        clickRow(2, R.id.tvAgentSetting);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        // The -1 default makes the wait pass only when protectAgentId has actually been stored as
        // 0, not when the key is missing.
        ApiTestServer.await(() -> preferences.getInt("protectAgentId", -1) == 0);
        // Cancelling removes the field from the user record on the server instead of leaving an
        // old value.
        assertFalse(server.find("users", "phone", "13800000001").has("exclusiveAgentId"));
    }

    @Test
    public void callsTheDialledNumberChatsAndWarnsWithoutAPhone() {
        clickRow(0, R.id.tvAgentPhone);
        // The dialled number is the agent's virtualPhone, not the phone field.
        assertEquals("tel:400000001", shadowOf(activity).getNextStartedActivity().getDataString());
        clickRow(1, R.id.tvAgentPhone);
        // Row 1 is agent 2. Its empty phone field makes the screen show the warning toast, even
        // though agent 2 has a virtualPhone.
        assertEquals("该经纪人暂无电话", ShadowToast.getTextOfLatestToast());
        clickRow(0, R.id.tvAgentChat);
        assertEquals(ChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
