/*
 * Boots MainActivity against ApiTestServer loaded with RECORDS and checks the home fragment built
 * from the server data. The checks cover the city label, the icon rows, a house page per tab,
 * opening a detail screen from a row, pull-to-refresh picking up a new house, the login banner,
 * the ad dialog and the city and search entries. The helpers find fragments by type and position,
 * find house pages by the tag ViewPager2 gives them, and lay lists out so their rows exist before
 * they are read or clicked. ApiTestServer.await polls until each asynchronous load has landed.
 */
package app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalmevio.tangshan.controller.MainActivity;
import com.dalmevio.tangshan.controller.home.city_switch.HomeCityActivity;
import com.dalmevio.tangshan.controller.home.house_search.HouseSearchActivity;
import com.dalmevio.tangshan.controller.house.house_detail.HouseFirstDetailActivity;
import com.dalmevio.tangshan.controller.house.house_detail.HouseRentDetailActivity;
import com.dalmevio.tangshan.controller.house.house_detail.HouseSecondDetailActivity;
import com.dalmevio.tangshan.controller.webview.WebViewActivity;
import com.dalmevio.tangshan.model.bo.data.HouseDetail;
import com.dalmevio.tangshan.model.bo.data.WebViewData;
import com.galveren.basic_lib.model.EventMessage;
import com.galveren.basic_lib.utils.EventUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shaoxing.zzhf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ApiTestServer;
import app.databinding.RecommendHouseBinding;
import app.ui.home.house.HomeHouseFragment;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * There are two type-5 icon groups (sequence 9 with seven icons, sequence 1 with two) and one
     * type-6 group. There is one house for each of types 3081, 3080 and 3082, and one ad whose
     * image needs no login.
     */
    static final String RECORDS = "{"
            + "\"iconGroups\":[{\"type\":5,\"sequence\":9,\"pageFunctionConfigList\":["
            + "{\"name\":\"二手房\"},{\"name\":\"新房\"},{\"name\":\"租房\"},{\"name\":\"小区\"},{\"name\":\"成交\"},{\"name\":\"地图\"},{\"name\":\"门店\"}]},"
            + "{\"type\":5,\"sequence\":1,\"pageFunctionConfigList\":[{\"name\":\"找经纪人\"},{\"name\":\"委托\"}]},"
            + "{\"type\":6,\"sequence\":1,\"pageFunctionConfigList\":[{\"name\":\"我的\"}]}],"
            + "\"houses\":["
            + "{\"id\":\"s1\",\"type\":3081,\"title\":\"镜湖花园 精装三房\",\"communityId\":11,\"communityName\":\"镜湖花园\",\"room\":3,\"area\":89,\"price\":160,\"modifytime\":\"2024-05-01\"},"
            + "{\"id\":\"f1\",\"type\":3080,\"title\":\"新城 一手房\",\"communityId\":13,\"communityName\":\"新城壹号\",\"room\":3,\"area\":120,\"price\":300,\"modifytime\":\"2024-05-01\"},"
            + "{\"id\":\"r1\",\"type\":3082,\"title\":\"兰亭小区 整租两房\",\"communityId\":12,\"communityName\":\"兰亭小区\",\"room\":2,\"area\":60,\"price\":2500,\"modifytime\":\"2024-05-01\"}],"
            + "\"advertisements\":[{\"siteId\":11,\"title\":\"开盘\",\"skipUrl\":\"https://m.app.example/ad\","
            + "\"imageList\":[{\"imgUrl\":\"https://img.example/ad.png\",\"needLogin\":false}]}]}";

    static MainActivity openMain() throws Exception {
        ApiTestServer.load(RECORDS);
        // setup drives MainActivity through create, start and resume, so its fragments and their
        // views exist on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * found++ == index compares before incrementing. With index 0 the first match returns. With
     * index 1 the first match only raises found to 1 and the second match returns. null means
     * fewer matches than index + 1.
     */
    static Fragment fragment(MainActivity activity, Class<?> type, int index) {
        int found = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && found++ == index) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which is the
     * position by default. A page counts only once its view has been created.
     */
    private static HomeHouseFragment page(MainActivity activity, int index) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeHouseFragment && fragment.getView() != null
                    && fragment == ((androidx.fragment.app.FragmentManager) activity.getSupportFragmentManager()).findFragmentByTag("f" + index)) {
                return (HomeHouseFragment) fragment;
            }
        }
        return null;
    }

    /** The page's list, reached through the binding of its layout. */
    private static RecyclerView list(HomeHouseFragment page) {
        // getBinding returns the binding the page created for its layout.
        return ((RecommendHouseBinding) DataBindingUtil.getBinding(page.getView())).pagerRecyclerView;
    }

    private static String firstTitle(HomeHouseFragment page) {
        RecyclerView list = list(page);
        // measure(0, 0) leaves both sizes unspecified. The fixed layout box then makes row 0
        // exist, so its title can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tvHouseTitle)).getText().toString();
    }

    @Test
    public void showsTheCityIconsAndHousePagesFromTheServerAndRefreshReloads() throws Exception {
        MainActivity activity = openMain();
        View home = fragment(activity, HomeFragment.class, 0).getView();
        RecyclerView icons = home.findViewById(R.id.rvIcons);
        ViewPager2 pager = home.findViewById(R.id.viewPager);
        // This waits for three icon rows and for page 0 to hold its one house.
        ApiTestServer.await(() -> icons.getAdapter().getItemCount() == 3 && page(activity, 0) != null
                && list(page(activity, 0)).getAdapter().getItemCount() == 1);

        assertEquals("唐山", ((TextView) home.findViewById(R.id.tvCity)).getText().toString());
        // the sequence-9 group of seven icons is split into rows of five and two
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals("镜湖花园 精装三房", firstTitle(page(activity, 0)));

        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // Tab 2 is the rent page, which shows the type-3082 house.
        ApiTestServer.await(() -> page(activity, 2) != null && list(page(activity, 2)).getAdapter().getItemCount() == 1);
        assertEquals("兰亭小区 整租两房", firstTitle(page(activity, 2)));
        // a row opens the detail of its page's kind
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String[] details = {HouseSecondDetailActivity.class.getName(), HouseFirstDetailActivity.class.getName(), HouseRentDetailActivity.class.getName()};
        for (int index = 0; index < 3; index++) {
            // This copies the loop index into a variable that does not change, so the await lambda
            // can capture it.
            int tab = index;
            ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(tab).select();
            ApiTestServer.await(() -> page(activity, tab) != null && list(page(activity, tab)).getAdapter().getItemCount() == 1);
            // This is called for its layout side effect, so row 0 exists to be clicked.
            firstTitle(page(activity, tab));
            list(page(activity, tab)).getChildAt(0).performClick();
            Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(details[index], detail.getComponent().getClassName());
            // The rent detail gets its HouseDetail under "houseRent", and the other two kinds get
            // it under "houseCode".
            HouseDetail house = (HouseDetail) detail.getSerializableExtra(index == 2 ? "houseRent" : "houseCode");
            assertEquals(new String[]{"s1", "f1", "r1"}[index], house.houseId);
        }

        ApiServer server = ApiTestServer.start();
        // The new rental house is added to the server's house list, to be picked up by the
        // refresh.
        server.list("houses").add(JsonParser.parseString("{\"id\":\"r2\",\"type\":3082,\"title\":\"新上 一房\",\"communityName\":\"兰亭小区\",\"room\":1,\"area\":40,\"price\":1500,\"modifytime\":\"2024-06-01\"}"));
        ((SmartRefreshLayout) home.findViewById(R.id.srlLoading)).autoRefresh();
        ApiTestServer.await(() -> {
            // Each check advances the main looper by 100 ms, so delayed refresh work runs. The
            // toast reports the number of houses recommended after the reload.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "为您推荐2套房源".equals(ShadowToast.getTextOfLatestToast());
        });
        // The new house, with the later modifytime, now heads the rent page.
        assertEquals("新上 一房", firstTitle(page(activity, 2)));
    }

    @Test
    public void loginBannerClosesAdOpensItsPageAndCityAndSearchOpenTheirScreens() throws Exception {
        MainActivity activity = openMain();
        View home = fragment(activity, HomeFragment.class, 0).getView();
        View banner = home.findViewById(R.id.llLogin);
        // No login flag is stored, so the login banner shows.
        assertEquals(View.VISIBLE, banner.getVisibility());
        home.findViewById(R.id.ivLoginClose).performClick();
        assertEquals(View.GONE, banner.getVisibility());

        // the ad needing no login opens as a dialog once the ads arrive
        ApiTestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ad = ShadowDialog.getLatestDialog();
        ad.findViewById(R.id.ivAdImage).performClick();
        // The ad page is started from the main activity, so it is read from that activity's shadow
        // rather than the application's.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://m.app.example/ad", ((WebViewData) page.getSerializableExtra("webViewData")).getUrl());
        // a city switch rebuilds the page without opening the ad again
        int shown = ShadowDialog.getShownDialogs().size();
        // Event code 2 with no payload stands for the city switch. The looper is idled so the
        // posted work runs before the dialogs are counted again.
        EventUtils.post(new EventMessage<>(2, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        home.findViewById(R.id.tvCity).performClick();
        assertEquals(HomeCityActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.tvSearch).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(HouseSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen starts on the "second" house type.
        assertEquals("second", search.getStringExtra("houseType"));
    }
}
