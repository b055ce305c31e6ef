/*
 * Only a wrapper for the nested IconsBean; the outer class has no members of its own.
 */
package com.dalmevio.tangshan.model.common;

/**
 * 首页/我的 功能图标
 */
public class IconListButtonItemVO {

    /**
     * There are no setters or constructor arguments, so the private fields keep their defaults
     * (null, 0, false) unless filled from outside; only desc is public.
     */
    public static class IconsBean {
        /**
         * 图标名称
         */
        private String name;
        /**
         * 图标地址
         */
        private String siteIcon;
        /**
         * 跳转类型:1 应用内页面,2 网页,3 暂停使用
         */
        private int addrType;
        /**
         * 应用内页面编码
         */
        private String addrApp;
        /**
         * 网页地址
         */
        private String addrWeb;
        /**
         * 是否需要登录
         */
        private boolean isLogin;
        private int houseType;
        /**
         * 图标说明
         */
        public String desc;

        public String getName() {
            return name;
        }

        public String getSiteIcon() {
            return siteIcon;
        }

        public int getAddrType() {
            return addrType;
        }

        public String getAddrApp() {
            return addrApp;
        }

        public String getAddrWeb() {
            return addrWeb;
        }

        /**
         * Named isLogin, so JavaBeans-style tools read it as a boolean property called login.
         */
        public boolean isLogin() {
            return isLogin;
        }

        public int getHouseType() {
            return houseType;
        }
    }
}
