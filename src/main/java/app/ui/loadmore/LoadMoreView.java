package app.ui.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galveren.basic_lib.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import g.h.a.c.a.c0.b;

/**
 * 类名:  LoadMoreView
 * 功能:  加载更多视图
 */
public final class LoadMoreView extends b {

    /**
     * Inflates with attachToRoot false, so the caller attaches the view; parent only supplies the
     * layout params.
     */
    @Override
    public
    @n.d.a.d_2
    View f(@n.d.a.d_2 ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_view, parent, false);
    }

    /**
     * This and the next three overrides look up children of load_more_view by id, so each id must
     * exist in that layout.
     */
    @Override
    public
    @n.d.a.d_2
    View e(@n.d.a.d_2 BaseViewHolder holder) {
        return holder.findView(R.id.ll_load_more_loading);
    }

    @Override
    public
    @n.d.a.d_2
    View d(@n.d.a.d_2 BaseViewHolder holder) {
        return holder.findView(R.id.fl_load_more_fail);
    }

    @Override
    public
    @n.d.a.d_2
    View c(@n.d.a.d_2 BaseViewHolder holder) {
        return holder.findView(R.id.fl_load_more_end);
    }


    @Override
    public
    @n.d.a.d_2
    View b(@n.d.a.d_2 BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_complete_view);
    }

}
