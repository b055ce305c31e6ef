/*
 * Shows the contact list inside a fragment and routes taps on it to other screens. onCreateView
 * inflates the layout and calls initView, which wires the listeners. onResume reloads the list
 * through initDefault each time the fragment comes back to the foreground. The title bar's right
 * button opens and closes a popup menu, and a list tap opens one of three screens, chosen by the
 * row position.
 */
package app.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galveren.tim.R;
import com.galveren.tim.contact.BlackListActivity;
import com.galveren.tim.contact.FriendProfileActivity;
import com.galveren.tim.contact.NewFriendActivity;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactLayout;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;

import androidx.annotation.Nullable;

import app.AppContext;
import app.menu.ContactPopupMenu;
import app.util.AppLog;

public class ContactFragment extends BaseFragment {

    private static final String TAG = ContactFragment.class.getSimpleName();
    private ContactLayout contactLayout;
    private ContactPopupMenu contactPopup;

    /**
     * Static accessor for an instance's popup. It returns null until initView has run for that
     * instance.
     */
    public static ContactPopupMenu getContactPopup(ContactFragment contactFragment) {
        return contactFragment.contactPopup;
    }

    private void initView(View view) {

        contactLayout = view.findViewById(R.id.contact_layout);
        // The popup is anchored to the title bar and is rebuilt each time the view is created.
        contactPopup = new ContactPopupMenu(getActivity(), contactLayout.getTitleBar(), 1);
        contactLayout.getTitleBar().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as a toggle, so a second tap while the popup is showing closes it.
                if (getContactPopup(ContactFragment.this).isShowing()) {
                    getContactPopup(ContactFragment.this).dismiss();
                } else {
                    getContactPopup(ContactFragment.this).show();
                }
            }
        });

        contactLayout.getContactListView().setOnItemClickListener(new ContactListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean contact) {
                // Position 0 opens the new-friend screen and position 2 opens the blacklist
                // screen. Every other position, 1 included, opens the profile screen for the
                // tapped contact.
                if (position == 0) {
                    Intent intent = new Intent(AppContext.getContext(), NewFriendActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when
                    // AppContext.getContext() is not an Activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getContext().startActivity(intent);
                }else if (position == 2){
                    Intent intent = new Intent(AppContext.getContext(), BlackListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(AppContext.getContext(), FriendProfileActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The profile screen receives the tapped ContactItemBean under the key
                    // "content".
                    intent.putExtra("content", contact);
                    AppContext.getContext().startActivity(intent);
                }
            }
        });
    }

    private void initDefaultData() {
        contactLayout.initDefault();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view =inflater.inflate(R.layout.contact_fragment, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.i(TAG, "onResume");
        // Reloading on every resume refreshes the list after the user returns from a screen opened
        // from it.
        initDefaultData();

    }


}
