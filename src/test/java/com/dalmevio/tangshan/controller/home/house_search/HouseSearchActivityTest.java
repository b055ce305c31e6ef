/*
 * Exercises HouseSearchActivity, opened for the 'second' house type, against three fake houses.
 * Typing a keyword fills a results RecyclerView, and tapping a result opens the matching list
 * screen with a SearchVO. The tapped community is also stored as history under a preference key
 * per type. Pressing the search action stores the typed keyword the same way. History is shown as
 * chips and capped at the ten newest entries; tapping a chip searches again and moves that keyword
 * to the front. The helpers read intents from the application shadow, so started screens are
 * checked in the order they were started.
 */
package com.dalmevio.tangshan.controller.home.house_search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.controller.home_house_rent.HouseRentActivity;
import com.dalmevio.tangshan.controller.home_house_sale.HouseSaleActivity;
import com.dalmevio.tangshan.model.vo.CommunityVO;
import com.dalmevio.tangshan.model.vo.SearchVO;
import com.dalmevio.tangshan.views.FlowLayout;
import com.galveren.basic_lib.utils.PreferenceUtils;
import com.google.android.material.tabs.TabLayout;
import com.shaoxing.zzhf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.ApiTestServer;
import app.databinding.ItemSearchHouseBinding;

@RunWith(RobolectricTestRunner.class)
public class HouseSearchActivityTest {

    private HouseSearchActivity activity;
    private EditText search;

    @Before
    public void setUp() throws Exception {
        ApiTestServer.load("{\"houses\":["
                + "{\"id\":\"s1\",\"type\":3081,\"communityId\":11,\"communityName\":\"镜湖花园\"},"
                + "{\"id\":\"s2\",\"type\":3081,\"communityId\":12,\"communityName\":\"镜湖新村\"},"
                + "{\"id\":\"r1\",\"type\":3082,\"communityId\":13,\"communityName\":\"兰亭小区\"}]}");
        // The 'second' extra selects the starting tab; since the activity needs this intent at
        // creation, buildActivity is used rather than setupActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseSearchActivity.class).putExtra("houseType", "second");
        activity = Robolectric.buildActivity(HouseSearchActivity.class, intent).setup().get();
        search = activity.findViewById(R.id.etSearch);
    }

    /**
     * Waits for the adapter to hold the given number of matches plus one extra item, then lays the
     * list out at 1080x1920 so bound children can be read.
     */
    private RecyclerView results(int count) throws InterruptedException {
        RecyclerView results = activity.findViewById(R.id.rvSearch);
        // the adapter's first row is its blank header
        ApiTestServer.await(() -> results.getAdapter().getItemCount() == count + 1);
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        return results;
    }

    /**
     * row counts real results from zero, so child row + 1 skips the header; the shown title must
     * also equal the bound SearchVO's name.
     */
    private static String text(RecyclerView results, int row) {
        ItemSearchHouseBinding item = DataBindingUtil.getBinding(results.getChildAt(row + 1));
        assertEquals(item.getSearchVo().getName(), item.textHouseTitle.getText().toString());
        return item.textHouseTitle.getText().toString();
    }

    /**
     * Takes the next intent started anywhere in the app, fails if it targets another class, and
     * returns its SearchVO extra.
     */
    private SearchVO searchOfNextScreen(Class<?> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return (SearchVO) next.getSerializableExtra("searchVO");
    }

    @Test
    public void typingShowsTheMatchesOfTheTabAndAResultOpensItsListWithTheKeyword() throws Exception {
        // Two matches are expected, because only two community names contain the keyword.
        search.setText("镜湖");
        RecyclerView results = results(2);
        assertEquals("镜湖花园", text(results, 0));
        assertEquals("镜湖新村", text(results, 1));
        // a cleared keyword hides the results until a search returns again
        search.setText("");
        assertEquals(View.GONE, results.getVisibility());

        // without first-hand houses the second tab is the rent search
        ((TabLayout) activity.findViewById(R.id.tlHouse)).getTabAt(1).select();
        // Right after switching tabs, with no new keyword typed, the list is expected to hold no
        // matches, only its header.
        results(0);
        search.setText("兰亭");
        results = results(1);
        assertEquals(View.VISIBLE, results.getVisibility());
        // Child 1 is the first real result after the header.
        results.getChildAt(1).performClick();

        SearchVO searchVO = searchOfNextScreen(HouseRentActivity.class);
        assertEquals("兰亭小区", searchVO.getName());
        assertEquals("13", searchVO.getId());
        // History stores the community with its numeric id 13, while the SearchVO carries that id
        // as the string "13".
        assertEquals(List.of(new CommunityVO(13, "兰亭小区")), PreferenceUtils.get("rentHouse"));
    }

    @Test
    public void historyKeepsTheTenNewestKeywordsOfTheTypeAndATapSearchesAgain() {
        // Twelve searches go past the cap of ten, so the two oldest keywords, 1 and 2, are
        // dropped.
        for (int i = 1; i <= 12; i++) {
            search.setText("关键字" + i);
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals("关键字" + i, searchOfNextScreen(HouseSaleActivity.class).getName());
        }
        List<?> history = (List<?>) PreferenceUtils.get("secondHouse");
        assertEquals(10, history.size());
        // Newest first: index 0 holds keyword 12 and index 9 holds keyword 3; typed keywords are
        // stored with id 0.
        assertEquals(new CommunityVO(0, "关键字12"), history.get(0));
        assertEquals(new CommunityVO(0, "关键字3"), history.get(9));

        FlowLayout chips = activity.findViewById(R.id.LvHistory);
        assertEquals(10, chips.getChildCount());
        // Chip 4 shows history index 4, which is keyword 12 - 4 = 8.
        chips.getChildAt(4).performClick();
        assertEquals("关键字8", searchOfNextScreen(HouseSaleActivity.class).getName());
        // Searching again moves keyword 8 to the front without adding a duplicate, so the size
        // stays at 10.
        assertEquals(new CommunityVO(0, "关键字8"), ((List<?>) PreferenceUtils.get("secondHouse")).get(0));
        assertEquals(10, ((List<?>) PreferenceUtils.get("secondHouse")).size());
    }
}
