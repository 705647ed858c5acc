/*
 * Application entry that, after base setup, initializes the HTTP layer with the application
 * context and then ARouter.
 */
package com.dradalix.user.core

import com.alibaba.android.arouter.launcher.ARouter
import com.dradalix.baselibrary.base.BaseApp
import com.dradalix.baselibrary.net.HttpServer

/**
 * Describe : 乘客端的App
 */
class UserApp : BaseApp() {

    override fun onCreate() {
        super.onCreate()
        HttpServer.init(applicationContext)//初始化网络请求框架
        ARouter.openLog()     // 打印日志
        // Logging and debug mode are switched on before init so they apply during the router's
        // initialization.
        ARouter.openDebug()   // 开启调试模式
        ARouter.init(this)
    }
}
