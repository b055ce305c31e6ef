/*
 * Opens the agent search and list, viewing management and house card screens the way the app
 * reaches them, against ApiTestServer data. The data holds users, agents, a community, houses and
 * viewing records. setUp loads that data and stores a logged-in user's token and phone in
 * app_preferences, and tearDown closes everything opened through Screens. Screens are reached by
 * IconRouter app codes or by a click in MineFragment. The started intent is then opened with
 * Screens.open, and ApiTestServer.await waits for the asynchronous loads before bound views are
 * read.
 */
package app.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.controller.home.agent_search.AgentListActivity;
import com.dalmevio.tangshan.controller.home.agent_search.AgentSearchActivity;
import com.dalmevio.tangshan.controller.home.house_card.HouseCardActivity;
import com.dalmevio.tangshan.controller.mine.look_manage.LookManageActivity;
import com.dalmevio.tangshan.model.common.IconListButtonItemVO;
import com.dalmevio.tangshan.model.vo.mine.ExclusiveAgentVO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galveren.basic_lib.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.shaoxing.zzhf.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.ApiTestServer;
import app.Screens;
import app.databinding.ActivityAgentListBinding;
import app.databinding.ActivityAgentSearchBinding;
import app.databinding.ItemLookManageBinding;
import app.databinding.MineFragmentBinding;
import app.mine.home.MineFragment;

