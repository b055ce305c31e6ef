/*
 * Base adapter for house lists that supports load-more; subclasses bind each row.
 */
package app.house.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 可分页加载的房源列表,子类给出每一行
 */
public abstract class HouseRecyclerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {

    public HouseRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 换成这一页的房源(null 清空)
     */
    public void setNewInstance(@Nullable Collection<T> list) {
        // Copies the collection, so the adapter keeps its own list apart from the caller's; null
        // clears it.
        super.setNewInstance(list == null ? null : new ArrayList<>(list));
    }
}
