/*
 * Fetches the recommended schedule list from the shared HTTP client's RecommendServer and returns
 * it as an observable response. The service is looked up once for each model instance.
 */
package org.pelribex.livePlay.module.recommend.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp

import io.reactivex.Observable

import javax.inject.Inject

import org.pelribex.livePlay.module.recommend.protocol.RecommendData
import org.pelribex.livePlay.net.recommend.RecommendServer

class RecommendModel @Inject constructor(){
    private val apiServer: RecommendServer = HttpServer.getInstance().getApiServer(RecommendServer::class.java)
    /**
     * Passes the request path through unchanged.
     */
    fun getRecommendList(url:String):Observable<BaseResp<RecommendData>>{
        return apiServer.getRecommendList(url)
    }
}
