/*
 * Retrofit declarations for home categories and their child categories, each fetched by a
 * caller-built @Url; the category list payload may be null.
 */
package org.pelribex.livePlay.net.home

import com.dradalix.baselibrary.net.procotol.BaseResp

import io.reactivex.Observable

import org.pelribex.livePlay.entity.BallLeagueListData
import org.pelribex.livePlay.entity.HomeCatsBean

import retrofit2.http.GET
import retrofit2.http.Url

interface HomeSuperServer {

    @GET
    fun getHomeCats(@Url url: String): Observable<BaseResp<List<HomeCatsBean>?>>


    @GET
    fun getChildCats(@Url url: String): Observable<BaseResp<BallLeagueListData>>
}
