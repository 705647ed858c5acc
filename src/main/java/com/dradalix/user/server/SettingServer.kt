/*
 * Declares the visitor lookup and logout calls, each returning an Observable of BaseResp.
 */
package com.dradalix.user.server

import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.user.entity.VisitorBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface SettingServer {
    @GET
    fun getVisitor(@Url url:String): Observable<BaseResp<VisitorBean>>

    /**
     * Unlike the login calls, the registrationId header comes before the address here, so callers
     * must pass the arguments in this order.
     */
    @POST
    fun loginOut(@Header("registrationId")regId: String,@Url url: String): Observable<BaseResp<Any>>
}
