/*
 * Request body naming one listing by code and type, both set by the constructor as public fields.
 */
package com.dalmevio.tangshan.model.dto;

/**
 * 查房源描述:房源编码与房源类型(second 二手房)
 */
public class HouseDescribeDTO {
    public String houseCode;
    public String type;

    public HouseDescribeDTO(String houseCode, String type) {
        this.houseCode = houseCode;
        this.type = type;
    }
}
