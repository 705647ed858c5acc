/*
 * Fetches basketball line-up data through the BallServer API taken from HttpServer.
 * getBasketLineUp forwards the caller's complete url and returns the response Observable, so the
 * caller chooses threading and subscription.
 */
package org.pelribex.livePlay.module.ballInfoChild.basketLineUp.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp

import io.reactivex.Observable

import javax.inject.Inject

import org.pelribex.livePlay.entity.BasketLineUpData
import org.pelribex.livePlay.net.ballInfo.BallServer

class BasketLineUpModel @Inject constructor() {
    private val apiServer = HttpServer.getInstance().getApiServer<BallServer>(BallServer::class.java)
    fun getBasketLineUp(url: String): Observable<BaseResp<BasketLineUpData>> {
        return apiServer.getBasketLineUp(url)
    }
}
