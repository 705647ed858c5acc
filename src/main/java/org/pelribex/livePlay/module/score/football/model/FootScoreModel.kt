/*
 * Fetches the football match list and sends follow requests by passing the caller's URL straight
 * to the ScoreServer API. It adds no handling of its own.
 */
package org.pelribex.livePlay.module.score.football.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import io.reactivex.Observable
import javax.inject.Inject
import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.net.score.ScoreServer
import org.pelribex.livePlay.procotol.AttentionRequest

class FootScoreModel @Inject constructor() {
     /**
      * Obtained once per model instance, and both methods reuse it.
      */
     private val apiServer =HttpServer.getInstance().getApiServer(ScoreServer::class.java)

    fun getFootList(url: String): Observable<BaseResp<List<BallEntity>>> {
        return apiServer.getFootList(url)
    }

     fun attention( url: String,  request: AttentionRequest): Observable<BaseResp<Any>> {
        return apiServer.attention(url, request)

}
}
