package lib.tangshan.app.controller.house.detail.view.media;

/**
 * 详情页视频播放。新房详情只声明了它,尚未使用
 */
public class MediaHelper {
}
