/*
 * A static field receives the Application instance when onCreate runs, so getContext returns null
 * if it is called earlier. Two activity lifecycle listeners are registered next, and
 * AppLoginHelper.loginIm is called only when the preference "login" reads true.
 */
package app;

import android.app.Application;
import android.content.Context;

import com.galveren.basic_lib.utils.ActivityNavigator;
import com.galveren.basic_lib.utils.PreferenceUtils;
import com.tencent.qcloud.tim.uikit.ActivityManager;

import app.util.AppLoginHelper;

/**
 * 类名:  AppContext
 * 功能:  应用入口,保存全局Context
 */
public class AppContext extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        registerActivityLifecycleCallbacks(ActivityNavigator.getInstance());
        registerActivityLifecycleCallbacks(ActivityManager.getActivityManager());
        // 已登录时启动即登录聊天
        if (PreferenceUtils.getBoolean("login")) {
            AppLoginHelper.loginIm();
        }
    }
}
