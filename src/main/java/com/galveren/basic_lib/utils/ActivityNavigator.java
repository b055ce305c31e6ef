/*
 * Keeps each created activity in a list ordered by creation, adding in onActivityCreated and
 * removing in onActivityDestroyed, and treats the last entry as the current page for launches. It
 * works only after it is registered with the Application as lifecycle callbacks. Until then the
 * list stays empty and launches go through the application context.
 */
package com.galveren.basic_lib.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import app.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名:  ActivityNavigator
 * 功能:  记录打开的页面,提供当前页面
 */
public final class ActivityNavigator implements Application.ActivityLifecycleCallbacks {

    private static final ActivityNavigator INSTANCE = new ActivityNavigator();

    /**
     * Not synchronized. It is changed from lifecycle callbacks, which run on the main thread, so
     * callers should stay on that thread too.
     */
    private final List<Activity> activities = new ArrayList<>();

    private ActivityNavigator() {
    }

    public static ActivityNavigator getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        // Returns the most recently created activity still alive. Creation order decides this, not
        // which page was last resumed. Returns null when the list is empty.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void startActivity(Class<?> clazz) {
        startActivity(clazz, new Intent());
    }

    /**
     * 打开页面:intent 带参数,目标页为 clazz。从当前页面打开,没有页面时从应用打开
     */
    public void startActivity(Class<?> clazz, Intent intent) {
        Activity current = getCurrentActivity();
        intent.setClass(current != null ? current : AppContext.getContext(), clazz);
        if (current == null) {
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK,
            // otherwise Android throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getContext().startActivity(intent);
        } else {
            current.startActivity(intent);
        }
    }

    /**
     * 从当前页面打开页面并等待结果
     */
    public void startForResult(Class<?> clazz, Intent intent, int requestCode) {
        Activity current = getCurrentActivity();
        // Needs a current activity. With an empty list, current is null and this throws
        // NullPointerException.
        current.startActivityForResult(intent.setClass(current, clazz), requestCode);
    }

    /**
     * 回到首页(最底下的页面)并切换到第 index 个标签,首页从 "tab" 读取
     */
    public void switchTab(int index) {
        // Index 0 is the oldest activity still alive, which is taken as home. Example: with [Main,
        // List, Detail], switchTab(2) relaunches Main. CLEAR_TOP finishes List and Detail, and
        // SINGLE_TOP hands the intent with tab 2 to the existing Main through onNewIntent.
        Activity main = activities.isEmpty() ? null : activities.get(0);
        if (main != null) {
            startActivity(main.getClass(), new Intent()
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("tab", index));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Appends, so list order is creation order. A recreated activity is a new object and takes
        // the end position.
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
