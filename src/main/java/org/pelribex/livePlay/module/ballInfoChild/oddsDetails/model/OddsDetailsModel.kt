/*
 * Fetches odds detail data by passing a caller-built query string to the BallServer API and
 * returns the raw response as an RxJava Observable without inspecting it.
 */
package org.pelribex.livePlay.module.ballInfoChild.oddsDetails.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import io.reactivex.Observable
import javax.inject.Inject
import org.pelribex.livePlay.entity.BallOddSData
import org.pelribex.livePlay.net.ballInfo.BallServer

class OddsDetailsModel @Inject constructor() {
    /**
     * Obtained from HttpServer.getInstance() when the model is constructed, so every request
     * reuses this one service.
     */
    private val apiServer = HttpServer.getInstance().getApiServer(BallServer::class.java)

    fun getOddDetails(url: String): Observable<BaseResp<List<BallOddSData>>> {
        return apiServer.getOddsDetails(url)
    }
}
