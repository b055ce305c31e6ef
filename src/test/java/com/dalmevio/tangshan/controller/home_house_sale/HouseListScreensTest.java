/*
 * Checks the list screens reached from the house search and from home icon routing, each filtered
 * to the current city stored under 'city_switch' (id 1). A test performs an action, reads the
 * intent it started from the application shadow, and opens that target through Screens. It then
 * waits for the target's BaseQuickAdapter to hold the expected rows. Tapping a row is expected to
 * start a detail screen whose intent carries a serialized detail object. checkActivities makes a
 * start to an activity the manifest does not declare throw, and tearDown closes every screen
 * opened through Screens.
 */
package com.dalmevio.tangshan.controller.home_house_sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevio.tangshan.controller.home.house_search.HouseSearchActivity;
import com.dalmevio.tangshan.controller.home_house_community.HomeCommunityActivity;
import com.dalmevio.tangshan.controller.home_house_deal.HomeDealActivity;
import com.dalmevio.tangshan.controller.home_house_new.HouseNewActivity;
import com.dalmevio.tangshan.controller.house.house_detail.HouseCommunityDetailActivity;
import com.dalmevio.tangshan.controller.house.house_detail.HouseFirstDetailActivity;
import com.dalmevio.tangshan.controller.house.house_detail.HouseNewDetailActivity;
import com.dalmevio.tangshan.controller.house.house_detail.HouseSecondDetailActivity;
import com.dalmevio.tangshan.model.bo.data.HouseDetail;
import com.dalmevio.tangshan.model.bo.data.HouseDetailCommunity;
import com.dalmevio.tangshan.model.bo.data.HouseDetailNew;
import com.dalmevio.tangshan.model.common.IconListButtonItemVO;
import com.dalmevio.tangshan.model.vo.CityListVO;
import com.galveren.basic_lib.utils.PreferenceUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.shaoxing.zzhf.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ApiTestServer;
import app.Screens;
import app.shortcut.IconRouter;

