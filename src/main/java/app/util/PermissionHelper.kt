/*
 * Builds dialogs that explain a permission, show a notice, or offer an update. The general
 * showPermissionDialog inflates dialog_permission, wires its action and cancel buttons, and shows
 * it. The location variants call it and then replace the cancel handler so that a refusal reaches
 * onDeny. The plain and update dialogs use the platform AlertDialog instead.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.dalmevio.tangshan.model.vo.CheckUpdateVO
import android.app.AlertDialog
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import com.shaoxing.zzhf.R

/**
 * 权限说明与提示对话框
 */
object PermissionHelper {

    /**
     * 定位权限请求码,页面在 onRequestPermissionsResult 中处理
     */
    const val REQUEST_LOCATION = 1

    /**
     * 说明权限用途并引导操作:按钮执行 block 后关闭
     */
    @JvmStatic
    fun showPermissionDialog(
        activity: Activity,
        @DrawableRes icon: Int,
        title: String,
        content: String,
        button: String,
        block: (View) -> Unit
    ): Dialog {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_permission, null)
        // The dialog is created before the button handlers so that they can dismiss it.
        val dialog = Dialog(activity, R.style.IOSDialog)
        view.findViewById<ImageView>(R.id.ivPermissionIcon).setImageResource(icon)
        view.findViewById<TextView>(R.id.tvPermissionTitle).text = title
        view.findViewById<TextView>(R.id.tvPermissionContent).text = content
        view.findViewById<TextView>(R.id.tvPermissionButton).apply {
            text = button
            setOnClickListener {
                // Runs block and then closes the dialog, so the caller never has to dismiss it.
                block(it)
                dialog.dismiss()
            }
        }
        view.findViewById<TextView>(R.id.tvPermissionCancel).setOnClickListener { dialog.dismiss() }
        dialog.setContentView(view)
        // The dialog is already showing when it is returned, so callers can look up its views and
        // change its handlers.
        dialog.show()
        return dialog
    }

    /**
     * 定位权限说明(不请求权限):允许执行 onAgree,拒绝执行 onDeny
     */
    @JvmStatic
    fun showPermissionDialog(activity: Activity, onAgree: (View) -> Unit, onDeny: (View) -> Unit): Dialog {
        val dialog = showPermissionDialog(
            activity,
            R.drawable.ic_location_permission,
            activity.getString(R.string.permission_location_title),
            activity.getString(R.string.permission_location_content),
            activity.getString(R.string.permission_agree),
            onAgree
        )
        // findViewById on the dialog works because its content view was set before it was
        // returned. This replaces the plain dismiss with onDeny followed by dismiss.
        dialog.findViewById<TextView>(R.id.tvPermissionCancel).setOnClickListener {
            onDeny(it)
            dialog.dismiss()
        }
        return dialog
    }

    /**
     * 定位权限说明:允许时请求定位权限(REQUEST_LOCATION)并执行 onAgree,拒绝时执行 onDeny
     */
    @JvmStatic
    fun showLocationDialog(activity: Activity, onAgree: (View) -> Unit, onDeny: (View) -> Unit): Dialog {
        val dialog = showPermissionDialog(
            activity,
            R.drawable.ic_location_permission,
            activity.getString(R.string.permission_location_title),
            activity.getString(R.string.permission_location_content),
            activity.getString(R.string.permission_agree)
        ) {
            // The request is asynchronous: onAgree runs before the user answers. The answer
            // arrives in onRequestPermissionsResult with REQUEST_LOCATION.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_LOCATION
            )
            onAgree(it)
        }
        dialog.findViewById<TextView>(R.id.tvPermissionCancel).setOnClickListener {
            onDeny(it)
            dialog.dismiss()
        }
        return dialog
    }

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
        // getButton is non-null only after show. Replacing the button's click handler bypasses the
        // dialog's own dismiss, so the handler dismisses explicitly before the listener runs.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            dialog.dismiss()
            listener.onClick(it)
        }
    }

    /**
     * 新版本提示:更新打开下载地址;onDismiss 在对话框关闭时执行
     */
    fun showUpdateDialog(activity: Activity, checkUpdateVO: CheckUpdateVO, onDismiss: DialogInterface.OnDismissListener?) {
        // Not @JvmStatic, so Java callers reach it through PermissionHelper.INSTANCE. onDismiss
        // fires on every close, whether by the update button, cancel or back.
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
