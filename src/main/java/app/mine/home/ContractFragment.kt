/*
 * Inflates the fragment_contract notice page and wires its back button to pop the parent fragment
 * manager's back stack, which closes this fragment.
 */
package app.mine.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.shaoxing.zzhf.R

/**
 * 游客的分享提示:没有员工二维码,提示登录员工账号;返回键关闭
 */
class ContractFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_contract, container, false).apply {
            findViewById<View>(R.id.vIvTitleBack).setOnClickListener { parentFragmentManager.popBackStack() }
        }
}
