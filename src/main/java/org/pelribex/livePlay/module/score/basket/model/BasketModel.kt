/*
 * Forwards basketball list and follow requests to the ScoreServer API from the shared HttpServer
 * and returns the resulting Observables unsubscribed.
 */
package org.pelribex.livePlay.module.score.basket.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp

import io.reactivex.Observable

import javax.inject.Inject

import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.net.score.ScoreServer
import org.pelribex.livePlay.procotol.AttentionRequest

class BasketModel @Inject constructor() {
    /**
     * The API service is fetched once for each model instance and reused by both calls.
     */
    private val apiServer = HttpServer.getInstance().getApiServer(ScoreServer::class.java)

    fun getBasketList(url: String): Observable<BaseResp<List<BallEntity>>> {
        return apiServer.getFootList(url)
    }

    /**
     * The caller supplies the signed URL and the request body.
     */
    fun attention(url: String, request: AttentionRequest): Observable<BaseResp<Any>> {
        return apiServer.attention(url, request)
    }
}
