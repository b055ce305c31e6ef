package com.galveren.basic_lib.base

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.galveren.basic_lib.R

/**
 * 类名:  BaseVMActivity
 * 功能:  带 ViewModel 与布局绑定的页面基类:依次 initView、initData、startObserve、initRequest;
 *        布局里有标题栏(layout_title_bar)时,返回键关闭页面
 */
abstract class BaseVMActivity<VM : BaseViewModel, B : ViewDataBinding>(vararg flags: Boolean) : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mBinding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mBinding.lifecycleOwner = this
        mViewModel = ViewModelProvider(this).get(viewModelClass())
        findViewById<View>(R.id.vIvTitleBack)?.setOnClickListener { finish() }
        initView()
        initData(savedInstanceState)
        startObserve()
        initRequest()
    }

    abstract fun getLayoutId(): Int

    abstract fun viewModelClass(): Class<VM>

    abstract fun initView()

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun startObserve()

    open fun initRequest() {
    }

    fun setTitleText(@StringRes title: Int) {
        findViewById<TextView>(R.id.tvTitle)?.setText(title)
    }

    fun setTitleBarColor(@ColorInt color: Int) {
        findViewById<View>(R.id.clTitle)?.setBackgroundColor(color)
    }
}
