package com.dradalix.user.event

/**
 * @desc 登录成功事件
 *
 *
 */
class LoginSuccess(val type: Int = 0)
