/*
 * Wraps one boxed count, which reads null when unset.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

/**
 * 一手房所在楼栋的房源统计:在售套数
 */
public class AllHouseResultVO {

    private Integer houseNum;

    public Integer getHouseNum() {
        return houseNum;
    }
}
