/*
 * Tests the one-click login page that LoginOneClickComponent shows in a dialog. UMVerifyHelper is
 * driven by system properties for the carrier and its token, and an ApiTestServer maps carrier
 * tokens to phones. open seeds the server, sets those properties and calls uMengConfig on a bare
 * activity, then idles the main looper so the page appears. Tests find the privacy box in the
 * dialog's view tree and reach the slogan and the login button as its neighbours in the same
 * parent. agreeAndLogin is also called from MineFragmentTest.
 */
package app.login.oneclick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalmevio.tangshan.controller.login.LoginV3Activity;
import com.galveren.basic_lib.utils.PreferenceUtils;
import com.shaoxing.zzhf.R;
import com.tencent.imsdk.v2.V2TIMManager;
import com.umeng.umverify.UMVerifyHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ApiTestServer;

@RunWith(RobolectricTestRunner.class)
public class LoginOneClickComponentTest {

    @After
    public void tearDown() {
        // Clears both properties, since System properties persist across tests in the same JVM.
        System.clearProperty(UMVerifyHelper.CARRIER_SETTING);
        System.clearProperty(UMVerifyHelper.TOKEN_SETTING);
    }

    /** Opens the one-click page for a SIM of the carrier whose token is the given one (null: refused). */
    private static Activity open(String token) throws Exception {
        // Carrier token carrier-1 resolves to 13800000002, and no users exist yet, so a successful
        // login must create one.
        ApiTestServer.load("{\"carrierTokens\":[{\"token\":\"carrier-1\",\"phone\":\"13800000002\"}],\"users\":[]}");
        System.setProperty(UMVerifyHelper.CARRIER_SETTING, "CMCC");
        // With a null token the token property stays unset, which is the refused case.
        if (token != null) {
            System.setProperty(UMVerifyHelper.TOKEN_SETTING, token);
        }
        // A plain Activity hosts the component, and the activities it starts are read from its
        // shadow.
        Activity activity = Robolectric.setupActivity(Activity.class);
        LoginOneClickComponent.INSTANCE.uMengConfig(activity);
        // Runs the main-looper tasks posted by uMengConfig, so the dialog or the fallback start
        // has happened before this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth-first search: returns the view itself if it matches, otherwise the first match among
     * its descendants in child order, or null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Pops the next activity started from this activity and checks that it is the other login
     * screen in the given mode.
     */
    private static void assertStartsLogin(Activity activity, String type) {
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginV3Activity.class.getName(), login.getComponent().getClassName());
        assertEquals(type, login.getStringExtra("activity_type"));
    }

    /** On the shown one-click page: the login button before and after ticking the privacy box. */
    public static Dialog agreeAndLogin() {
        // The page is the most recent dialog.
        Dialog page = ShadowDialog.getLatestDialog();
        CheckBox privacy = find(page.getWindow().getDecorView(), CheckBox.class);
        ViewGroup column = (ViewGroup) privacy.getParent();
        // The login button is taken to be the sibling right after the privacy box in its parent.
        Button login = (Button) column.getChildAt(column.indexOfChild(privacy) + 1);
        // The first click, before ticking, is expected to give only the consent toast; the second
        // click logs in.
        login.performClick();
        privacy.setChecked(true);
        login.performClick();
        return page;
    }

    @Test
    public void theCarriersTokenLogsInOnTheServerAndKeepsTheUsersPhoneAndChatIdentity() throws Exception {
        open("carrier-1");
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        CheckBox privacy = find(root, CheckBox.class);
        ViewGroup column = (ViewGroup) privacy.getParent();
        // The carrier slogan sits right before the privacy box.
        TextView slogan = (TextView) column.getChildAt(column.indexOfChild(privacy) - 1);
        assertEquals("中国移动提供认证服务", slogan.getText().toString());

        Dialog page = agreeAndLogin();
        assertEquals("请先阅读并同意用户服务协议和隐私政策", ShadowToast.getTextOfLatestToast());
        // Login finishes asynchronously, so this waits until the preference is set and the page is
        // dismissed.
        ApiTestServer.await(() -> PreferenceUtils.getBoolean("login") && !page.isShowing());
        String token = PreferenceUtils.getString("token");
        // Exactly one user record with this phone, the stored token and id 1 must exist.
        assertEquals(1, ApiTestServer.count("users", "phone", "13800000002", "token", token, "id", "1"));
        assertEquals("13800000002", PreferenceUtils.getString("phone"));
        // The chat login uses the user id with a shaoxing_ prefix, here shaoxing_1.
        assertEquals("shaoxing_1", V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void aRefusedTokenOrAnotherWayOpensTheOtherLoginScreen() throws Exception {
        // Without a token the page is not shown; the code-login screen opens instead, along with a
        // toast.
        Activity refused = open(null);
        assertStartsLogin(refused, "activity_login_code");
        assertEquals("一键登录失败,请使用其他方式登录", ShadowToast.getTextOfLatestToast());

        Activity activity = open("carrier-1");
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Each alternative button starts the other login screen in its own mode: code or password.
        assertNotNull(root.findViewById(R.id.codeLogin));
        root.findViewById(R.id.codeLogin).performClick();
        assertStartsLogin(activity, "activity_login_code");
        root.findViewById(R.id.accountLogin).performClick();
        assertStartsLogin(activity, "activity_login_pass");
        // wxLogin is hidden on this page.
        assertEquals(View.GONE, root.findViewById(R.id.wxLogin).getVisibility());

        // Ticking the box and then closing must dismiss the page without logging in.
        find(root, CheckBox.class).setChecked(true);
        root.findViewById(R.id.btn_close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(PreferenceUtils.getBoolean("login"));
        // a new session's page starts unticked, so third-party login asks for the consent again
        open("carrier-1");
        ShadowDialog.getLatestDialog().findViewById(R.id.wxLogin).performClick();
        assertEquals("请先阅读并同意用户服务协议和隐私政策", ShadowToast.getTextOfLatestToast());
    }
}
