package com.galveren.basic_lib.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

/**
 * 类名:  BaseVMActivity
 * 功能:  带 ViewModel 的绑定布局页面基类:依次 initView、initData(intent 参数)、initListener、startObserve
 */
public abstract class BaseVMActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends AppCompatActivity {

    private final boolean showActionBar;

    protected B binding;

    protected VM mViewModel;

    public BaseVMActivity() {
        this(true);
    }

    /**
     * @param showActionBar false 时不显示标题栏
     */
    public BaseVMActivity(boolean showActionBar) {
        this.showActionBar = showActionBar;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!showActionBar && getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        mViewModel = new ViewModelProvider(this).get(viewModelClass());
        initView();
        initData(getIntent().getExtras());
        initListener();
        startObserve();
    }

    protected abstract int getLayoutId();

    protected abstract Class<VM> viewModelClass();

    protected abstract void initView();

    protected abstract void initData(@Nullable Bundle bundle);

    protected void initListener() {
    }

    protected abstract void startObserve();
}
