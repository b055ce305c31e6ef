/*
 * Lets a menu holder expose the adapter that shows its IconItem entries, so callers can fill it.
 */
package com.app.house.ui.home.grid.menu;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevio.tangshan.model.vo.IconItem;

/**
 * 图标菜单:提供列表的适配器
 */
public interface ContractMenuPresenter {

    BaseQuickAdapter<IconItem, ?> getAdapter();
}
