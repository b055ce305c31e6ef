/*
 * Sets up a four-column grid of menu icons on the given RecyclerView and exposes its adapter. The
 * adapter is a field created before the constructor body runs, so it is attached right away.
 * Callers supply the items through getAdapter.
 */
package com.app.house.ui.mine.contract.menu;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.house.ui.home.grid.menu.ContractMenuPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevio.tangshan.model.vo.IconItem;
import com.shaoxing.zzhf.R;

/**
 * 电子合同菜单:每行四个图标
 */
public class ContractMenuHolder implements ContractMenuPresenter {

    private final BaseQuickAdapter<IconItem, BaseViewHolder> adapter =
            new BaseQuickAdapter<IconItem, BaseViewHolder>(R.layout.item_contract_menu) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, IconItem item) {
                    // getIcon is used as a drawable resource id and getName as the label.
                    holder.setImageResource(R.id.ivMenuIcon, item.getIcon());
                    holder.setText(R.id.tvMenuName, item.getName());
                }
            };

    public ContractMenuHolder(Activity activity, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public BaseQuickAdapter<IconItem, BaseViewHolder> getAdapter() {
        return adapter;
    }
}
