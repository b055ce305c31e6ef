/*
 * Fetches the payment page address, account info and contract address for the contract screen.
 * Nothing is cached in the view model: each call creates the service and turns a new request into
 * LiveData.
 */
package com.app.house.ui.mine.contract.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.api.MineService
import app.network.ServiceLocator
import app.network.toLiveData
import com.dalmevio.tangshan.model.vo.PageUrlVO
import com.dalmevio.tangshan.model.vo.mine.AccountInfoVO

/**
 * 电子合同:支付页地址、账户信息、合同地址
 */
class ContractViewModel : ViewModel() {

    fun getPayPageUrl(phone: String?): LiveData<PageUrlVO> =
        ServiceLocator.create(MineService::class.java).payPageUrl(phone).toLiveData()

    fun getAccountInfo(): LiveData<AccountInfoVO> =
        ServiceLocator.create(MineService::class.java).accountInfo().toLiveData()

    fun getContractUrl(): LiveData<String> =
        ServiceLocator.create(MineService::class.java).contractUrl().toLiveData()
}
