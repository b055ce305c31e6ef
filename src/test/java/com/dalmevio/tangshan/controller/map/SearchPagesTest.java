/*
 * Tests the two search screens against a fake API. MapSearchActivity returns a picked community
 * for a given house type and keeps a separate history of picks per type; CommuteSearchActivity
 * returns a picked place, saves it and keeps a history capped at ten. Both tests go through
 * type(), which enters the keyword and waits for results, and item(), which lays out and clicks a
 * row. History is read back through PreferenceUtils, and a fresh activity is built whenever stored
 * history should be reloaded.
 */
package com.dalmevio.tangshan.controller.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.controller.map.commute_search.CommuteSearchActivity;
import com.dalmevio.tangshan.controller.map.map_search.MapSearchActivity;
import com.dalmevio.tangshan.model.vo.MapSearchVO;
import com.dalmevio.tangshan.model.vo.commute.CommuteSearchVO;
import com.dalmevio.tangshan.views.FlowLayout;
import com.galveren.basic_lib.utils.PreferenceUtils;
import com.shaoxing.zzhf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ApiTestServer;
import app.databinding.ItemSearchMapBinding;

@RunWith(RobolectricTestRunner.class)
public class SearchPagesTest {

    @Before
    public void setUp() throws Exception {
        // Fixture: communities 11 and 12 and the first place match the keyword, 13 and the second
        // place do not; community 11 has three houses, and its rent row is expected to show a
        // count of 2.
        ApiTestServer.load("{\"communities\": ["
                + " {\"id\": 11, \"name\": \"镜湖花园\", \"address\": \"镜湖大道88号\", \"avgPrice\": \"18500元/㎡\", \"latitude\": 29.86, \"longitude\": 121.62},"
                + " {\"id\": 12, \"name\": \"镜湖新村\", \"address\": \"镜湖路2号\"},"
                + " {\"id\": 13, \"name\": \"梅山云庭\"}],"
                + "\"houses\": [{\"id\": \"1\", \"type\": 3082, \"communityId\": 11}, {\"id\": \"2\", \"type\": 3082, \"communityId\": 11},"
                + " {\"id\": \"3\", \"type\": 3081, \"communityId\": 11}],"
                + "\"places\": [{\"name\": \"镜湖科技园\", \"address\": \"镜湖大道100号\", \"latitude\": 29.87, \"longitude\": 121.63},"
                + " {\"name\": \"梅山港\", \"address\": \"梅山岛\"}]}");
    }

    /**
     * The layout pass makes the RecyclerView bind view holders; without it
     * findViewHolderForAdapterPosition returns null.
     */
    private static View item(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Setting the text starts the search; the list keeps a header row, so a count above one means
     * at least one result has arrived.
     */
    private static void type(Activity activity, String keyword) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.etSearch)).setText(keyword);
        RecyclerView list = activity.findViewById(R.id.rvSearch);
        ApiTestServer.await(() -> list.getAdapter().getItemCount() > 1);
    }

    @Test
    public void searchesPerHouseTypeReturnsThePickAndKeepsHistory() throws Exception {
        // The house type selects which history is used; here it is the rent list later cleared
        // under the key mapRentHouse.
        Intent intent = new Intent().putExtra("houseType", "rent");
        MapSearchActivity activity = Robolectric.buildActivity(MapSearchActivity.class, intent).setup().get();
        type(activity, "镜湖");
        RecyclerView list = activity.findViewById(R.id.rvSearch);
        // header + two communities
        assertEquals(3, list.getAdapter().getItemCount());
        // DataBindingUtil returns the binding attached to the row view, exposing both the bound
        // MapSearchVO and the text views it filled.
        ItemSearchMapBinding row = DataBindingUtil.getBinding(item(list, 1));
        assertEquals("镜湖花园", row.getMapSearch().getCommunityName());
        assertEquals("镜湖大道88号", row.addressText.getText().toString());
        assertEquals("2套", row.distanceText.getText().toString());
        assertEquals("18500元/㎡", row.priceText.getText().toString());
        // Clicking a row finishes with RESULT_OK and puts the picked MapSearchVO under
        // houseTypeData, and it also records the pick in the rent history.
        item(list, 1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        MapSearchVO picked = (MapSearchVO) shadowOf(activity).getResultIntent().getSerializableExtra("houseTypeData");
        assertEquals("镜湖花园", picked.getCommunityName());

        // the history of this house type is offered next time; a chip returns its pick
        activity = Robolectric.buildActivity(MapSearchActivity.class, intent).setup().get();
        FlowLayout history = activity.findViewById(R.id.LvHistory);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llHistory).getVisibility());
        assertEquals("镜湖花园", ((TextView) history.getChildAt(0)).getText().toString());
        history.getChildAt(0).performClick();
        // The chip returns an object equal to the first pick, so the stored history keeps the
        // whole value and not just its name.
        assertEquals(picked, shadowOf(activity).getResultIntent().getSerializableExtra("houseTypeData"));
        // another house type has none
        activity = Robolectric.buildActivity(MapSearchActivity.class, new Intent().putExtra("houseType", "second")).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.llHistory).getVisibility());

        // Clearing removes the preference at once, but hiding the history block is posted, hence
        // the looper idle before the visibility check.
        activity = Robolectric.buildActivity(MapSearchActivity.class, intent).setup().get();
        activity.findViewById(R.id.ivClearHistory).performClick();
        assertNull(PreferenceUtils.get("mapRentHouse"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.llHistory).getVisibility());
    }

    @Test
    public void commuteSearchKeepsTheLatestTenAndSavesThePick() throws Exception {
        // Ten stored entries fill the history to its cap before the first pick.
        ArrayList<CommuteSearchVO> stored = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            stored.add(new CommuteSearchVO("地址" + i, null, 0, 0));
        }
        PreferenceUtils.put("commuteRentHouse", stored);
        CommuteSearchActivity activity = Robolectric.buildActivity(CommuteSearchActivity.class).setup().get();
        type(activity, "镜湖");
        // Position 1 is the first result after the header, the science park place; picking it puts
        // it at index 0 and pushes out the oldest entry, so index 9 now holds the ninth stored
        // address.
        item(activity.findViewById(R.id.rvSearch), 1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("镜湖科技园", ((CommuteSearchVO) PreferenceUtils.get("commuteRentAddress")).getName());
        List<CommuteSearchVO> history = (List<CommuteSearchVO>) PreferenceUtils.get("commuteRentHouse");
        assertEquals(10, history.size());
        assertEquals("镜湖科技园", history.get(0).getName());
        assertEquals("地址8", history.get(9).getName());

        // picking a chip already there moves it to the front without dropping another
        activity = Robolectric.buildActivity(CommuteSearchActivity.class).setup().get();
        ((FlowLayout) activity.findViewById(R.id.LvHistory)).getChildAt(5).performClick();
        history = (List<CommuteSearchVO>) PreferenceUtils.get("commuteRentHouse");
        assertEquals(10, history.size());
        assertEquals("地址4", history.get(0).getName());
        assertEquals("地址4", ((CommuteSearchVO) PreferenceUtils.get("commuteRentAddress")).getName());
    }
}
