/*
 * Nested records of sent house cards. TimVo holds Tim entries, each tying an agent id, a type and
 * a user phone to a list of Agent entries, one per house with its type and time. Everything is set
 * through constructors.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import java.util.List;

/**
 * 类名:  TimVo
 * 功能:  已发送房源卡片的记录(按经纪人、房源类型、用户手机号分组),存于 qj_tim 文件
 */
public class TimVo {

    /**
     * The list given to the constructor is stored as is, so changes the caller makes to it show
     * through.
     */
    private List<Tim> list;

    public TimVo(List<Tim> list) {
        this.list = list;
    }

    public List<Tim> getList() {
        return list;
    }

    public static class Tim {

        private String agentId;
        private String type;
        private List<Agent> aList;
        private String userPhone;

        public Tim(String agentId, String type, List<Agent> aList, String userPhone) {
            this.agentId = agentId;
            this.type = type;
            this.aList = aList;
            this.userPhone = userPhone;
        }

        public String getAgentId() {
            return agentId;
        }

        public String getType() {
            return type;
        }

        public List<Agent> getAList() {
            return aList;
        }

        public String getUserPhone() {
            return userPhone;
        }

        /**
         * 发给该经纪人的一套房源
         */
        public static class Agent {

            private String houseId;
            private String houseType;
            private String time;

            /**
             * The strings are kept as given; time is not parsed or validated.
             */
            public Agent(String houseId, String houseType, String time) {
                this.houseId = houseId;
                this.houseType = houseType;
                this.time = time;
            }

            public String getHouseId() {
                return houseId;
            }
        }
    }
}
