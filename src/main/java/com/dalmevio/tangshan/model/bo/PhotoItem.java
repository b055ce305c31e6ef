/*
 * Pairs a picture's position with its address; because it is Serializable, it can be put into an
 * Intent or Bundle.
 */
package com.dalmevio.tangshan.model.bo;

import java.io.Serializable;

/**
 * 图片(序号与地址)
 */
public class PhotoItem implements Serializable {

    public int index;

    public String url;

    public PhotoItem(int index, String url) {
        this.index = index;
        this.url = url;
    }

    public int getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }
}
