/*
 * Thin data layer for the follow list: each method hands an already signed URL, plus a body where
 * needed, to the UserInfoServer API obtained from HttpServer and returns its Observable unchanged,
 * so subscribing and threading are left to the caller.
 */
package org.pelribex.livePlay.module.attention.follower.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.user.entity.UserAttentionData

import io.reactivex.Observable

import javax.inject.Inject

import org.pelribex.livePlay.module.main.anchorInfo.procotol.RequestParams
import org.pelribex.livePlay.net.user.UserInfoServer

class FollowerModel @Inject constructor()  {

    private val apiServer: UserInfoServer = HttpServer.getInstance().getApiServer(UserInfoServer::class.java)
    fun getFollows(url: String): Observable<BaseResp<UserAttentionData>> = apiServer.getFollows(url)
    /**
     * The push setting goes through the server's getCode call, and the body is typed Any, so
     * callers read only code and msg.
     */
    fun pushOption(url: String, map: Map<String, String>): Observable<BaseResp<Any>> = apiServer.getCode(url, map)
    fun attention(url: String, params: RequestParams): Observable<BaseResp<Any>> = apiServer.followAnchor(url, params)
}
