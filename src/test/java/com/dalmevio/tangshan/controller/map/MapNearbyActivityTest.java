/*
 * Drives MapNearbyActivity under Robolectric against a fake API that holds communities, one store
 * and tagged places. It checks that each tab's results show up both as map markers and as list
 * rows that stay in step, and that navigation opens an installed map app or falls back to a web
 * map. Every test starts from open(), which launches the activity for community 11 and waits for
 * the first tab's rows. The static helpers then find the list, lay it out, read markers and switch
 * tabs. Data arrives asynchronously, so each step polls with ApiTestServer.await before it
 * asserts.
 */
package com.dalmevio.tangshan.controller.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevio.tangshan.controller.house.house_detail.HouseCommunityDetailActivity;
import com.dalmevio.tangshan.controller.house.store_detail.StoreDetailActivity;
import com.dalmevio.tangshan.controller.map.map_nearby.MapNearbyActivity;
import com.dalmevio.tangshan.model.bo.data.HouseDetailCommunity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.shaoxing.zzhf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.ApiTestServer;

@RunWith(RobolectricTestRunner.class)
public class MapNearbyActivityTest {

    /**
     * The application context used to build intents, register fake packages and read which
     * activity was started; Robolectric supplies a fresh one for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Fixture: communities 11 and 12 and the store sit next to the opened point, while
        // community 13 and the second hospital lie at latitude 31.0, over a hundred kilometres
        // north, so the 3 km rule leaves them out. Both schools carry the shared schools tag plus
        // one kind each, which is what the sub-filter step relies on.
        ApiTestServer.load("{\"communities\": ["
                + " {\"id\": 11, \"name\": \"镜湖花园\", \"latitude\": 29.86, \"longitude\": 121.62},"
                + " {\"id\": 12, \"name\": \"镜湖新村\", \"latitude\": 29.87, \"longitude\": 121.63},"
                + " {\"id\": 13, \"name\": \"远方小区\", \"latitude\": 31.0, \"longitude\": 121.62}],"
                + "\"stores\": [{\"id\": 5, \"name\": \"镜湖门店\", \"latitude\": 29.861, \"longitude\": 121.621}],"
                + "\"places\": ["
                + " {\"name\": \"第一医院\", \"tags\": [\"医院\"], \"latitude\": 29.865, \"longitude\": 121.625},"
                + " {\"name\": \"远方医院\", \"tags\": [\"医院\"], \"latitude\": 31.0, \"longitude\": 121.62},"
                + " {\"name\": \"镜湖小学\", \"tags\": [\"全部学校\", \"小学\"], \"latitude\": 29.862, \"longitude\": 121.622},"
                + " {\"name\": \"阳光幼儿园\", \"tags\": [\"全部学校\", \"幼儿园\"], \"latitude\": 29.863, \"longitude\": 121.623}]}");
    }

    /**
     * Opens the screen at community 11's own coordinates; the first tab should list two nearby
     * communities, so a list size of 2 marks the end of the first load.
     */
    private MapNearbyActivity open() throws InterruptedException {
        Intent intent = new Intent(app, MapNearbyActivity.class).putExtra("mapCommunityId", 11)
                .putExtra("mapCommunityName", "镜湖花园").putExtra("latitude", 29.86).putExtra("longitude", 121.62);
        MapNearbyActivity activity = Robolectric.buildActivity(MapNearbyActivity.class, intent).setup().get();
        ApiTestServer.await(() -> size(activity) == 2);
        return activity;
    }

    private static RecyclerView list(MapNearbyActivity activity) {
        return activity.findViewById(R.id.rvNearby);
    }

    private static int size(MapNearbyActivity activity) {
        return ((BaseQuickAdapter<?, ?>) list(activity).getAdapter()).getData().size();
    }

