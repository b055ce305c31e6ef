package com.dalmevio.tangshan.flutter;

import io.flutter.embedding.android.FlutterActivity;

/**
 * 类名:  SingleFlutterActivity
 * 功能:  运行一个 Flutter 页面; extras: entrypoint(入口函数名)与该页面的参数
 */
public class SingleFlutterActivity extends FlutterActivity {

    @Override
    public String getDartEntrypointFunctionName() {
        return getIntent().getStringExtra("entrypoint");
    }
}
