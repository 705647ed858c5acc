/*
 * Applies pushed socket updates to the match beans cached in SignFootBallData and
 * SignBasketBallData, then announces each change on the default EventBus as an UpdateScoreEvent.
 * connect builds a BallSocket that calls back into this presenter through SocketView, so connect
 * must run before socketRetry or checkChannel do anything. Each callback looks beans up by
 * tournament_id and skips ids it does not find. It overwrites only the fields the message carries
 * a usable value for, then posts one event per changed bean. The event's second argument tells
 * listeners the kind of update: 1 odds or on-time, 2 live, 3 reload, 4 tv, 5 negative state.
 */
package org.pelribex.livePlay.module.score.list.presenter

import android.text.TextUtils
import com.dradalix.baselibrary.mvp.BasePresenter
import javax.inject.Inject
import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.entity.SocketBean
import org.pelribex.livePlay.event.UpdateScoreEvent
import org.pelribex.livePlay.module.score.basket.procotol.SignBasketBallData
import org.pelribex.livePlay.module.score.basket.view.SocketView
import org.pelribex.livePlay.module.score.football.procotol.SignFootBallData
import org.pelribex.livePlay.module.score.list.socket.BallSocket
import org.pelribex.livePlay.module.score.list.view.HomeScoreView
import org.greenrobot.eventbus.EventBus

