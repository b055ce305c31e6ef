/*
 * Defers an action until the "login" preference turns true. runAfterLogin runs it at once if
 * already logged in; otherwise it stores it, registers the preference listener and calls
 * LoginOneClickComponent to start login.
 */
package app.login.oneclick;

import android.app.Activity;
import android.content.SharedPreferences;

import com.galveren.basic_lib.utils.PreferenceUtils;

/**
 * 需要登录的操作:已登录直接执行;未登录先一键登录(不可用时它打开登录页),登录成功("login" 变为 true)后再执行
 */
public final class DelayedRunner {

    /**
     * Holds one action at a time; a second call before login replaces the first.
     */
    private static Runnable pending;

    private static final SharedPreferences.OnSharedPreferenceChangeListener LOGIN_LISTENER = (preferences, key) -> {
        if ("login".equals(key) && PreferenceUtils.getBoolean("login") && pending != null) {
            Runnable action = pending;
            // Cleared before running so a later write of the same key cannot run the action twice.
            pending = null;
            action.run();
        }
    };

    private DelayedRunner() {
    }

    public static void runAfterLogin(Activity activity, Runnable action) {
        if (PreferenceUtils.getBoolean("login")) {
            action.run();
            return;
        }
        PreferenceUtils.addChangeListener(LOGIN_LISTENER);
        pending = action;
        LoginOneClickComponent.INSTANCE.uMengConfig(activity);
    }
}
