/*
 * Room-type group holding a label, a count and a layout list, all set by the constructor; only the
 * list has a getter.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

import java.io.Serializable;
import java.util.List;

/**
 * 一个居室下的户型
 */
public class MainHouseTypeVO implements Serializable {

    private String roomType;

    private int roomSize;

    private List<MainHouseTypeDTO> roomList;

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getRoomList.
     */
    public MainHouseTypeVO(String roomType, int roomSize, List<MainHouseTypeDTO> roomList) {
        this.roomType = roomType;
        this.roomSize = roomSize;
        this.roomList = roomList;
    }

    public List<MainHouseTypeDTO> getRoomList() {
        return roomList;
    }
}
