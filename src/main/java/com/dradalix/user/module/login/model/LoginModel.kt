/*
 * Wraps the login endpoints of LoginServer. Each method passes its arguments to the matching
 * server call and returns that Observable unchanged, so subscribing, threading and error handling
 * are left to the caller. The two login methods pack phone with password or code into a request
 * body and pass the registration id separately.
 */
package com.dradalix.user.module.login.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.user.entity.CaptchaBean
import com.dradalix.user.entity.CaptchaResultBean
import com.dradalix.user.module.login.procotol.RequestLogin
import com.dradalix.user.module.login.procotol.RequestSmsLogin
import com.dradalix.user.protocol.LoginBean
import com.dradalix.user.server.LoginServer

import io.reactivex.Observable

import javax.inject.Inject

class LoginModel @Inject constructor() {


    /**
     * Fetched from HttpServer when a LoginModel is constructed and shared by every method below.
     */
    private val loginServer: LoginServer = HttpServer.getInstance().getApiServer(LoginServer::class.java)

    fun login(url: String, phone: String, pwd: String, regIg: String): Observable<BaseResp<LoginBean>> {
        // The regIg argument comes last here but goes before the request body in the server call.
        return loginServer.login(url, regIg, RequestLogin(phone, pwd))
    }

    fun getCode(url: String, map: Map<String, String>): Observable<BaseResp<Any>> {
        return loginServer.getCode(url, map)
    }

    fun getCaptchaStatus(url: String):Observable<BaseResp<CaptchaBean>>{
        return loginServer.getCaptchaStatus(url)
    }

    fun getCaptchaData(url: String):Observable<BaseResp<CaptchaResultBean>>{
        return loginServer.getCaptcha(url)
    }

    fun loginSms(url: String, phone: String, code: String, regIg: String): Observable<BaseResp<LoginBean>> {
        // This is the same shape as login, but the body holds the SMS code instead of a password.
        return loginServer.loginSms(url, regIg, RequestSmsLogin(phone, code))
    }
}
