/*
 * Holds the MainServer API taken from the HttpServer singleton at construction. It passes the
 * complete, already signed version URL straight through to getVersion.
 */
package com.dradalix.user.module.about.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.user.entity.VersionData
import com.dradalix.user.server.MainServer
import io.reactivex.Observable
import javax.inject.Inject

class AboutModel @Inject constructor() {
    private val apiServer: MainServer = HttpServer.getInstance().getApiServer(MainServer::class.java)

    fun getVersion(url: String): Observable<BaseResp<VersionData>> {
        return apiServer.getVersion(url);
    }
}
