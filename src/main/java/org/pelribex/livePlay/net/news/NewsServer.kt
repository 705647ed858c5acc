/*
 * Declares Retrofit GET endpoints for news lists, categories and details; each takes its full
 * address through @Url and emits a BaseResp-wrapped result as an RxJava Observable.
 */
package org.pelribex.livePlay.net.news

import com.dradalix.baselibrary.net.procotol.BaseResp
import io.reactivex.Observable
import org.pelribex.livePlay.entity.NewsBean
import org.pelribex.livePlay.entity.NewsData
import org.pelribex.livePlay.entity.RecordCateBean
import retrofit2.http.GET
import retrofit2.http.Url

interface NewsServer {

    @GET
    fun getNewsList(@Url url: String): Observable<BaseResp<NewsData>>

    @GET
    fun getCates(@Url url: String): Observable<BaseResp<List<RecordCateBean>>>

    //    新闻详情
    @GET
    fun getDetails(@Url url: String): Observable<BaseResp<NewsBean>>
}
