package com.dalmevio.tangshan.controller.login;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmevio.tangshan.R;

/**
 * 登录:activity_type 为 activity_login_code 时验证码登录,activity_login_pass 时密码登录
 */
public class LoginV3Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        boolean password = "activity_login_pass".equals(getIntent().getStringExtra("activity_type"));
        ((TextView) findViewById(R.id.tvLoginType)).setText(password ? R.string.login_password : R.string.login_code);
    }
}
