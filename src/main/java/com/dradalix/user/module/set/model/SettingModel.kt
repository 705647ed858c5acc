/*
 * Wraps the SettingServer API from the shared HttpServer and returns Rx observables for logout and
 * the visitor lookup. loginOut takes url first but passes regId first to the server call.
 */
package com.dradalix.user.module.set.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.user.entity.VisitorBean
import com.dradalix.user.server.SettingServer
import io.reactivex.Observable
import javax.inject.Inject

class SettingModel @Inject constructor() {

    private val httpServer = HttpServer.getInstance().getApiServer(SettingServer::class.java)

    /**
     * 退出登录
     */
    fun loginOut(url: String, regId: String): Observable<BaseResp<Any>> = httpServer.loginOut(regId, url)


    /**
     * 获取游客信息
     */
    fun getVisitor(url: String): Observable<BaseResp<VisitorBean>> = httpServer.getVisitor(url)

}
