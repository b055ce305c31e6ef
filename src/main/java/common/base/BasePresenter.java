/*
 * Base for classes that bind one part of a screen: the activity, binding and view model are fixed
 * at construction and shared with subclasses through protected final fields.
 */
package common.base;

import androidx.fragment.app.FragmentActivity;

/**
 * 类名:  BasePresenter
 * 功能:  把 ViewModel 的数据绑定到页面某一块布局的基类
 */
public abstract class BasePresenter<B, VM> {

    protected final FragmentActivity activity;

    protected final B binding;

    protected final VM viewModel;

    public BasePresenter(FragmentActivity activity, B binding, VM viewModel) {
        this.activity = activity;
        this.binding = binding;
        this.viewModel = viewModel;
    }
}
