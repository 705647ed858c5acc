/*
 * Retrofit declarations for ball match data, anchors, ads, line-ups, text live, odds and league
 * lists. Every method takes its address through @Url, so each caller builds the path and the
 * instance needs no fixed paths. Every response is an RxJava Observable of BaseResp.
 */
package org.pelribex.livePlay.net.ballInfo

import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.user.entity.HomeAnchorBean
import com.dradalix.user.entity.VisitorBean

import io.reactivex.Observable

import org.pelribex.livePlay.entity.BallAdBean
import org.pelribex.livePlay.entity.BallLeagueListData
import org.pelribex.livePlay.entity.BallOddSData
import org.pelribex.livePlay.entity.BallPureDetailData
import org.pelribex.livePlay.entity.BasketLineUpData
import org.pelribex.livePlay.entity.FootLineUpData
import org.pelribex.livePlay.entity.OddsData
import org.pelribex.livePlay.entity.TextLiveData
import org.pelribex.livePlay.module.main.anchorInfo.procotol.RequestParams

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface BallServer {

    /**
     * 球类首页数据
     */
    @GET
    fun getBallInfo(@Url url: String): Observable<BaseResp<BallPureDetailData>>


    /**
     * 游客主播列表
     */
    @GET
    fun getVisitor(@Url url: String): Observable<BaseResp<VisitorBean>>

    /**
     * 球类页面的广告信息
     */
    @GET
    fun getAd(@Url url: String): Observable<BaseResp<BallAdBean>>


    /**
     * 球类页面几个主播信息
     */
    @GET
    fun getAnchorInfo(@Url url: String): Observable<BaseResp<HomeAnchorBean>>

    /**
     * 关注主播
     */
    @POST
    fun followAnchor(@Url url: String,@Body params: RequestParams): Observable<BaseResp<Any>>


    /**
     * 获取主播禁言列表
     */
    @GET
    fun getMuteList(@Url url: String): Observable<BaseResp<List<String>>>

    /**
     * 足球球队阵容
     */
    @GET
    fun getFootLineUp(@Url url: String): Observable<BaseResp<FootLineUpData>>

    /**
     * 篮球比赛球员数据
     */
    @GET
    fun getBasketLineUp(@Url url: String): Observable<BaseResp<BasketLineUpData>>


    /**
     * 篮球直播数据
     */
    @GET
    fun getBasketLive(@Url url: String): Observable<BaseResp<MutableList<TextLiveData>?>>

    /**
     * 获取赔率信息
     */
    @GET
    fun getOdds(@Url url: String): Observable<BaseResp<OddsData>>


    /**
     * 获取赔率详情
     */
    @GET
    fun getOddsDetails(@Url url: String): Observable<BaseResp<List<BallOddSData>>>

    /**
     * ball league list
     */
    @GET
    fun getBallLeagueList(@Url url: String): Observable<BaseResp<BallLeagueListData>>
}
