/*
 * Wrapper that gets a RecommendServer API from the HttpServer singleton when constructed. It
 * forwards each caller-built URL unchanged and returns the raw observables for analyst details and
 * recommendation lists.
 */
package org.pelribex.livePlay.module.dayAnalyst.anchorList.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp

import io.reactivex.Observable

import javax.inject.Inject

import org.pelribex.livePlay.entity.AnalystData
import org.pelribex.livePlay.entity.AnalystDetailsBase
import org.pelribex.livePlay.net.recommend.RecommendServer

class AnchorAnalystServer @Inject constructor() {

    private val apiServer = HttpServer.getInstance().getApiServer(RecommendServer::class.java)

    fun getAnchorInfo(url: String): Observable<BaseResp<AnalystDetailsBase>> = apiServer.getAnchorRecommendInfo(url)

    fun getAnchorList(url: String): Observable<BaseResp<AnalystData>> = apiServer.getAnchorList(url)
}
