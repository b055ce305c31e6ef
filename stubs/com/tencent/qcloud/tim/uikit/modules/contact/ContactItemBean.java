/*
 * Stand-in for TUIKit's ContactItemBean: one row of the contact list.
 */
package com.tencent.qcloud.tim.uikit.modules.contact;

import java.io.Serializable;

public class ContactItemBean implements Serializable {

    private final String id;
    private final String remark;

    public ContactItemBean(String id, String remark) {
        this.id = id;
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }
}