/** The list screens opened from the house search and the home icons show the current city's matching records. */
@RunWith(RobolectricTestRunner.class)
public class HouseListScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        shadowOf(app).checkActivities(true);
        // Records with cityId 1 match this city; those with cityId 2 exist to show they are left
        // out.
        PreferenceUtils.put("city_switch", new CityListVO(1, "0575", "绍兴", null));
        ApiTestServer.load("{\"houses\": ["
                + "{\"id\": \"1\", \"houseCode\": \"SH1\", \"type\": 3081, \"cityId\": 1, \"communityId\": 11, \"communityName\": \"镜湖花园\", \"title\": \"二手\"},"
                + "{\"id\": \"2\", \"type\": 3081, \"cityId\": 2, \"communityId\": 21, \"communityName\": \"镜湖花园\"},"
                + "{\"id\": \"3\", \"type\": 3081, \"cityId\": 1, \"communityId\": 13, \"communityName\": \"兰亭小区\"},"
                + "{\"id\": \"4\", \"houseCode\": \"FH4\", \"type\": 3080, \"cityId\": 1, \"communityId\": 11, \"communityName\": \"镜湖花园\", \"title\": \"一手\"},"
                + "{\"id\": \"5\", \"type\": 3080, \"cityId\": 1, \"communityId\": 12, \"communityName\": \"镜湖新村\"}],"
                + "\"communities\": [{\"id\": 11, \"cityId\": 1, \"name\": \"镜湖花园\"}, {\"id\": 12, \"cityId\": 1, \"name\": \"镜湖新村\"},"
                + " {\"id\": 13, \"cityId\": 1, \"name\": \"兰亭小区\"}, {\"id\": 21, \"cityId\": 2, \"name\": \"镜湖苑\"}],"
                + "\"newHouses\": [{\"id\": \"101\", \"cityId\": 1, \"title\": \"镜湖新城\"}, {\"id\": \"102\", \"cityId\": 2, \"title\": \"外城新苑\"}],"
                + "\"deals\": [{\"id\": \"301\", \"cityId\": 1, \"community\": \"镜湖花园\", \"dealTime\": \"2024-03-01\"},"
                + " {\"id\": \"302\", \"cityId\": 2, \"community\": \"外城小区\", \"dealTime\": \"2024-03-02\"}]}");
    }

    @After
    public void tearDown() {
        // Closing every screen keeps activities from one test out of the next.
        Screens.closeAll();
    }

    /** The started screen, opened with its intent; its list once it holds the expected rows. */
    private <T extends Activity> RecyclerView openList(Class<T> screen, int rows) throws Exception {
        // Uses up one started intent, so it must be called right after the action that started the
        // screen.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        RecyclerView list = Screens.open(screen, next).findViewById(R.id.rvHouse);
        // Counts the adapter's data list rather than its item count, so header or footer views do
        // not affect the wait.
        ApiTestServer.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == rows);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * row is a laid-out child index, and id names the TextView inside that child.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Clicks the row and returns the intent it started so the caller can read its extras.
     */
    private Intent tap(RecyclerView list, int row, Class<?> detail) {
        list.getChildAt(row).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(detail.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Opens a fresh search screen on each call; the 'second' extra picks the starting tab, then
     * the given tab is selected and the keyword typed.
     */
    private HouseSearchActivity searchIn(int tab, String keyword) {
        HouseSearchActivity search = Screens.open(HouseSearchActivity.class, new Intent().putExtra("houseType", "second"));
        ((TabLayout) search.findViewById(R.id.tlHouse)).getTabAt(tab).select();
        ((EditText) search.findViewById(R.id.etSearch)).setText(keyword);
        return search;
    }

    @Test
    public void aTypedKeywordListsTheCitysSecondHandHousesAndCommunitiesHoldingIt() throws Exception {
        ((EditText) searchIn(0, "镜湖").findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Of the five houses, one row is expected: house 2 is in city 2, house 3's community name
        // lacks the keyword, and houses 4 and 5 have type 3080 rather than 3081.
        RecyclerView houses = openList(HouseSaleActivity.class, 1);
        assertEquals("二手", text(houses, 0, R.id.tvHouseTitle));
        // The extra is named houseCode but holds a whole HouseDetail, whose houseCode field is
        // checked.
        assertEquals("SH1", ((HouseDetail) tap(houses, 0, HouseSecondDetailActivity.class).getSerializableExtra("houseCode")).houseCode);

        // without first-hand houses the fourth tab is the community search
        ((EditText) searchIn(3, "镜湖").findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Communities 11 and 12 contain the keyword and are in city 1; 13 lacks it and 21 is in
        // city 2, which gives 2 rows.
        RecyclerView communities = openList(HomeCommunityActivity.class, 2);
        assertEquals("镜湖新村", text(communities, 1, R.id.tvName));
        // Row 0 is community 11, and its id travels in the HouseDetailCommunity extra.
        assertEquals(Integer.valueOf(11), ((HouseDetailCommunity) tap(communities, 0, HouseCommunityDetailActivity.class)
                .getSerializableExtra("houseCommunity")).communityId);
    }

    @Test
    public void aFirstHandResultListsTheFirstHandHousesOfItsCommunity() throws Exception {
        // With this flag set, a first-hand tab is added, so tab 1 now searches those houses.
        PreferenceUtils.putBoolean("has_first_house_flag", true);
        RecyclerView results = searchIn(1, "镜湖").findViewById(R.id.rvSearch);
        // the results' first row is their blank header
        ApiTestServer.await(() -> results.getAdapter().getItemCount() == 3);
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        // Child 1 is house 4's community; its list holds house 4 alone, not house 1, which shares
        // community 11 but has type 3081.
        results.getChildAt(1).performClick();
        RecyclerView houses = openList(HouseSaleActivity.class, 1);
        assertEquals("一手", text(houses, 0, R.id.tvHouseTitle));
        assertEquals("FH4", ((HouseDetail) tap(houses, 0, HouseFirstDetailActivity.class).getSerializableExtra("houseCode")).houseCode);
    }

    @Test
    public void theNewHouseAndDealIconsListTheCitysNewHousesAndDeals() throws Exception {
        // A plain AppCompatActivity is enough as the context that routing starts from.
        AppCompatActivity home = Screens.open(AppCompatActivity.class);
        // The icon is parsed from JSON; addrType 1 with addrApp 1002 routes to the new-house list.
        IconRouter.route(home, new Gson().fromJson("{\"addrType\": 1, \"addrApp\": \"1002\"}", IconListButtonItemVO.IconsBean.class));
        // Only new house 101 is in city 1.
        RecyclerView newHouses = openList(HouseNewActivity.class, 1);
        assertEquals("镜湖新城", text(newHouses, 0, R.id.tvHouseTitle));
        assertEquals("101", ((HouseDetailNew) tap(newHouses, 0, HouseNewDetailActivity.class).getSerializableExtra("houseNew")).houseId);

        // addrApp 1005 routes to the deal list, where only deal 301 is in city 1.
        IconRouter.route(home, new Gson().fromJson("{\"addrType\": 1, \"addrApp\": \"1005\"}", IconListButtonItemVO.IconsBean.class));
        RecyclerView deals = openList(HomeDealActivity.class, 1);
        // startsWith is used because the deal title begins with the community name and has more
        // text after it.
        assertTrue(text(deals, 0, R.id.tvDealTitle).startsWith("镜湖花园"));
        deals.getChildAt(0).performClick();
        // Deal rows open nothing: no intent is queued after the tap.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