class ScorePresenter @Inject
constructor() : BasePresenter<HomeScoreView>(), SocketView {
    // Null until connect runs; the retry and channel-check calls do nothing while it is null.
    private var socketClient: BallSocket? = null

    fun connect() {
        socketClient = BallSocket(context, this)
    }

    fun socketRetry() {
        // Any exception from the reconnect is caught and dropped here, so callers learn nothing
        // about its outcome.
        try {
            socketClient?.reConnect(isRetry = true, isResetCount = true)
        } catch (e: Exception) {

        }
    }

    fun checkChannel() {
        // Exceptions are dropped the same way as in socketRetry.
        try {
            socketClient?.checkChannel()
        } catch (e: Exception) {

        }
    }

    // Copies non-empty a, b and c values from each pushed entry onto the cached bean with the same
    // tournament_id; type 1 reads SignFootBallData, any other type reads SignBasketBallData.
    override fun updateOdds(type: Int, dataList: MutableList<SocketBean>?) {
        dataList?.let {
            for (it in it) {
                // Entries whose three fields are all null or empty carry nothing to apply and are
                // skipped before the lookup.
                if (it.a.isNullOrEmpty() &&
                        it.b.isNullOrEmpty() &&
                        it.c.isNullOrEmpty()) continue

                var data: BallEntity? = null
                if (type == 1) {
                    data = SignFootBallData.instances.getBeanById(it.tournament_id)

                } else {
                    data = SignBasketBallData.instances.getBeanById(it.tournament_id)
                }
                // An empty incoming value never clears a stored one; e.g. a="x", b="", c=null
                // updates only a and still counts as a change.
                data?.let { ball ->
                    var change = false
                    if (!TextUtils.isEmpty(it.a)) {
                        ball.a = it.a
                        change = true
                    }
                    if (!TextUtils.isEmpty(it.b)) {
                        ball.b = it.b
                        change = true
                    }
                    if (!TextUtils.isEmpty(it.c)) {
                        ball.c = it.c
                        change = true
                    }
                    // Code 1 is posted once per bean, however many of the three fields changed.
                    if (change) {
                        EventBus.getDefault().post(UpdateScoreEvent(type, 1, ball.tournament_id))
                    }
                }
            }
        }
    }

    // Type 2 updates beans from SignBasketBallData; every other type goes to SignFootBallData and
    // can also call view.showBall for goals and red cards. isCancel comes from BallSocket and lets
    // a lower or zero score overwrite the stored one.
    override fun updateLive(type: Int, liveList: MutableList<SocketBean>?, isCancel: Boolean) {
        if (type == 2) {
            liveList?.let {
                for (it in it) {
                    val data = SignBasketBallData.instances.getBeanById(it.tournament_id)
                    data?.let { ball->
                        var change = false
                        if (!it.surplus_time.isNullOrEmpty()){
                            ball.surplus_time = it.surplus_time
                            change = true
                        }
                        // Scores are applied only when positive, so a 0 in the message leaves the
                        // stored value as is; the same rule holds for all fourteen period and
                        // overtime fields.
                        if (it.home_one_score > 0) {
                            ball.home_one_score = it.home_one_score
                            change = true
                        }
                        if (it.home_two_score > 0) {
                            ball.home_two_score = it.home_two_score
                            change = true
                        }
                        if (it.home_three_score > 0) {
                            ball.home_three_score = it.home_three_score
                            change = true
                        }
                        if (it.home_four_score > 0) {
                            ball.home_four_score = it.home_four_score
                            change = true
                        }
                        if (it.home_overtime_one_score > 0) {
                            ball.home_overtime_one_score = it.home_overtime_one_score
                            change = true
                        }
                        if (it.home_overtime_two_score > 0) {
                            ball.home_overtime_two_score = it.home_overtime_two_score
                            change = true
                        }
                        if (it.home_overtime_three_score > 0) {
                            ball.home_overtime_three_score = it.home_overtime_three_score
                            change = true
                        }
                        if (it.away_one_score > 0) {
                            ball.away_one_score = it.away_one_score
                            change = true
                        }
                        if (it.away_two_score > 0) {
                            ball.away_two_score = it.away_two_score
                            change = true
                        }
                        if (it.away_three_score > 0) {
                            ball.away_three_score = it.away_three_score
                            change = true
                        }
                        if (it.away_four_score > 0) {
                            ball.away_four_score = it.away_four_score
                            change = true
                        }
                        if (it.away_overtime_one_score > 0) {
                            ball.away_overtime_one_score = it.away_overtime_one_score
                            change = true
                        }
                        if (it.away_overtime_two_score > 0) {
                            ball.away_overtime_two_score = it.away_overtime_two_score
                            change = true
                        }
                        if (it.away_overtime_three_score > 0) {
                            ball.away_overtime_three_score = it.away_overtime_three_score
                            change = true
                        }
                        // 999 in the message leaves state unchanged. A negative state is still
                        // stored, but it posts code 5 without a tournament id and returns from
                        // this bean's let block, so the code 2 post below is skipped even if
                        // scores changed; the loop goes on with the next entry.
                        if (it.state != 999) {
                            ball.state = it.state
                            if (it.state < 0) {
                                EventBus.getDefault().post(UpdateScoreEvent(type, 5))
                                return@let
                            } else {
                                change = true
                            }
                        }
                        if (change) {
                            EventBus.getDefault().post(UpdateScoreEvent(type, 2, ball.tournament_id))
                        }
                    }
                }
            }
        } else {
            liveList?.let {
                for (it in it) {
                    val data = SignFootBallData.instances.getBeanById(it.tournament_id)
                    data?.let { ball->
                        var change = false
                        // Any non-zero red-card count is stored and triggers showBall(3), whether
                        // or not it differs from the stored count.
                        if (it.home_red != 0) {
                            ball.home_red = it.home_red
                            change = true
                            view.showBall(3, ball)
                        }
                        if (it.home_yellow != 0) {
                            ball.home_yellow = it.home_yellow
                            change = true
                        }
                        // Without isCancel a zero home score is ignored; with isCancel the block
                        // runs even for zero, so a goal can be taken back. E.g. stored 2, incoming
                        // 1, isCancel true: isCancelBall becomes true, home_score becomes 1,
                        // ballInTeam 0 and showBall(1) fires.
                        if (it.home_score > 0 || isCancel) {
                            if (ball.home_score != it.home_score && isCancel)
                                ball.isCancelBall = true
                            // The score, goal time and ballInTeam move only when the value
                            // differs, but change is set for any entry that enters this block.
                            if (ball.home_score != it.home_score && it.home_score >= 0) {
                                ball.ballEnterTime = System.currentTimeMillis()
                                ball.home_score = it.home_score
                                ball.ballInTeam = 0
                                view.showBall(1, ball)
                            }
                            change = true
                        }
                        // Mirrors the home-score block, using ballInTeam 1 and showBall(2).
                        if (it.away_score > 0 || isCancel) {
                            if (ball.away_score != it.away_score && isCancel)
                                ball.isCancelBall = true
                            if (ball.away_score != it.away_score && it.away_score >= 0) {
                                ball.ballEnterTime = System.currentTimeMillis()
                                ball.away_score = it.away_score
                                ball.ballInTeam = 1
                                view.showBall(2, ball)
                            }
                            change = true
                        }
                        // showBall(4) fires for any non-zero away red count, as on the home side.
                        if (it.away_red != 0) {
                            ball.away_red = it.away_red
                            change = true
                            view.showBall(4, ball)
                        }
                        if (it.away_yellow != 0) {
                            ball.away_yellow = it.away_yellow
                            change = true
                        }
                        if (it.home_corner != 0) {
                            ball.home_corner = it.home_corner
                            change = true
                        }
                        if (it.away_corner != 0) {
                            ball.away_corner = it.away_corner
                            change = true
                        }
                        if (it.away_score_up > 0) {
                            ball.away_score_up = it.away_score_up
                            change = true
                        }
                        if (it.home_score_up > 0) {
                            ball.home_score_up = it.home_score_up
                            change = true
                        }
                        // Same state handling as the type 2 branch: 999 leaves state alone, and a
                        // negative value posts code 5 and skips this bean's code 2 post.
                        if (it.state != 999) {
                            ball.state = it.state
                            if (it.state < 0) {
                                EventBus.getDefault().post(UpdateScoreEvent(type, 5))
                                return@let
                            } else {
                                change = true
                            }
                        }
                        if (change) {
                            EventBus.getDefault().post(UpdateScoreEvent(type, 2, ball.tournament_id))
                        }
                    }
                }
            }
        }
    }

    // Posts code 3 with no tournament id; BallSocket calls this for both types on init and for
    // each new-match message.
    override fun reload(type: Int) {
        EventBus.getDefault().post(UpdateScoreEvent(type, 3))
    }

    // -1 in is_tv or is_zb leaves the stored flag as is; code 4 is posted whenever the bean is
    // found, even if neither flag changed.
    override fun updateTv(type: Int, it: SocketBean?) {
        it?.let {
            val data = if (type == 1) {
                SignFootBallData.instances.getBeanById(it.tournament_id)
            } else {
                SignBasketBallData.instances.getBeanById(it.tournament_id)
            }
            data?.let { ball->
                if (it.is_tv != -1) ball.is_tv = it.is_tv
                if (it.is_zb != -1) ball.is_zb = it.is_zb
                EventBus.getDefault().post(UpdateScoreEvent(type, 4, it.tournament_id))
            }
        }
    }

    // Always looks up SignFootBallData and posts with type 1, whatever category the message had;
    // on_time is copied as is, and code 1 is posted for every matched entry.
    override fun onTime(dataList: MutableList<SocketBean>?) {
        dataList?.let {
            for (it in it) {
                val data = SignFootBallData.instances.getBeanById(it.tournament_id)
                data?.let { ball->
                    ball.on_time = it.on_time
                    EventBus.getDefault().post(UpdateScoreEvent(1, 1, ball.tournament_id))
                }
            }
        }
    }

}
