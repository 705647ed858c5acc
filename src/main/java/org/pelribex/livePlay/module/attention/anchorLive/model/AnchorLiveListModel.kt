/*
 * Fetches LiveUser lists for a caller-built request URL and returns the wrapped server response as
 * an Observable, without subscribing to it.
 */
package org.pelribex.livePlay.module.attention.anchorLive.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import io.reactivex.Observable
import javax.inject.Inject
import org.pelribex.livePlay.entity.LiveUser
import org.pelribex.livePlay.net.user.UserInfoServer

class AnchorLiveListModel @Inject constructor() {
    /**
     * Obtained from the HttpServer singleton when the model is constructed.
     */
    private val apiServer: UserInfoServer = HttpServer.getInstance().getApiServer(UserInfoServer::class.java)

    fun getLiveList(url: String): Observable<BaseResp<List<LiveUser>>> {
        return apiServer.getLiveList(url)
    }
}
