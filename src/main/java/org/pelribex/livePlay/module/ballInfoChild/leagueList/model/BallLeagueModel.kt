/*
 * Fetches one page of league list data by handing a prepared request path to the BallServer API,
 * and returns the call as an Observable for the caller to subscribe to.
 */
package org.pelribex.livePlay.module.ballInfoChild.leagueList.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp

import io.reactivex.Observable

import javax.inject.Inject

import org.pelribex.livePlay.entity.BallLeagueListData
import org.pelribex.livePlay.net.ballInfo.BallServer

class BallLeagueModel @Inject constructor() {


    private val apiServer: BallServer = HttpServer.getInstance().getApiServer(BallServer::class.java)

    fun getHomeData(url: String): Observable<BaseResp<BallLeagueListData>> {
        return apiServer.getBallLeagueList(url)
    }
}
