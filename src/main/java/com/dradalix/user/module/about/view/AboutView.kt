/*
 * Declares the callback for receiving version-check result data.
 */
package com.dradalix.user.module.about.view

import com.dradalix.baselibrary.mvp.BaseView
import com.dradalix.user.entity.VersionData

interface  AboutView : BaseView {
    /***
     * 检测更新后的数据
     */
    fun versionData(data: VersionData)
}
