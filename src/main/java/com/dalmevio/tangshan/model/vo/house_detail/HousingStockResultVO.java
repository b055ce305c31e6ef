/*
 * One stock entry; area is a primitive double, while the price stays a string.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

/**
 * 房源库存的一套房:户型、面积、总价(万)
 */
public class HousingStockResultVO {

    public String id;

    public String houseCode;

    public String title;

    public String houseType;

    public double area;

    public String salePrice;
}
