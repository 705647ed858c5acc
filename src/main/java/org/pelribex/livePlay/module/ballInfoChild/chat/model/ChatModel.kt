/*
 * Thin data layer for the chat screen: each method passes its URL, plus a RequestParams body when
 * following, to the matching BallServer call and returns that Rx Observable as is. Subscribing and
 * threading are left to the caller.
 */
package org.pelribex.livePlay.module.ballInfoChild.chat.model

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.user.entity.HomeAnchorBean
import com.dradalix.user.entity.VisitorBean

import io.reactivex.Observable

import javax.inject.Inject

import org.pelribex.livePlay.module.main.anchorInfo.procotol.RequestParams
import org.pelribex.livePlay.net.ballInfo.BallServer

class ChatModel @Inject constructor() {
    /**
     * A BallServer proxy is obtained once per ChatModel from the shared HttpServer instance.
     */
    private val ballServer=HttpServer.getInstance().getApiServer(BallServer::class.java)
    fun getMuteList(url:String):Observable<BaseResp<List<String>>>{
        return ballServer.getMuteList(url)
    }
    fun getVisitor(url:String):Observable<BaseResp<VisitorBean>>{
        return ballServer.getVisitor(url)
    }

    fun attention(url:String,request: RequestParams):Observable<BaseResp<Any>>{
        return ballServer.followAnchor(url,request)
    }

    fun getAnchorInfo(url:String): Observable<BaseResp<HomeAnchorBean>> {
        return ballServer.getAnchorInfo(url)
    }
}
