/*
 * Tests SettingActivity: reaching it from the mine tab, opening both password screens, the version
 * label, the push switch saved in app_preferences, three web pages, the update check against the
 * fake API's version list, the share action for guests and staff, and the API switch. setUp loads
 * a single app version and sets directed_push to true before opening the screen so the switch
 * starts on. tearDown closes every screen through Screens.closeAll so no activity carries over
 * between tests.
 */
package com.dalmevio.tangshan.controller.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalmevio.tangshan.controller.MainActivity;
import com.dalmevio.tangshan.controller.mine.setting_password.ModifyPasswordActivity;
import com.dalmevio.tangshan.controller.mine.setting_password.SettingPasswordActivity;
import com.dalmevio.tangshan.controller.webview.WebViewActivity;
import com.google.android.material.tabs.TabLayout;
import com.dalmevio.tangshan.model.bo.data.WebViewData;
import com.shaoxing.zzhf.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.databinding.DataBindingUtil;

import app.ApiTestServer;
import app.Screens;
import app.databinding.ActivitySettingBinding;
import app.databinding.MineFragmentBinding;
import app.mine.home.ContractFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences preferences;
    private SettingActivity activity;
    private ActivitySettingBinding binding;

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        // Only version 1.0 is on the server, so the first update check must report the app as up
        // to date.
        ApiTestServer.load("{\"appVersions\": [{\"versionCode\": 1, \"versionName\": \"1.0\"}]}");
        preferences = app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("directed_push", true).commit();
        activity = Screens.open(SettingActivity.class);
        // The content view's first child is the root inflated by data binding, so its binding
        // gives typed access to views such as the push switch.
        binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Clicks a link, asserts that it opens WebViewActivity and returns the URL carried in the
     * WebViewData extra.
     */
    private String click(int id) {
        activity.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return ((WebViewData) intent.getSerializableExtra("webViewData")).getUrl();
    }

    @Test
    public void theMineTabOpensSettingsAndSettingsOpensBothPasswordScreens() {
        // With checkActivities on, starting an activity that the manifest does not declare throws,
        // so every intent in this flow must resolve.
        shadowOf(app).checkActivities(true);
        // The phone is stored before MainActivity opens so the modify password screen can prefill
        // it.
        preferences.edit().putString("phone", "13800000001").commit();
        MainActivity main = Screens.open(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tlMain)).getTabAt(2).select();
        // Running the pending transaction creates the third fragment and its view before the
        // binding is read.
        main.getSupportFragmentManager().executePendingTransactions();
        MineFragmentBinding mine = DataBindingUtil.getBinding(main.getSupportFragmentManager().getFragments().get(2).requireView());
        mine.linearLayoutA.performClick();
        // Opens settings from the exact intent the mine tab started, not from a new one.
        SettingActivity settings = Screens.open(SettingActivity.class, shadowOf(app).getNextStartedActivity());

        settings.findViewById(R.id.tvSettingPassword).performClick();
        Intent setPassword = shadowOf(settings).getNextStartedActivity();
        assertEquals(SettingPasswordActivity.class.getName(), setPassword.getComponent().getClassName());
        settings.findViewById(R.id.tvModifyPassword).performClick();
        ModifyPasswordActivity modify = Screens.open(ModifyPasswordActivity.class, shadowOf(settings).getNextStartedActivity());
        assertEquals("13800000001", modify.getViewModel().getMobile().getValue());
    }

    @Test
    public void showsTheVersionSavesThePushSwitchAndOpensTheThreePages() {
        assertEquals("V1.0", ((TextView) activity.findViewById(R.id.versionText)).getText().toString());
        assertTrue(binding.pushSwitch.isChecked());
        // One click turns the switch off and writes false right away; the assertion reads with a
        // default of true, so it only passes if the write happened.
        binding.pushSwitch.performClick();
        assertFalse(preferences.getBoolean("directed_push", true));
        assertEquals("设置", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("https://m.app.example/pages/personalCenter/About", click(R.id.tvAbout));
        assertEquals("https://portal.example/home.html#/", click(R.id.tvUserAgreement));
        assertEquals("https://portal.example/home.html#/privacyAgreement", click(R.id.tvPrivacyPolicy));
    }

    @Test
    public void theUpdateCheckShowsTheNewerVersionOrSaysItIsTheLatest() throws Exception {
        activity.findViewById(R.id.llUpdates).performClick();
        ApiTestServer.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Replacing the data with a newer version code makes the next check show a dialog whose
        // message is the release notes.
        ApiTestServer.load("{\"appVersions\": [{\"versionCode\": 2, \"versionName\": \"1.1\", \"content\": \"修复问题\","
                + " \"downloadUrl\": \"https://m.app.example/app.apk\"}]}");
        activity.findViewById(R.id.llUpdates).performClick();
        ApiTestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复问题", shadowOf(dialog).getMessage().toString());
        // The positive button leads to an activity started with the download address as its data,
        // once the looper runs the posted work.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("https://m.app.example/app.apk", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void guestsGetTheShareFragmentStaffGetTheHintAndTheApiSwitchSavesAtOnce() {
        // Without a staffId the user counts as a guest, and the share action shows
        // ContractFragment in the login_first_fragment container.
        activity.findViewById(R.id.tvQrCode).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.login_first_fragment) instanceof ContractFragment);

        // Once a staffId is saved, the same click shows the share hint dialog instead.
        preferences.edit().putInt("staffId", 9).commit();
        activity.findViewById(R.id.tvQrCode).performClick();
        assertEquals("分享提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        activity.findViewById(R.id.tvApiChange).performClick();
        androidx.appcompat.app.AlertDialog apiDialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        RadioButton debug = apiDialog.findViewById(R.id.rb_debug);
        // api_release is unset, so the dialog opens on the debug choice; tapping the release
        // choice saves true at once, with no confirm step.
        assertTrue(debug.isChecked());
        apiDialog.findViewById(R.id.rb_release).performClick();
        assertTrue(preferences.getBoolean("api_release", false));
    }
}
