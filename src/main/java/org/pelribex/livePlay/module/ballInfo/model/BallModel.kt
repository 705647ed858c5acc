/*
 * Wraps BallServer, taken from HttpServer, to load match detail: getBallInfo passes the caller's
 * signed URL through and returns the Observable untouched for the presenter to subscribe to.
 */
package org.pelribex.livePlay.module.ballInfo.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp

import io.reactivex.Observable

import javax.inject.Inject

import org.pelribex.livePlay.entity.BallPureDetailData
import org.pelribex.livePlay.net.ballInfo.BallServer

class BallModel @Inject constructor() {
    private val apiServer: BallServer = HttpServer.getInstance().getApiServer(BallServer::class.java)
    fun getBallInfo(url: String): Observable<BaseResp<BallPureDetailData>> = apiServer.getBallInfo(url)
}
