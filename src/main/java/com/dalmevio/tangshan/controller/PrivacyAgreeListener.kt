/*
 * Handles the confirm button of the decline-confirmation dialog by closing it and reopening the
 * activity's privacy dialog.
 */
package com.dalmevio.tangshan.controller

import android.app.Dialog
import com.galveren.basic_lib.views.dialog.IOSDialog

class PrivacyAgreeListener(private val activity: PrivacyActivity) : IOSDialog.onConfirmClickListener{
    override fun onClick(dialog: Dialog?) {
        dialog?.dismiss()
        activity.privacyDialog.show()
    }
}
