package com.dalmevio.tangshan.controller.house.detail.module.extra;

/**
 * 详情页的附加区块。二手房详情只声明了它,尚未使用
 */
public class ExtraSectionModule {
}
