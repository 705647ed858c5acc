/*
 * Callbacks ResetPresenter uses to report reset, SMS and captcha results.
 */
package com.dradalix.user.module.resetPwd.view

import com.dradalix.baselibrary.mvp.BaseView

interface ResetView : BaseView{
    fun success()
    fun codeSuccess()
    fun showCaptcha()
    fun showCaptImg(url:String?)
}
