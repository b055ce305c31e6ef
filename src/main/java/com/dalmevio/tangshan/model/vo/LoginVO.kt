package com.dalmevio.tangshan.model.vo

/**
 * 登录结果:登录凭证、是否新用户、登录的手机号与用户 id
 */
data class LoginVO(var token: String?, var newUser: Boolean?, var phone: String?, var userId: String?)
