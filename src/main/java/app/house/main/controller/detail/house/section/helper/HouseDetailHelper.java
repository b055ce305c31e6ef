package app.house.main.controller.detail.house.section.helper;

/**
 * 一手房详情的辅助区块。详情页只声明了它,尚未使用
 */
public class HouseDetailHelper {
}
