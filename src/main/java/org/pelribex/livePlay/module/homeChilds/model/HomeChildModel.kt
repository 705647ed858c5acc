/*
 * Fetches child category league data by passing a URL the caller has already built to the
 * HomeSuperServer API, and returns the wrapped response as an Observable.
 */
package org.pelribex.livePlay.module.homeChilds.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import io.reactivex.Observable
import org.pelribex.livePlay.entity.BallLeagueListData
import org.pelribex.livePlay.net.home.HomeSuperServer

class HomeChildModel {
    private val apiServer = HttpServer.getInstance().getApiServer(HomeSuperServer::class.java)

    fun getData(url: String): Observable<BaseResp<BallLeagueListData>> = apiServer.getChildCats(url)
}
