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

    private final List<Activity> activities = new ArrayList<>();

    private ActivityNavigator() {
    }

    public static ActivityNavigator getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * 打开页面:从当前页面打开,没有页面时从应用打开
     */
    public void startActivity(Class<?> clazz, Intent intent) {
        Activity current = getCurrentActivity();
        if (current != null) {
            current.startActivity(intent.setClass(current, clazz));
        } else {
            AppContext.getContext().startActivity(intent.setClass(AppContext.getContext(), clazz)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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
