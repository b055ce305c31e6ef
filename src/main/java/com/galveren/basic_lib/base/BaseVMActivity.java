package com.galveren.basic_lib.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.galveren.basic_lib.R;

/**
 * 类名:  BaseVMActivity
 * 功能:  带 ViewModel 的绑定布局页面基类:依次 initView、initData、initListener、startObserve、initRequest;
 *        布局里有标题栏(layout_title_bar)时,返回键关闭页面
 */
public abstract class BaseVMActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends AppCompatActivity {

    private final boolean showActionBar;

    protected B mBinding;

    public VM mViewModel;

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
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mBinding.setLifecycleOwner(this);
        mViewModel = new ViewModelProvider(this).get(viewModelClass());
        View back = findViewById(R.id.vIvTitleBack);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        initView();
        initData(savedInstanceState);
        initListener();
        startObserve();
        initRequest();
    }

    protected abstract int getLayoutId();

    protected abstract Class<VM> viewModelClass();

    protected abstract void initView();

    protected abstract void initData(@Nullable Bundle savedInstanceState);

    protected void initListener() {
    }

    protected abstract void startObserve();

    protected void initRequest() {
    }

    protected void setTitleText(@StringRes int title) {
        TextView titleText = findViewById(R.id.tvTitle);
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    protected void setTitleBarColor(@ColorInt int color) {
        View titleBar = findViewById(R.id.clTitle);
        if (titleBar != null) {
            titleBar.setBackgroundColor(color);
        }
    }
}
