/*
 * Sets up the sign-and-certify screen through data binding, giving the layout a PropertyPresenter
 * that holds the same binding, and makes the back icon close the activity.
 */
package app.mine.home.property.certificate

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.SignContractBinding
import com.shaoxing.zzhf.R

/**
 * 签约与房屋产权认证
 */
class SignContractActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<SignContractBinding>(this, R.layout.activity_sign_contract)
        binding.setViewModel(PropertyPresenter(binding))
        binding.contentView.findViewById<android.view.View>(R.id.ivBack).setOnClickListener { finish() }
    }
}
