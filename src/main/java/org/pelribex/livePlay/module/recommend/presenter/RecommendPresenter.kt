/*
 * Loads the schedule list through RecommendModel, regroups it by date into the SingletonRecommend
 * store, and shows the date list. Socket callbacks (anchor, showOther, liveStatus) patch the
 * stored entries by tournament id, refresh the view and post EventBus events. startConnect must
 * run first: until then the socket is null and the retry and check calls do nothing.
 */
package org.pelribex.livePlay.module.recommend.presenter

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.dradalix.baselibrary.comment.loop
import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.NetError
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver

import java.util.ArrayList

import javax.inject.Inject

import org.pelribex.livePlay.entity.BallStateEvent
import org.pelribex.livePlay.entity.LiveEntity
import org.pelribex.livePlay.entity.LiveUser
import org.pelribex.livePlay.entity.SocketBean
import org.pelribex.livePlay.entity.SocketData
import org.pelribex.livePlay.event.AnchorChangeEvent
import org.pelribex.livePlay.event.UpdateBallScoreEvent
import org.pelribex.livePlay.module.recommend.model.RecommendModel
import org.pelribex.livePlay.module.recommend.protocol.RecommendData
import org.pelribex.livePlay.module.recommend.protocol.SingletonRecommend
import org.pelribex.livePlay.module.recommend.socket.RecommendSocket
import org.pelribex.livePlay.module.recommend.view.RecommendView
import org.pelribex.livePlay.module.recommend.view.SocketRecommendView
import org.greenrobot.eventbus.EventBus

class RecommendPresenter @Inject constructor():BasePresenter<RecommendView>(),SocketRecommendView{
    @Inject
    lateinit var model: RecommendModel
    /**
     * Stays null until startConnect. Both socket helpers below swallow any exception.
     */
    private var socket: RecommendSocket? = null
    fun startConnect(){
        // The socket gets the application context and this presenter as its callback target.
        val context = context.applicationContext
        socket = RecommendSocket(context,this)
    }

    fun socketRetry(){
        try {
            socket?.reConnect(true,true)
        }catch (e:Exception){}
    }

    fun checkChannel(){
        try {
            socket?.checkChannel()
        }catch (e:Exception){}

    }

    fun getRecommend() = synchronized(this){
        val observable = model.getRecommendList(calcSign("app/v2/schedule/list/99"))
            .map {
                try {
                    var match_list = it.data.match_list
                    if (match_list != null) {
                        match_list.keys
                            ?.forEach { key ->
                                val entity = LiveEntity()
                                entity.date = key
                                entity.list = JSON.parseArray(match_list.getJSONArray(key).toJSONString(), LiveEntity.LiveBean::class.java)
                                if (it.data.list == null){
                                    it.data.list = arrayListOf(entity)
                                } else {
                                    // The + operator builds a new list rather than adding to the
                                    // old one.
                                    it.data.list = it.data.list!! + entity
                                }
                            }
                    }
                }catch (e:Exception){}
                it
            }
        execute(observable,object : BaseObserver<BaseResp<RecommendData>>(){
            override fun onNext(t: BaseResp<RecommendData>) {
                // Data is stored only on code 200. If storing or showing fails, the server message
                // is shown as an error instead.
                if (t.code == 200){
                    try {
                        SingletonRecommend.instance.setData(t.data.list)
                        view.showData(t.data.date_list)
                    }catch (e:Exception){
                        view.showError(t.msg)
                    }

                }else{
                    view.showError(t.msg)
                }
            }

            override fun onError(e: Throwable) {
                view.showError(NetError.parseError(e))
            }

        },provider)
    }

    override fun anchor(user: LiveUser) {
        // The entry is found by tournament id alone, with no type given.
        val entity = SingletonRecommend.instance.getEntityByType(tournamentId = user.tournament_id)
        try {
            if(entity != null){
                if(user.action == "delete"){
                    // Stored anchors match on tv_id, while incoming users carry tvid.
                    val item = entity.anchor?.loop { x -> x.tv_id == user.tvid }
                    if(item != null) {
                        entity.anchor?.remove(item)
                    }
                }else{
                    if(entity.anchor == null){
                        entity.anchor = ArrayList<LiveUser>()
                    }
                    val userBefore = entity.anchor!!.loop { anchor -> anchor.tv_id == user.tvid }

                    // An edit only patches an existing anchor. It copies roomid and face when
                    // non-empty and member_id when non-zero, and always overwrites url and tv_id.
                    // Any other action adds the user when tvid is non-zero, even if that tvid is
                    // already present.
                    if (user.action == "edit") {
                        if (userBefore != null) {
                            if(!TextUtils.isEmpty(user.roomid))userBefore.roomid = user.roomid
                            if(user.member_id != 0)userBefore.member_id = user.member_id
                            if (!TextUtils.isEmpty(user.face)) userBefore.face = user.face
                            userBefore.url = user.url
                            userBefore.tv_id = user.tvid
                        }
                    }else if(user.tvid != 0){
                        // tvid is copied into tv_id so later lookups find this anchor.
                        user.tv_id = user.tvid
                        entity.anchor?.add(user)
                    }

                }
                view.update()
            }else{
                //没有数据从新加载数据
                getRecommend()
            }
            // The event is posted whenever tvid is non-zero, even when no entry was found and a
            // reload started.
            if (user.tvid != 0){
                EventBus.getDefault().post(AnchorChangeEvent(user.action,user.tvid))
            }
        }catch (e:java.lang.Exception){}
    }

    override fun showOther(data: SocketData) {
        data.result?.forEach {
            val entity = SingletonRecommend.instance.getEntityByType(data.type, it.tournament_id)
            if(entity != null){
                // A value is applied only when present: a non-empty time or a score above 0. A
                // score of 0 never overwrites a stored score.
                if(!TextUtils.isEmpty(it.surplus_time))entity.surplus_time = it.surplus_time
                if(it.home_score > 0)entity.home_score = it.home_score
                if(it.away_score > 0)entity.away_score = it.away_score
            }
        }
        // Runs once after all results, even when none matched.
        view.update()
    }

    override fun liveStatus(category: Int, list: List<SocketBean>?) {
        list?.forEach {
            val entity = SingletonRecommend.instance.getEntityByType(category.toString(), it.tournament_id)
            if(entity != null){
                // State 999 leaves the stored state as it is. State -1 also posts a BallStateEvent
                // with the entry's tournament id.
                if(it.state != 999){
                    entity.state = it.state
                    view.update()
                    if(it.state == -1){
                        //更新球
                        EventBus.getDefault().post(BallStateEvent(entity.tournament_id,-1))
                    }
                }
                if(it.home_score > 0 || it.away_score > 0){
                    if(it.home_score > 0)entity.home_score = it.home_score
                    if(it.away_score > 0)entity.away_score = it.away_score
                    // This can be the second view.update for the same item.
                    view.update()
                }
            }
            // The score event is posted even when no stored entry matched.
            if(it.home_score > 0 || it.away_score > 0){
                //更新球
                EventBus.getDefault().post(UpdateBallScoreEvent(it.tournament_id,it.home_score,it.away_score))
            }
        }
    }


}
