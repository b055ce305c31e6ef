/*
 * Handles the cancel button of the decline-confirmation dialog by closing it and moving to
 * MainActivity through goMain. The launch_privacy flag stays unset.
 */
package com.dalmevio.tangshan.controller

import android.app.Dialog
import com.galveren.basic_lib.views.dialog.IOSDialog

class PrivacyDisagreeListener(private val activity: PrivacyActivity) : IOSDialog.onCancelClickListener{

    override fun onClick(dialog: Dialog?) {
        dialog?.dismiss()
        activity.runOnUiThread { goMain() }
    }

    private fun goMain(){
        activity.goMain()
    }
}
