/*
 * Wraps the user-info API service so a presenter gets the fans list request as an Observable.
 */
package org.pelribex.livePlay.module.attention.fans.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.user.entity.UserAttentionData

import io.reactivex.Observable

import javax.inject.Inject

import org.pelribex.livePlay.net.user.UserInfoServer

class FansModel @Inject constructor() {

    /**
     * Fetched from the shared HttpServer instance once, when the model is constructed.
     */
    private val apiServer: UserInfoServer = HttpServer.getInstance().getApiServer(UserInfoServer::class.java)

    fun getFans(url: String): Observable<BaseResp<UserAttentionData>> {
        return apiServer.getFans(url)
    }

}
