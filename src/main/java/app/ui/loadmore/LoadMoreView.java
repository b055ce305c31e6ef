/*
 * Supplies the load-more footer for the adapter library's load-more module: getRootView inflates
 * load_more_view, and each state getter returns a child of that layout by id, so the layout must
 * contain all four ids used below.
 */
package app.ui.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galveren.basic_lib.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

import org.jetbrains.annotations.NotNull;

/**
 * 类名:  LoadMoreView
 * 功能:  加载更多视图
 */
public final class LoadMoreView extends BaseLoadMoreView {

    @Override
    public
    @NotNull
    View getRootView(@NotNull ViewGroup parent) {
        // attachToRoot is false; the list adds the returned view itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_view, parent, false);
    }

    @Override
    public
    @NotNull
    View getLoadingView(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.ll_load_more_loading);
    }

    @Override
    public
    @NotNull
    View getLoadFailView(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.fl_load_more_fail);
    }

    @Override
    public
    @NotNull
    View getLoadEndView(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.fl_load_more_end);
    }


    @Override
    public
    @NotNull
    View getLoadComplete(@NotNull BaseViewHolder holder) {
        // Shown by the library when a page finishes loading and more may follow, unlike the end
        // view.
        return holder.findView(R.id.load_more_load_complete_view);
    }

}
