package app.util

import android.app.Activity
import android.view.View
import android.app.AlertDialog
import com.shaoxing.zzhf.R

/**
 * 提示对话框:标题、内容、一个按钮
 */
object PermissionHelper {

    /**
     * 定位权限说明:同意执行 onAgree,拒绝执行 onDeny
     */
    @JvmStatic
    fun showPermissionDialog(activity: Activity, onAgree: (View) -> Unit, onDeny: (View) -> Unit) {
        val dialog = AlertDialog.Builder(activity)
                .setTitle(R.string.map_location_permission_title)
                .setMessage(R.string.map_location_permission_content)
                .setPositiveButton(R.string.map_location_permission_agree, null)
                .setNegativeButton(R.string.map_location_permission_deny, null)
                .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            dialog.dismiss()
            onAgree(it)
        }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
            dialog.dismiss()
            onDeny(it)
        }
    }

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
