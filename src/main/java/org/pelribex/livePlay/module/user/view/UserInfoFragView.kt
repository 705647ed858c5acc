/*
 * Callbacks that UserFragPresenter uses to pass login, token, SMS code and captcha results to the
 * screen.
 */
package org.pelribex.livePlay.module.user.view

import com.dradalix.baselibrary.mvp.BaseView
import com.dradalix.user.protocol.LoginBean

interface UserInfoFragView : BaseView {

    fun userInfo(bean: LoginBean?)

    fun invalidToken()

    fun loginSuccess(bean: LoginBean)

    fun codeSuccess()

    fun showCaptcha()

    fun showCaptImg(url: String?)
}
