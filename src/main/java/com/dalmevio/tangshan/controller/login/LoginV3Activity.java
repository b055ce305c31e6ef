/*
 * Login screen whose onCreate only sets the activity_login_v3 layout and reads no intent extras.
 */
package com.dalmevio.tangshan.controller.login;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.shaoxing.zzhf.R;

/**
 * 登录页。extra "activity_type":"activity_login_code" 验证码登录,"activity_login_pass" 密码登录
 */
public class LoginV3Activity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_v3);
    }
}
