/*
 * Because data is typed Object, readers must check its runtime type before casting it.
 */
package com.dalmevio.tangshan.model.bo;

/**
 * 房源公示的一项:名称、图标与内容(证件图片地址列表,或文件、网页地址)
 */
public class PubliclyBO {

    public String title;

    public int icon;

    public Object data;

    public PubliclyBO(String title, int icon, Object data) {
        this.title = title;
        this.icon = icon;
        this.data = data;
    }
}
