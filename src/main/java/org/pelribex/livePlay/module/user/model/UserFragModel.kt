/*
 * Wraps a UserInfoServer API client, created once per instance, so that profile, login,
 * verification-code and captcha requests come back as Observables. Each method passes the
 * caller-built URL straight through, and the login methods also package the credentials into
 * request objects.
 */
package org.pelribex.livePlay.module.user.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.user.entity.CaptchaBean
import com.dradalix.user.entity.CaptchaResultBean
import com.dradalix.user.module.login.procotol.RequestLogin
import com.dradalix.user.module.login.procotol.RequestSmsLogin
import com.dradalix.user.protocol.LoginBean
import io.reactivex.Observable
import javax.inject.Inject
import org.pelribex.livePlay.net.user.UserInfoServer

class UserFragModel @Inject constructor() {
    private val apiServer = HttpServer.getInstance().getApiServer(UserInfoServer::class.java)

    /*个人信息*/
    fun getUserInfo(url: String): Observable<BaseResp<LoginBean>> {
        return apiServer.getUserInfo(url)
    }

    fun login(
        url: String,
        phone: String,
        pwd: String,
        regId: String
    ): Observable<BaseResp<LoginBean>> {
        // Phone and password travel inside RequestLogin, while regId goes to the server method as
        // its own argument.
        return apiServer.login(url, regId, RequestLogin(phone, pwd))
    }

    /*获取验证码*/
    fun getCode(url: String, map: MutableMap<String, String>): Observable<BaseResp<Any>> {
        // The map is handed over unchanged, so the caller decides which keys the request carries.
        return apiServer.getCode(url, map)
    }

    /*验证码开关*/
    fun getCaptchaStatus(url: String): Observable<BaseResp<CaptchaBean>> {
        return apiServer.getCaptchaStatus(url)
    }

    /*获取验证码内容*/
    fun getCaptchaData(url: String): Observable<BaseResp<CaptchaResultBean>> {
        return apiServer.getCaptcha(url)
    }

    /*短信登陆*/
    fun loginSms(
        url: String,
        phone: String,
        code: String,
        regId: String
    ): Observable<BaseResp<LoginBean>> {
        // Mirrors login, with the SMS code taking the password's place in RequestSmsLogin.
        return apiServer.loginSms(url, regId, RequestSmsLogin(phone, code))
    }
}
