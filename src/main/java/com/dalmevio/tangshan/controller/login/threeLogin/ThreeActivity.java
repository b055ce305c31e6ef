/*
 * Third-party login screen, launched through start with an integer type. onCreate shows the QQ
 * label for type 2 and the WeChat label for any other value, including a missing extra, which
 * reads as 0.
 */
package com.dalmevio.tangshan.controller.login.threeLogin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmevio.tangshan.R;
import com.galveren.basic_lib.utils.ActivityNavigator;

/**
 * 第三方登录:type 1 微信,2 QQ
 */
public class ThreeActivity extends AppCompatActivity {

    public static void start(int type) {
        ActivityNavigator.getInstance().startActivity(ThreeActivity.class, new Intent().putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((TextView) findViewById(R.id.tvLoginType)).setText(getIntent().getIntExtra("type", 0) == 2 ? R.string.login_qq : R.string.login_wechat);
    }
}
