/*
 * Shows a modal dialog from the layout_ios_dialog layout with an optional title, a message and two
 * buttons. Callers fill a Builder with texts and click listeners, call build(), then show the
 * result, for instance with shown(). The views are looked up and filled in onCreate, so nothing is
 * bound until the dialog is first shown. A button with no listener dismisses the dialog, while a
 * button with a listener passes the dialog to that listener.
 */
package com.galveren.basic_lib.views.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.galveren.basic_lib.R

/**
 * IOS风格的对话框
 */

class IOSDialog private constructor(context: Context,
                                    private val title: String?,
                                    private val message: CharSequence?,
                                    private val confirmText: String?,
                                    private val cancelText: String?,
                                    private val confirmClickListener: onConfirmClickListener?,
                                    private val cancelClickListener: onCancelClickListener?)
    : Dialog(context, R.style.IOSDialog) {

    /**
     * When set, this listener replaces the default dismiss, so it must close the dialog itself if
     * the dialog should close.
     */
    fun interface onConfirmClickListener {
        fun onClick(dialog: Dialog?)
    }

    fun interface onCancelClickListener {
        fun onClick(dialog: Dialog?)
    }


    companion object {
        fun Builder(context: Context): Builder {
            // the named argument selects the Builder constructor rather than this function
            return Builder(mContext = context)
        }
    }


    class Builder(private val mContext: Context) {

        private var title: String? = null
        private var message: CharSequence? = null
        private var confirmText: String? = null
        private var cancelText: String? = null
        private var onConfirmClickListener: onConfirmClickListener? = null
        private var onCancelClickListener: onCancelClickListener? = null

        /**
         * Only constructs the dialog and does not show it; setters called afterwards have no
         * effect on dialogs already built.
         */
        fun build(): IOSDialog {
            return IOSDialog(mContext, title, message, confirmText, cancelText, onConfirmClickListener, onCancelClickListener)
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: CharSequence?): Builder {
            this.message = message
            return this
        }

        /**
         * A null or blank text keeps the button label from the layout, while the listener still
         * applies.
         */
        fun setOnConfirmClickListener(confirmText: String?, confirmclickListener: onConfirmClickListener?): Builder {
            this.confirmText = confirmText
            this.onConfirmClickListener = confirmclickListener
            return this
        }

        fun setOnCancelClickListener(cancelText: String?, onCancelclickListener: onCancelClickListener?): Builder {
            this.cancelText = cancelText
            this.onCancelClickListener = onCancelclickListener
            return this
        }
    }

    /**
     * The layout must be set before initView, because its findViewById calls look up views in that
     * layout; touches outside the dialog do not cancel it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_ios_dialog)
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        val confirmButton = findViewById<Button>(R.id.btn_confirm)
        val cancelButton = findViewById<Button>(R.id.btn_cancel)
        val titleTextView = findViewById<TextView>(R.id.tv_title)
        val messageTextView = findViewById<TextView>(R.id.tv_message)
        // A blank title removes the title view entirely, whereas a blank message, confirm text or
        // cancel text only leaves the layout's own text in place.
        if (!title.isNullOrBlank()) {
            titleTextView.text = title
        } else {
            titleTextView.visibility = View.GONE
        }

        if (!message.isNullOrBlank())
            messageTextView.text = message

        if (!confirmText.isNullOrBlank())
            confirmButton.text = confirmText

        if (!cancelText.isNullOrBlank())
            cancelButton.text = cancelText

        confirmButton.setOnClickListener { onConfirmClick(it) }

        cancelButton.setOnClickListener { onCancelClick(it) }
    }

    private fun onConfirmClick(view: View) {
        if (confirmClickListener == null)
            this.dismiss()
        else
            confirmClickListener.onClick(this)
    }

    private fun onCancelClick(view: View) {
        if (cancelClickListener == null)
            this.dismiss()
        else
            cancelClickListener.onClick(this)
    }

    /**
     * Does the same as show() but returns the dialog, so a Builder chain can end with
     * build().shown().
     */
    fun shown(): IOSDialog {
        show()
        return this
    }
}
