/*
 * Stand-in for Tencent's chat UI kit (TUIKit) MessageInfo: one message of a C2C conversation as the
 * kit shows it, with who sent it to whom and whether its receiver has read it.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {

    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_CUSTOM = 128;
    public static final int MSG_TYPE_TIPS = 256;

    private final int msgType;
    private final V2TIMMessage timMessage;
    private final Object extra;
    private String fromUser;
    private String toUser;
    private long msgTime;
    private boolean read;

    public MessageInfo(int msgType, V2TIMMessage timMessage, Object extra) {
        this.msgType = msgType;
        this.timMessage = timMessage;
        this.extra = extra;
    }

    public int getMsgType() {
        return msgType;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    /** The text shown for the message: its text, tip or custom description. */
    public Object getExtra() {
        return extra;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getToUser() {
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isSelf() {
        return fromUser != null && fromUser.equals(V2TIMManager.getInstance().getLoginUser());
    }
}
