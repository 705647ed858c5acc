/*
 * Loads a page of the league list and reports the outcome to LeagueListView. A response code of
 * 200 delivers the list and the next value, while any other code or a stream error is shown as an
 * error.
 */
package org.pelribex.livePlay.module.ballInfoChild.leagueList.prsenter

import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.NetError
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver

import javax.inject.Inject

import org.pelribex.livePlay.entity.BallLeagueListData
import org.pelribex.livePlay.module.ballInfoChild.leagueList.model.BallLeagueModel
import org.pelribex.livePlay.module.ballInfoChild.leagueList.view.LeagueListView

class LeagueListPresenter @Inject constructor() : BasePresenter<LeagueListView>() {

    @Inject
    lateinit var model: BallLeagueModel


    fun getList(page: Int) {
        val observer = object : BaseObserver<BaseResp<BallLeagueListData>>() {
            override fun onNext(t: BaseResp<BallLeagueListData>) {
                if (t.code == 200) {
                    view.list(t.data.list, t.data.next)
                } else view.showError(t.msg)
            }

            override fun onError(e: Throwable) = view.showError(NetError.parseError(e))

        }

        // The page number is appended after calcSign has produced the path, and provider is passed
        // to execute along with the observer.
        execute(model.getHomeData(calcSign("app/v2/live_lists/99") + "&page=$page"), observer, provider)
    }
}
