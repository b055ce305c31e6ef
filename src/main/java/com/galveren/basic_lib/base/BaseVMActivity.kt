package com.galveren.basic_lib.base

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galveren.basic_lib.R
import com.galveren.basic_lib.utils.DialogUtils
import com.shaoxing.zzhf.BR

/**
 * 绑定布局与 ViewModel 的页面基类。
 * showLoading:打开时显示加载框,由子类在数据返回后 hideLoading;
 * bindViewModel:把 ViewModel 设为布局的 viewModel 变量。
 * 标题栏(layout_title_bar:tvTitle、ivBack、kvTvTitleMenu)由子类布局引入。
 */
abstract class BaseVMActivity<VM : ViewModel, B : ViewDataBinding>(
    private val showLoading: Boolean = true,
    private val bindViewModel: Boolean = true
) : AppCompatActivity() {

    protected lateinit var mViewModel: VM

    protected lateinit var mBinding: B

    private var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mBinding.lifecycleOwner = this
        mViewModel = ViewModelProvider(this).get(viewModelClass())
        if (bindViewModel) {
            mBinding.setVariable(BR.viewModel, mViewModel)
        }
        findViewById<View>(R.id.ivBack)?.setOnClickListener { finish() }
        if (showLoading) {
            loadingDialog = DialogUtils.showLoadingDialog(this, getString(R.string.com_loading))
        }
        initData(savedInstanceState)
        initView()
        initListener()
        initRequest()
        startObserve()
    }

    abstract fun getLayoutId(): Int

    abstract fun viewModelClass(): Class<VM>

    abstract fun initData(bundle: Bundle?)

    abstract fun initView()

    abstract fun startObserve()

    open fun initListener() {}

    open fun initRequest() {}

    fun getViewModel(): VM = mViewModel

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    fun setToolbarTitle(@StringRes title: Int) {
        findViewById<TextView>(R.id.tvTitle).setText(title)
    }

    fun setToolbarBackgroundColor(color: Int) {
        findViewById<View>(R.id.RlTitleBar).setBackgroundColor(color)
    }

    /**
     * normal 为白色返回键(深色标题栏),否则为深色返回键
     */
    fun setBackNormal(normal: Boolean) {
        findViewById<ImageView>(R.id.ivBack).setColorFilter(if (normal) Color.WHITE else Color.BLACK)
    }

    fun setRightText(text: String) {
        findViewById<TextView>(R.id.kvTvTitleMenu).apply {
            this.text = text
            visibility = View.VISIBLE
        }
    }

    fun setRightTextColor(color: Int) {
        findViewById<TextView>(R.id.kvTvTitleMenu).setTextColor(color)
    }

    fun setRightTextClick(listener: View.OnClickListener) {
        findViewById<TextView>(R.id.kvTvTitleMenu).setOnClickListener(listener)
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }
}
