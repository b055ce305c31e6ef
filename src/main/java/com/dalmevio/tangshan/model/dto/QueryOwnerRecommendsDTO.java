/*
 * Request for owner recommendations, naming the listing and its trade type through public fields
 * set by the constructor.
 */
package com.dalmevio.tangshan.model.dto;

/**
 * 业主推荐的查询条件:房源与交易类型(出售、出租)
 */
public class QueryOwnerRecommendsDTO {

    public String houseCode;

    public String type;

    public QueryOwnerRecommendsDTO(String houseCode, String type) {
        this.houseCode = houseCode;
        this.type = type;
    }
}
