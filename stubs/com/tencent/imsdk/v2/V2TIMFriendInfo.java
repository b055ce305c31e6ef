/*
 * Stand-in for the Tencent IM SDK's V2TIMFriendInfo: one entry of a user's friend list.
 */
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {

    private final String userID;
    private final String friendRemark;

    public V2TIMFriendInfo(String userID, String friendRemark) {
        this.userID = userID;
        this.friendRemark = friendRemark;
    }

    public String getUserID() {
        return userID;
    }

    public String getFriendRemark() {
        return friendRemark;
    }
}
