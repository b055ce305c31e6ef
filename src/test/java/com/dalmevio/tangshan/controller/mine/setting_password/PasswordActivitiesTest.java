/*
 * Robolectric tests for the set-password and change-password screens, run against a fake API
 * server where the logged-in user's password starts as "old123". setUp seeds the server and
 * commits a login token to preferences. The password helper reads the stored password back so each
 * test can check what the server saved. The tests check the save button's colour and length rule,
 * the show-password toggles, the SMS code request and countdown, refusal of a wrong code, and
 * saving with the right one.
 */
package com.dalmevio.tangshan.controller.mine.setting_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.shaoxing.zzhf.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ApiTestServer;
import app.Screens;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class PasswordActivitiesTest {

    private ApiServer server;

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        server = ApiTestServer.load("{\"users\": [{\"phone\": \"13800000001\", \"token\": \"t-1\", \"password\": \"old123\"}]}");
        // Only the login flag and token are stored. The change-password screen gets the phone from
        // its intent extra.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("login", true).putString("token", "t-1").commit();
    }

    private String password() {
        return server.find("users", "phone", "13800000001").get("password").getAsString();
    }

    @Test
    public void setPasswordSaveTurnsDarkOnlyWhenTheFormIsReadyAndSavesOnTheServer() throws Exception {
        SettingPasswordActivity activity = Screens.open(SettingPasswordActivity.class);
        TextView save = activity.findViewById(R.id.kvTvTitleMenu);
        EditText input = activity.findViewById(R.id.etNewPassword);
        // The save text stays in colour 99 while the form is not ready. "abc" is still too short,
        // so the colour does not change.
        assertEquals(ContextCompat.getColor(activity, R.color.color_99), save.getCurrentTextColor());
        input.setText("abc");
        assertEquals(ContextCompat.getColor(activity, R.color.color_99), save.getCurrentTextColor());
        save.performClick();
        // Tapping save while the button is grey still runs the check and shows the
        // 6-to-16-character rule.
        assertEquals("请输入6-16位密码", ShadowToast.getTextOfLatestToast());

        input.setText("abc12345");
        // "abc12345" has eight characters, which is inside the 6-16 range, so the save text turns
        // to colour 33.
        assertEquals(ContextCompat.getColor(activity, R.color.color_33), save.getCurrentTextColor());
        activity.findViewById(R.id.kvIvEye).performClick();
        assertTrue(input.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        save.performClick();
        ApiTestServer.await(activity::isFinishing);
        assertEquals("abc12345", password());
    }

    @Test
    public void changePasswordSendsACodeCountsDownRefusesAWrongCodeAndSavesWithTheRightOne() throws Exception {
        ModifyPasswordActivity activity = Screens.open(ModifyPasswordActivity.class, new Intent().putExtra(ModifyPasswordActivity.PHONE, "13800000001"));
        TextView sendCode = activity.findViewById(R.id.tvSendCode);
        sendCode.performClick();
        ApiTestServer.await(() -> !sendCode.isEnabled());
        // The code is read from the server's smsCodes record, so the test never has to know how
        // codes are generated.
        String code = server.find("smsCodes", "phone", "13800000001").get("code").getAsString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // After 1.5 seconds of looper time the countdown label reads a number from 50 to 59
        // followed by the resend text.
        assertTrue(sendCode.getText().toString().matches("5\\d秒后重发"));

        EditText password = activity.findViewById(R.id.etPassword);
        password.setText("new123456");
        activity.findViewById(R.id.ivEye).performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        activity.findViewById(R.id.ivEye).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        ((EditText) activity.findViewById(R.id.etCode)).setText(code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.btnSubmit).performClick();
        ApiTestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // After a wrong code the screen stays open and the server password is unchanged.
        assertEquals("old123", password());

        ((EditText) activity.findViewById(R.id.etCode)).setText(code);
        activity.findViewById(R.id.btnSubmit).performClick();
        ApiTestServer.await(activity::isFinishing);
        assertEquals("new123456", password());

        // Sixty more seconds let the countdown finish, which re-enables the send button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(sendCode.isEnabled());
    }
}
