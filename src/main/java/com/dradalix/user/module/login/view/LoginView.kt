/*
 * Declares callbacks, beyond BaseView's, that an implementing view receives for login, captcha and
 * code results.
 */
package com.dradalix.user.module.login.view

import com.dradalix.baselibrary.mvp.BaseView
import com.dradalix.user.protocol.LoginBean

interface LoginView:BaseView {

    fun loginSuccess(bean: LoginBean)

    fun showCaptcha()

    fun showCaptImg(url:String?)

    fun codeSuccess()
}
