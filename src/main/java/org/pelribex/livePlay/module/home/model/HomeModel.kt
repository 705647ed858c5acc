package org.pelribex.livePlay.module.home.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.user.entity.AppStatus
import com.dradalix.user.entity.VersionData
import com.dradalix.user.server.MainServer
import io.reactivex.Observable

/**
 * Each url is passed to the server unchanged. Callers must supply the full signed query with its
 * parameters.
 */
class HomeModel {
    private val apiServer = HttpServer.getInstance().getApiServer(MainServer::class.java)

    fun getVersion(url: String): Observable<BaseResp<VersionData>> = apiServer.getVersion(url)

    fun getAppStatus(url: String): Observable<BaseResp<AppStatus>> = apiServer.getAppStatus(url)

    fun getFollows(url: String): Observable<BaseResp<List<String>>> = apiServer.getFollows(url)
}
