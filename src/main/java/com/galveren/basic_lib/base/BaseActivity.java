/*
 * Sets the content view through data binding with getLayoutId, makes the activity the binding's
 * lifecycle owner, and creates a TitleBar before calling init. Because of this order, binding and
 * titleBar can be used from init onward.
 */
package com.galveren.basic_lib.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 类名:  BaseActivity
 * 功能:  绑定布局的页面基类:子类给出布局,在 init 中初始化
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    protected B binding;

    protected TitleBar titleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Without a lifecycle owner, LiveData used in the layout would not update the views.
        binding.setLifecycleOwner(this);
        titleBar = new TitleBar(this);
        init();
    }

    protected abstract int getLayoutId();

    protected abstract void init();
}
