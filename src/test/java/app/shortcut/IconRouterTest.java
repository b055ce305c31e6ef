/*
 * Checks how IconRouter turns an icon config, parsed from JSON into IconsBean, into a started
 * screen. addrType 1 icons are app codes, addrType 2 icons are web links with added parameters,
 * and addrType 3 icons only show a toast. setUp loads a user with a contract, the pay and contract
 * page URLs and one icon group into ApiTestServer. It also stores the token and phone and opens a
 * host activity. The login flag is left unset, so each test decides whether the user is logged in.
 * route waits until some activity has been started and then takes it, since some routes first load
 * data from the server.
 */
package app.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.controller.MainActivity;
import com.dalmevio.tangshan.controller.login.LoginV3Activity;
import com.dalmevio.tangshan.controller.map.HouseMapActivity;
import com.dalmevio.tangshan.controller.map.commute.CommuteFindHouseActivity;
import com.dalmevio.tangshan.controller.mine.agent.AgentActivity;
import com.dalmevio.tangshan.controller.mine.contract.ContractActivity;
import com.dalmevio.tangshan.controller.mine.contract.account.MyAccountActivity;
import com.dalmevio.tangshan.controller.mine.contract.contract.MyContractActivity;
import com.dalmevio.tangshan.controller.mine.entrust.EntrustHouseActivity;
import com.dalmevio.tangshan.controller.nearby_stores.NearbyStoresActivity;
import com.dalmevio.tangshan.controller.webview.WebViewActivity;
import com.dalmevio.tangshan.flutter.SingleFlutterActivity;
import com.dalmevio.tangshan.model.bo.data.WebViewData;
import com.dalmevio.tangshan.model.common.IconListButtonItemVO;
import com.google.gson.Gson;
import com.shaoxing.zzhf.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import app.ApiTestServer;
import app.Screens;
import app.ui.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class IconRouterTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences preferences;
    private Activity activity;

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        ApiTestServer.load("{\"users\": [{\"phone\": \"13800000001\", \"token\": \"t-1\", \"contract\": {\"name\": \"张三\", \"idCard\": \"330602199001011234\"}}],"
                + "\"payPageUrl\": \"https://pay.app.example/pay\", \"contractUrl\": \"https://contract.app.example/query\","
                + "\"iconGroups\": [{\"type\": 5, \"sequence\": 1, \"pageFunctionConfigList\": ["
                + " {\"name\": \"我的经纪人\", \"addrType\": 1, \"addrApp\": \"1012\", \"isLogin\": true}]}]}");
        preferences = app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        preferences.edit().putString("token", "t-1").putString("phone", "13800000001").commit();
        activity = Screens.open(AppCompatActivity.class);
    }

    private Intent route(String icon) throws Exception {
        IconRouter.route(activity, new Gson().fromJson(icon, IconListButtonItemVO.IconsBean.class));
        // peekNextStartedActivity leaves the intent in place, so await can poll it.
        // getNextStartedActivity then removes it, so every assertion sees exactly one routed
        // intent.
        ApiTestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent app(String code) throws Exception {
        // Every app-code icon carries houseType 3, which lets the codes that forward it be
        // checked.
        return route("{\"addrType\": 1, \"addrApp\": \"" + code + "\", \"houseType\": 3}");
    }

    private static String webUrl(Intent intent) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // This fails unless the intent opens WebViewActivity, and then returns the URL from its
        // serialized WebViewData.
        return ((WebViewData) intent.getSerializableExtra("webViewData")).getUrl();
    }

    @Test
    public void theHomeIconOfALoginIconAsksForLoginThenOpensItsScreen() throws Exception {
        MainActivity main = Screens.open(MainActivity.class);
        View home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = fragment.getView();
            }
        }
        RecyclerView rows = home.findViewById(R.id.rvIcons);
        // The single type-5 group from setUp gives one row of icons.
        ApiTestServer.await(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        // Each row of rvIcons holds its own horizontal list, rvIconRow, whose first child is the
        // icon.
        RecyclerView row = rows.getChildAt(0).findViewById(R.id.rvIconRow);
        row.getChildAt(0).performClick();
        // The icon has isLogin true and the user is not logged in, so the login screen opens
        // first.
        assertEquals(LoginV3Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        preferences.edit().putBoolean("login", true).commit();
        // No further click happens here. The agent screen is reported once the login flag is
        // stored.
        assertEquals(AgentActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appCodesOpenTheirScreensWithTheExtrasTheCodeAdds() throws Exception {
        preferences.edit().putBoolean("login", true).commit();
        // Code 1015 forwards the icon's houseType as an int extra. Codes 1018 and 1019 instead add
        // fixed houseTypeCode values.
        assertEquals(3, app("1015").getIntExtra("houseType", 0));
        Intent stores = app("1016");
        assertEquals(NearbyStoresActivity.class.getName(), stores.getComponent().getClassName());
        assertEquals("store_home", stores.getStringExtra("store_type"));
        assertEquals(1003, app("1018").getIntExtra("houseTypeCode", 0));
        assertEquals(1004, app("1019").getIntExtra("houseTypeCode", 0));
        assertEquals("https://fdd.app.example/#", app("1020").getStringExtra("url"));
        assertEquals("submitProperty", app("1028").getStringExtra("entrypoint"));
        // The two arrays are parallel: each code at index i must open the class at the same index.
        Class<?>[] plain = {HouseMapActivity.class, ContractActivity.class, AgentActivity.class, CommuteFindHouseActivity.class};
        String[] codes = {"1015", "1011", "1012", "1025"};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(plain[i].getName(), app(codes[i]).getComponent().getClassName());
        }
        // The expected token is Base64 of the stored token. Base64.DEFAULT adds a trailing
        // newline, and the result is then URL-encoded.
        String token = URLEncoder.encode(Base64.encodeToString("t-1".getBytes(), Base64.DEFAULT), "UTF-8");
        // Code 1022 builds the pay page URL from the server's payPageUrl with the device type,
        // payment mode and encoded token appended.
        assertEquals("https://pay.app.example/pay?equipmentType=2&extranetPayment=myAccount&accessToken=" + token, webUrl(app("1022")));
        Intent account = app("1023");
        assertEquals(MyAccountActivity.class.getName(), account.getComponent().getClassName());
        // Code 1024 appends the stored phone to the server's contractUrl.
        assertEquals("https://contract.app.example/query?phone=13800000001", webUrl(app("1024")));
        assertEquals(MyContractActivity.class.getName(), app("1020").getComponent().getClassName());
        assertEquals(SingleFlutterActivity.class.getName(), app("1028").getComponent().getClassName());
        assertEquals(EntrustHouseActivity.class.getName(), app("1018").getComponent().getClassName());
    }

    @Test
    public void webLinksGetTheirParametersAndSuspendedIconsOnlyTellSo() throws Exception {
        // A web link with no query gets type=android appended.
        assertEquals("https://m.app.example/join?type=android",
                webUrl(route("{\"addrType\": 2, \"name\": \"入驻意向\", \"addrWeb\": \"https://m.app.example/join\"}")));
        // A link that already ends in "type=" is completed with android and then gets cityId=1.
        assertEquals("https://m.app.example/loan?type=android&cityId=1",
                webUrl(route("{\"addrType\": 2, \"name\": \"贷款计算器\", \"addrWeb\": \"https://m.app.example/loan?type=\"}")));
        Intent plain = route("{\"addrType\": 2, \"name\": \"活动\", \"addrWeb\": \"https://m.app.example/event\"}");
        // A plain web link keeps the icon's name as the web page title.
        assertEquals("活动", ((WebViewData) plain.getSerializableExtra("webViewData")).getTitle());

        // This icon is recognised by its desc rather than its name, and it needs camera and
        // storage permissions.
        IconRouter.route(activity, new Gson().fromJson("{\"addrType\": 2, \"desc\": \"投诉反馈\", \"addrWeb\": \"https://m.app.example/feedback\"}",
                IconListButtonItemVO.IconsBean.class));
        // without the camera permission only the permission request opens
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        // Only the permission request started, with no web page after it.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With both permissions granted, the feedback page gets the stored phone as questionType
        // plus fixed type and projectName values.
        assertEquals("https://m.app.example/feedback?questionType=13800000001&type=绍兴&projectName=住在好房",
                webUrl(route("{\"addrType\": 2, \"desc\": \"投诉反馈\", \"addrWeb\": \"https://m.app.example/feedback\"}")));

        IconRouter.route(activity, new Gson().fromJson("{\"addrType\": 3}", IconListButtonItemVO.IconsBean.class));
        // addrType 3 shows a toast and opens nothing.
        assertEquals("该功能暂停使用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
