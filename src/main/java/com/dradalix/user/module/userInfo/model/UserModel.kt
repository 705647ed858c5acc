/*
 * Thin data layer for the user-info screen: each method passes its URL, and the form fields for
 * updates, to the LoginServer client and returns that Observable unchanged.
 */
package com.dradalix.user.module.userInfo.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.user.protocol.LoginBean
import com.dradalix.user.server.LoginServer
import io.reactivex.Observable
import javax.inject.Inject

class UserModel @Inject constructor(){
    /**
     * Fetched once for each UserModel instance, when it is constructed.
     */
    private val apiServer = HttpServer.getInstance().getApiServer(LoginServer::class.java)

    fun updateInfo(url: String, map: Map<String, String>): Observable<BaseResp<Any>> =
        apiServer.updateInfo(url, map)

    fun getToken(url: String): Observable<BaseResp<String>> = apiServer.getToken(url)

    fun getUserInfo(url: String): Observable<BaseResp<LoginBean>> = apiServer.userInfo(url)

}
