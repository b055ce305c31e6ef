/*
 * Stand-in for TUIKit's ContactLayout: a title bar above the contact list.
 */
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;

public class ContactLayout extends LinearLayout {

    private final TitleBarLayout titleBar;
    private final ContactListView contactListView;

    public ContactLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context, "通讯录");
        contactListView = new ContactListView(context);
        addView(titleBar);
        addView(contactListView);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public ContactListView getContactListView() {
        return contactListView;
    }

    public void initDefault() {
        contactListView.loadDataSource();
    }
}
