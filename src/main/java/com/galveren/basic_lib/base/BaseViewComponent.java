/*
 * Base for a piece of page logic. It receives the page, its binding and its ViewModel once,
 * through the constructor, and keeps them in final fields, so a subclass shares the page's views
 * and state instead of creating its own.
 */
package com.galveren.basic_lib.base;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

/**
 * 页面中的一块视图:持有页面、页面的 binding 与 ViewModel
 */
public abstract class BaseViewComponent<B extends ViewDataBinding, VM extends ViewModel> {

    protected final FragmentActivity activity;

    protected final B binding;

    protected final VM viewModel;

    public BaseViewComponent(FragmentActivity activity, B binding, VM viewModel) {
        this.activity = activity;
        this.binding = binding;
        this.viewModel = viewModel;
    }
}
