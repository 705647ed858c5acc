/*
 * Thin wrapper that forwards two requests to the RecommendServer API obtained from HttpServer when
 * it is constructed, and returns each Observable of BaseResp untouched. The caller builds the full
 * url and subscribes to the result.
 */
package org.pelribex.livePlay.module.dayAnalyst.dayRecommend.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import io.reactivex.Observable
import javax.inject.Inject
import org.pelribex.livePlay.entity.RecordCateBean
import org.pelribex.livePlay.entity.RecordVideoData
import org.pelribex.livePlay.net.recommend.RecommendServer

class DayRecommendServer @Inject constructor() {

    private val server = HttpServer.getInstance().getApiServer(RecommendServer::class.java)

    fun getDayRecommend(url: String): Observable<BaseResp<RecordVideoData>> {
        return server.getDayRecommend(url)
    }

    fun getCate(url: String): Observable<BaseResp<List<RecordCateBean>>> {
        return server.getCate(url)
    }

}
