/*
 * Builds each page in a fixed order in onCreate. It optionally hides the action bar, binds the
 * layout, gets the ViewModel of the class the subclass names, wires the back button, and
 * optionally opens a loading dialog before running the init hooks. Title helpers look up views by
 * id on each call. setTitleText and setTitleBarColor skip missing views, while the right-menu and
 * back-tint helpers require their views in the layout.
 */
package com.galveren.basic_lib.base;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.galveren.basic_lib.R;
import com.galveren.basic_lib.utils.DialogUtils;

/**
 * 类名:  BaseVMActivity
 * 功能:  带 ViewModel 的绑定布局页面基类:依次 initView、initData、initListener、startObserve、initRequest;
 *        布局引入的标题栏(layout_title_bar:tvTitle、vIvTitleBack、kvTvTitleMenu)由 setTitle... 设置,返回键关闭页面
 */
public abstract class BaseVMActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Fixed at construction, so a subclass picks them by which super constructor it calls.
     */
    private final boolean showActionBar;

    private final boolean showLoading;

    /**
     * Set only when showLoading is true, otherwise null.
     */
    private Dialog loadingDialog;

    protected B mBinding;

    public VM mViewModel;

    /**
     * Defaults: action bar shown, no loading dialog.
     */
    public BaseVMActivity() {
        this(true);
    }

    /**
     * @param showActionBar false 时不显示标题栏
     */
    public BaseVMActivity(boolean showActionBar) {
        this(showActionBar, false);
    }

    /**
     * @param showLoading true 时打开页面即显示加载框,由子类在数据返回后 hideLoading
     */
    public BaseVMActivity(boolean showActionBar, boolean showLoading) {
        this.showActionBar = showActionBar;
        this.showLoading = showLoading;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a bar supplied by the theme is hidden. With no action bar, getSupportActionBar is
        // null and nothing happens.
        if (!showActionBar && getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mBinding.setLifecycleOwner(this);
        // A provider scoped to this activity returns the same instance after a configuration
        // change, so state in mViewModel survives rotation while mBinding is rebuilt.
        mViewModel = new ViewModelProvider(this).get(viewModelClass());
        // The back view is optional. Layouts without vIvTitleBack just get no handler.
        View back = findViewById(R.id.vIvTitleBack);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        if (showLoading) {
            // The dialog is not cancelable, so the page stays covered until hideLoading runs or
            // the activity is destroyed.
            loadingDialog = DialogUtils.showLoadingDialog(this, getString(R.string.com_loading));
        }
        // The hooks run after the ViewModel exists, so each may use mViewModel. startObserve comes
        // before initRequest so observers are attached before a request can deliver its first
        // result.
        initView();
        initData(savedInstanceState);
        initListener();
        startObserve();
        initRequest();
    }

    protected abstract int getLayoutId();

    /**
     * Must be a class that the activity's default ViewModel factory can build.
     */
    protected abstract Class<VM> viewModelClass();

    protected abstract void initView();

    protected abstract void initData(@Nullable Bundle savedInstanceState);

    protected void initListener() {
    }

    protected abstract void startObserve();

    protected void initRequest() {
    }

    /**
     * Does nothing when the layout has no tvTitle.
     */
    protected void setTitleText(@StringRes int title) {
        TextView titleText = findViewById(R.id.tvTitle);
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /**
     * Targets clTitle and skips the call when the layout lacks it.
     */
    protected void setTitleBarColor(@ColorInt int color) {
        View titleBar = findViewById(R.id.clTitle);
        if (titleBar != null) {
            titleBar.setBackgroundColor(color);
        }
    }

    public VM getViewModel() {
        return mViewModel;
    }

    /**
     * When showLoading was false the field is null and this does nothing. A repeated call
     * dismisses a dialog that is already closed, which Dialog ignores.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * normal 为白色返回键(深色标题栏),否则为深色返回键
     */
    public void setBackNormal(boolean normal) {
        ((ImageView) findViewById(R.id.vIvTitleBack)).setColorFilter(normal ? Color.WHITE : Color.BLACK);
    }

    /**
     * Unlike setTitleText, this and the two methods below assume kvTvTitleMenu exists and throw
     * NullPointerException otherwise. Only this one makes the menu visible.
     */
    public void setRightText(String text) {
        TextView menu = findViewById(R.id.kvTvTitleMenu);
        menu.setText(text);
        menu.setVisibility(View.VISIBLE);
    }

    public void setRightTextColor(int color) {
        ((TextView) findViewById(R.id.kvTvTitleMenu)).setTextColor(color);
    }

    public void setRightTextClick(View.OnClickListener listener) {
        findViewById(R.id.kvTvTitleMenu).setOnClickListener(listener);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from outliving its window, which
        // would leak it.
        hideLoading();
        super.onDestroy();
    }
}
