/*
 * Has no setter, so isChecked stays false unless it is filled from outside.
 */
package com.dalmevio.tangshan.model.bo.data;

/**
 * 一键登录页的隐私勾选状态
 */
public class CheckJsonObject {

    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }
}
