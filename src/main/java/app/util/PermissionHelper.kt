package app.util

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.dalmevio.tangshan.model.vo.CheckUpdateVO
import com.shaoxing.zzhf.R
import android.view.View
import android.app.AlertDialog

/**
 * 提示对话框:标题、内容、一个按钮
 */
object PermissionHelper {

    @JvmStatic
    @JvmOverloads
    fun showDialog(activity: Activity, title: String, content: String, button: String, listener: View.OnClickListener = View.OnClickListener {}) {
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

    /**
     * 新版本提示:更新打开下载地址;onDismiss 在对话框关闭时执行
     */
    fun showUpdateDialog(activity: Activity, checkUpdateVO: CheckUpdateVO, onDismiss: DialogInterface.OnDismissListener?) {
        AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.mine_update_title, checkUpdateVO.versionName))
                .setMessage(checkUpdateVO.content)
                .setPositiveButton(R.string.mine_update_now) { _, _ ->
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(checkUpdateVO.downloadUrl)))
                }
                .setNegativeButton(R.string.com_cancel, null)
                .setOnDismissListener(onDismiss)
                .show()
    }
}
