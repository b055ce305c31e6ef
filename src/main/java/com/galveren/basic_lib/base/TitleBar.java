/*
 * Holds a title string and a click handler shaped for layout binding. onBackClick takes the
 * clicked View, ignores it, and finishes the activity given at construction.
 */
package com.galveren.basic_lib.base;

import android.app.Activity;
import android.view.View;

/**
 * 类名:  TitleBar
 * 功能:  标题栏的数据:标题,返回键关闭页面
 */
public class TitleBar {

    private final Activity activity;

    private String title;

    public TitleBar(Activity activity) {
        this.activity = activity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void onBackClick(View view) {
        activity.finish();
    }
}
