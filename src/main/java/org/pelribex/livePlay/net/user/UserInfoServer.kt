/*
 * Declares Retrofit endpoints for captcha checks, SMS code requests, password and SMS login, user
 * info, following anchors, fan and follow lists, and live users. Every method takes its full
 * address through @Url, the two login calls also send a registrationId header, and each result is
 * an Observable of a BaseResp envelope.
 */
package org.pelribex.livePlay.net.user

import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.user.entity.CaptchaBean
import com.dradalix.user.entity.CaptchaResultBean
import com.dradalix.user.entity.UserAttentionData
import com.dradalix.user.module.login.procotol.RequestLogin
import com.dradalix.user.module.login.procotol.RequestSmsLogin
import com.dradalix.user.protocol.LoginBean
import io.reactivex.Observable
import org.pelribex.livePlay.entity.LiveUser
import org.pelribex.livePlay.module.main.anchorInfo.procotol.RequestParams
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface UserInfoServer {

    @GET
    fun getCaptcha(@Url url:String):Observable<BaseResp<CaptchaResultBean>>

    @GET
    fun getCaptchaStatus(@Url url:String):Observable<BaseResp<CaptchaBean>>

    @FormUrlEncoded
    @POST
    fun getCode(@Url url:String, @FieldMap map: Map<String, String>):Observable<BaseResp<Any>>

    /**
     * The registrationId value goes out as an HTTP header, while the RequestLogin object becomes
     * the serialized body.
     */
    @POST
    fun login(@Url url:String,
              @Header("registrationId")registrationId:String,
              @Body map: RequestLogin):Observable<BaseResp<LoginBean>>

    //  快捷登录
    @POST
    fun loginSms(
            @Url url:String,
            @Header("registrationId")registrationId:String,
            @Body map: RequestSmsLogin):Observable<BaseResp<LoginBean>>

    @GET
    fun getUserInfo(@Url url:String):Observable<BaseResp<LoginBean>>

    //    关注
    @POST
    fun followAnchor(@Url url: String,@Body request:RequestParams):Observable<BaseResp<Any>>


    //    粉丝列表
    @GET
    fun getFans(@Url url: String):Observable<BaseResp<UserAttentionData>>

    //    关注列表
    @GET
    fun getFollows(@Url url: String):Observable<BaseResp<UserAttentionData>>

    @GET
    fun getLiveList(@Url url:String):Observable<BaseResp<List<LiveUser>>>
}
