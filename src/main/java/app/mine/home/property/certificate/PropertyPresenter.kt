/*
 * Drives the two-step sign-and-certify form. Confirm sends the name and ID number and, on success,
 * swaps the first panel for the certificate panel. Submit sends both certificate numbers, then
 * shows either the passed panel or the failure panel with the server's reason.
 */
package app.mine.home.property.certificate

import android.view.View
import app.api.MineService
import app.databinding.SignContractBinding
import app.network.ServiceLocator
import app.network.request
import com.galveren.basic_lib.utils.ToastUtils
import com.galveren.basic_lib.utils.ViewUtils

/**
 * 签约与产权认证:确认签约提交姓名与身份证号,之后提交产权证号,服务器核对后显示通过或失败原因
 */
class PropertyPresenter(private val binding: SignContractBinding) {

    private val service = ServiceLocator.create(MineService::class.java)

    fun onConfirmClick(view: View) {
        val name = binding.editTextD.text.toString()
        val idCard = binding.editTextB.text.toString()
        if (name.isEmpty() || idCard.isEmpty()) {
            ToastUtils.show("请填写姓名与身份证号")
            return
        }
        // The panel swap runs only in the onData callback; on error, the default onError leaves
        // the form as it was.
        service.signContract(mapOf("name" to name, "idCard" to idCard)).request {
            ViewUtils.hide(binding.constraintLayoutF)
            ViewUtils.show(binding.constraintLayoutH)
        }
    }

    fun onSubmitClick(view: View) {
        val certificateNo = binding.editTextA.text.toString()
        if (certificateNo.isEmpty()) {
            ToastUtils.show("请填写产权证号")
            return
        }
        service.submitCertificate(mapOf("certificateNo" to certificateNo, "landCertificateNo" to binding.editTextC.text.toString()))
            .request { result ->
                ViewUtils.hide(binding.constraintLayoutH)
                // Only a Boolean true under "pass" counts as passed; a null result or any other
                // value shows the failure panel, and a non-String reason leaves the text null.
                if (result?.get("pass") == true) {
                    ViewUtils.show(binding.constraintLayoutJ)
                } else {
                    binding.textViewL.text = result?.get("reason") as? String
                    ViewUtils.show(binding.constraintLayoutI)
                }
            }
    }
}
