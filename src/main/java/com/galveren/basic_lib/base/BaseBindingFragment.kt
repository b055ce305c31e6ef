/*
 * Inflates the layout with data binding in onCreateView. In onViewCreated it optionally registers
 * with EventBus before calling init, and it unregisters in onDestroyView, so registration follows
 * the view, not the fragment. The final onEvent hands every EventMessage to the overridable
 * onReceiveEvent on the main thread.
 */
package com.galveren.basic_lib.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.galveren.basic_lib.model.EventMessage
import com.galveren.basic_lib.utils.EventUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 绑定布局的 Fragment 基类:子类给出布局,在 init 中初始化;重新显示时 refreshData;
 * isRegisteredEventBus 为 true 时在视图存在期间接收 EventMessage
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {

    abstract val layoutId: Int

    protected lateinit var binding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Using viewLifecycleOwner instead of the fragment stops bound LiveData from touching a
        // destroyed view while the fragment itself is kept, for example on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isRegisteredEventBus()) {
            // Registration comes before init, so events posted while init runs already reach
            // onEvent.
            EventUtils.register(this)
        }
        init()
    }

    override fun onDestroyView() {
        if (isRegisteredEventBus()) {
            EventUtils.unregister(this)
        }
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged fires only when a transaction hides or shows the fragment, not on its
        // first display, so the first showing never calls refreshData.
        if (!hidden) {
            refreshData()
        }
    }

    open fun isRegisteredEventBus() = false

    abstract fun init()

    open fun refreshData() {}

    open fun onReceiveEvent(message: EventMessage<Any>?) {}

    /**
     * Being final and annotated here, it receives every EventMessage for subclasses, whatever its
     * code, so they filter in onReceiveEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: EventMessage<Any>?) {
        onReceiveEvent(message)
    }

    /**
     * Uses the hosting activity as the context, so call it only while the fragment is attached.
     */
    fun openActivity(clazz: Class<*>) {
        startActivity(Intent(activity, clazz))
    }
}
