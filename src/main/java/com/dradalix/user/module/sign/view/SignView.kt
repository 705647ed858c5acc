/*
 * Callbacks SignPresenter uses to drive the sign-up screen.
 */
package com.dradalix.user.module.sign.view

import com.dradalix.baselibrary.mvp.BaseView

interface SignView : BaseView {

    fun signSuccess()

    fun codeSuccess()

    fun showCaptcha()

    fun showCaptImg(url: String?)

}
