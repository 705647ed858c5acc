/*
 * Provides presenters with an injectable entry point to the home category request, building the
 * HomeSuperServer client from the shared HttpServer instance once per model.
 */
package org.pelribex.livePlay.module.main.superParent.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import io.reactivex.Observable
import javax.inject.Inject
import org.pelribex.livePlay.entity.HomeCatsBean
import org.pelribex.livePlay.net.home.HomeSuperServer

class HomeSuperModel @Inject constructor(){
    private val apiServer: HomeSuperServer = HttpServer.getInstance().getApiServer(HomeSuperServer::class.java)
    /**
     * The caller supplies the full request URL.
     */
    fun getHomeCats(url: String): Observable<BaseResp<List<HomeCatsBean>?>> {
        return apiServer.getHomeCats(url)
    }
}
