/*
 * Holds a list of reply records, each with an agent id, a user phone and a creation time as
 * strings; the records have getters only.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import java.util.List;

/**
 * 类名:  TimReplyVo
 * 功能:  经纪人回复的记录,存于 qj_tim_reply 文件
 */
public class TimReplyVo {

    /**
     * Set once by the constructor; the list passed in is kept, not copied.
     */
    private List<TimReply> list;

    public TimReplyVo(List<TimReply> list) {
        this.list = list;
    }

    public List<TimReply> getList() {
        return list;
    }

    public static class TimReply {

        private String agentId;
        private String userPhone;
        private String createTime;

        public String getAgentId() {
            return agentId;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
