/*
 * Declares Retrofit GET endpoints for recommendation lists, analyst data and details, daily picks,
 * recorded-list details and categories. Every method receives its whole address through @Url, so
 * callers build paths and query strings themselves, and each returns an Observable of a BaseResp
 * envelope.
 */
package org.pelribex.livePlay.net.recommend

import com.dradalix.baselibrary.net.procotol.BaseResp
import io.reactivex.Observable
import org.pelribex.livePlay.entity.AnalystData
import org.pelribex.livePlay.entity.AnalystDetailsBase
import org.pelribex.livePlay.entity.RecordCateBean
import org.pelribex.livePlay.entity.RecordListData
import org.pelribex.livePlay.entity.RecordVideoData
import org.pelribex.livePlay.module.recommend.protocol.RecommendData
import retrofit2.http.GET
import retrofit2.http.Url

interface RecommendServer {

    @GET
    fun getRecommendList(@Url url: String): Observable<BaseResp<RecommendData>>

    //    分析师数据
    @GET
    fun getAnchorList(@Url url: String): Observable<BaseResp<AnalystData>>


    //    分析师推荐列表信息
    @GET
    fun getAnchorRecommendInfo(@Url url: String): Observable<BaseResp<AnalystDetailsBase>>

    //    推荐信息详情
    @GET
    fun getRecommendDetails(@Url url: String): Observable<BaseResp<AnalystDetailsBase>>

    @GET
    fun getDayRecommend(@Url url: String): Observable<BaseResp<RecordVideoData>>

    @GET
    fun getRecordListDetails(@Url url: String): Observable<BaseResp<RecordListData>>

    /**
     * Yields the same List<RecordCateBean> shape as NewsServer.getCates.
     */
    @GET
    fun getCate(@Url url: String): Observable<BaseResp<List<RecordCateBean>>>

}
