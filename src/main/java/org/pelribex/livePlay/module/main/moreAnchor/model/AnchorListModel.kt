/*
 * Thin data layer for the anchor list screen: it gets the HomeServer API interface once and
 * forwards each request to it unchanged. It returns the Observable for the presenter to subscribe
 * to.
 */
package org.pelribex.livePlay.module.main.moreAnchor.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.user.entity.HomeAnchorBean
import io.reactivex.Observable
import javax.inject.Inject
import org.pelribex.livePlay.module.main.anchorInfo.procotol.RequestParams
import org.pelribex.livePlay.net.home.HomeServer

class AnchorListModel @Inject constructor(){
    /**
     * Resolved once for each model instance, when that instance is constructed.
     */
    private val apiServer = HttpServer.getInstance().getApiServer(HomeServer::class.java)

    fun getAnchorList(url: String): Observable<BaseResp<List<HomeAnchorBean>>> {
        return apiServer.getAnchorList(url)
    }

    fun follow(url: String, map: Map<String, String>, params: RequestParams): Observable<BaseResp<Any>> {
        return apiServer.followAnchor(url, map, params)
    }
}
