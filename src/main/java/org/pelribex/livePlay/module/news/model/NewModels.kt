/*
 * Thin data layer for the news screens. The injectable class gets a NewsServer from the shared
 * HttpServer and forwards each call with a URL string built by the caller. It returns the
 * Observable without subscribing to it.
 */
package org.pelribex.livePlay.module.news.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import io.reactivex.Observable
import javax.inject.Inject
import org.pelribex.livePlay.entity.NewsBean
import org.pelribex.livePlay.entity.NewsData
import org.pelribex.livePlay.entity.RecordCateBean
import org.pelribex.livePlay.net.news.NewsServer

class NewModels @Inject constructor() {

    /**
     * Created once per NewModels instance. Every getter below hands the caller's full URL to it as
     * is, so no path or query building happens here.
     */
    private val apiServer: NewsServer = HttpServer.getInstance().getApiServer(NewsServer::class.java)

    fun getNewsList(url: String): Observable<BaseResp<NewsData>> = apiServer.getNewsList(url)

    fun getDetails(url: String): Observable<BaseResp<NewsBean>> = apiServer.getDetails(url)

    fun getCates(url: String): Observable<BaseResp<List<RecordCateBean>>> = apiServer.getCates(url)

}
