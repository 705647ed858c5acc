/*
 * Declares Retrofit endpoints for ball match lists and for following a tournament, each taking its
 * full address via @Url.
 */
package org.pelribex.livePlay.net.score

import com.dradalix.baselibrary.net.procotol.BaseResp
import io.reactivex.Observable
import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.procotol.AttentionRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ScoreServer {
    @GET
    fun getMatchList(@Url url:String):Observable<BaseResp<List<BallEntity>>>

    @GET
    fun getFootList(@Url url:String):Observable<BaseResp<List<BallEntity>>>

    /**
     * Posts an AttentionRequest as the body; the reply payload is untyped (Any).
     */
    @POST
    fun attention(@Url url:String,@Body body: AttentionRequest):Observable<BaseResp<Any>>
}
