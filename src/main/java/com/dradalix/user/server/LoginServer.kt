/*
 * Declares the Retrofit calls for password and SMS login, verification codes, password reset,
 * sign, profile update, user info, token and captcha. Each method takes its full request address
 * as its first or only argument through @Url, and each returns an RxJava Observable that wraps the
 * payload in BaseResp.
 */
package com.dradalix.user.server

import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.user.entity.CaptchaBean
import com.dradalix.user.entity.CaptchaResultBean
import com.dradalix.user.module.login.procotol.RequestLogin
import com.dradalix.user.module.login.procotol.RequestSmsLogin
import com.dradalix.user.module.resetPwd.procotol.RequestReset
import com.dradalix.user.protocol.LoginBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface LoginServer {
    /**
     * The RequestLogin object is serialized as the request body by whichever converter the
     * Retrofit instance was built with, and the registration id travels as a header.
     */
    @POST
    fun login(@Url url:String,@Header("registrationId")regId: String, @Body map: RequestLogin): Observable<BaseResp<LoginBean>>

    @POST
    fun loginSms(@Url url:String,@Header("registrationId")regId: String, @Body body: RequestSmsLogin): Observable<BaseResp<LoginBean>>

    /**
     * Each map entry is sent as one form field, so callers must pass every field as a String.
     */
    @FormUrlEncoded
    @POST
    fun getCode(@Url url:String, @FieldMap map: Map<String, String>): Observable<BaseResp<Any>>

     @POST
    fun reset(@Url url: String, @Body data: RequestReset): Observable<BaseResp<Any>>

    /**
     * No body or fields are sent, so anything the server needs must already be in the address.
     */
    @POST
    fun oneLogin(@Url url: String): Observable<BaseResp<LoginBean>>

    @FormUrlEncoded
    @POST
    fun sign(@Url url: String, @FieldMap map: Map<String, String>): Observable<BaseResp<Any>>

    @FormUrlEncoded
    @POST
    fun updateInfo(@Url url: String, @FieldMap map: Map<String, String>): Observable<BaseResp<Any>>

    @GET
    fun userInfo(@Url url: String): Observable<BaseResp<LoginBean>>

    @GET
    fun getToken(@Url url: String): Observable<BaseResp<String>>

    @GET
    fun getCaptcha(@Url url: String): Observable<BaseResp<CaptchaResultBean>>

    @GET
    fun getCaptchaStatus(@Url url: String): Observable<BaseResp<CaptchaBean>>
}
