/*
 * Runs MainActivity under Robolectric against an empty fake API and checks its bottom tabs: the
 * tab count, three titles, and that selecting a tab shows its fragment and hides the others.
 * Fragments are read from the support fragment manager by index, so the test relies on home,
 * contacts and mine sitting at positions 0, 1 and 2. Last, a tab switch requested through the
 * shared ActivityNavigator starts MainActivity again. That intent is fed back through newIntent
 * and brings the home fragment to the front.
 */
package com.dalmevio.tangshan.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galveren.basic_lib.utils.ActivityNavigator;
import com.google.android.material.tabs.TabLayout;
import com.shaoxing.zzhf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ApiTestServer;
import app.contact.ContactFragment;
import app.mine.home.MineFragment;
import app.ui.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsItsTabsAndSwitchesThemAlsoThroughActivityNavigator() throws Exception {
        // Loaded before setup() because the activity is created inside setup(); the empty object
        // gives it no data.
        ApiTestServer.load("{}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.tlMain);
        // Fragments are fetched by the order they were added; the casts at index 0 and 1 throw
        // ClassCastException if that order changes.
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ContactFragment contacts = (ContactFragment) activity.getSupportFragmentManager().getFragments().get(1);
        // Four tabs exist, but only three titles are checked and the fourth tab is never selected
        // here.
        assertEquals(4, tabs.getTabCount());
        assertEquals("我的", tabs.getTabAt(2).getText().toString());
        assertEquals("首页", tabs.getTabAt(0).getText().toString());
        assertEquals("消息", tabs.getTabAt(1).getText().toString());
        assertFalse(home.isHidden());
        assertTrue(contacts.isHidden());

        // Selecting a tab only queues a fragment transaction; executePendingTransactions runs it
        // now so the hidden flags can be read right away.
        tabs.getTabAt(1).select();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(home.isHidden());
        assertFalse(contacts.isHidden());

        tabs.getTabAt(2).select();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertFalse(((MineFragment) activity.getSupportFragmentManager().getFragments().get(2)).isHidden());
        assertTrue(contacts.isHidden());

        // The navigator does not touch the fragments; it starts MainActivity again, and that start
        // is caught as the next started intent.
        ActivityNavigator.getInstance().switchTab(0);
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // newIntent hands the intent to the running activity, which must then show tab 0 and hide
        // the others.
        controller.newIntent(back);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertFalse(home.isHidden());
        assertTrue(contacts.isHidden());
    }
}
