/*
 * Contact profile screen: reads the ContactItemBean passed under the extra "content" and shows its
 * remark in tvName.
 */
package com.galveren.tim.contact;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galveren.tim.R;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;

/**
 * 类名:  FriendProfileActivity
 * 功能:  联系人资料, extra "content" 为通讯录的一行
 */
public class FriendProfileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_friend_profile_activity);
        // The sender must put a ContactItemBean under "content"; only its remark is shown, none of
        // its other fields.
        ContactItemBean contact = (ContactItemBean) getIntent().getSerializableExtra("content");
        ((TextView) findViewById(R.id.tvName)).setText(contact.getRemark());
    }
}
