/*
 * The settings screen implements this callback to react once logout finishes.
 */
package com.dradalix.user.module.set.view

import com.dradalix.baselibrary.mvp.BaseView

interface SettingView : BaseView {

    fun loginOut()

}
