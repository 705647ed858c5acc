/*
 * Holds a ScoreServer API client created once per instance and returns its match-list Observable
 * for the given URL unchanged, leaving subscription and threading to the caller.
 */
package org.pelribex.livePlay.module.score.matchSchedule.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import io.reactivex.Observable
import javax.inject.Inject
import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.net.score.ScoreServer

class MatchSchedulePresenter @Inject constructor() {
    private val apiServer = HttpServer.getInstance().getApiServer(ScoreServer::class.java)

    fun getMatchList(
        url: String
    ): Observable<BaseResp<List<BallEntity>>> = apiServer.getMatchList(url)
}
