/*
 * Fetches the replay list for an id through BallLeagueModel.getHomeData and reports it to a
 * ReplayListView. getReplayList passes the id-specific path through calcSign, then hands the
 * observable, a BaseObserver and provider to execute. The injected model must be set before
 * getReplayList runs.
 */
package org.pelribex.livePlay.module.ballInfoChild.replay.presenter

import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver

import javax.inject.Inject

import org.pelribex.livePlay.entity.BallLeagueListData
import org.pelribex.livePlay.module.ballInfoChild.leagueList.model.BallLeagueModel
import org.pelribex.livePlay.module.ballInfoChild.replay.view.ReplayListView

class ReplayListPresenter @Inject constructor() : BasePresenter<ReplayListView>() {

    @Inject
    lateinit var model: BallLeagueModel

    fun getReplayList(id: Int) {
        // The id goes into the path before signing; id 7 gives "app/v2/video_list/detail/7".
        val observable = model.getHomeData(calcSign("app/v2/video_list/detail/$id"))

        execute(
            observable,
            object : BaseObserver<BaseResp<BallLeagueListData>>() {
                override fun onNext(t: BaseResp<BallLeagueListData>) {
                    // Only code 200 delivers the data's more list; any other code, or a stream
                    // error, calls showError with an empty message.
                    if (t.code == 200) {
                        view.replayList(t.data.more)
                    } else {
                        view.showError("")
                    }
                }

                override fun onError(e: Throwable) {
                    view.showError("")
                }
            },
            provider
        )
    }
}
