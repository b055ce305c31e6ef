/*
 * Builds and sends a WeChat mini-program share inside its constructor, so creating an instance is
 * the share itself; nothing is kept afterwards.
 */
package lib.tangshan.app.share;

import android.app.Activity;

import com.base.android.util.StringUtils;
import com.base.android.util.UrlUtils;
import com.shaoxing.zzhf.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import app.network.api.AppApi;

/**
 * 把小程序页面分享到微信:页面路径加参数,封面图为空时用默认图
 */
public class MiniProgramShareHelper {

    public MiniProgramShareHelper(Activity activity, String path, Map<String, String> params, String title, String coverUrl) {
        String pagePath;
        try {
            pagePath = UrlUtils.buildQueryUrl(path, params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If the query cannot be encoded, nothing is shared and the constructor just returns.
            return;
        }
        // The encoded path is used twice: appended to the web base URL as the UMMin URL, and alone
        // as the page path.
        UMMin umMin = new UMMin(AppApi.getWebBaseUrl() + pagePath);
        umMin.setThumb(StringUtils.isEmpty(coverUrl) ? new UMImage(activity, R.drawable.ic_login_white) : new UMImage(activity, coverUrl));
        umMin.setTitle(title);
        umMin.setPath(pagePath);
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umMin).share();
    }
}
