/*
 * Holds the media of a new-home listing: cover images as ImageInfoResultVO entries, a fullscreen
 * link with its flag, and one more image link. Fields are public, and each getter only returns its
 * field.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

import java.util.List;

/**
 * 新房图片与全景
 */
public class NewMediaInfo {

    public List<ImageInfoResultVO> coverImageUrl;

    public String fullscreenUrl;

    public boolean fullscreen;

    public String europeImageUrl;

    public List<ImageInfoResultVO> getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getFullscreenUrl() {
        return fullscreenUrl;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public String getEuropeImageUrl() {
        return europeImageUrl;
    }
}
