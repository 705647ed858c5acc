/*
 * Fetches a match recommendation through the BallServer API taken from HttpServer. getAd passes
 * the fully built url through unchanged and returns the response Observable, leaving subscription
 * to the caller.
 */
package org.pelribex.livePlay.module.ballInfoChild.ad.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp

import io.reactivex.Observable

import javax.inject.Inject

import org.pelribex.livePlay.entity.BallAdBean
import org.pelribex.livePlay.net.ballInfo.BallServer

class BallAdModel @Inject constructor() {
    private val apiServer = HttpServer.getInstance().getApiServer<BallServer>(BallServer::class.java)
    fun getAd(url: String): Observable<BaseResp<BallAdBean>> {
        return apiServer.getAd(url)
    }
}
