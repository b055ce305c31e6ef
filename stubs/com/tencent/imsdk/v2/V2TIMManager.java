/*
 * Stand-in for the Tencent IM SDK's V2TIMManager (com.tencent.imsdk), which needs Tencent's servers
 * and native code. In memory: the logged-in user and each user's friend list. Messages are kept by
 * the chat UI kit stand-in (ConversationManagerKit).
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final Map<String, List<V2TIMFriendInfo>> friends = new HashMap<>();
    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String userID) {
        loginUser = userID;
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** Adds a friend to the logged-in user's list. */
    public void addFriend(String userID, String remark) {
        getFriendList().add(new V2TIMFriendInfo(userID, remark));
    }

    public List<V2TIMFriendInfo> getFriendList() {
        List<V2TIMFriendInfo> list = friends.get(loginUser);
        if (list == null) {
            list = new ArrayList<>();
            friends.put(loginUser, list);
        }
        return list;
    }
}
