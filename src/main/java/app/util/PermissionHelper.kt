package app.util

import android.app.Activity
import android.view.View
import android.app.AlertDialog

/**
 * 提示对话框:标题、内容、一个按钮
 */
object PermissionHelper {

    @JvmStatic
    fun showDialog(activity: Activity, title: String, content: String, button: String, listener: View.OnClickListener) {
        showSpannedDialog(activity, title, content, button, listener)
    }

    /**
     * 内容可带样式(SpannableString)
     */
    @JvmStatic
    fun showSpannedDialog(activity: Activity, title: String, content: CharSequence, button: String, listener: View.OnClickListener) {
        val dialog = AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(button, null)
                .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            dialog.dismiss()
            listener.onClick(it)
        }
    }
}
