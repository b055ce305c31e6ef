/*
 * Drives PrivacyActivity through its first-launch consent dialog and the later-launch shortcut,
 * both keyed on the 'launch_privacy' flag in the 'app_preferences' shared preferences. Agreeing
 * stores the flag as true and opens MainActivity. Declining shows a confirmation dialog: its
 * confirm button returns to the policy, and its cancel button opens MainActivity without storing
 * anything. The policy text carries two clickable spans, and each one starts an activity whose
 * intent holds a WebViewData with the link and title. The helpers take the next started intent, so
 * each check uses up one intent from the shadow's queue.
 */
package com.dalmevio.tangshan.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dalmevio.tangshan.controller.webview.WebViewActivity;
import com.dalmevio.tangshan.model.bo.data.WebViewData;
import com.shaoxing.zzhf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    private SharedPreferences preferences;

    @Before
    public void setUp() {
        // Same file name and mode the activity is expected to read; Robolectric gives each test a
        // fresh application, so every test starts without the flag.
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Checks both that MainActivity was started and that this activity finished itself.
     */
    private static void assertOpensMain(PrivacyActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Takes the first ClickableSpan covering the single character at start and clicks it as a tap
     * would. For start 68 that is the span over characters 68 to 75, which the first test checks
     * by text.
     */
    private static void assertLinkOpens(PrivacyActivity activity, TextView content, int start, String url, String title) {
        ((Spanned) content.getText()).getSpans(start, start + 1, ClickableSpan.class)[0].onClick(content);
        WebViewData data = (WebViewData) shadowOf(activity).getNextStartedActivity().getSerializableExtra("webViewData");
        assertEquals(url, data.getUrl());
        assertEquals(title, data.getTitle());
    }

    @Test
    public void firstLaunchShowsThePolicyWithItsLinksAndAgreeSavesAndOpensMain() {
        PrivacyActivity activity = Robolectric.setupActivity(PrivacyActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tvContent);
        Spanned text = (Spanned) content.getText();
        assertEquals(activity.getString(R.string.main_launch_privacy), text.toString());
        // Offsets 68 to 76 cover the eight characters of the first bracketed link title; the
        // second link is expected to begin at 77.
        assertEquals("《用户服务协议》", text.subSequence(68, 76).toString());
        assertLinkOpens(activity, content, 68, "https://portal.example/home.html#/", "用户服务协议");
        assertLinkOpens(activity, content, 77, "https://portal.example/home.html#/privacyAgreement", "隐私政策");

        dialog.findViewById(R.id.tvAgree).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(preferences.getBoolean("launch_privacy", false));
        assertOpensMain(activity);
    }

    @Test
    public void disagreeAsksAgainViewAgainReturnsToThePolicyAndStillDisagreeGoesOnWithoutSaving() {
        PrivacyActivity activity = Robolectric.setupActivity(PrivacyActivity.class);
        Dialog policy = ShadowDialog.getLatestDialog();

        // Declining hides the policy dialog and shows a second one, so getLatestDialog now returns
        // the confirmation.
        policy.findViewById(R.id.tvNotAgree).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertFalse(policy.isShowing());
        assertEquals("同意隐私声明政策才能继续使用", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());

        // Confirm brings back the same policy dialog object rather than a new one, which is why
        // policy.isShowing() can be checked.
        confirm.findViewById(R.id.btn_confirm).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(policy.isShowing());

        policy.findViewById(R.id.tvNotAgree).performClick();
        // The earlier confirm reference is clicked again, so this relies on the activity showing
        // that same dialog object on the second decline; cancel proceeds without writing
        // launch_privacy.
        confirm.findViewById(R.id.btn_cancel).performClick();
        assertFalse(confirm.isShowing());
        assertFalse(preferences.getBoolean("launch_privacy", false));
        assertOpensMain(activity);
    }

    @Test
    public void aLaterLaunchGoesStraightToMain() {
        // Set before setup so the flag is already there when the activity starts.
        preferences.edit().putBoolean("launch_privacy", true).commit();
        PrivacyActivity activity = Robolectric.setupActivity(PrivacyActivity.class);
        // No dialog has been shown at all in this test, so the latest dialog is null.
        assertNull(ShadowDialog.getLatestDialog());
        assertOpensMain(activity);
    }
}
