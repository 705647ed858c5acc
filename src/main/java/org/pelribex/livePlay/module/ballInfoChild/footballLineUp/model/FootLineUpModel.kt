/*
 * Wraps the BallServer API from HttpServer in an injectable class. getFootLineUp passes the given
 * URL straight to the server call and returns its Observable unchanged.
 */
package org.pelribex.livePlay.module.ballInfoChild.footballLineUp.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import io.reactivex.Observable
import javax.inject.Inject
import org.pelribex.livePlay.entity.FootLineUpData
import org.pelribex.livePlay.net.ballInfo.BallServer

class FootLineUpModel @Inject constructor(){

    private val apiServer = HttpServer.getInstance().getApiServer(BallServer::class.java)

    fun getFootLineUp(url:String): Observable<BaseResp<FootLineUpData>> {
        return apiServer.getFootLineUp(url)
    }

}
