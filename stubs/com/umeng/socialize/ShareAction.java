/*
 * Stands in for Umeng Share's ShareAction (com.umeng.socialize), which hands a link or a mini
 * program to WeChat and can't be had. share() records what was shared (read it with shared())
 * and reports success in the log.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    private static final List<ShareAction> SHARED = new ArrayList<>();

    private final Activity activity;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public void share() {
        synchronized (SHARED) {
            SHARED.add(this);
        }
        Log.i("ShareAction", "shared " + media + " to " + platform + ": success");
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public BaseMediaObject getMedia() {
        return media;
    }

    /** Everything shared so far, oldest first. */
    public static List<ShareAction> shared() {
        synchronized (SHARED) {
            return new ArrayList<>(SHARED);
        }
    }
}
