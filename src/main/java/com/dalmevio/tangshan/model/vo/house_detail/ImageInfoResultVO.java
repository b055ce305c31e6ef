/*
 * Image with a display url and an original url, readable directly or through getters.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

/**
 * 图片信息
 */
public class ImageInfoResultVO {

    public String url;

    public String originalUrl;

    public String getUrl() {
        return url;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }
}
