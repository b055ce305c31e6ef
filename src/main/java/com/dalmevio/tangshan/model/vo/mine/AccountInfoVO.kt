package com.dalmevio.tangshan.model.vo.mine

/**
 * 电子合同账户:姓名与身份证号
 */
data class AccountInfoVO(val name: String?, val idCard: String?)
