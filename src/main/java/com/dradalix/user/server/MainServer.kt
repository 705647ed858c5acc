/*
 * Declares three GET calls that read app status, version data and a list of follow strings. Each
 * call receives its complete address at call time and is returned as an Observable of BaseResp.
 */
package com.dradalix.user.server

import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.user.entity.AppStatus
import com.dradalix.user.entity.VersionData
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

interface MainServer {
    @GET
    fun getAppStatus(@Url url:String): Observable<BaseResp<AppStatus>>

    @GET
    fun getVersion(@Url url:String): Observable<BaseResp<VersionData>>

    @GET
    fun getFollows(@Url url:String): Observable<BaseResp<List<String>>>
}
