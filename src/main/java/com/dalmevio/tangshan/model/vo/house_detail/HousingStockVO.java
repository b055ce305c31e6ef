/*
 * Wraps the stock list behind a getter; the list is null, not empty, if it was never assigned.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

import java.util.List;

/**
 * 一手房楼盘的在售房源(房源库存)
 */
public class HousingStockVO {

    private List<HousingStockResultVO> housingStockResultVOList;

    public List<HousingStockResultVO> getHousingStockResultVOList() {
        return housingStockResultVOList;
    }
}
