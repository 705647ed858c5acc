/*
 * Fetches text-live entries by passing the caller's full URL, query included, unchanged to
 * BallServer's getBasketLive.
 */
package org.pelribex.livePlay.module.ballInfoChild.basketLive.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import io.reactivex.Observable
import org.pelribex.livePlay.entity.TextLiveData
import org.pelribex.livePlay.net.ballInfo.BallServer
import javax.inject.Inject

class BasketLiveModel @Inject constructor() {
    /**
     * Built once per model instance from the shared HttpServer.
     */
    private val apiServer = HttpServer.getInstance().getApiServer(BallServer::class.java)

    fun getLiveData(url: String): Observable<BaseResp<MutableList<TextLiveData>?>>{
        return apiServer.getBasketLive(url)
    }
}
