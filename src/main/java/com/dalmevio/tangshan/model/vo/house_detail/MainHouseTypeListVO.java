/*
 * Serializable grouping of layouts with getters only. It holds a list of room-type counts, a list
 * of groups with their layouts, and an int total that reads 0 when unset.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

import java.io.Serializable;
import java.util.List;

/**
 * 主力户型:按居室分组。roomType 与 mainHouseType 顺序一一对应
 */
public class MainHouseTypeListVO implements Serializable {

    private List<MainHouseTypeSizeVO> roomType;

    private int allSize;

    private List<MainHouseTypeVO> mainHouseType;

    public List<MainHouseTypeSizeVO> getRoomType() {
        return roomType;
    }

    public int getAllSize() {
        return allSize;
    }

    public List<MainHouseTypeVO> getMainHouseType() {
        return mainHouseType;
    }
}
