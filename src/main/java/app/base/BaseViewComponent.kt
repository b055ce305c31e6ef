package app.base

import androidx.fragment.app.FragmentActivity

/**
 * 页面中的一块视图:持有页面、绑定与 ViewModel
 */
open class BaseViewComponent<B, VM>(
    @JvmField val activity: FragmentActivity,
    @JvmField val binding: B,
    @JvmField val viewModel: VM
)
