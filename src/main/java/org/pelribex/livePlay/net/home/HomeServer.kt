/*
 * Retrofit declarations for home page data, anchor lists and info, following an anchor, analyst
 * teams and the league list. Each method takes a caller-built @Url and returns an Observable of
 * BaseResp.
 */
package org.pelribex.livePlay.net.home

import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.user.entity.HomeAnchorBean

import io.reactivex.Observable

import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.entity.SelectionData
import org.pelribex.livePlay.module.main.anchorInfo.procotol.RequestParams
import org.pelribex.livePlay.module.main.home.procotol.HomeData

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Unlike the BallServer version, followAnchor here also takes a header map, and Retrofit adds each
 * entry as a request header alongside the RequestParams body.
 */
interface HomeServer {


    /**
     * 首页的数据
     */
    @GET
    fun getHome(@Url url: String): Observable<BaseResp<HomeData>>

    /**
     * 获取主播列表
     */
    @GET
    fun getAnchorList(@Url url: String): Observable<BaseResp<List<HomeAnchorBean>>>

    /**
     * 获取主播信息
     */
    @GET
    fun getAnchorInfo(@Url url: String): Observable<BaseResp<HomeAnchorBean>>


    /**
     * 关注主播
     */
    @POST
    fun followAnchor(@Url url: String,@HeaderMap headerMap: Map<String, String>,@Body params: RequestParams): Observable<BaseResp<Any>>

    /**
     * 获取专家球队
     */
    @GET
    fun getAnalyst(@Url url: String): Observable<BaseResp<List<BallEntity>>>

    /**
     * 直播列表
     */
    @GET
    fun getLeagueList(@Url url: String): Observable<BaseResp<SelectionData>>

}
