/*
 * Tests HomeCityActivity with a fake API returning two cities and an AMap location fix faked
 * through a system property. With location permission granted, the activity shows the located city
 * name and a toast, and lists the cities in a grid. Tapping a city that has a url opens the link
 * with a view intent and saves nothing. Tapping one without a url saves it under 'city_switch' and
 * its id under 'cityId', posts an EventBus message and finishes with RESULT_OK. Without permission
 * a prompt dialog appears; cancelling it records 'denied_location', and a later relocation then
 * offers the system location settings. The test instance subscribes to the default EventBus for
 * each test to collect the posted message codes.
 */
package com.dalmevio.tangshan.controller.home.city_switch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.dalmevio.tangshan.model.vo.CityListVO;
import com.galveren.basic_lib.model.EventMessage;
import com.galveren.basic_lib.utils.PreferenceUtils;
import com.shaoxing.zzhf.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ApiTestServer;
import app.databinding.ItemCityBinding;

@RunWith(RobolectricTestRunner.class)
public class HomeCityActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the code of each EventMessage posted while this instance is registered, in posting
     * order.
     */
    private final List<Integer> events = new ArrayList<>();

    /**
     * EventBus finds this method by its annotation and calls it for every EventMessage posted on
     * the default bus.
     */
    @Subscribe
    public void onEvent(EventMessage<?> message) {
        events.add(message.getCode());
    }

    @Before
    public void setUp() throws Exception {
        ApiTestServer.load("{\"cities\":[{\"id\":1,\"cityCode\":\"0575\",\"cityName\":\"绍兴\"},"
                + "{\"id\":2,\"cityCode\":\"0571\",\"cityName\":\"杭州\",\"url\":\"https://hz.example/\"}]}");
        // A comma-separated fix whose first field is the city name; it must be set before an
        // activity starts locating, and one test replaces it with an empty first field.
        System.setProperty(AMapLocationClient.LOCATION_SETTING, "绍兴市,0575,越城区,人民路,30.0,120.58");
        // The network provider is enabled for every test, so the tests differ only in the
        // permission and the faked fix.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default bus outlives this test instance, so unregistering stops it from reaching a
        // finished test; clearing the property keeps the fake fix out of other test classes.
        EventBus.getDefault().unregister(this);
        System.clearProperty(AMapLocationClient.LOCATION_SETTING);
    }

    /**
     * Waits until the adapter holds both loaded cities, then measures and lays out the grid at
     * 1080x1920 so that its child views exist; without layout, getChildAt returns null.
     */
    private static RecyclerView grid(HomeCityActivity activity) throws InterruptedException {
        RecyclerView grid = activity.findViewById(R.id.rvCity);
        ApiTestServer.await(() -> grid.getAdapter().getItemCount() == 2);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    @Test
    public void locatesShowsTheOpenCitiesAndSavesAnnouncesAndReturnsThePickedOne() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeCityActivity activity = Robolectric.setupActivity(HomeCityActivity.class);
        RecyclerView grid = grid(activity);
        assertEquals("绍兴", ((TextView) activity.findViewById(R.id.tvCurrentCity)).getText().toString());
        assertEquals("定位成功", ShadowToast.getTextOfLatestToast());
        // Child 1 is the second city, the one that carries a url in the loaded JSON.
        assertEquals("杭州", ((ItemCityBinding) DataBindingUtil.getBinding(grid.getChildAt(1))).textCityName.getText().toString());

        // a city with a url opens the link instead of switching
        grid.getChildAt(1).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://hz.example/", link.getDataString());
        // The link path writes nothing to the city preference.
        assertNull(PreferenceUtils.get("city_switch"));

        // A second activity is set up to exercise the saving path on a fresh screen.
        activity = Robolectric.setupActivity(HomeCityActivity.class);
        grid(activity).getChildAt(0).performClick();
        assertEquals("绍兴", ((CityListVO) PreferenceUtils.getObject("city_switch")).getCityName());
        assertEquals("1", PreferenceUtils.getString("cityId"));
        // The selection posts exactly one message, with code 2; the earlier link tap posted none.
        assertEquals(List.of(2), events);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFixWithoutACityNameShowsNoCurrentCity() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Replaces the fix from setUp with one that has an empty first field; the label is
        // expected to stay blank, unlike a failed location, which shows failure text.
        System.setProperty(AMapLocationClient.LOCATION_SETTING, ",0575,越城区,人民路,30.0,120.58");
        HomeCityActivity activity = Robolectric.setupActivity(HomeCityActivity.class);
        assertEquals("", ((TextView) activity.findViewById(R.id.tvCurrentCity)).getText().toString());
    }

    @Test
    public void withoutPermissionItAsksFirstAndOffersTheSettings() throws Exception {
        // No permission is granted here, so creating the activity shows the permission prompt.
        HomeCityActivity activity = Robolectric.setupActivity(HomeCityActivity.class);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tvPermissionCancel).performClick();
        // Cancelling records the refusal, and the next relocation then offers the location
        // settings instead of asking again.
        assertTrue(PreferenceUtils.getBoolean("denied_location"));

        activity.findViewById(R.id.tvRelocation).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertEquals("开启定位权限", ((TextView) settings.findViewById(R.id.tvPermissionTitle)).getText().toString());
        settings.findViewById(R.id.tvPermissionButton).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Clearing the flag makes a new activity ask for the permission rather than offer
        // settings.
        PreferenceUtils.putBoolean("denied_location", false);
        activity = Robolectric.setupActivity(HomeCityActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPermissionButton).performClick();
        // The prompt's button requests the permission with request code 1; the same code is passed
        // to onRequestPermissionsResult below.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        TextView current = activity.findViewById(R.id.tvCurrentCity);
        // The request is still unanswered, so locating fails and the label shows the failure text.
        ApiTestServer.await(() -> "定位失败".equals(current.getText().toString()));

        // Robolectric does not deliver permission results by itself, so the grant is made and the
        // callback is invoked directly.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ApiTestServer.await(() -> "绍兴".equals(current.getText().toString()));
        // A granted result clears the stored refusal.
        assertFalse(PreferenceUtils.getBoolean("denied_location"));
    }
}
