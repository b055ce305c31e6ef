/*
 * Stands in for Umeng Share's web link (com.umeng.socialize.media.UMWeb).
 */
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        super(url);
    }
}
