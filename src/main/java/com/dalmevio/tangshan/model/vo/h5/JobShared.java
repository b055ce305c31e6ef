/*
 * Share payload from a web page. url is the only field with a setter, so a caller can replace it,
 * while title, desc and img can only be read.
 */
package com.dalmevio.tangshan.model.vo.h5;

/**
 * 网页通过 JS 传来的分享内容
 */
public class JobShared {

    private String url;

    private String title;

    private String desc;

    private String img;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }
}
