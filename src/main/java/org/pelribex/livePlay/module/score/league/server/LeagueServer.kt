/*
 * Thin wrapper that obtains the HomeServer API interface from the shared HttpServer once per
 * instance and forwards league-list requests to it, returning the raw Observable.
 */
package org.pelribex.livePlay.module.score.league.server

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp

import io.reactivex.Observable

import javax.inject.Inject

import org.pelribex.livePlay.entity.SelectionData
import org.pelribex.livePlay.net.home.HomeServer

class LeagueServer @Inject constructor() {

    private val apiServer = HttpServer.getInstance().getApiServer(HomeServer::class.java)

    fun getLeagueList(url: String): Observable<BaseResp<SelectionData>> {
        return apiServer.getLeagueList(url)
    }

}