/** Agent search and list, viewing management and the house card, opened where the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class AgentLookCardScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // User 1 has agent 8 as exclusive agent. Two of the agents share one tag and one agent
        // carries a second tag. User 1 has two viewings of s1 and one of r1, while user 2's
        // viewing must not show up in user 1's list.
        ApiTestServer.load("{\"users\": [{\"id\": 1, \"phone\": \"13800000001\", \"token\": \"t-1\", \"exclusiveAgentId\": 8}],"
                + "\"agents\": [{\"id\": 7, \"name\": \"王磊\", \"virtualPhone\": \"4001234567,107\", \"tags\": [\"金牌\", \"学区\"]},"
                + " {\"id\": 8, \"name\": \"王芳\", \"tags\": [\"学区\"]}, {\"id\": 9, \"name\": \"李强\", \"company\": \"镜湖门店\"}],"
                + "\"communities\": [{\"id\": 11, \"name\": \"镜湖花园\", \"address\": \"镜湖大道 88 号\"}],"
                + "\"houses\": [{\"id\": \"s1\", \"type\": 3081, \"title\": \"镜湖花园 三房\", \"communityId\": 11, \"room\": 3, \"price\": 168},"
                + " {\"id\": \"r1\", \"type\": 3082, \"title\": \"梅山 两房\", \"room\": 2, \"price\": 2500},"
                + " {\"id\": \"s2\", \"type\": 3081, \"title\": \"梅山 三房\", \"room\": 3, \"price\": 120}],"
                + "\"looks\": [{\"userId\": 1, \"houseId\": \"s1\", \"time\": \"2024-05-01 10:00\", \"status\": \"已看房\"},"
                + " {\"userId\": 1, \"houseId\": \"r1\", \"time\": \"2024-05-02 09:00\", \"status\": \"已看房\"},"
                + " {\"userId\": 1, \"houseId\": \"s1\", \"time\": \"2024-05-03 15:00\", \"status\": \"待看房\"},"
                + " {\"userId\": 2, \"houseId\": \"s2\", \"time\": \"2024-05-04 15:00\", \"status\": \"待看房\"}]}");
        // commit stores the login state synchronously, before any screen reads it.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putBoolean("login", true)
                .putString("token", "t-1").putString("phone", "13800000001").commit();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** The screen an IconRouter icon with this app code opens. */
    private Intent route(String code) throws Exception {
        // A bare AppCompatActivity serves as host. addrType 1 with addrApp makes the icon an
        // in-app code.
        IconRouter.route(Screens.open(AppCompatActivity.class), new Gson().fromJson(
                "{\"addrType\": 1, \"addrApp\": \"" + code + "\"}", IconListButtonItemVO.IconsBean.class));
        // This only takes the intent that was started. The caller opens it itself with
        // Screens.open.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * A RecyclerView creates its child views only after measure and layout. Width is fixed at 1080
     * and height is capped at 1920.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void agentSearchShowsHotTagsAndKeepsItsHistoryInPreferences() throws Exception {
        Intent intent = route("1013");
        assertEquals(AgentSearchActivity.class.getName(), intent.getComponent().getClassName());
        // findBinding on a view inside the screen's layout returns that screen's data binding.
        ActivityAgentSearchBinding search = DataBindingUtil.findBinding(Screens.open(AgentSearchActivity.class, intent).findViewById(R.id.tagFlow));
        // The two hot tags arrive asynchronously. The tag carried by two agents is expected first,
        // ahead of the tag on only one.
        ApiTestServer.await(() -> search.tagFlow.getChildCount() == 2);
        assertEquals("学区", ((TextView) search.tagFlow.getChildAt(0)).getText().toString());
        assertEquals(Arrays.asList("学区", "金牌"), search.getSearchInfo().getHotTags());
        // No search history is stored yet, so the empty hint shows.
        assertEquals(View.VISIBLE, search.emptyText.getVisibility());

        search.searchInput.setText("王");
        search.searchIcon.performClick();
        // Clicking the search icon opens the list screen with the typed text as the "keyword"
        // extra.
        assertEquals("王", shadowOf(app).getNextStartedActivity().getStringExtra("keyword"));
        search.tagFlow.getChildAt(1).performClick();
        assertEquals("金牌", shadowOf(app).getNextStartedActivity().getStringExtra("keyword"));
        // History is stored under SEARCH_AGENT with the most recent keyword first: the clicked
        // tag, then the typed text.
        assertEquals(Arrays.asList("金牌", "王"), PreferenceUtils.get(PrefKeys.SEARCH_AGENT));
        assertEquals(View.GONE, search.emptyText.getVisibility());
        // A second instance, opened without an intent, reads the two stored keywords back from
        // preferences.
        ActivityAgentSearchBinding again = DataBindingUtil.findBinding(Screens.open(AgentSearchActivity.class).findViewById(R.id.tagFlow));
        assertEquals(2, again.historyList.getAdapter().getItemCount());
        again.clearIcon.performClick();
        assertEquals(0, again.historyList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, again.emptyText.getVisibility());
    }

    @Test
    public void aSearchOpensTheMatchingAgentsTheBestOneOnTop() throws Exception {
        ActivityAgentSearchBinding search = DataBindingUtil.findBinding(Screens.open(AgentSearchActivity.class).findViewById(R.id.tagFlow));
        search.searchInput.setText("王");
        search.searchIcon.performClick();
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(AgentListActivity.class.getName(), list.getComponent().getClassName());
        ActivityAgentListBinding agents = DataBindingUtil.findBinding(Screens.open(AgentListActivity.class, list).findViewById(R.id.recyclerAgents));
        // Only the two agents whose names contain the keyword match. The agent without it is left
        // out.
        ApiTestServer.await(() -> agents.recyclerAgents.getAdapter().getItemCount() == 2);
        // The name and phone fields on the screen's own binding show the top agent, which keeps
        // its virtual phone string as given.
        assertEquals("王磊", agents.textAgentName.getText().toString());
        assertEquals("4001234567,107", agents.textAgentPhone.getText().toString());
        ExclusiveAgentVO second = (ExclusiveAgentVO) ((BaseQuickAdapter<?, ?>) agents.recyclerAgents.getAdapter()).getData().get(1);
        assertEquals("王芳", second.getProtectAgentName());
        // The second entry is agent 8, the user's exclusive agent, and it is marked effective.
        assertTrue(second.isEffect());
    }

    @Test
    public void viewingManagementListsTheUsersViewedHousesWithTheLatestVisit() throws Exception {
        Intent intent = route("1017");
        RecyclerView rows = Screens.open(LookManageActivity.class, intent).findViewById(R.id.rvLook);
        // Three viewings of user 1 collapse into two rows, one per house, and user 2's viewing is
        // excluded.
        ApiTestServer.await(() -> rows.getAdapter().getItemCount() == 2);
        layout(rows);
        ItemLookManageBinding first = DataBindingUtil.getBinding(rows.getChildAt(0));
        // The first row is s1: it takes the status and time of its later viewing, and the address
        // through communityId 11. It shows the sale price with a 万 suffix and a count of 2.
        assertEquals(Arrays.asList("镜湖花园 三房", "待看房", "2024-05-03 15:00", "镜湖大道 88 号", "168万", "带看2次"),
                Arrays.asList(first.nameText.getText().toString(), first.statusText.getText().toString(), first.dateText.getText().toString(),
                        first.addressText.getText().toString(), first.priceText.getText().toString(), first.countText.getText().toString()));
        ItemLookManageBinding second = DataBindingUtil.getBinding(rows.getChildAt(1));
        // r1 is a rental (type 3082), so its price shows per month, and its single viewing gives a
        // count of 1.
        assertEquals("2500元/月", second.priceText.getText().toString());
        assertEquals("带看1次", second.countText.getText().toString());
    }

    @Test
    public void theHouseCardShowsTheServersHousesAndTogglesItsRadioChoices() throws Exception {
        AppCompatActivity host = Screens.open(AppCompatActivity.class);
        MineFragment fragment = new MineFragment();
        // commitNow attaches the fragment synchronously, so its view and binding exist for the
        // click that follows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ((MineFragmentBinding) DataBindingUtil.getBinding(fragment.requireView())).linearLayoutE.performClick();
        HouseCardActivity card = Screens.open(HouseCardActivity.class, shadowOf(app).getNextStartedActivity());
        // The two room entries are the distinct room counts among the three houses (2 and 3). The
        // header counts all three houses.
        ApiTestServer.await(() -> card.getRoomAdapter().getItemCount() == 2);
        assertEquals("共3套房源", ((TextView) card.findViewById(R.id.tvContent)).getText().toString());
        assertEquals(Arrays.asList("二手房", "租房"), card.getTypeAdapter().getData());
        assertEquals(Arrays.asList("2室", "3室"), card.getRoomAdapter().getData());
        RecyclerView types = card.findViewById(R.id.rvCardType);
        layout(types);
        // Clicking the type at position 1 selects it, and clicking it again removes it, so each
        // type acts as a toggle.
        types.getChildAt(1).performClick();
        assertTrue(card.getTypeAdapter().getSelected().contains(1));
        types.getChildAt(1).performClick();
        assertTrue(card.getTypeAdapter().getSelected().isEmpty());
    }
}
