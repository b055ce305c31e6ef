/*
 * Robolectric test of commute house search from start to finish. The search screen does nothing
 * until a work address is picked, and its seek bar snaps to fixed distance stops. The rent button
 * then passes a CommuteFindHouseDTO to the rent list. That list is expected to keep only rent
 * houses within the chosen distance. tearDown closes every screen opened through Screens.
 */
package com.dalmevio.tangshan.controller.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.controller.home_house_rent.HouseRentActivity;
import com.dalmevio.tangshan.controller.house.house_detail.HouseRentDetailActivity;
import com.dalmevio.tangshan.controller.map.commute.CommuteFindHouseActivity;
import com.dalmevio.tangshan.controller.map.commute_search.CommuteSearchActivity;
import com.dalmevio.tangshan.model.bo.data.HouseDetail;
import com.dalmevio.tangshan.model.dto.commute.CommuteFindHouseDTO;
import com.dalmevio.tangshan.model.vo.commute.CommuteSearchVO;
import com.galveren.basic_lib.utils.PreferenceUtils;
import com.shaoxing.zzhf.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.ApiTestServer;
import app.Screens;

@RunWith(RobolectricTestRunner.class)
public class CommuteFindHouseActivityTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void thePickedWorkAddressAndADistanceStopOpenTheRentList() throws Exception {
        // With activity checking on, starting an activity that is not declared in the manifest
        // throws instead of passing silently.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        CommuteFindHouseActivity activity = Robolectric.setupActivity(CommuteFindHouseActivity.class);
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        // The seek bar stays disabled until an address is picked.
        assertFalse(seekBar.isEnabled());
        // no address yet: nothing opens
        activity.findViewById(R.id.tvRent).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.llAddrContent).performClick();
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CommuteSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        // The address is written to preferences before the result arrives, because the search
        // screen returns a null data intent and the activity reads the pick from there.
        PreferenceUtils.put("commuteRentAddress", new CommuteSearchVO("镜湖科技园", "镜湖大道100号", 29.87, 121.63));
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, null);
        // Idling the looper runs the result handling, which enables the bar and fills the address.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seekBar.isEnabled());
        assertEquals("镜湖科技园", ((TextView) activity.findViewById(R.id.tvAddress)).getText().toString());

        // a stop snaps the thumb; a gap keeps the last stop
        seekBar.setProgress(30);
        // The listener is taken from the shadow and called directly, because setProgress alone
        // does not fire onStopTrackingTouch.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStopTrackingTouch(seekBar);
        // Progress 30 snaps to 33, and 50 falls back to 33.
        assertEquals(33, seekBar.getProgress());
        seekBar.setProgress(50);
        listener.onStopTrackingTouch(seekBar);
        assertEquals(33, seekBar.getProgress());

        activity.findViewById(R.id.tvRent).performClick();
        Intent rent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HouseRentActivity.class.getName(), rent.getComponent().getClassName());
        // The DTO carries stop index 2 with the picked coordinates and name, and it is compared by
        // equals against a freshly built one.
        assertEquals(new CommuteFindHouseDTO(2, 29.87, 121.63, "镜湖科技园"), rent.getSerializableExtra("CommuteFindHouseDTO"));

        // stop 2 is 3 km: the rent house 3.9 km away and the house for sale stay out
        ApiTestServer.load("{\"houses\": [{\"id\": \"1\", \"houseCode\": \"R1\", \"type\": 3082, \"title\": \"近\", \"latitude\": 29.87, \"longitude\": 121.63},"
                + " {\"id\": \"2\", \"type\": 3082, \"latitude\": 29.87, \"longitude\": 121.67}, {\"id\": \"3\", \"type\": 3081, \"latitude\": 29.87, \"longitude\": 121.63}]}");
        // The rent list is opened with the exact intent the button produced, so the distance
        // filter comes from that DTO.
        RecyclerView list = Screens.open(HouseRentActivity.class, rent).findViewById(R.id.rvHouse);
        ApiTestServer.await(() -> list.getAdapter().getItemCount() == 1);
        // Layout gives the list child views, so row 0 can be read and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("近", ((TextView) list.getChildAt(0).findViewById(R.id.tvHouseTitle)).getText().toString());
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HouseRentDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The rent detail receives the serialized house under "houseRent", with code R1.
        assertEquals("R1", ((HouseDetail) detail.getSerializableExtra("houseRent")).houseCode);
    }
}
