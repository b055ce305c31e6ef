/*
 * DepreciateRemindFragment calls this after a successful remind request, before it pops itself.
 */
package com.dalmevio.tangshan.controller.house.detail;

/**
 * 降价提醒设置成功
 */
public interface DepreciateCallback {
    void onRemindSet();
}
