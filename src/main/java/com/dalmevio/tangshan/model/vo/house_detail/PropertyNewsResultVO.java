/*
 * Carries one text field, preferential, which is public and also read through its getter.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

/**
 * 楼盘优惠信息
 */
public class PropertyNewsResultVO {

    public String preferential;

    public String getPreferential() {
        return preferential;
    }
}