    /**
     * measure(0, 0) and a fixed 1000x3000 layout force the RecyclerView to bind view holders;
     * without a layout pass findViewHolderForAdapterPosition returns null and the following
     * itemView access throws.
     */
    private static View item(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static AMap map(MapNearbyActivity activity) {
        return ((MapView) activity.findViewById(R.id.mapView)).getMap();
    }

    /**
     * Robolectric's bitmap shadow records the drawable resource a bitmap was decoded from, so
     * marker colours can be compared by resource id.
     */
    private static int icon(Marker marker) {
        return shadowOf(marker.getIcon().getBitmap()).getCreatedFromResId();
    }

    /**
     * Selecting a tab only posts work to the main looper; idling runs it so the caller's wait sees
     * the new request's data.
     */
    private static void select(MapNearbyActivity activity, int tab) throws InterruptedException {
        ((TabLayout) activity.findViewById(R.id.tlHouse)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsLoadTheirPlacesAsMarkersAndListAndTheTwoFollowEachOther() throws Exception {
        MapNearbyActivity activity = open();
        // two communities within 3 km plus the red marker of this community
        assertEquals(3, map(activity).getMapScreenMarkers().size());
        // Row 1 is community 12; its details button must start the community detail screen with
        // that community serialized under houseCommunity.
        item(list(activity), 1).findViewById(R.id.tvDetails).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(HouseCommunityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(12, (int) ((HouseDetailCommunity) detail.getSerializableExtra("houseCommunity")).getCommunityId());

        // Tab 1 lists stores, and only the one store lies nearby.
        select(activity, 1);
        ApiTestServer.await(() -> size(activity) == 1);
        item(list(activity), 0).findViewById(R.id.tvDetails).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(5, store.getIntExtra("store_id", 0));

        // the store tab also shows one place: wait for the new tab's own row
        Object storeRow = ((BaseQuickAdapter<?, ?>) list(activity).getAdapter()).getData().get(0);
        // Tab 3 also yields exactly one row, so the size alone cannot show that its load finished;
        // comparing against the saved store row by identity waits until the row has been replaced.
        select(activity, 3);
        ApiTestServer.await(() -> size(activity) == 1
                && ((BaseQuickAdapter<?, ?>) list(activity).getAdapter()).getData().get(0) != storeRow);
        // One nearby hospital marker plus this community's own marker gives 2; the far hospital is
        // dropped.
        assertEquals(2, map(activity).getMapScreenMarkers().size());

        // schools: all of them, then one kind from the sub-filter
        select(activity, 2);
        // With no sub-filter, both schools match the shared tag.
        ApiTestServer.await(() -> size(activity) == 2);
        RecyclerView schools = activity.findViewById(R.id.rvSchool);
        assertEquals(View.VISIBLE, schools.getVisibility());
        // The sub-filter list shows five entries, and clicking position 2 narrows the results to a
        // single school.
        assertEquals(5, schools.getAdapter().getItemCount());
        item(schools, 2).performClick();
        ApiTestServer.await(() -> size(activity) == 1);

        // a tapped row turns its marker orange; a tapped marker selects its row
        select(activity, 2);
        ApiTestServer.await(() -> size(activity) == 2);
        item(list(activity), 1).performClick();
        List<Marker> markers = map(activity).getMapScreenMarkers();
        // The test takes the last on-screen marker as row 1's and the first as row 0's, so it
        // relies on markers being added in row order after the community marker.
        Marker row1 = markers.get(markers.size() - 1);
        assertEquals(R.drawable.ic_map_school_location_orange, icon(row1));
        assertTrue(item(list(activity), 1).isSelected());
        Marker row0 = markers.get(0);
        // Clicking row 0's marker must move the orange icon to it, return row 1's marker to green
        // and mark row 0 as selected, the reverse direction of the row click above.
        map(activity).clickMarker(row0);
        assertEquals(R.drawable.ic_map_school_location_orange, icon(row0));
        assertEquals(R.drawable.ic_map_school_location_green, icon(row1));
        assertTrue(item(list(activity), 0).isSelected());
    }

    @Test
    public void navigationUsesTheInstalledMapAppsOrTheWebMap() throws Exception {
        MapNearbyActivity activity = open();
        // no map app: explain, then locate and open the web map
        System.setProperty(AMapLocationClient.LOCATION_SETTING, "宁波,0574,鄞州区,天童路,29.80,121.55");
        // getInfoWindow(null) builds the info window view; with no map app installed, tapping its
        // navigation icon first shows a permission explanation dialog.
        activity.getInfoWindow(null).findViewById(R.id.ivNavigation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPermissionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric shows no system permission prompt, so the grant is applied to the shadow and
        // the result delivered by hand with request code 1.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.open_web_map), ShadowToast.getTextOfLatestToast());
        Intent web = shadowOf(app).getNextStartedActivity();
        assertTrue(web.getDataString().startsWith("https://uri.amap.com/navigation?from=121.55,29.8,"));
        // a refusal is kept and not asked again
        ShadowDialog.reset();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.getInfoWindow(null).findViewById(R.id.ivNavigation).performClick();
        // Cancelling the explanation stores the refusal, so the next tap must open no dialog at
        // all, as the null check shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPermissionCancel).performClick();
        ShadowDialog.reset();
        activity.getInfoWindow(null).findViewById(R.id.ivNavigation).performClick();
        assertNull(ShadowDialog.getLatestDialog());

        // one map app opens at once; several are offered in a sheet
        install("com.autonavi.minimap");
        activity.getInfoWindow(null).findViewById(R.id.ivNavigation).performClick();
        // With exactly one map package installed, the tap starts it directly instead of offering a
        // choice.
        assertEquals("com.autonavi.minimap", shadowOf(app).getNextStartedActivity().getPackage());
        install("com.baidu.BaiduMap");
        activity.getInfoWindow(null).findViewById(R.id.ivNavigation).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // The sheet hides the option for a package that is not installed, while the two installed
        // ones stay available.
        assertEquals(View.GONE, sheet.findViewById(R.id.llTenXun).getVisibility());
        sheet.findViewById(R.id.llBaiDu).performClick();
        assertEquals("com.baidu.BaiduMap", shadowOf(app).getNextStartedActivity().getPackage());
    }

    /**
     * Registers a bare PackageInfo with the shadow package manager so the activity's check for
     * installed map apps finds this package.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
