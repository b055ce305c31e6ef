package app.main.core.ui.house.detail.helper;

/**
 * 小区详情页的展示逻辑(页面暂未使用)
 */
public class CommunityPresenter {
}
