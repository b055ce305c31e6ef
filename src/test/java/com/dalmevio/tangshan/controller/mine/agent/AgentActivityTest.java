/*
 * Tests AgentActivity against a fake ApiServer whose single logged-in user has agents 7 and 8
 * bound. It covers the invite-code dialog shown when no exclusive agent is set, setting, replacing
 * and cancelling the exclusive agent both on the server and in the protectAgentId preference, the
 * call, chat and info actions of a row, and pull-to-refresh. setUp stores the login in preferences
 * before the screen opens. awaitRows and clickRow translate row numbers to adapter positions, and
 * tearDown closes every screen.
 */
package com.dalmevio.tangshan.controller.mine.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galveren.tim.chat.ChatActivity;
import com.shaoxing.zzhf.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ApiTestServer;
import app.Screens;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AgentActivityTest {

    /**
     * Agent 8 has an empty virtual number for the no-phone case; agent 9 is not bound at first and
     * only joins the list through the invite code or the refresh test.
     */
    static final String AGENTS = "\"agents\": ["
            + " {\"id\": 7, \"name\": \"王磊\", \"phone\": \"13900000007\", \"virtualPhone\": \"4001234567\"},"
            + " {\"id\": 8, \"name\": \"李娜\", \"phone\": \"13900000008\", \"virtualPhone\": \"\"},"
            + " {\"id\": 9, \"name\": \"赵强\", \"phone\": \"13900000009\", \"virtualPhone\": \"4009999999\"}]";

    private ApiServer server;
    private SharedPreferences preferences;
    private AgentActivity activity;
    private RecyclerView list;

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        // The server is kept so tests can read the user's exclusiveAgentId and add agent ids
        // directly.
        server = ApiTestServer.load("{\"users\": [{\"phone\": \"13800000001\", \"token\": \"t-1\", \"agentIds\": [7, 8]}]," + AGENTS + "}");
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("login", true).putString("token", "t-1").putString("phone", "13800000001").commit();
        activity = Screens.open(AgentActivity.class);
        list = activity.findViewById(R.id.tvtable);
    }

    /**
     * The adapter holds two items besides the agent rows, so rows + 2 means the list is loaded;
     * exact measure specs give it a real size so its rows get bound.
     */
    private void awaitRows(int rows) throws Exception {
        ApiTestServer.await(() -> list.getAdapter().getItemCount() == rows + 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
    }

    /** Clicks a view of the row (after the count header). */
    private void clickRow(int row, int id) {
        // Adding 1 skips the count header at position 0.
        list.findViewHolderForAdapterPosition(row + 1).itemView.findViewById(id).performClick();
    }

    private void clickDialog(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    private String exclusiveAgent() {
        return String.valueOf(server.find("users", "phone", "13800000001").get("exclusiveAgentId"));
    }

    @Test
    public void withoutAnAgentTheInviteCodeBindsOneThenItCanBeCancelled() throws Exception {
        // With no exclusive agent, the invite dialog is already showing right after the screen
        // opens.
        Dialog invite = ShadowDialog.getLatestDialog();
        TextView menu = activity.findViewById(R.id.kvTvTitleMenu);
        assertEquals(View.VISIBLE, menu.getVisibility());
        invite.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        ((EditText) invite.findViewById(R.id.et_input)).setText("12345678901");
        invite.findViewById(R.id.tv_confirm).performClick();
        assertEquals("邀请码不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) invite.findViewById(R.id.et_input)).setText("9");
        invite.findViewById(R.id.tv_confirm).performClick();
        awaitRows(3);
        assertEquals("9", exclusiveAgent());
        assertEquals(9, preferences.getInt("protectAgentId", 0));
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals("共3位经纪人", ((TextView) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter())
                .getHeaderLayout().getChildAt(0)).getText().toString());

        // Agent 9 is row 2, and cancelling from its dialog unbinds it: the preference drops to 0
        // and the server removes the field.
        clickRow(2, R.id.tvAgentSetting);
        clickDialog(R.id.btn_cancel);
        ApiTestServer.await(() -> preferences.getInt("protectAgentId", -1) == 0);
        assertFalse(server.find("users", "phone", "13800000001").has("exclusiveAgentId"));
    }

    @Test
    public void setThenReplaceTheExclusiveAgentCallChatAndInfo() throws Exception {
        // Dismissing the invite dialog leaves the two bound agents with none exclusive.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        awaitRows(2);
        clickRow(0, R.id.tvAgentSetting);
        clickDialog(R.id.btn_confirm);
        ApiTestServer.await(() -> preferences.getInt("protectAgentId", 0) == 7);
        assertEquals("7", exclusiveAgent());
        assertEquals("王磊", preferences.getString("protectAgentName", ""));

        awaitRows(2);
        clickRow(1, R.id.tvAgentSetting);
        // Replacing an exclusive agent asks for confirmation with a message naming the current
        // one.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString().contains("王磊"));
        clickDialog(R.id.btn_confirm);
        ApiTestServer.await(() -> preferences.getInt("protectAgentId", 0) == 8);
        assertEquals("8", exclusiveAgent());

        awaitRows(2);
        clickRow(0, R.id.tvAgentPhone);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // Row 0 dials the virtual number, while row 1 has none and gets a toast instead.
        assertEquals("tel:4001234567", dial.getDataString());
        clickRow(1, R.id.tvAgentPhone);
        assertEquals("该经纪人暂无电话", ShadowToast.getTextOfLatestToast());
        clickRow(0, R.id.tvAgentChat);
        assertEquals(ChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        clickRow(0, R.id.ivAgentIcon);
        assertEquals("专属经纪人", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void pullToRefreshReloadsTheList() throws Exception {
        awaitRows(2);
        // Agent 9 is added on the server only, so a third row can only come from the refresh
        // request.
        server.find("users", "phone", "13800000001").getAsJsonArray("agentIds").add(9);
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = activity.findViewById(R.id.srlRefresh);
        refresh.autoRefresh();
        // Running the looper for two seconds lets the refresh animation start its load before the
        // rows are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        awaitRows(3);
    }
}
