/*
 * Forwards sign-up calls to the LoginServer API. Each method passes a URL, plus a form map for the
 * code and registration calls, and returns that API's Observable as it is.
 */
package com.dradalix.user.module.sign.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.user.entity.CaptchaBean
import com.dradalix.user.entity.CaptchaResultBean
import com.dradalix.user.server.LoginServer

import io.reactivex.Observable

import javax.inject.Inject

class SignModel @Inject constructor() {

    /**
     * Built once for each SignModel, when the instance is constructed, from the shared HttpServer.
     */
    private val signServer: LoginServer = HttpServer.getInstance().getApiServer(LoginServer::class.java)

    fun getCode(url: String, map: Map<String, String>): Observable<BaseResp<Any>>
    = signServer.getCode(url, map)

    fun sign(url: String, map: Map<String, String>): Observable<BaseResp<Any>>
    = signServer.sign(url, map)

    fun getCaptchaStatus(url: String): Observable<BaseResp<CaptchaBean>> = signServer.getCaptchaStatus(url)

    fun getCaptchaData(url: String): Observable<BaseResp<CaptchaResultBean>> = signServer.getCaptcha(url)
}
