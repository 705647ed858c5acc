/*
 * Wraps the RecommendServer API obtained from HttpServer and exposes a single call that fetches
 * record list details, where the caller passes the complete signed URL.
 */
package org.pelribex.livePlay.module.dayAnalyst.recordDetails.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import io.reactivex.Observable
import javax.inject.Inject
import org.pelribex.livePlay.entity.RecordListData
import org.pelribex.livePlay.net.recommend.RecommendServer

class RecordListModel @Inject constructor(){
    private val server = HttpServer.getInstance().getApiServer(RecommendServer::class.java)
    fun getDetails(url:String): Observable<BaseResp<RecordListData>> = server.getRecordListDetails(url)
}
