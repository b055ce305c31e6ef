/*
 * Robolectric tests for the house map screen. setUp loads three communities, 26 rent houses in
 * communities 11 and 12, one sale house in 13 and one new house in 12, and sets the location
 * AMapLocationClient reports. open() reaches the map the way a home icon does, through IconRouter.
 * It relaunches the intent that route started and waits for the two rent communities' markers.
 * popup() finds the ListBottomPopup on the window's decor view. The tests click markers, page and
 * sort that list, handle the location-permission dialog, and switch between the sale, new and rent
 * tabs.
 */
package com.dalmevio.tangshan.controller.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevio.tangshan.controller.map.map_search.MapSearchActivity;
import com.dalmevio.tangshan.model.bo.data.HouseDetail;
import com.dalmevio.tangshan.model.bo.data.HouseDetailNew;
import com.dalmevio.tangshan.model.common.IconListButtonItemVO;
import com.dalmevio.tangshan.model.vo.HomeHouseVO;
import com.dalmevio.tangshan.model.vo.MapSearchVO;
import com.galveren.basic_lib.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.shaoxing.zzhf.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.ApiTestServer;
import app.Screens;
import app.map.popup.ListBottomPopup;
import app.shortcut.IconRouter;

@RunWith(RobolectricTestRunner.class)
public class HouseMapActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        StringBuilder houses = new StringBuilder();
        for (int i = 1; i <= 25; i++) {
            // The loop builds 25 rent houses with ids 501 to 525, all in community 11, priced 1001
            // to 1025, so house 25 has the highest rent. Each entry ends with a comma, so the
            // fixed entries appended after the loop follow directly.
            houses.append("{\"id\": \"").append(500 + i).append("\", \"type\": 3082, \"communityId\": 11, \"title\": \"整租")
                    .append(i).append("\", \"communityName\": \"镜湖花园\", \"room\": 1, \"area\": 40, \"price\": ").append(1000 + i).append("},");
        }
        // Communities 11 and 12 have rent houses, 13 has only the sale house, and 12 also has the
        // new house. That makes 2 rent markers, 1 sale marker and 1 new-house marker.
        ApiTestServer.load("{\"communities\": ["
                + " {\"id\": 11, \"name\": \"镜湖花园\", \"latitude\": 29.86, \"longitude\": 121.62},"
                + " {\"id\": 12, \"name\": \"兰亭小区\", \"latitude\": 29.87, \"longitude\": 121.63},"
                + " {\"id\": 13, \"name\": \"梅山云庭\", \"latitude\": 29.88, \"longitude\": 121.64}],"
                + "\"houses\": [" + houses + " {\"id\": \"601\", \"type\": 3082, \"communityId\": 12, \"price\": 2000},"
                + " {\"id\": \"602\", \"type\": 3081, \"communityId\": 13, \"price\": 150}],"
                + "\"newHouses\": [{\"id\": \"701\", \"communityId\": 12, \"title\": \"兰亭新苑\"}]}");
        // The fake location is a comma-separated setting; its 29.80 field is the latitude the
        // camera is expected to move to.
        System.setProperty(AMapLocationClient.LOCATION_SETTING, "宁波,0574,鄞州区,天童路,29.80,121.55");
    }

    private HouseMapActivity open() throws InterruptedException {
        // the home icon of the map for rent houses
        IconRouter.route(Screens.open(AppCompatActivity.class), new Gson().fromJson(
                "{\"addrType\": 1, \"addrApp\": \"1015\", \"houseType\": 3}", IconListButtonItemVO.IconsBean.class));
        // The intent IconRouter started is relaunched as the map, and setup() takes it through to
        // resumed.
        HouseMapActivity activity = Robolectric.buildActivity(HouseMapActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Two markers mean both rent communities have been drawn, so callers start from a loaded
        // map.
        ApiTestServer.await(() -> map(activity).getMapScreenMarkers().size() == 2);
        return activity;
    }

    private static AMap map(Activity activity) {
        return ((MapView) activity.findViewById(R.id.mapView)).getMap();
    }

    private static ListBottomPopup popup(Activity activity) {
        // The popup is attached straight to the decor view rather than shown as a dialog, so it is
        // found by scanning the decor's children; null means it is not showing.
        ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < window.getChildCount(); i++) {
            if (window.getChildAt(i) instanceof ListBottomPopup) {
                return (ListBottomPopup) window.getChildAt(i);
            }
        }
        return null;
    }

    private static int size(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static View item(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) item(list, position).findViewById(R.id.tvHouseTitle)).getText().toString();
    }

    @Test
    public void locatesShowsTheHousesCommunitiesAndListsOneInThePopup() throws Exception {
        // The permission is granted before opening, so the map can locate without the explanation
        // dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        HouseMapActivity activity = open();
        ApiTestServer.await(() -> map(activity).getCameraPosition().target.latitude == 29.80);
        // The count is 2 because only communities 11 and 12 have rent houses.
        assertEquals("2个小区有房源", ((TextView) activity.findViewById(R.id.textView2)).getText().toString());
        List<Marker> markers = map(activity).getMapScreenMarkers();
        // The first marker is community 11, titled with its name and its 25 rent houses.
        assertEquals("镜湖花园 25套", markers.get(0).getTitle());

        map(activity).clickMarker(markers.get(0));
        ListBottomPopup popup = popup(activity);
        assertEquals("镜湖花园", popup.getName().getText().toString());
        LinearLayout header = popup.findViewById(R.id.llFiltrate);
        // For rent the header holds a single child, and the sort control is looked up inside it.
        assertEquals(1, header.getChildCount());
        RecyclerView list = popup.getRecyclerView();
        // The popup list's first page holds 20 of the 25 houses.
        ApiTestServer.await(() -> size(list) == 20);
        // the end of the first page loads the second
        item(list, 20);
        // Binding row 20 loads the second page, which brings the total to 25.
        ApiTestServer.await(() -> size(list) == 25);
        // sorting by rent, highest first after a second tap, starts again from page 1
        header.findViewById(R.id.sortPrice).performClick();
        // The first sort tap reloads from page 1, so the list drops back to 20 rows.
        ApiTestServer.await(() -> size(list) == 20);
        header.findViewById(R.id.sortPrice).performClick();
        // read from the data first: laying the list out binds its end, which loads the next page
        ApiTestServer.await(() -> size(list) == 20 && "整租25".equals(((HomeHouseVO) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).title));
        // At a rent of 1025, house 25 leads once the sort is descending.
        assertEquals("整租25", title(list, 0));

        popup.findViewById(R.id.vIvTitleBack).performClick();
        // The back arrow removes the popup from the window, so the scan finds nothing.
        assertNull(popup(activity));
    }

    @Test
    public void theLocationPermissionIsExplainedAndARefusalIsKept() throws Exception {
        // No permission is granted here, so opening the map shows the explanation dialog.
        HouseMapActivity activity = open();
        // communities are shown without a location too
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPermissionCancel).performClick();
        // Cancelling stores denied_location as true, and the next open reads that flag.
        assertTrue(PreferenceUtils.getBoolean("denied_location"));
        // Dialogs are reset so the next check sees only dialogs shown after this point.
        ShadowDialog.reset();
        open();
        // With the refusal stored, reopening shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        // agreeing asks for the permission; once granted the map goes to the location
        PreferenceUtils.putBoolean("denied_location", false);
        activity = open();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPermissionButton).performClick();
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Robolectric does not answer permission requests on its own, so the granted result is
        // delivered to the activity by hand.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // An effectively final copy is made, because the lambda cannot capture the reassigned
        // variable.
        HouseMapActivity located = activity;
        ApiTestServer.await(() -> map(located).getCameraPosition().target.latitude == 29.80);
    }

    @Test
    public void aSearchedCommunityOpensItsListAndTabsChangeTheHouseType() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Activity checking makes an undeclared search screen fail loudly.
        shadowOf(app).checkActivities(true);
        HouseMapActivity activity = open();
        activity.findViewById(R.id.textView1).performClick();
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MapSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search is told the current tab's house type, which is "rent" because the icon route
        // opened the map in rent mode.
        assertEquals("rent", search.getStringExtra("houseType"));
        MapSearchVO picked = new MapSearchVO();
        picked.communityId = 12;
        picked.communityName = "兰亭小区";
        // The picked community comes back under "houseTypeData", and the popup opens on community
        // 12, whose only rent house is 601.
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("houseTypeData", picked));
        ApiTestServer.await(() -> popup(activity) != null && size(popup(activity).getRecyclerView()) == 1);
        assertEquals("兰亭小区", popup(activity).getName().getText().toString());

        // a row opens its house's detail
        assertEquals("601", ((HouseDetail) clickRow(activity, "601").getSerializableExtra("houseRent")).houseId);

        // second-hand houses: only the third community has some
        ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(0).select();
        // Only community 13 has a sale house, so a single marker is expected.
        ApiTestServer.await(() -> map(activity).getMapScreenMarkers().size() == 1);
        assertFalse(map(activity).getMapScreenMarkers().get(0).getTitle().startsWith("镜湖"));
        map(activity).clickMarker(map(activity).getMapScreenMarkers().get(0));
        // Sale rows pass the house under "houseCode", while rent rows use "houseRent" and new
        // houses use "houseNew".
        assertEquals("602", ((HouseDetail) clickRow(activity, "602").getSerializableExtra("houseCode")).houseId);
        ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The new-house tab is expected to show just community 12, whose new house is 701.
        ApiTestServer.await(() -> map(activity).getMapScreenMarkers().size() == 1
                && map(activity).getMapScreenMarkers().get(0).getTitle().startsWith("兰亭"));
        map(activity).clickMarker(map(activity).getMapScreenMarkers().get(0));
        assertEquals("701", ((HouseDetailNew) clickRow(activity, "701").getSerializableExtra("houseNew")).houseId);
    }

    /** Taps the popup's only row once it shows the house of this id; the detail screen it starts. */
    private Intent clickRow(Activity activity, String id) throws InterruptedException {
        // The code waits until the popup shows exactly one row whose id matches. The id is read by
        // reflection because the row type differs between rent, sale and new houses.
        ApiTestServer.await(() -> popup(activity) != null && size(popup(activity).getRecyclerView()) == 1 && id.equals(
                ReflectionHelpers.getField(((BaseQuickAdapter<?, ?>) popup(activity).getRecyclerView().getAdapter()).getData().get(0), "id")));
        item(popup(activity).getRecyclerView(), 0).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        // The popup is dismissed so that the next marker click shows a fresh popup for popup() to
        // find.
        popup(activity).dismiss();
        return detail;
    }
}
