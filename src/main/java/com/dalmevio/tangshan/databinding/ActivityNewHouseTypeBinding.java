/*
 * Abstract base for the house-type screen's binding. It holds the six view references its subclass
 * passes to the constructor, plus the bindable titleBar. The setter for titleBar is left to the
 * subclass, which marks the binding dirty and rebinds. getTitleBar only returns the stored field.
 */
package com.dalmevio.tangshan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galveren.basic_lib.base.TitleBar;
import com.galveren.basic_lib.views.flycotab.SlidingTabLayout;

/**
 * View handles for activity_new_house_type (the house-type list) with one bindable TitleBar,
 * which fills the title and the back button.
 */
public abstract class ActivityNewHouseTypeBinding extends ViewDataBinding {
    @Bindable
    protected TitleBar titleBar;

    @NonNull
    public final TextView contactAgent;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView signUp;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass supplies already-cast views. This parameter order differs from the bindings
     * slot order, so arguments must be matched by name and not by slot.
     */
    protected ActivityNewHouseTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView contactAgent, ImageView ivBack, RecyclerView recyclerView, TextView signUp,
            SlidingTabLayout tabLayout, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactAgent = contactAgent;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.signUp = signUp;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
    }

    public abstract void setTitleBar(@Nullable TitleBar titleBar);

    @Nullable
    public TitleBar getTitleBar() {
        return titleBar;
    }
}
