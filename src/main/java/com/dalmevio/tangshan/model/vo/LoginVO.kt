package com.dalmevio.tangshan.model.vo

/**
 * 登录结果:登录凭证与是否新用户
 */
data class LoginVO(var token: String?, var newUser: Boolean?)
