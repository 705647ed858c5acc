/*
 * Feeds a match detail screen from two sources: a one-off HTTP detail request through BallModel,
 * and a live BallInfoSocket whose text messages arrive in ballData because the presenter passes
 * itself as the BallSocketView. Each socket message is parsed as JSON and routed by its type
 * field; anchor changes go straight to the view, and the other handled types are posted on
 * EventBus. socketRetry, checkSocket and disConnect act only when startConnect has set a socket,
 * and disConnect drops it, so a later startConnect builds a new one.
 */
package org.pelribex.livePlay.module.ballInfo.presenter

import com.alibaba.fastjson.JSON
import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.NetError
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import com.dradalix.baselibrary.utils.LogUtils

import javax.inject.Inject

import org.pelribex.livePlay.entity.BallPureDetailData
import org.pelribex.livePlay.entity.LiveUser
import org.pelribex.livePlay.entity.SocketOddsData
import org.pelribex.livePlay.entity.TextLiveData
import org.pelribex.livePlay.event.BallInfoOddsUpdateEvent
import org.pelribex.livePlay.event.BasketTvLiveEvent
import org.pelribex.livePlay.event.UpdateLiveUpEvent
import org.pelribex.livePlay.module.ballInfo.model.BallModel
import org.pelribex.livePlay.module.ballInfo.socket.BallInfoSocket
import org.pelribex.livePlay.module.ballInfo.view.BallInfoView
import org.pelribex.livePlay.module.ballInfo.view.BallSocketView
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class BallInfoPresenter @Inject constructor() : BasePresenter<BallInfoView>(), BallSocketView {

    @Inject
    lateinit var model: BallModel
    private var socket: BallInfoSocket? = null
    /**
     * Read at the start of ballData, where true makes every incoming message be ignored.
     */
    private var isDestroy = false

    override fun ballData(msg: String) {
        // A malformed frame or missing key throws inside this block and is caught below, so that
        // message is skipped and later messages are still handled.
        try {
            if (isDestroy) return
            val jsonObj = JSONObject(msg)
            // Types not listed here fall through the when with no action.
            when (jsonObj.getString("type")) {
                "matches" -> {
                    LogUtils.d("Socket", msg)
                    // Both "matches" and "btechnicals" post the raw result object as an
                    // UpdateLiveUpEvent; "matches" stays (sticky) for a data tab made later.
                    EventBus.getDefault().postSticky(UpdateLiveUpEvent(jsonObj.getJSONObject("result")))
                }
                "odds" -> {
                    val data = JSON.parseObject(jsonObj.getString("result"), SocketOddsData::class.java)
                    EventBus.getDefault().post(BallInfoOddsUpdateEvent(data))
                }
                "tv" -> {
                    val data = JSON.parseObject(jsonObj.getString("result"), LiveUser::class.java)
                    // action sits on the outer object, not inside result, so it is copied onto the
                    // parsed LiveUser before the view sees it.
                    data.action = jsonObj.getString("action")
                    view.anchorChange(data)
                }
                "btlive" -> {
                    val data = JSON.parseObject(jsonObj.getString("result"), TextLiveData::class.java)
                    EventBus.getDefault().post(BasketTvLiveEvent(data))
                }
                "btechnicals" -> {
                    EventBus.getDefault().post(UpdateLiveUpEvent(jsonObj.getJSONObject("result")))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun startConnect(tournamentId: Long, type: Int) {
        // The sport type and tournament id go to the socket, and this presenter receives its
        // messages through ballData.
        socket = BallInfoSocket(context, type, tournamentId, this)
    }

    fun socketRetry() {
        socket?.reConnect(true, true)
    }

    fun checkSocket() {
        socket?.checkChannel()
    }

    fun getBallInfo(type: Int, tournamentId: Long, memberId: Int) {
        // Example: type 1, tournamentId 42 and memberId 7 sign app/v2/live/1/detail/42 and then
        // append &member_id=7, so member_id is not part of the input to calcSign.
        val url = calcSign("app/v2/live/$type/detail/$tournamentId") + "&member_id=$memberId"
        execute(
                model.getBallInfo(url),
                object : BaseObserver<BaseResp<BallPureDetailData>>() {
                    override fun onNext(t: BaseResp<BallPureDetailData>) {
                        // Non-200 responses end here with no view call, while onError reports the
                        // error parsed by NetError.
                        if (t.code == 200) {
                            view.showBallInfo(t.data.detail)
                        }
                    }

                    override fun onError(e: Throwable) {
                        view.showError(NetError.parseError(e))
                    }
                },
                provider)
    }

    fun disConnect() {
        // reConnect is called with false before the field is cleared; after that, socketRetry and
        // checkSocket do nothing until startConnect runs again.
        socket?.reConnect(false)
        socket = null
    }
}
