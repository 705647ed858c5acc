/*
 * Wraps the RecommendServer API for the analyst details screen, returning its recommend-details
 * request as an Observable for the presenter to subscribe to.
 */
package org.pelribex.livePlay.module.dayAnalyst.details.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import io.reactivex.Observable
import javax.inject.Inject
import org.pelribex.livePlay.entity.AnalystDetailsBase
import org.pelribex.livePlay.net.recommend.RecommendServer

class AnalystModel @Inject constructor(){
    /**
     * Looked up once, when each model instance is constructed.
     */
    private val apiServer = HttpServer.getInstance().getApiServer(RecommendServer::class.java)


    fun getAnalystDetails(url: String): Observable<BaseResp<AnalystDetailsBase>>{
        return apiServer.getRecommendDetails(url)
    }

}
