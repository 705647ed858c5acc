/*
 * Wraps the HomeServer API for the home screen. Both methods pass a url that the caller has
 * already built straight to the service and return its Observable unchanged, so subscribing,
 * threading and error handling all fall to the caller.
 */
package org.pelribex.livePlay.module.main.home.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import io.reactivex.Observable
import javax.inject.Inject
import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.module.main.home.procotol.HomeData
import org.pelribex.livePlay.net.home.HomeServer

class HomeModel @Inject constructor() {

    /**
     * Taken from the shared HttpServer once, when each model instance is built.
     */
    private val apiServer: HomeServer = HttpServer.getInstance().getApiServer(HomeServer::class.java)

    fun getHomeData(url: String): Observable<BaseResp<HomeData>> {
        return apiServer.getHome(url)
    }


    fun getAnalyst(url: String): Observable<BaseResp<List<BallEntity>>> {
        return apiServer.getAnalyst(url)
    }
}
