/*
 * Tab callbacks, for a newly chosen tab or for the current tab clicked again.
 */
package com.galveren.basic_lib.views.flycotab;

/**
 * 标签选中回调
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
