/*
 * Fetches odds data through the BallServer API taken from the shared HttpServer and returns the
 * response as an RxJava Observable for the caller to subscribe to.
 */
package org.pelribex.livePlay.module.ballInfoChild.odds.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import io.reactivex.Observable
import javax.inject.Inject
import org.pelribex.livePlay.entity.OddsData
import org.pelribex.livePlay.net.ballInfo.BallServer

class OddsModel @Inject constructor() {
    /**
     * The !! makes construction throw if HttpServer returns no BallServer.
     */
    private var apiServer: BallServer = HttpServer.getInstance().getApiServer(BallServer::class.java)!!

    fun getOdds(url:String): Observable<BaseResp<OddsData>> {
        return apiServer.getOdds(url)
    }
}
