/*
 * Tests the followed-items tab of the main screen against the in-process API server. setUp loads
 * records for one user and stores a logged-in session plus two marker flags in preferences. Each
 * test then opens the tab, finds its four pages by their adapters, and clicks through tabs, filter
 * panels or the detail screen. ApiTestServer.await() idles the looper until the lists reach the
 * expected counts.
 */
package app.focus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.controller.MainActivity;
import com.dalmevio.tangshan.controller.house.detail.viewmodel.HouseSecondDetailViewModel;
import com.dalmevio.tangshan.controller.house.house_detail.HouseSecondDetailActivity;
import com.dalmevio.tangshan.controller.map.map_nearby.MapCommunityRecyclerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.shaoxing.zzhf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;

import app.ApiTestServer;
import app.databinding.FocusFragmentBinding;
import app.databinding.FragmentFocusSelectHouseBinding;
import app.house.type.HouseQueryView;
import lib.tangshan.app.controller.house.list.HouseListAdapter;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class FocusFragmentTest {

    /**
     * The user's focus array follows s2, s1, s3 and f1 from the houses, the rentals r1 and r2,
     * both new houses, and community 11; x1 stays unfollowed. s2 is dated today and is what the
     * new tab is expected to show. s1, r2 and n2 carry a lastPrice above their current price,
     * which the price-drop tabs are expected to pick.
     */
    private static final String RECORDS = "{"
            + "\"users\": [{\"id\": 1, \"token\": \"t-1\", \"focus\": [\"s2\", \"s1\", \"s3\", \"f1\", \"r1\", \"r2\", \"n1\", \"n2\", 11]}],"
            + "\"houses\": ["
            + " {\"id\": \"s2\", \"type\": 3081, \"houseTypeCode\": 2, \"houseCode\": \"SH2\", \"communityId\": 12, \"communityName\": \"兰亭小区\","
            + "  \"title\": \"兰亭 两房\", \"room\": 2, \"area\": 72, \"price\": 120, \"status\": \"在售\", \"listDate\": \"" + LocalDate.now() + "\"},"
            + " {\"id\": \"s1\", \"type\": 3081, \"houseTypeCode\": 2, \"houseCode\": \"SH1\", \"communityId\": 11, \"communityName\": \"镜湖花园\","
            + "  \"title\": \"镜湖 三房\", \"room\": 3, \"area\": 89, \"price\": 168, \"lastPrice\": 180, \"status\": \"在售\", \"listDate\": \"2024-01-01\","
            + "  \"houseType\": \"3室2厅1卫\", \"photos\": [], \"describe\": {\"sellingPoints\": \"南北通透\"}},"
            + " {\"id\": \"s3\", \"type\": 3081, \"houseTypeCode\": 2, \"communityId\": 11, \"communityName\": \"镜湖花园\", \"title\": \"镜湖 成交房\","
            + "  \"area\": 95, \"price\": 150, \"status\": \"已成交\"},"
            + " {\"id\": \"f1\", \"type\": 3080, \"houseTypeCode\": 1, \"communityId\": 13, \"communityName\": \"新城壹号\", \"title\": \"新城 一手房\","
            + "  \"area\": 120, \"price\": 300, \"status\": \"在售\"},"
            + " {\"id\": \"r1\", \"type\": 3082, \"houseTypeCode\": 3, \"communityId\": 11, \"communityName\": \"镜湖花园\", \"title\": \"镜湖 整租\","
            + "  \"rentPrice\": \"2500\", \"status\": \"在租\"},"
            + " {\"id\": \"r2\", \"type\": 3082, \"houseTypeCode\": 3, \"communityId\": 12, \"communityName\": \"兰亭小区\", \"title\": \"兰亭 降价整租\","
            + "  \"rentPrice\": \"2000\", \"lastPrice\": 2300, \"status\": \"在租\"},"
            + " {\"id\": \"x1\", \"type\": 3081, \"communityId\": 11, \"communityName\": \"镜湖花园\", \"title\": \"没关注\", \"price\": 99}],"
            + "\"newHouses\": [{\"id\": \"n1\", \"communityId\": 21, \"communityName\": \"新城壹号\", \"title\": \"新城壹号\", \"unitPay\": 20000},"
            + " {\"id\": \"n2\", \"communityId\": 22, \"communityName\": \"越府\", \"title\": \"越府\", \"unitPay\": 30000, \"lastPrice\": 32000}],"
            + "\"communities\": [{\"id\": 11, \"name\": \"镜湖花园\", \"avgPrice\": \"18500元/㎡\"}]"
            + "}";

    private SharedPreferences preferences;
    private ApiServer server;
    /**
     * Set by openFocusTab and searched by openPanel for open filter panels.
     */
    private MainActivity activity;
    /**
     * Binding of the focus fragment, set by openFocusTab and read by page().
     */
    private FocusFragmentBinding focus;

    @Before
    public void setUp() throws Exception {
        // load replaces the shared server's records, so each test starts from RECORDS.
        server = ApiTestServer.load(RECORDS);
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the app sees user 1 logged in with token t-1 as soon
        // as it starts. Both marker flags start true, so their markers show.
        preferences.edit().putBoolean("login", true).putString("token", "t-1").putString("basicId", "1")
                .putBoolean("community_new", true).putBoolean("focus_house_price_reduction", true).commit();
    }

    /** Opens the app's main screen and its focus tab; all four pages stay laid out. */
    private FragmentFocusSelectHouseBinding openFocusTab() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tlMain)).getTabAt(3).select();
        activity.getSupportFragmentManager().executePendingTransactions();
        // Index 3 in the fragment list is taken as the focus tab's fragment, which relies on the
        // main fragments being added in tab order.
        focus = DataBindingUtil.getBinding(activity.getSupportFragmentManager().getFragments().get(3).requireView());
        // Raising the offscreen limit keeps all four pages attached, so page() can find each among
        // the pager's children.
        focus.viewPager.setOffscreenPageLimit(3);
        FragmentFocusSelectHouseBinding houses = page(0);
        // Waiting for the label 全部(4) as well as 4 rows makes sure the count has also arrived, not
        // just the list.
        ApiTestServer.await(() -> count(houses.rvFocusHouse) == 4 && "全部(4)".equals(text(houses.rbSourceAll)));
        return houses;
    }

    /** The page at this position: houses, rent, new houses, communities (told apart by their lists). */
    private FragmentFocusSelectHouseBinding page(int position) {
        // Pages are matched by content, because the pager's child order need not follow page
        // positions.
        for (int i = 0; i < focus.viewPager.getChildCount(); i++) {
            FragmentFocusSelectHouseBinding page = DataBindingUtil.getBinding(focus.viewPager.getChildAt(i));
            RecyclerView.Adapter<?> list = page.rvFocusHouse.getAdapter();
            // The new-house and community pages are known by their adapter classes; of the other
            // two, only the house page shows the house-type header. For example, a page with a
            // HouseListAdapter is position 2.
            int kind = list instanceof HouseListAdapter ? 2 : list instanceof MapCommunityRecyclerAdapter ? 3
                    : page.llHouseType.getVisibility() == View.VISIBLE ? 0 : 1;
            if (kind == position) {
                return page;
            }
        }
        return null;
    }

    @Test
    public void followedHousesUnderTheAllNewAndPriceDropTabsWithTheirCounts() throws Exception {
        FragmentFocusSelectHouseBinding houses = openFocusTab();
        assertEquals("兰亭 两房", title(houses.rvFocusHouse, 0));
        // Of the four listed houses only s1 carries a lastPrice, so the price-drop count is 1.
        assertEquals("降价(1)", text(houses.rbSourceReduce));
        assertEquals(View.VISIBLE, houses.tvNew.getVisibility());
        assertEquals(View.VISIBLE, houses.tvReduce.getVisibility());

        // Opening the new tab clears community_new and hides its marker; the price-drop tab does
        // the same with its own flag below.
        houses.rbSourceNew.performClick();
        ApiTestServer.await(() -> count(houses.rvFocusHouse) == 1);
        assertEquals("兰亭 两房", title(houses.rvFocusHouse, 0));
        assertFalse(preferences.getBoolean("community_new", true));
        assertEquals(View.GONE, houses.tvNew.getVisibility());

        houses.rbSourceReduce.performClick();
        // The title is checked too, because a count of 1 already held for the new tab's list.
        ApiTestServer.await(() -> count(houses.rvFocusHouse) == 1 && "镜湖 三房".equals(title(houses.rvFocusHouse, 0)));
        assertFalse(preferences.getBoolean("focus_house_price_reduction", true));
        assertEquals(View.GONE, houses.tvReduce.getVisibility());

        houses.rbSourceAll.performClick();
        ApiTestServer.await(() -> count(houses.rvFocusHouse) == 4);
        // the rent, new-house and community pages list what is followed of their kind
        ApiTestServer.await(() -> count(page(1).rvFocusHouse) == 2 && count(page(2).rvFocusHouse) == 2 && count(page(3).rvFocusHouse) == 1);
        // The counts 2, 2 and 1 match r1 and r2, n1 and n2, and community 11 in the focus array.
        assertEquals("镜湖 整租", title(page(1).rvFocusHouse, 0));
        // their price-drop tabs keep only the dropped ones
        page(1).rbSourceReduce.performClick();
        page(2).rbSourceReduce.performClick();
        // Only r2 and n2 have a lastPrice above their price, leaving one row on each page.
        ApiTestServer.await(() -> count(page(1).rvFocusHouse) == 1 && count(page(2).rvFocusHouse) == 1);
        assertEquals("兰亭 降价整租", title(page(1).rvFocusHouse, 0));
    }

    @Test
    public void theFiveFilterPanelsOpenOneAtATimeAndAChoiceReloadsTheList() throws Exception {
        FragmentFocusSelectHouseBinding houses = openFocusTab();
        // choose() waits for the panel's 3 options and taps option 1; the list then drops from 4
        // rows to 3.
        assertEquals("二手房", choose(houses.llHouseType, 3, 1));
        ApiTestServer.await(() -> count(houses.rvFocusHouse) == 3);
        assertEquals("二手房", text(houses.tvHouseType));

        // Option 2 of the order panel sorts by total price, high to low: s1 at 168 comes first, s3
        // at 150 second and s2 at 120 third.
        choose(houses.llHouseOrder, 5, 2);
        ApiTestServer.await(() -> "镜湖 三房".equals(title(houses.rvFocusHouse, 0)) && "兰亭 两房".equals(title(houses.rvFocusHouse, 2)));
        assertEquals("总价从高到低", text(houses.tvHouseOrder));

        // Option 3 of the state panel keeps only s3, the one house whose status is 已成交.
        choose(houses.llState, 4, 3);
        ApiTestServer.await(() -> count(houses.rvFocusHouse) == 1 && "镜湖 成交房".equals(title(houses.rvFocusHouse, 0)));

        // The community filter combines with the state filter still in force, so nothing is left:
        // s2 is in 兰亭小区 but not in that state.
        assertEquals("兰亭小区", choose(houses.llCommunity, 3, 1));
        ApiTestServer.await(() -> count(houses.rvFocusHouse) == 0);
        assertEquals("兰亭小区", text(houses.tvCommunity));

        // The new-house page has its own panel; option 2 of 3 picks 越府 and leaves only n2.
        FragmentFocusSelectHouseBinding newHouses = page(2);
        choose(newHouses.llNewHouse, 3, 2);
        ApiTestServer.await(() -> count(newHouses.rvFocusHouse) == 1);
        assertEquals("越府", text(newHouses.tvNewHouse));
    }

    @Test
    public void unfollowingOnTheDetailScreenRefreshesTheListThroughItsBroadcast() throws Exception {
        FragmentFocusSelectHouseBinding houses = openFocusTab();
        // Row 1 of the full list is the house that is later expected to disappear.
        item(houses.rvFocusHouse, 1).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The start is only recorded, so the detail screen is built from the intent here.
        ActivityController<HouseSecondDetailActivity> detail = Robolectric.buildActivity(HouseSecondDetailActivity.class, started).setup();
        TextView focusLabel = detail.get().findViewById(R.id.tvFocus);
        // viewModel is a private field, read by reflection to see when the remind state has
        // loaded.
        HouseSecondDetailViewModel model = ReflectionHelpers.getField(detail.get(), "viewModel");
        // the toggle reads the opening focus state, which a late answer would overwrite
        ApiTestServer.await(() -> "已关注".equals(text(focusLabel)) && model.getRemindState().getValue() != null);

        // Advances the main looper clock by one second, so delayed tasks posted while loading have
        // run before the tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.get().findViewById(R.id.ivCollect).performClick();
        // The wait polls the user's focus array until it shrinks from 9 ids to 8.
        JsonArray followed = server.list("users").get(0).getAsJsonObject().getAsJsonArray("focus");
        ApiTestServer.await(() -> followed.size() == 8);
        // The list still shows 4 while the detail screen is open, so the refresh below is caused
        // by closing it.
        assertEquals(4, count(houses.rvFocusHouse));

        detail.pause().stop().destroy();
        // Both the rows and the all-count label must drop to 3.
        ApiTestServer.await(() -> count(houses.rvFocusHouse) == 3 && "全部(3)".equals(text(houses.rbSourceAll)));
        assertEquals("镜湖 成交房", title(houses.rvFocusHouse, 1));
    }

    /** Opens a panel from its header, picks a row (its label is returned) and sees the panel closed again. */
    private String choose(View header, int rows, int position) throws Exception {
        // The header click adds the panel to the activity's decor view, where openPanel looks for
        // it.
        header.performClick();
        HouseQueryView panel = openPanel();
        assertNotNull(panel);
        RecyclerView options = panel.getRVHouseOrder();
        ApiTestServer.await(() -> count(options) == rows);
        TextView row = (TextView) item(options, position);
        row.performClick();
        // After a choice, the panel must be gone from the decor view.
        assertNull(openPanel());
        // The label is read after the click, so it is the row's text as shown when chosen.
        return text(row);
    }

    /**
     * Panels are looked for only among the decor view's direct children.
     */
    private HouseQueryView openPanel() {
        ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < window.getChildCount(); i++) {
            if (window.getChildAt(i) instanceof HouseQueryView) {
                return (HouseQueryView) window.getChildAt(i);
            }
        }
        return null;
    }

    private static int count(RecyclerView list) {
        // A list without an adapter counts as empty.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String title(RecyclerView list, int position) {
        return text(item(list, position).findViewById(R.id.tvHouseTitle));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static View item(RecyclerView list, int position) {
        // Measuring and laying out at 2000x4000 px makes the RecyclerView bind enough rows for
        // findViewHolderForAdapterPosition; without a layout pass, it has no holders to return.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
