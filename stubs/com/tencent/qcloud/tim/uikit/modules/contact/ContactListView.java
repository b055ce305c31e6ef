/*
 * Stand-in for TUIKit's ContactListView: the three fixed rows (new friends, group chats, blacklist)
 * and then the logged-in user's friends from V2TIMManager.
 */
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

public class ContactListView extends LinearLayout {

    private OnItemClickListener onItemClickListener;

    public ContactListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * This takes no data-source argument and reads the friend list at once from memory, where
     * TUIKit's loadDataSource takes a source type and loads from the IM server.
     */
    void loadDataSource() {
        List<ContactItemBean> beans = new ArrayList<>();
        beans.add(new ContactItemBean(null, "新的联系人"));
        beans.add(new ContactItemBean(null, "群聊"));
        beans.add(new ContactItemBean(null, "黑名单"));
        for (V2TIMFriendInfo friend : V2TIMManager.getInstance().getFriendList()) {
            beans.add(new ContactItemBean(friend.getUserID(), friend.getFriendRemark()));
        }
        removeAllViews();
        for (int i = 0; i < beans.size(); i++) {
            final int position = i;
            final ContactItemBean bean = beans.get(i);
            TextView row = new TextView(getContext());
            row.setText(bean.getRemark());
            row.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, bean);
                }
            });
            addView(row);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position, ContactItemBean contact);
    }
}
