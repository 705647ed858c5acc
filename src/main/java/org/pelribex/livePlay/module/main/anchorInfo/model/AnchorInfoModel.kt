/*
 * Wraps the HomeServer calls that load an anchor's profile and follow an anchor. Each call takes a
 * URL already built by the caller, passes any header map and body parameters through unchanged,
 * and returns the wrapped response as an Observable.
 */
package org.pelribex.livePlay.module.main.anchorInfo.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.user.entity.HomeAnchorBean
import io.reactivex.Observable
import javax.inject.Inject
import org.pelribex.livePlay.module.main.anchorInfo.procotol.RequestParams
import org.pelribex.livePlay.net.home.HomeServer

class AnchorInfoModel @Inject constructor() {
    private val apiServe = HttpServer.getInstance().getApiServer(HomeServer::class.java)

    fun getAnchorInfo(url: String): Observable<BaseResp<HomeAnchorBean>> = apiServe.getAnchorInfo(url)

    fun follow(url: String, map: Map<String, String>, params: RequestParams): Observable<BaseResp<Any>> = apiServe.followAnchor(url, map, params)
}
