/*
 * Tests MineFragment inside a bare AppCompatActivity host. It checks which screen each clickable
 * entry starts when logged in or out, how the owned-house pager follows the server's answer, and
 * how a logged-out tap resumes after the one-click login. open writes the login flag, token and
 * phone to preferences before the fragment is created, adds the fragment synchronously and takes
 * its data binding. entries maps each clickable view to its expected screen, reaching some views
 * through reflection. Started activities are read from the application shadow after each click.
 */
package app.mine.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dalmevio.tangshan.controller.home.house_card.HouseCardActivity;
import com.dalmevio.tangshan.controller.login.LoginV3Activity;
import com.dalmevio.tangshan.controller.mine.SettingActivity;
import com.dalmevio.tangshan.controller.mine.agent.AgentActivity;
import com.dalmevio.tangshan.controller.mine.contacts.ContactActivity;
import com.dalmevio.tangshan.controller.mine.contract.ContractActivity;
import com.dalmevio.tangshan.controller.mine.coupon.CouponActivity;
import com.dalmevio.tangshan.controller.mine.entrust.EntrustHouseActivity;
import com.dalmevio.tangshan.controller.mine.look_manage.LookManageActivity;
import com.dalmevio.tangshan.controller.mine.user_info.UserInfoActivity;
import com.dalmevio.tangshan.flutter.SingleFlutterActivity;
import com.umeng.umverify.UMVerifyHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ApiTestServer;
import app.Screens;
import app.databinding.MineFragmentBinding;
import app.integral.IntegralActivity;
import app.login.oneclick.LoginOneClickComponentTest;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Two users: t-1 owns both houses, and t-2 owns none.
     */
    static final String RECORDS = "{"
            + "\"users\": [{\"phone\": \"13800000001\", \"token\": \"t-1\"}, {\"phone\": \"13800000002\", \"token\": \"t-2\"}],"
            + "\"ownedHouses\": ["
            + " {\"eallId\": 1, \"ownerPhone\": \"13800000001\", \"community\": \"镜湖花园\", \"price\": 180, \"priceUnit\": \"万\"},"
            + " {\"eallId\": 2, \"ownerPhone\": \"13800000001\", \"community\": \"梅山云庭\", \"price\": 95.5, \"priceUnit\": \"万\"}]"
            + "}";

    /**
     * Started activities are read from this application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MineFragment fragment;
    private MineFragmentBinding binding;

    /**
     * Closes the host screens opened through Screens after each test.
     */
    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        ApiTestServer.load(RECORDS);
    }

    private void open(String token) {
        // The phone is derived from the token: t-1 gives 1 and so 13800000001. With no token the
        // phone is 1380000000 and login is false.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("login", token != null).putString("token", token).putString("phone", "1380000000" + (token == null ? "" : token.substring(2))).commit();
        AppCompatActivity host = Screens.open(AppCompatActivity.class);
        fragment = new MineFragment();
        // commitNow attaches the fragment and creates its view before returning, so requireView
        // and the binding are available right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        binding = DataBindingUtil.getBinding(fragment.requireView());
    }

    /** The twelve clickable views of the page and the screen each opens when logged in. */
    private Map<View, Class<?>> entries() throws Exception {
        // LinkedHashMap keeps the clicks in the listed order; using View keys lets two entries
        // expect the same screen.
        Map<View, Class<?>> entries = new LinkedHashMap<>();
        entries.put(binding.constraintLayoutB, UserInfoActivity.class);
        entries.put(binding.linearLayoutE, HouseCardActivity.class);
        entries.put(privateView("mineIcon"), SingleFlutterActivity.class);
        entries.put(binding.linearLayoutG, AgentActivity.class);
        entries.put(privateView("entrustSaleLayout"), EntrustHouseActivity.class);
        entries.put(binding.linearLayoutB, EntrustHouseActivity.class);
        entries.put(binding.qjConstraintLayoutB, IntegralActivity.class);
        entries.put(binding.constraintLayoutA, ContactActivity.class);
        entries.put(binding.linearLayoutC, CouponActivity.class);
        entries.put(binding.textViewG, LookManageActivity.class);
        entries.put(binding.linearLayoutA, SettingActivity.class);
        entries.put(privateView("contractLayout"), ContractActivity.class);
        return entries;
    }

    /**
     * Reads a binding field by name through reflection, with setAccessible allowing access to a
     * field that would otherwise be inaccessible.
     */
    private View privateView(String name) throws Exception {
        java.lang.reflect.Field field = binding.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (View) field.get(binding);
    }

    private Intent click(View view) {
        view.performClick();
        // Returns null if the click started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void loggedInEachEntryOpensItsScreenAndTheAssetsPagerShowsTheUsersHouses() throws Exception {
        open("t-1");
        // Waits until the pager holds t-1's two houses.
        ApiTestServer.await(() -> binding.viewPager.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, binding.viewPager.getVisibility());
        // With houses shown, the logged-in page hides constraintLayoutB, which the logged-out page
        // shows.
        assertEquals(View.GONE, binding.constraintLayoutB.getVisibility());
        assertEquals("13800000001", binding.textViewL.getText().toString());

        for (Map.Entry<View, Class<?>> entry : entries().entrySet()) {
            Intent intent = click(entry.getKey());
            assertEquals(entry.getValue().getName(), intent.getComponent().getClassName());
            if (entry.getValue() == EntrustHouseActivity.class) {
                // Both entrust entries start the same screen, with house type code 1003 or 1004.
                assertTrue(intent.getIntExtra("houseTypeCode", 0) == 1003 || intent.getIntExtra("houseTypeCode", 0) == 1004);
            }
        }
        // mineIcon passes entrypoint calculator, and linearLayoutB passes 1004.
        assertEquals("calculator", click(privateView("mineIcon")).getStringExtra("entrypoint"));
        assertEquals(1004, click(binding.linearLayoutB).getIntExtra("houseTypeCode", 0));
    }

    @Test
    public void loggedOutOnlyCardCalculatorAndSettingsOpenTheRestAskForLogin() throws Exception {
        open(null);
        assertEquals(View.VISIBLE, binding.constraintLayoutB.getVisibility());
        assertEquals(View.GONE, binding.viewPager.getVisibility());
        for (Map.Entry<View, Class<?>> entry : entries().entrySet()) {
            // When logged out, only the house card, SingleFlutterActivity and settings entries
            // open their own screens; all others start LoginV3Activity.
            Class<?> open = entry.getValue() == HouseCardActivity.class || entry.getValue() == SingleFlutterActivity.class
                    || entry.getValue() == SettingActivity.class ? entry.getValue() : LoginV3Activity.class;
            assertEquals(open.getName(), click(entry.getKey()).getComponent().getClassName());
        }
    }

    @Test
    public void aGuestsEntryOpensAfterTheOneClickLoginAndTheTabShowsThePhone() throws Exception {
        // Inserts a carrier token for 13800000001 ahead of users, so the one-click login resolves
        // to the user who owns both houses.
        ApiTestServer.load(RECORDS.replace("\"users\"", "\"carrierTokens\": [{\"token\": \"carrier-1\", \"phone\": \"13800000001\"}], \"users\""));
        System.setProperty(UMVerifyHelper.CARRIER_SETTING, "CMCC");
        System.setProperty(UMVerifyHelper.TOKEN_SETTING, "carrier-1");
        // The finally block clears the carrier properties even when an assertion fails, since this
        // class has no tearDown that does so.
        try {
            open(null);
            // Makes Robolectric reject starts of undeclared activities.
            shadowOf(app).checkActivities(true);
            // Tapping contacts while logged out brings up the one-click page; idling the looper
            // lets it show.
            binding.constraintLayoutA.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            LoginOneClickComponentTest.agreeAndLogin();
            // After login the deferred entry starts, so this waits for any started activity and
            // expects ContactActivity.
            ApiTestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
            assertEquals(ContactActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            // After refreshData the tab is expected to show the phone the login stored.
            fragment.refreshData();
            assertEquals("13800000001", binding.textViewL.getText().toString());
        } finally {
            System.clearProperty(UMVerifyHelper.CARRIER_SETTING);
            System.clearProperty(UMVerifyHelper.TOKEN_SETTING);
        }
    }

    @Test
    public void aUserWithoutHousesSeesThePlaceholderInsteadOfThePager() throws Exception {
        open("t-2");
        // t-2 owns no houses, so the placeholder constraintLayoutC is expected once the answer
        // arrives.
        ApiTestServer.await(() -> binding.constraintLayoutC.getVisibility() == View.VISIBLE);
        assertFalse(binding.viewPager.getVisibility() == View.VISIBLE);
    }

    @Test
    public void housesAnsweredAfterLoggingOutStayHidden() throws Exception {
        open("t-1"); // its onResume asks for the houses; the user logs out before the answer
        // Logs out after the request is sent but before its answer is handled.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putBoolean("login", false).commit();
        fragment.refreshData();
        // A real-time wait for the background answer; idling the main looper afterwards runs
        // whatever the answer posted.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        // The late answer must not show the pager.
        assertFalse(binding.viewPager.getVisibility() == View.VISIBLE);
    }
}
