/*
 * Gives the password-reset screen access to the login API from HttpServer for four requests: reset
 * the password, send an SMS code, read the captcha switch and fetch a captcha. Each call takes an
 * already signed URL from the caller.
 */
package com.dradalix.user.module.resetPwd.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.user.entity.CaptchaBean
import com.dradalix.user.entity.CaptchaResultBean
import com.dradalix.user.module.resetPwd.procotol.RequestReset
import com.dradalix.user.server.LoginServer
import io.reactivex.Observable
import javax.inject.Inject

class ResetPwdModel @Inject constructor() {

    /**
     * The API instance is created once per model, when the model is constructed.
     */
    private val apiServer: LoginServer = HttpServer.getInstance().getApiServer(LoginServer::class.java)

    fun resetPwd(url: String, data: RequestReset) = apiServer.reset(url, data)
    fun getCode(url: String, map: Map<String, String>) = apiServer.getCode(url, map)

    fun getCaptchaStatus(url: String): Observable<BaseResp<CaptchaBean>> = apiServer.getCaptchaStatus(url)
    fun getCaptchaData(url: String): Observable<BaseResp<CaptchaResultBean>> = apiServer.getCaptcha(url)
}
