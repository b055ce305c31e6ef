/*
 * Checks the contact fragment inside a bare FragmentActivity. After a user logs in and one friend
 * is added through the IM manager, the list shows four rows, and rows 0, 2 and 3 start the
 * new-friend, blacklist and friend-profile screens. The title bar's right icon opens the popup on
 * one click and closes it on the next.
 */
package app.contact;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.galveren.tim.contact.BlackListActivity;
import com.galveren.tim.contact.FriendProfileActivity;
import com.galveren.tim.contact.NewFriendActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactFragmentTest {

    /**
     * Each call pops the next recorded start, so calls must follow the clicks in order.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void contactsListOpensTheirScreensAndTitleButtonTogglesPopup() {
        // Login and the friend come before the fragment is added, so the list is built with the
        // friend already present.
        V2TIMManager.getInstance().login("user5");
        V2TIMManager.getInstance().addFriend("shaoxing_5001", "李经纪");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContactFragment fragment = new ContactFragment();
        // commitNow creates the view at once, so it can be searched below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ContactLayout layout = fragment.getView().findViewById(com.galveren.tim.R.id.contact_layout);
        ViewGroup rows = layout.getContactListView();
        // Four rows, the last of which is the added friend, as the profile check below shows.
        assertEquals(4, rows.getChildCount());

        rows.getChildAt(0).performClick();
        assertEquals(NewFriendActivity.class.getName(), nextStarted().getComponent().getClassName());
        rows.getChildAt(2).performClick();
        assertEquals(BlackListActivity.class.getName(), nextStarted().getComponent().getClassName());
        rows.getChildAt(3).performClick();
        Intent profile = nextStarted();
        assertEquals(FriendProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen gets the friend's item as a Serializable extra under content, and its
        // id is the user added above.
        assertEquals("shaoxing_5001", ((ContactItemBean) profile.getSerializableExtra("content")).getId());

        // Clicking the same icon twice checks that it toggles rather than only opens.
        layout.getTitleBar().getRightIcon().performClick();
        assertTrue(ContactFragment.getContactPopup(fragment).isShowing());
        layout.getTitleBar().getRightIcon().performClick();
        assertFalse(ContactFragment.getContactPopup(fragment).isShowing());
    }
}
