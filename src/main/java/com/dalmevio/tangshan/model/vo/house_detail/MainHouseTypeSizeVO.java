/*
 * Pair of a room-type label and its count, set once by the constructor; it has no setters.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

import java.io.Serializable;

/**
 * 居室与该居室的户型数
 */
public class MainHouseTypeSizeVO implements Serializable {

    private String roomType;

    private int roomSize;

    /**
     * The count is a primitive int, so it cannot be null.
     */
    public MainHouseTypeSizeVO(String roomType, int roomSize) {
        this.roomType = roomType;
        this.roomSize = roomSize;
    }

    public String getRoomType() {
        return roomType;
    }

    public int getRoomSize() {
        return roomSize;
    }
}
