/*
 * A screen that only inflates the new-contacts layout; it reads no extras and sets up no views
 * itself.
 */
package com.galveren.tim.contact;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galveren.tim.R;

/**
 * 类名:  NewFriendActivity
 * 功能:  新的联系人
 */
public class NewFriendActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_new_friend_activity);
    }
}
