/*
 * Robolectric tests for the electronic-contract menu, the contract-signing flow and the
 * price-change screen, run against a fake API server seeded in setUp. The server holds one
 * logged-in user who has a contract record, two page URLs, two property certificates (only one
 * owned by that user's ID card) and one owned house. clickEntry lays out the menu, clicks one
 * entry and returns the intent it started, and webUrl pulls the page URL from a WebViewActivity
 * intent. clickText is needed for the signing screen, whose buttons have no ids. Each test checks
 * its results through the intents it collects, the views on screen or the records stored on the
 * server.
 */
package com.dalmevio.tangshan.controller.mine.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.controller.mine.contract.account.MyAccountActivity;
import com.dalmevio.tangshan.controller.mine.contract.contract.MyContractActivity;
import com.dalmevio.tangshan.controller.mine.contract.deal.DealActivity;
import com.dalmevio.tangshan.controller.webview.WebViewActivity;
import com.dalmevio.tangshan.model.bo.data.WebViewData;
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
import app.house.main.ui.mine.property.price.PropertyChangePriceActivity;
import app.mine.home.property.certificate.SignContractActivity;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ContractActivityTest {

    private ApiServer server;
    private SharedPreferences preferences;

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        // ZJ-001 belongs to the same ID card as the user's contract, and ZJ-002 to a different
        // one. The certificate test depends on exactly this split.
        server = ApiTestServer.load("{\"users\": [{\"phone\": \"13800000001\", \"token\": \"t-1\","
                + " \"contract\": {\"name\": \"张三\", \"idCard\": \"330602199001011234\"}}],"
                + "\"payPageUrl\": \"https://pay.app.example/pay\", \"contractUrl\": \"https://contract.app.example/query\","
                + "\"properties\": [{\"certificateNo\": \"ZJ-001\", \"ownerIdCard\": \"330602199001011234\"},"
                + " {\"certificateNo\": \"ZJ-002\", \"ownerIdCard\": \"330602198001011111\"}],"
                + "\"ownedHouses\": [{\"eallId\": 1, \"ownerPhone\": \"13800000001\", \"price\": 180}]}");
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("login", true).putString("token", "t-1").putString("phone", "13800000001").commit();
    }

    /**
     * The 2000-pixel-high layout fits every entry, even the fifth one that staff see, so each
     * position has a view holder. The method waits with peek, which leaves the intent queued, and
     * then takes it with getNextStartedActivity, so the next call sees only its own intent.
     */
    private Intent clickEntry(ContractActivity activity, int position) throws Exception {
        RecyclerView menu = activity.findViewById(R.id.recyclerView);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1000, 2000);
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        ApiTestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Fails the test unless the intent targets WebViewActivity, then returns the URL carried in
     * the serialized WebViewData extra.
     */
    private static String webUrl(Intent intent) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return ((WebViewData) intent.getSerializableExtra("webViewData")).getUrl();
    }

    @Test
    public void eachMenuEntryOpensItsPageAndTheStaffEntryVerifiesTheContractUrl() throws Exception {
        ContractActivity activity = Screens.open(ContractActivity.class);
        assertEquals("电子合同", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // With no staffId stored, the menu shows four entries.
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        Intent contract = clickEntry(activity, 0);
        assertEquals(MyContractActivity.class.getName(), contract.getComponent().getClassName());
        // This URL is not one of the seeded ones, so it comes from the app itself.
        assertEquals("https://fdd.app.example/#", contract.getStringExtra("url"));
        assertEquals(DealActivity.class.getName(), clickEntry(activity, 1).getComponent().getClassName());
        // Base64.DEFAULT adds a trailing line break, which URLEncoder turns into %0A. The expected
        // URL therefore has to be built with the same two calls the app uses.
        String token = URLEncoder.encode(Base64.encodeToString("t-1".getBytes(), Base64.DEFAULT), "UTF-8");
        assertEquals("https://pay.app.example/pay?equipmentType=2&extranetPayment=myAccount&accessToken=" + token,
                webUrl(clickEntry(activity, 2)));
        Bundle account = clickEntry(activity, 3).getBundleExtra("bundle");
        assertTrue(account.getBoolean("hasIdCard"));
        // The account page gets the contract's name and ID number joined by two spaces.
        assertEquals("张三  330602199001011234", account.getString("idCard"));

        // Once a staffId is stored, the reopened menu gets a fifth entry that opens the seeded
        // contractUrl with the user's phone as a query parameter.
        preferences.edit().putInt("staffId", 9).commit();
        activity = Screens.open(ContractActivity.class);
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("https://contract.app.example/query?phone=13800000001", webUrl(clickEntry(activity, 4)));
    }

    @Test
    public void signContractThenThePropertyCertificateIsCheckedOnTheServer() throws Exception {
        // Removing the contract makes the user unsigned, so the signing form is shown.
        server.find("users", "phone", "13800000001").remove("contract");
        SignContractActivity activity = Screens.open(SignContractActivity.class);
        ((EditText) activity.findViewById(R.id.etName)).setText("张三");
        ((EditText) activity.findViewById(R.id.etIdentity)).setText("3306");
        clickText(activity, "确认签约");
        // "3306" is too short, so the screen rejects it locally with the format toast.
        ApiTestServer.await(() -> "身份证号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.etIdentity)).setText("330602199001011234");
        clickText(activity, "确认签约");
        ApiTestServer.await(() -> activity.findViewById(R.id.clProperty).getVisibility() == View.VISIBLE);
        // After a successful signature the contract form hides and the property-certificate form
        // appears.
        assertEquals(View.GONE, activity.findViewById(R.id.clContract).getVisibility());

        ((EditText) activity.findViewById(R.id.etCertificateIdentity)).setText("ZJ-002");
        clickText(activity, "提交");
        ApiTestServer.await(() -> activity.findViewById(R.id.clPropertyFail).getVisibility() == View.VISIBLE);
        // ZJ-002's owner ID differs from the signer's, so the server check fails with the mismatch
        // message.
        assertEquals("产权人与签约人不一致", ((TextView) activity.findViewById(R.id.tvFailure)).getText().toString());

        // Resets the views by hand so the certificate form can be submitted again without
        // reopening the screen.
        activity.findViewById(R.id.clPropertyFail).setVisibility(View.GONE);
        activity.findViewById(R.id.clProperty).setVisibility(View.VISIBLE);
        ((EditText) activity.findViewById(R.id.etCertificateIdentity)).setText("ZJ-001");
        clickText(activity, "提交");
        ApiTestServer.await(() -> activity.findViewById(R.id.clPropertySucceed).getVisibility() == View.VISIBLE);
        // The server records the signer's phone on the certificate that passed the check.
        assertEquals("13800000001", server.find("properties", "certificateNo", "ZJ-001").get("verifiedBy").getAsString());
    }

    /** The confirm and submit texts carry no id: they are found by their text. */
    private static void clickText(android.app.Activity activity, String text) {
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches every view whose text contains the
        // given string, ignoring case. Views that have an id, such as labels, are skipped. Every
        // id-less match is clicked.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.getId() == View.NO_ID) {
                view.performClick();
            }
        }
    }

    @Test
    public void thePriceChangeSavesTheNewPrice() throws Exception {
        // houseId 1 matches the seeded house's eallId, so the new price lands on that record.
        PropertyChangePriceActivity activity = Screens.open(PropertyChangePriceActivity.class, new Intent().putExtra("houseId", 1));
        ((EditText) activity.findViewById(R.id.priceEdit)).setText("205.5");
        activity.findViewById(R.id.button).performClick();
        // The screen finishes once the save has gone through; the delta of 0 then demands exactly
        // 205.5 on the server.
        ApiTestServer.await(activity::isFinishing);
        assertEquals(205.5, server.find("ownedHouses", "eallId", "1").get("price").getAsDouble(), 0);
    }
}
