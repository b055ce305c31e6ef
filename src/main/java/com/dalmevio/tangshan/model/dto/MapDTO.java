/*
 * Query for map house search. The constructor fixes type, city and community, and paging defaults
 * to page 1 with 20 items.
 */
package com.dalmevio.tangshan.model.dto;

import com.dalmevio.tangshan.model.common.QueryPageDTO;

import java.util.List;

/**
 * 地图找房的查询:房源类型(second / first / rent / new)、城市、小区、分页与排序
 */
public class MapDTO {

    public String houseType;

    public Integer cityId;

    public Integer communityId;

    public int pageNum = 1;

    public int pageSize = 20;

    /**
     * Stays null unless the caller assigns a list.
     */
    public List<QueryPageDTO.SortVO> sorts;

    public MapDTO(String houseType, Integer cityId, Integer communityId) {
        this.houseType = houseType;
        this.cityId = cityId;
        this.communityId = communityId;
    }
}
